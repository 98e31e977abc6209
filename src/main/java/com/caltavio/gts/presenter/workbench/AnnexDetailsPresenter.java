/*
 * Fetches the attachment summary text for one project and shows it in AnnexDetailsActivity.
 * attachView stores the activity in a private field that every callback below reads.
 * loadAnnexSummary posts projectId and type as a JSON body. The reply then goes one of three ways:
 * the content string is shown, a failure toast appears, or auth errors go to token refresh or
 * logout. The presenter itself is passed as the last argument of the network call.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.ui.activity.workbench.AnnexDetailsActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**<工作台-项目水平申报-提交结题申请（附件）-附件说明>
 *
 */
public class AnnexDetailsPresenter extends BasePresenter<AnnexDetailsActivity>{

    /**
     * Set only by attachView; loadAnnexSummary dereferences it on its first line, so attachView
     * has to run before any load.
     */
    private AnnexDetailsActivity view;

    @Override
    public void attachView(AnnexDetailsActivity view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }

    /**
     * <获取附件说明>
     * @param type
     * @param projectId
     */
    public void loadAnnexSummary(int type ,int projectId) {
        // The loading state is shown before the request, and each of the three callbacks hides it
        // again.
        view.showLoading();
        String url = AppConfig.buildUrl("/vouchfor/project/accessories/summary");
        Map<String, Object> params = new HashMap<>(2);
        params.put("projectId" , projectId);
        params.put("type" , type);
        NetworkManager.getInstance().postJsonBody(url, params, new SuccessCallback() {
            @Override
            public void onSuccess(String path, int resultCode, Object data) {
                view.hideLoading();
                // hideLoading has already run, so the spinner is cleared even when the reply is
                // dropped here.
                if (!isViewAttached() || null == data) {
                    return;
                }
                // The success data is cast directly, so the network layer must hand back a Gson
                // JsonObject for this endpoint.
                JsonObject jsonObject = (JsonObject) data;
                // A missing or null "content" field is shown as an empty summary.
                JsonElement contentElement = jsonObject.get("content");
                String content = (null == contentElement || contentElement.isJsonNull()) ? "" : contentElement.getAsString();
                view.showAbstract(content);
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
                // Only 10008 and 10009 are acted on: 10008 asks the activity to refresh its token
                // and 10009 logs out. Any other auth code just clears the loading state.
                if (errorCode == 10008) {
                    view.refreshToken();
                }else if (errorCode == 10009){
                    view.logout();
                }
            }
        }, this);

    }

}
