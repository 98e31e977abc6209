/*
 * Loads a project's review comments page by page and fetches the detail of one past audit entry
 * for ViewCommentsTableActivity. loadPshView sends the list widget's page index, a fixed type of
 * 0, a page size of 10 and the project id, then shows the parsed page. loadHistoryAudit sends one
 * history id and appends the returned entry with addComment. Both depend on attachView having
 * stored the view, and both treat auth codes 10008 and 10009 as token refresh and logout.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.workbench.VouchforProjectPshViewBean;
import com.caltavio.gts.ui.activity.workbench.ViewCommentsTableActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 查看意见 Presenter
 */
public class ViewCommentsTablePresenter extends BasePresenter<ViewCommentsTableActivity> {

    /**
     * Set by attachView; both loads and their callbacks read it.
     */
    private ViewCommentsTableActivity view;

    @Override
    public void attachView(ViewCommentsTableActivity view) {
        this.view = view;
    }

    /**
     * 加载意见列表
     */
    public void loadPshView(int projectId) {
        view.showLoading();

        String url = AppConfig.buildUrl("/vouchfor/project/psh/view");

        Map<String, Object> params = new HashMap<>(2);
        // The page index goes out as a string while the other numbers stay integers, so index 1 is
        // sent as "1".
        params.put("page", String.valueOf(view.getRecyclerView().getPageIndex()));
        // type is fixed at 0 for every call from this presenter.
        params.put("type", 0);
        params.put("pageSize", 10);
        params.put("projectId", projectId);

        NetworkManager.getInstance().postJsonBody(
                url,
                params,
                new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg, int code, Object data) {
                        view.hideLoading();
                        if (isViewAttached() && data != null) {
                            // The whole page object is parsed and handed over, not only its
                            // entries.
                            VouchforProjectPshViewBean viewBean = new Gson().fromJson(
                                    data.toString(),
                                    VouchforProjectPshViewBean.class
                            );
                            view.showComments(viewBean);
                        }
                    }
                },
                new FailureCallback() {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.hideLoading();
                        // Ordinary failures toast the server message after clearing the indicator.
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
     * 意见详情
     */
    public void loadHistoryAudit(int historyId) {
        view.showLoading();

        String url = AppConfig.buildUrl("/vouchfor/project/history/audit");

        Map<String, Object> params = new HashMap<>(1);
        // Only the history id is sent; the project id is not part of this request.
        params.put("historyId", historyId);

        NetworkManager.getInstance().postJsonBody(
                url,
                params,
                new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg, int code, Object data) {
                        view.hideLoading();
                        if (isViewAttached() && data != null) {
                            // The response is parsed as one ListsBean, the entry type held by the
                            // paged comment response.
                            VouchforProjectPshViewBean.ListsBean listsBean = new Gson().fromJson(
                                    data.toString(),
                                    VouchforProjectPshViewBean.ListsBean.class
                            );
                            // Reached only for non-null data on an attached view, so an empty
                            // response adds nothing.
                            view.addComment(listsBean);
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
                            // Same auth split as the comment list load.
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
