/*
 * Drives the risk control review screen: it loads the project's details, uploads a review report
 * file, and submits the report's resource id. loadDetails posts the project id and passes the
 * parsed ResponsibleInvestigationDetails to showDetails. uploadReport first sends the file through
 * OssUploader under a UUID-prefixed object name. When that finishes, it calls uploadFile with the
 * file type and URL, reads resourceId from the reply and passes a filled ReportBean to showReport.
 * submitResource then posts projectId and resourceId, and on a non-null reply calls jumpToResult.
 * Network failures show a toast or lead to a token refresh or a logout; attachView must run before
 * any call.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.ApiConfig;
import com.caltavio.gts.components.service.OssUploader;
import com.caltavio.gts.model.workbench.ReportBean;
import com.caltavio.gts.model.workbench.ResponsibleInvestigationDetails;
import com.caltavio.gts.ui.activity.workbench.RiskControlReviewDetailsActivity;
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

public class RiskControlReviewDetailsPresenter extends BasePresenter<RiskControlReviewDetailsActivity> {

    /**
     * Assigned in attachView and used by every request and callback below, including the
     * OssUploader constructor.
     */
    private RiskControlReviewDetailsActivity view;

    @Override
    public void attachView(RiskControlReviewDetailsActivity view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }

    /**
     * projectId is posted as an integer; 15 produces a body of projectId 15.
     */
    public void loadDetails(int projectId) {
        view.showLoading();

        String url = ApiConfig.buildUrl("/vouchfor/project/detail");

        Map<String, Object> params = new HashMap<>(1);
        params.put("projectId", projectId);

        NetworkManager.getInstance()
                .postJsonBody(url,
                        params,
                        new SuccessCallback() {
                            @Override
                            public void onSuccess(String message, int type, Object data) {
                                view.hideLoading();

                                // When isViewAttached reports false the method stops after hiding
                                // loading, so showDetails is skipped.
                                if (!isViewAttached()) return;

                                if (data == null) return;

                                Gson gson = new Gson();
                                // The payload is reparsed from data.toString, so it must serialize
                                // to JSON that matches ResponsibleInvestigationDetails.
                                ResponsibleInvestigationDetails details = gson.fromJson(data.toString(), ResponsibleInvestigationDetails.class);
                                view.showDetails(details);
                            }
                        },
                        new FailureCallback() {
                            @Override
                            public void onFailure(int errorCode, String message) {
                                view.hideLoading();

                                ToastUtils.showFailToast(view, message);
                            }

                            @Override
                            public void onAuthFailure(int errorCode, String message) {
                                view.hideLoading();

                                if (errorCode == 10008) {
                                    view.refreshToken();
                                } else if (errorCode == 10009) {
                                    view.logout();
                                }
                            }
                        },
                        this);
    }

    /**
     * filePath must name a local file; its last path segment becomes part of the object name, and
     * the loading indicator stays up until the upload finishes or the callback reports a failure.
     */
    public void uploadReport(String filePath) {
        view.showLoading();

        File file = new File(filePath);
        // A random prefix is added to the file name, so two files with the same name map to
        // different URLs; for example, /sdcard/a/r.pdf gives the prefix plus <uuid>/r.pdf.
        String objectName = UUID.randomUUID().toString() + "/" + file.getName();
        // The URL is built before the upload starts and captured by the callbacks, so the URL
        // stored in ReportBean matches the object name given to uploadFile below.
        String url = OssUploader.BASE_URL + objectName;

        // A new uploader is created for each call, and it is given the activity as its constructor
        // argument.
        OssUploader ossUploader = new OssUploader(view);
        ossUploader.setCallback(new OssUploader.UploadCallback() {
            @Override
            public void onSuccess() {
                // The file type is computed once here and reused both for the uploadFile call and
                // for ReportBean.setType.
                int fileType = FileUtil.getFileType(file);
                // The same fixed label is passed to uploadFile and later set as the ReportBean
                // file name, so the two names always match.
                uploadFile(fileType, url, "风险控制审查报告", view, new SuccessCallback() {
                    @Override
                    public void onSuccess(String message, int type, Object data) {
                        view.hideLoading();

                        // The data is cast directly to JsonObject rather than reparsed from a
                        // string, so the reply must be a JsonObject with an integer resourceId.
                        JsonObject jsonObject = (JsonObject) data;
                        int resourceId = jsonObject.get("resourceId").getAsInt();

                        ReportBean reportBean = new ReportBean();
                        reportBean.setFileName("风险控制审查报告");
                        // projectId is read from the activity when the reply arrives, not passed
                        // in as a parameter.
                        reportBean.setProjectId(view.getProjectId());
                        reportBean.setResourceId(resourceId);
                        reportBean.setType(fileType);
                        reportBean.setUrl(url);
                        view.showReport(reportBean);
                    }
                });
            }

            // Progress updates are ignored; the loading indicator stays as it is until success or
            // failure.
            @Override
            public void onProgress(double progressSize) {

            }

            @Override
            public void onFailure(String message) {
                // An upload failure uses showToast with the uploader's message, unlike the network
                // failures, which use showFailToast.
                view.hideLoading();

                ToastUtils.showToast(view, message);
            }
        });
        // The callback is set before the upload starts, and the object name passed here carries
        // the same UUID as url.
        ossUploader.uploadFile(objectName, file.getPath());
    }

    /**
     * Posts a projectId and resourceId pair to the upload endpoint; a non-null reply moves the
     * user to the result screen through jumpToResult.
     */
    public void submitResource(int projectId, int resourceId) {
        view.showLoading();

        String url = ApiConfig.buildUrl("/vouchfor/project/fk/upload");

        Map<String, Object> params = new HashMap<>(1);
        params.put("projectId", projectId);
        params.put("resourceId", resourceId);

        NetworkManager.getInstance()
                .postJsonBody(url,
                        params,
                        new SuccessCallback() {
                            @Override
                            public void onSuccess(String message, int type, Object data) {
                                view.hideLoading();

                                if (!isViewAttached()) return;

                                // Success with null data leaves the user on this screen, with
                                // loading already hidden.
                                if (data == null) return;

                                view.jumpToResult();
                            }
                        },
                        new FailureCallback() {
                            @Override
                            public void onFailure(int errorCode, String message) {
                                view.hideLoading();

                                ToastUtils.showFailToast(view, message);
                            }

                            @Override
                            public void onAuthFailure(int errorCode, String message) {
                                view.hideLoading();

                                // Only codes 10008 and 10009 lead to an action; any other auth
                                // code just hides the indicator.
                                if (errorCode == 10008) {
                                    view.refreshToken();
                                } else if (errorCode == 10009) {
                                    view.logout();
                                }
                            }
                        },
                        this);
    }
}
