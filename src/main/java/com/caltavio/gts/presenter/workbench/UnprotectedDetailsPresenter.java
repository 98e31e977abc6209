/*
 * Drives UnprotectedDetailsActivity through three steps: loading the project's details, uploading
 * attachments and submitting the application. An attachment is first sent to object storage by
 * OssUploader, then registered through uploadFile, whose response supplies a resource id. The
 * presenter then builds a ReportBean and passes it to the view with addReport. submitApplication
 * posts the map the activity assembled and opens the result screen on a non-null response. All
 * paths share the view stored in attachView.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.components.service.OssUploader;
import com.caltavio.gts.model.workbench.ReportBean;
import com.caltavio.gts.model.workbench.ResponsibleInvestigationDetails;
import com.caltavio.gts.ui.activity.workbench.UnprotectedDetailsActivity;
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

/**
 * 解保详情 Presenter
 */
public class UnprotectedDetailsPresenter extends BasePresenter<UnprotectedDetailsActivity> {

    /**
     * Set by attachView; detail loading, both upload steps and submission all read it.
     */
    private UnprotectedDetailsActivity view;

    @Override
    public void attachView(UnprotectedDetailsActivity view) {
        this.view = view;
    }

    /**
     * 加载项目详情
     */
    public void loadProjectDetail(int projectId) {
        view.showLoading();

        String url = AppConfig.buildUrl("/vouchfor/project/detail");

        Map<String, Object> params = new HashMap<>(1);
        params.put("projectId", projectId);

        NetworkManager.getInstance().postJsonBody(
                url,
                params,
                new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg, int code, Object data) {
                        view.hideLoading();
                        if (isViewAttached() && data != null) {
                            ResponsibleInvestigationDetails details = new Gson().fromJson(
                                    data.toString(),
                                    ResponsibleInvestigationDetails.class
                            );
                            // Unlike the other detail presenters, this one hands the parsed
                            // details to bindDetails.
                            view.bindDetails(details);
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
                            view.refreshToken();
                        } else if (code == 10009) {
                            view.logout();
                        }
                    }
                },
                this
        );
    }

    public void uploadAttachment(String filePath, final int index) {
        // The indicator stays up across both upload steps and is hidden only when registration
        // succeeds or the storage upload fails.
        view.showLoading();
        // The file supplies both the name used in the object key and the path handed to the
        // uploader.
        final File file = new File(filePath);
        // The object key carries a random prefix, so two files with the same name get
        // different URLs.
        final String objectKey = UUID.randomUUID().toString() + "/" + file.getName();
        // The public URL is fixed before the transfer starts, and the same string is later stored
        // in the ReportBean.
        final String url = OssUploader.BASE_URL + objectKey;

        // A new uploader is built for each attachment, and each one carries its own callback.
        OssUploader ossUploader = new OssUploader(view);
        ossUploader.setCallback(new OssUploader.UploadCallback() {
            @Override
            public void onSuccess() {
                // The file type is computed from the local file only after the storage upload
                // succeeds, and that value is used for both registration and the ReportBean.
                final int fileType = FileUtil.getFileType(file);
                // The display name comes from the index, so index 2 gives 解保附件_2, and the same
                // string becomes the bean's file name and name.
                uploadFile(fileType, url , "解保附件_" + index, view, new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg, int code, Object data) {
                        view.hideLoading();

                        // The cast requires the registration response to be a Gson JsonObject
                        // holding an integer resourceId; any other shape throws here.
                        JsonObject resource = (JsonObject) data;
                        int resourceId = resource.get("resourceId").getAsInt();

                        ReportBean reportBean = new ReportBean();
                        reportBean.setFileName("解保附件_" + index);
                        reportBean.setName("解保附件_" + index);
                        // The project id is read from the view when registration completes, not
                        // when the upload started.
                        reportBean.setProjectId(view.getProjectId());
                        reportBean.setResourceId(resourceId);
                        reportBean.setType(fileType);
                        reportBean.setUrl(url);

                        view.addReport(reportBean);
                    }
                });
            }

            @Override
            public void onFailure(String errorMsg) {
                view.hideLoading();
                // A storage failure shows the uploader's own message, and registration is never
                // attempted.
                ToastUtils.showToast(view, errorMsg);
            }

            // Progress updates are ignored.
            @Override
            public void onProgress(double progress) {

            }
        });
        // The callback is set before this call, so the transfer's outcome reaches it.
        ossUploader.uploadFile(objectKey, file.getPath());
    }

    /**
     * Posts the caller-built map unchanged to the jiebao create endpoint; on a non-null response
     * to an attached view, the activity starts its result screen.
     */
    public void submitApplication(Map<String, Object> map) {
        view.showLoading();

        String url = AppConfig.buildUrl("/vouchfor/project/jiebao/create");

        NetworkManager.getInstance().postJsonBody(
                url,
                map,
                new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg, int code, Object data) {
                        view.hideLoading();
                        if (isViewAttached() && data != null) {
                            view.startResultActivity();
                        }
                    }
                },
                new FailureCallback() {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.hideLoading();
                        // The failure message is shown as the server sent it.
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

    @Override
    public void detachView() {

    }
}
