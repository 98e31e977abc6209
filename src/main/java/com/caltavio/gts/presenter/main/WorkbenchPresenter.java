/*
 * Loads the workbench to-do list. loadTodoTasks posts a fixed query of type 1, page 1 and page
 * size 3, and hands the parsed VouchforApplyListBean to showApplyList. Loading is shown before the
 * request and hidden in every callback. Failures toast through the fragment's context field, and
 * auth codes 10008 and 10009 go to refreshToken and goToLogin. The presenter also holds a
 * SparseIntArray that it exposes through getPositions.
 */
package com.caltavio.gts.presenter.main;

import android.util.SparseIntArray;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.workbench.VouchforApplyListBean;
import com.caltavio.gts.ui.fragment.main.WorkbenchFragment;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class WorkbenchPresenter extends BasePresenter<WorkbenchFragment> {
    private WorkbenchFragment view;
    /**
     * Created with the presenter and returned by reference from getPositions, so entries written
     * by any caller last as long as this presenter and are seen by every other caller.
     */
    private SparseIntArray positions = new android.util.SparseIntArray();
    @Override
    public void attachView(WorkbenchFragment o) {
        this.view=o;
    }

    @Override
    public void detachView() {

    }

    public void loadTodoTasks() {
        view.showLoading();
        String url = AppConfig.buildUrl("/vouchfor/project/todo/taskList/my");
        Map<String, Object> data = new HashMap<>(3);
        data.put("type", 1);
        data.put("page", 1);
        // With page 1 and pageSize 3, the request asks for no more than the first three tasks each
        // time.
        data.put("pageSize", 3);
        NetworkManager.getInstance().postJsonBody(url,data, new SuccessCallback() {
            @Override
            public void onSuccess(String message, int code, Object data) {
                view.hideLoading();
                if (!isViewAttached() || data == null) {
                    return;
                }
                VouchforApplyListBean vouchforApplyListBean = new Gson()
                        .fromJson(data.toString(), VouchforApplyListBean.class);
                // The parsed wrapper is passed on whole, with no null check after parsing.
                view.showApplyList(vouchforApplyListBean);
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int code, String message) {
                view.hideLoading();
                // Unlike the other presenters, this handler reads the fragment's context field
                // directly instead of calling a context getter.
                ToastUtils.showFailToast(view.context, message);
            }

            @Override
            public void onAuthFailure(int code, String message) {
                view.hideLoading();
                if (code == 10008) {
                    view.refreshToken();
                } else if (code == 10009) {
                    view.goToLogin();
                }
            }
        },this);
    }


    /**
     * Returns the live array, not a copy, so changes made through the result change this
     * presenter's state.
     */
    public SparseIntArray getPositions() {
        return positions;
    }
}
