/*
 * Loads one page of the user's guarantee projects for BaohouFragment, filtered by a fixed type
 * value. loadMyProjects reads the page index from the fragment's recycler view, sends it with the
 * type and a page size of ten, and on success passes a parsed VouchforApplyListBean to showList.
 * It mirrors the activity presenters, with one difference: toasts go to the fragment's host
 * activity. Auth failures refresh the token or log out by code.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.workbench.VouchforApplyListBean;
import com.caltavio.gts.ui.fragment.workbench.BaohouFragment;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class BaohouFragmentPresenter extends BasePresenter<BaohouFragment> {
    /**
     * The attached fragment, set in attachView, supplies the paging index and receives the
     * results.
     */
    private BaohouFragment fragment;

    @Override
    public void attachView(BaohouFragment view) {
        this.fragment = view;
    }

    @Override
    public void detachView() {

    }

    /**
     * 加载担保项目信息
     */
    public void loadMyProjects() {
        fragment.showLoading();
        String url = AppConfig.buildUrl("/vouchfor/project/my");
        Map<String, Object> params = new HashMap<>(2);
        // The type filter is always 2 for this list, so the same endpoint can serve other lists
        // with other values.
        params.put("type", 2);
        // The page is taken from the recycler view and sent as a string, while type and pageSize
        // are sent as numbers.
        params.put("page", String.valueOf(fragment.getRecyclerview().getPageIndex()));
        params.put("pageSize", 10);

        NetworkManager.getInstance().postJsonBody(url, params, new SuccessCallback() {
            @Override
            public void onSuccess(String url, int code, Object data) {
                fragment.hideLoading();
                if (isViewAttached() && data != null) {
                    VouchforApplyListBean bean = new Gson().fromJson(data.toString(), VouchforApplyListBean.class);
                    fragment.showList(bean);
                }
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int code, String message) {
                fragment.hideLoading();
                // The toast is given the activity from getHostActivity rather than the fragment
                // itself.
                ToastUtils.showFailToast(fragment.getHostActivity(), message);
            }

            @Override
            public void onAuthFailure(int code, String message) {
                fragment.hideLoading();
                if (code == 10008) {
                    fragment.refreshToken();
                } else if (code == 10009) {
                    fragment.logout();
                }
            }

        }, this);

    }
}
