/*
 * Serves the review-committee management screen with three independent requests. loadDetail
 * fetches a project's details, loadSelectedPersonnel fetches the participants already chosen for
 * it, and submitPsw posts the chosen participant list. Each follows the same flow: show loading,
 * POST a JSON body, and hide loading in the callback. ReviewCommitteeManagementActivity is then
 * updated only if it is still attached and data is non-null. Failures toast the server message,
 * and auth failures with code 10008 or 10009 trigger token refresh or logout. None of the three
 * reads another's result.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.workbench.ResponsibleInvestigationDetails;
import com.caltavio.gts.model.workbench.SelectPersonnelBean;
import com.caltavio.gts.ui.activity.workbench.ReviewCommitteeManagementActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**<工作台-评审委员会-管理视图页面>
 *
 */
public class ReviewCommitteeManagementPresenter extends BasePresenter<ReviewCommitteeManagementActivity>{

    /**
     * Set by attachView and read first thing in each of the three methods, so it must be attached
     * before any call.
     */
    private ReviewCommitteeManagementActivity view;

    @Override
    public void attachView(ReviewCommitteeManagementActivity view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }

    /**
     * 尽职调查（设置参评人）-(评审委员会)页面
     *  @param projectId
     */
    public void loadDetail(int projectId) {
        view.showLoading();
        String url = AppConfig.buildUrl("/vouchfor/project/detail");

        Map<String, Object> params =new HashMap<>(1);
        // Only projectId is sent to the detail endpoint.
        params.put("projectId" , projectId);

        NetworkManager.getInstance().postJsonBody(url, params, new SuccessCallback() {

            @Override
            public void onSuccess(String path,int resultCode, Object data) {
                view.hideLoading();

                if (!isViewAttached() || null == data) {
                    return;
                }
                // The reply is parsed from its JSON text into the shared details model and shown
                // through showInvestigationDetails.
                ResponsibleInvestigationDetails responsibleInvestigationDetails =new Gson().fromJson(data.toString(), ResponsibleInvestigationDetails.class);
                view.showInvestigationDetails(responsibleInvestigationDetails);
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
                if (errorCode == 10008) {
                    // 10008 refreshes the token and 10009 logs out; other auth codes just hide the
                    // loading state.
                    view.refreshToken();
                }else if (errorCode == 10009){
                    view.logout();
                }
            }
        }, this);
    }
    /**
     * 提交参评成员名单
     * @param params
     */
    public void submitPsw(Map<String , Object> params) {
        // The caller builds the participant body; it is posted unchanged.
        view.showLoading();
        String url = AppConfig.buildUrl("/vouchfor/project/psw/submit");
        NetworkManager.getInstance().postJsonBody(url, params, new SuccessCallback() {

            @Override
            public void onSuccess(String path,int resultCode, Object data) {
                view.hideLoading();
                // Any non-null reply counts as success and opens the result page; its content is
                // not read.
                if (!isViewAttached() || null == data) {
                    return;
                }
                view.openResultPage();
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
                if (errorCode == 10008) {
                    // Same auth routing as loadDetail: 10008 refreshes the token, 10009 logs out.
                    view.refreshToken();
                }else if (errorCode == 10009){
                    view.logout();
                }
            }
        }, this);
    }

    /**
     * 评审委员会-已选参评人名单
     * @param projectId
     */
    public void loadSelectedPersonnel(int projectId) {
        view.showLoading();
        String url =AppConfig.buildUrl("/vouchfor/project/psw/select/get");
        Map<String ,Object> params =new HashMap<>();
        // The body holds only projectId.
        params.put("projectId" ,projectId);
        NetworkManager.getInstance().postJsonBody(url, params, new SuccessCallback() {
            @Override
            public void onSuccess(String url, int resultCode, Object data) {
                view.hideLoading();
                if (!isViewAttached() || null == data) {
                    return;
                }
                // A TypeToken is needed because the reply is a JSON array and the list's element
                // type is erased at runtime. With a plain List class, Gson would build generic
                // maps instead of SelectPersonnelBean objects.
                List<SelectPersonnelBean> selectPersonnelBeanList = new Gson().fromJson(data.toString(),new TypeToken<List<SelectPersonnelBean>>(){}.getType());
                // Gson returns null for a JSON null reply, and this check keeps that value from
                // reaching showParticipants.
                if (selectPersonnelBeanList != null){
                    view.showParticipants(selectPersonnelBeanList);
                }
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
                if (errorCode == 10008) {
                    // 10008 asks the activity to refresh its token and 10009 logs out; any other
                    // code only clears the loading state.
                    view.refreshToken();
                }else if (errorCode == 10009){
                    view.logout();
                }
            }
        }, this);
    }

}
