/*
 * Handles resolutions for ResolutionInputActivity through two independent requests. loadPshView
 * fetches the existing resolutions of a project using a fixed type, page and page size, and passes
 * the parsed VouchforProjectPshViewBean to updateResolutionList. submitResolution posts a
 * caller-built map and opens the result screen once the server replies with data. Both show a
 * loading state first and clear it in every callback. Both also toast ordinary failures and route
 * auth codes 10008 and 10009 to token refresh and logout.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.workbench.VouchforProjectPshViewBean;
import com.caltavio.gts.ui.activity.workbench.ResolutionInputActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**<工作台-项目水平申报-输入决议 >
 *
 */
public class ResolutionInputPresenter extends BasePresenter<ResolutionInputActivity>{

    /**
     * Set by attachView; both requests read it before sending, so attachView must come first.
     */
    private ResolutionInputActivity view;

    @Override
    public void attachView(ResolutionInputActivity view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }

    /**
     * 提交决议
     * @param params
     */
    public void submitResolution(Map<String ,Object> params) {
        // The caller supplies the entire body; this method adds no keys of its own.
        view.showLoading();
        String url = AppConfig.buildUrl("/vouchfor/project/psh/resolution");
        NetworkManager.getInstance().postJsonBody(url, params, new SuccessCallback() {
            @Override
            public void onSuccess(String url, int resultCode, Object data) {
                view.hideLoading();
                // Only a non-null reply opens the result screen, and its content is not inspected.
                if (data == null || !isViewAttached()) {
                    return;
                }
                view.openResolutionResult();
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                view.hideLoading();
                ToastUtils.showFailToast(view,errorMsg);
            }

            @Override
            public void onAuthFailure(int errorCode, String errorMsg) {
                view.hideLoading();
                // 10008 triggers refreshToken and 10009 triggers logout; anything else just hides
                // the loading state.
                if (errorCode == 10008) {
                    view.refreshToken();
                }else if (errorCode == 10009){
                    view.logout();
                }
            }
        }, this);
    }

    /**
     * 获取申请项目的决议
     * @param projectId
     */
    public void loadPshView(int projectId) {
        view.showLoading();
        String url = AppConfig.buildUrl("/vouchfor/project/psh/view");
        Map<String ,Object> params =new HashMap<>(2);
        // Fixed query values: type 1, page 1, page size 50. At most 50 entries come back from one
        // call, and this method never asks for a second page.
        params.put("type" ,1);
        params.put("page" ,1);
        params.put("pageSize",50);
        params.put("projectId",projectId);
        NetworkManager.getInstance().postJsonBody(url, params, new SuccessCallback() {
            @Override
            public void onSuccess(String url, int resultCode, Object data) {
                view.hideLoading();
                if (data == null || !isViewAttached()) {
                    return;
                }
                // The whole parsed bean, not just a list from it, is handed to
                // updateResolutionList.
                VouchforProjectPshViewBean  vouchforProjectPshViewBean = new Gson().fromJson(data.toString(),VouchforProjectPshViewBean.class);
                view.updateResolutionList(vouchforProjectPshViewBean);

            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                view.hideLoading();
                ToastUtils.showFailToast(view,errorMsg);
            }

            @Override
            public void onAuthFailure(int errorCode, String errorMsg) {
                view.hideLoading();
                // Same auth routing as submitResolution: 10008 refreshes the token, 10009 logs
                // out.
                if (errorCode == 10008) {
                    view.refreshToken();
                }else if (errorCode == 10009){
                    view.logout();
                }
            }
        }, this);
    }
}
