/*
 * Submits a baohou approval and loads the earlier approval comments for one project's baohou
 * record. The submit path posts a parameter map built by the activity and, on a non-null response,
 * asks it to open the result page. The view path sends the project and baohou ids and shows the
 * returned comment list. Both paths share the view stored by attachView, toast ordinary failures,
 * and send auth code 10008 to token refresh and 10009 to logout.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.workbench.VouchforProjectPshViewBean;
import com.caltavio.gts.ui.activity.workbench.BaohouApprovalInputActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 保后审批录入 Presenter
 */
public class BaohouApprovalInputPresenter extends BasePresenter<BaohouApprovalInputActivity> {

    /**
     * Set by attachView; both requests and their callbacks read it.
     */
    private BaohouApprovalInputActivity view;

    @Override
    public void attachView(BaohouApprovalInputActivity view) {
        this.view = view;
    }

    /**
     * 提交保后审批
     */
    public void submitBaohouAudit(Map<String, Object> params) {

        // The caller owns the parameter map, which is posted as given, with no fields added or
        // checked here.
        view.showLoading();

        String url = AppConfig.buildUrl("/vouchfor/project/baohou/audit");

        NetworkManager.getInstance().postJsonBody(
                url,
                params,
                new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg, int code, Object data) {
                        // Only a non-null data on an attached view opens the result page; the
                        // response content itself is not read.
                        if (isViewAttached() && data != null) {
                            view.openResultPage();
                        }
                    }
                },
                new FailureCallback() {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.hideLoading();
                        // Any ordinary failure clears the indicator and shows the server message.
                        ToastUtils.showFailToast(view, msg);
                    }

                    @Override
                    public void onAuthFailure(int code, String msg) {
                        view.hideLoading();
                        // 10008 refreshes the token and 10009 logs out; other auth codes only hide
                        // the indicator.
                        if (code == 10008) {
                            view.refreshToken();
                        } else if (code == 10009) {
                            view.logout();
                        }
                    }
                },
                this
        );
    }

    /**
     * 保后审批详情
     */
    public void loadBaohouView(int projectId, int baohouId) {
        view.showLoading();

        String url = AppConfig.buildUrl("/vouchfor/project/baohou/audit/view");

        Map<String, Object> params = new HashMap<>(1);
        params.put("projectId", projectId);
        // The key is spelled baoHouId, unlike the parameter baohouId, so renaming one does not
        // rename the other.
        params.put("baoHouId", baohouId);

        NetworkManager.getInstance().postJsonBody(
                url,
                params,
                new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg, int code, Object data) {
                        view.hideLoading();
                        if (isViewAttached() && data != null) {
                            // The response is read as a bare array of comment entries, the same
                            // entry type ViewCommentsTablePresenter receives wrapped in a page
                            // object.
                            List<VouchforProjectPshViewBean.ListsBean> comments = new Gson().fromJson(
                                    data.toString(),
                                    new TypeToken<List<VouchforProjectPshViewBean.ListsBean>>(){}.getType()
                            );
                            // Gson returns null for a JSON null, so this check keeps showComments
                            // from receiving a null list.
                            if (comments != null) {
                                view.showComments(comments);
                            }
                        }
                    }
                },
                new FailureCallback() {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.hideLoading();
                        ToastUtils.showFailToast(view, msg);
                    }

                    @Override
                    public void onAuthFailure(int code, String msg) {
                        view.hideLoading();
                        if (code == 10008) {
                            // Same auth split as the submit path.
                            view.refreshToken();
                        } else if (code == 10009) {
                            view.logout();
                        }
                    }
                },
                this
        );
    }

    @Override
    public void detachView() {

    }
}
