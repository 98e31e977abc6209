/*
 * Serves the issuance intent details screen with project loading, a two-stage report upload and a
 * request that links a resource to a project. loadProjectDetail posts a project id and renders the
 * Gson-parsed ResponsibleInvestigationDetails. uploadReport first puts the local file into object
 * storage through OssUploader, then registers the resulting URL with the server through the
 * inherited uploadFile. It then shows a ReportBean built from the returned resourceId.
 * attachResource posts a project id with a resource id and opens the result page on success.
 * loadProjectDetail and attachResource toast ordinary failures and refresh the token or log out on
 * auth codes 10008 and 10009.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.ApiConfig;
import com.caltavio.gts.components.service.OssUploader;
import com.caltavio.gts.model.workbench.ReportBean;
import com.caltavio.gts.model.workbench.ResponsibleInvestigationDetails;
import com.caltavio.gts.ui.activity.workbench.IssuanceIntentDetailsActivity;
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

public class IssuanceIntentDetailsPresenter extends BasePresenter<IssuanceIntentDetailsActivity> {
    /**
     * Assigned in attachView and kept after detachView. The upload callbacks also pass it to
     * OssUploader and uploadFile as their context.
     */
    private IssuanceIntentDetailsActivity view;

    @Override
    public void attachView(IssuanceIntentDetailsActivity view) {
        this.view = view;
    }


    public void loadProjectDetail(int projectId) {
        view.showLoading();
        // Posts only projectId. The reply is rendered by showDetails once parsed.
        String api = ApiConfig.buildUrl("/vouchfor/project/detail");
        Map<String, Object> requestBody = new HashMap<>(1);
        requestBody.put("projectId", projectId);

        NetworkManager.getInstance().postJsonBody(api, requestBody,
                new SuccessCallback() {
                    @Override
                    public void onSuccess(String res, int status, Object data) {
                        view.hideLoading();
                        if (isViewAttached() && data != null) {
                            // data is re-serialized with toString() and parsed by Gson, and
                            // nothing is shown when data is null or the view is detached.
                            ResponsibleInvestigationDetails response = new Gson().fromJson(data.toString(), ResponsibleInvestigationDetails.class);
                            view.showDetails(response);
                        }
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
                        // 10008 triggers refreshToken and 10009 triggers logout. Other auth codes
                        // only hide loading.
                        if (errorCode == 10008) {
                            view.refreshToken();
                        } else if (errorCode == 10009) {
                            view.logout();
                        }
                    }
                },this);
    }

    /**
     * reportUrl is a local file path. Its file name, with a unique prefix, is used to build the remote key and URL.
     */
    public void uploadReport(String reportUrl) {
        // Loading is shown once and stays up across both stages. It is cleared on a storage
        // failure or when the server reply arrives.
        view.showLoading();
        //1.上传oss
        File file = new File(reportUrl);
        // The public URL is built in advance from the bucket prefix plus a unique object name, so two
        // files with the same name map to different URLs.
        String objectName = UUID.randomUUID().toString() + "/" + file.getName();
        // For example, a file /sdcard/a.pdf gives objectName "<random uuid>/a.pdf", and fileUrl is
        // BASE_URL followed by that name. Both are fixed before the upload starts and are captured
        // by the callbacks below.
        String fileUrl = OssUploader.BASE_URL + objectName;
        OssUploader uploader = new OssUploader(view);
        // The callback must be set before uploader.uploadFile is called below, because its
        // onSuccess is what starts the server stage.
        uploader.setCallback(new OssUploader.UploadCallback() {
            @Override
            public void onSuccess() {
                //2.上传本地服务器
                int fileType = FileUtil.getFileType(file);
                // Registers fileUrl with the server under the fixed label, which the ReportBean
                // below also uses as its file name.
                uploadFile(fileType, fileUrl, "担保意向书", view, new SuccessCallback() {
                    @Override
                    public void onSuccess(String res, int status, Object data) {
                        view.hideLoading();
                        // The reply must be a JsonObject containing resourceId. This is the same
                        // kind of id that attachResource sends together with a project id.
                        JsonObject obj = (JsonObject) data;
                        int resourceId = obj.get("resourceId").getAsInt();
                        //展示上传结果
                        ReportBean reportBean = new ReportBean();
                        reportBean.setFileName("担保意向书");
                        // The project id is read from the view when the reply arrives, not when
                        // the upload started.
                        reportBean.setProjectId(view.getProjectId());
                        reportBean.setResourceId(resourceId);
                        reportBean.setType(fileType);
                        reportBean.setUrl(fileUrl);
                        view.showReport(reportBean);
                    }
                });
            }

            @Override
            public void onFailure(String e) {
                // A storage failure toasts the uploader's message and skips the server stage
                // entirely.
                view.hideLoading();
                ToastUtils.showToast(view, e);
            }

            @Override
            public void onProgress(double currentUpload) {
                //暂未进行显示
            }
        });
        // Uploads the bytes at file.getPath() under objectName, which is the key already embedded
        // in fileUrl.
        uploader.uploadFile(objectName, file.getPath());
    }

    public void attachResource(int projectId, int resourceId) {
        view.showLoading();
        String api = ApiConfig.buildUrl("/vouchfor/project/loi/upload");
        // Both ids go into one JSON body.
        Map<String, Object> requestBody = new HashMap<>(1);
        requestBody.put("projectId", projectId);
        requestBody.put("resourceId", resourceId);

        NetworkManager.getInstance()
                .postJsonBody(api, requestBody,
                        new SuccessCallback() {
                            @Override
                            public void onSuccess(String res, int status, Object data) {
                                view.hideLoading();
                                // The result page opens only when the view is attached and the
                                // server returned non-null data.
                                if (isViewAttached() && data != null) {
                                    view.openResultPage();
                                }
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
                                    // Same split as above: 10008 refreshes the token and 10009
                                    // logs out.
                                    view.refreshToken();
                                } else if (errorCode == 10009) {
                                    view.logout();
                                }
                            }
                        },this);
    }

    /**
     * Empty, so in-flight uploads and requests still call back into the stored view.
     */
    @Override
    public void detachView() {

    }
}
