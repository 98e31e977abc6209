/*
 * Requests the attachments of one enterprise, filtered by a numeric type, and hands them to
 * AttachmentDetailsActivity as a list. The response is parsed straight into attachment beans.
 * Loading, failure toasts and auth handling follow the same pattern as the other workbench
 * presenters.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.workbench.VouchforProjectAccessories;
import com.caltavio.gts.ui.activity.workbench.AttachmentDetailsActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 附件详情 Presenter
 */
public class AttachmentDetailsPresenter extends BasePresenter<AttachmentDetailsActivity> {

    /**
     * Set by attachView; loadReport and its callbacks depend on it.
     */
    private AttachmentDetailsActivity view;

    @Override
    public void attachView(AttachmentDetailsActivity view) {
        this.view = view;
    }


    /**
     * 加载附件
     */
    public void loadReport(int enterpriseId, int type) {
        view.showLoading();

        String url = AppConfig.buildUrl("/vouchfor/apply/report");

        Map<String, Object> params = new HashMap<>(2);
        params.put("enterpriseId", enterpriseId);
        // type is passed through unchanged; this presenter gives it no meaning of its own.
        params.put("type", type);

        NetworkManager.getInstance().postJsonBody(
                url,
                params,
                new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg, int code, Object data) {
                        view.hideLoading();
                        if (isViewAttached() && data != null) {
                            // A TypeToken is needed because List.class cannot carry the element
                            // type; without it Gson would build generic maps instead of attachment
                            // beans.
                            List<VouchforProjectAccessories> accessories = new Gson().fromJson(
                                    data.toString(),
                                    new TypeToken<List<VouchforProjectAccessories>>(){}.getType()
                            );
                            // An empty JSON array still reaches the view, as an empty list.
                            view.showAccessories(accessories);
                        }
                    }
                },
                new FailureCallback() {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.hideLoading();
                        // The server's message is toasted as given.
                        ToastUtils.showFailToast(view, msg);
                    }

                    @Override
                    public void onAuthFailure(int code, String msg) {
                        view.hideLoading();
                        // 10008 triggers a token refresh and 10009 a logout; other auth codes only
                        // hide the indicator.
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

    @Override
    public void detachView() {

    }
}
