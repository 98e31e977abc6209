package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.workbench.VouchforApplyListBean;
import com.caltavio.gts.ui.activity.workbench.ToDoProjectTableActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ToDoProjectTablePresenter extends BasePresenter<ToDoProjectTableActivity> {

    private ToDoProjectTableActivity view;

    @Override
    public void detachView() {

    }

    @Override
    public void attachView(ToDoProjectTableActivity view) {
        this.view = view;
    }

    public void loadTodoList() {
        view.showLoading();

        String url = AppConfig.buildUrl("/vouchfor/project/todo/taskList/my");

        Map<String, Object> params = new HashMap<>(2);
        // The page index is read from the view at call time, so the recycler must already hold the
        // wanted page before loadTodoList runs. page is put as a String and pageSize as an
        // Integer; index 3 gives page "3" with pageSize 10.
        params.put("page", String.valueOf(view.getRecyclerView().getPageIndex()));
        params.put("pageSize", 10);

        NetworkManager.getInstance().postJsonBody(url, params, new SuccessCallback() {
            @Override
            public void onSuccess(String msg, int code, Object data) {
                view.hideLoading();

                if (isViewAttached()) {
                    if (data != null) {
                        VouchforApplyListBean userBean = new Gson().fromJson(data.toString(), VouchforApplyListBean.class);
                        // The parsed bean is passed on as Gson produced it, with no further check
                        // after parsing.
                        view.showApplyList(userBean);
                    }
                }
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int code, String msg) {
                view.hideLoading();
                ToastUtils.showToast(view, msg);
            }

            @Override
            public void onAuthFailure(int code, String msg) {
                view.hideLoading();
                if (code == 10008) {
                    view.refreshToken();
                } else if (code == 10009) {
                    view.logout();
                }
            }
        }, this);
    }
}
