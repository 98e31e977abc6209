/*
 * Drives the due-diligence page of ResponsibleInvestigationDetailsActivity: loading project
 * details, uploading a report file, and submitting a summary. uploadReport works in two stages.
 * First the file goes to object storage through OssUploader. On upload success, uploadFile
 * registers the resulting URL and the reply's resourceId is wrapped in a ReportBean for the
 * activity. uploadProgress sends projectId, a resourceId such as the one in that ReportBean, and
 * the summary text, then moves the activity to its result screen once data comes back. Every
 * request shows loading first and hides it again in its callbacks.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.components.service.OssUploader;
import com.caltavio.gts.model.workbench.ReportBean;
import com.caltavio.gts.model.workbench.ResponsibleInvestigationDetails;
import com.caltavio.gts.ui.activity.workbench.ResponsibleInvestigationDetailsActivity;
import com.caltavio.gts.utils.FileUtil;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**<工作台-评审委员会-尽职调查-去填写/重新填写>
 *
 */
public class ResponsibleInvestigationDetailsPresenter extends BasePresenter<ResponsibleInvestigationDetailsActivity>{

    /**
     * The activity set by attachView; all three methods and their callbacks read it, so it must be
     * attached before any call.
     */
    private ResponsibleInvestigationDetailsActivity view;

    @Override
    public void attachView(ResponsibleInvestigationDetailsActivity view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }

    /**
     * 尽调页面-（类似主页,显示申请人信息）
     *
     * @param projectId
     */
    public void loadDetail(int projectId) {
        // Shown here and hidden in each callback below, whether the request succeeds or fails.
        view.showLoading();
        String url = AppConfig.buildUrl("/vouchfor/project/detail");

        Map<String, Object> params = new HashMap<>(1);
        // Only projectId is sent, so the server returns the project's details without any message
        // id.
        params.put("projectId" , projectId);

        NetworkManager.getInstance().postJsonBody(url, params, new SuccessCallback() {

            @Override
            public void onSuccess(String path,int resultCode, Object data) {
                view.hideLoading();
                if (!isViewAttached() || null == data) {
                    return;
                }
                // The reply is parsed from its JSON text into the same details model that other
                // presenters use for this endpoint.
                ResponsibleInvestigationDetails responsibleInvestigationDetails = new Gson().fromJson(data.toString(), ResponsibleInvestigationDetails.class);
                view.showDetails(responsibleInvestigationDetails);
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
                // 10008 asks for a token refresh and 10009 logs out; other auth codes only clear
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
     * 尽调页面-（上传尽调报告），返回资源id
     *
     * @param filePath
     */
    public void uploadReport(String filePath) {
        // The loading state stays up across both stages. It is cleared only when the storage
        // upload fails or after the registration reply arrives.
        view.showLoading();
        File file = new File(filePath);
        // The public URL is built from this base plus a random prefix and the file name, so two
        // files with the same name give different URLs.
        String dir = OssUploader.BASE_URL;
        // For a path ending in report.pdf, objectName is a random UUID, a slash and report.pdf.
        // The same objectName goes to uploadFile at the end of this method, so the stored object
        // and fileUrl always match.
        final String objectName = UUID.randomUUID().toString() + "/" + file.getName();
        final String fileUrl = dir + objectName;
        // The uploader is built around the activity. Its callback is set before the transfer
        // starts on the last line, so no result can arrive without a listener.
        OssUploader ossUploader =new OssUploader(view);
        ossUploader.setCallback(new OssUploader.UploadCallback() {
            @Override
            public void onSuccess() {
                // The file type is worked out from the local file once. It is reused both in the
                // registration call and as the ReportBean type.
                final int fileType = FileUtil.getFileType(file);
                // Second stage: the public URL is registered under a fixed display name, with only
                // a success callback passed here.
                uploadFile(fileType, fileUrl, "尽职调查报告", view, new SuccessCallback() {
                    @Override
                    public void onSuccess(String path, int resultCode, Object data) {
                        view.hideLoading();
                        // The registration reply is read as a JsonObject with an integer
                        // resourceId. That id is what ties the uploaded report to a later
                        // uploadProgress call.
                        JsonObject jsonObject = (JsonObject) data;
                        int resourceId = jsonObject.get("resourceId").getAsInt();
                        ReportBean reportBean =new ReportBean();
                        reportBean.setFileName("尽职调查报告");
                        // The projectId comes from the activity rather than from this method's
                        // arguments.
                        reportBean.setProjectId(view.getProjectId());
                        reportBean.setResourceId(resourceId);
                        reportBean.setType(fileType);
                        reportBean.setUrl(fileUrl);
                        view.showReport(reportBean);
                    }
                });
            }

            @Override
            public void onFailure(String message) {
                view.hideLoading();
                ToastUtils.showToast(view,message);
            }
            // Progress reports are ignored, so the only feedback during the transfer is the
            // loading state.
            @Override
            public void onProgress(double percent) {
            }
        });
        // This only starts the transfer; everything after it happens inside the callbacks above.
        ossUploader.uploadFile(objectName , file.getPath());

    }

    /**
     * 尽职调查填写摘要
     */
    public void uploadProgress(int projectId ,int resourceId ,String content) {
        view.showLoading();
        String url = AppConfig.buildUrl("/vouchfor/project/jd/upload");
        Map<String, Object> params =new HashMap<>(1);
        // The body holds projectId, resourceId and the summary text as three top-level keys.
        params.put("projectId" ,projectId);
        params.put("resourceId" ,resourceId);
        params.put("content" ,content);
        NetworkManager.getInstance().postJsonBody(url, params, new SuccessCallback() {
            @Override
            public void onSuccess(String url, int resultCode, Object data) {
                view.hideLoading();
                // The reply content is not read; any non-null data moves the activity on to its
                // result screen.
                if (data == null || !isViewAttached()) {
                    return;
                }
                view.jumpToResult();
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
                // 10008 refreshes the token and 10009 logs out; any other code only hides the
                // loading state.
                if (errorCode == 10008) {
                    view.refreshToken();
                }else if (errorCode == 10009){
                    view.logout();
                }
            }
        }, this);
    }


}
