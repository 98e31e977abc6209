/*
 * Drives the post-loan project details screen: loading the project, adding it to or removing it
 * from post-loan management, and uploading check reports. Each network method shows the loader,
 * posts a JSON body, and on success calls one activity method (showDetails, openBaohouResultPage
 * or openJieBaoResultPage). Plain failures toast, and auth failures refresh the token or log out
 * by code. uploadReport runs in two stages: first OssUploader stores the file, then uploadFile
 * registers the resulting URL, and the server's resourceId is wrapped into a ReportBean for
 * addReport.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.components.service.OssUploader;
import com.caltavio.gts.model.workbench.ReportBean;
import com.caltavio.gts.model.workbench.ResponsibleInvestigationDetails;
import com.caltavio.gts.ui.activity.workbench.BaohouProjectDetailsActivity;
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

public class BaohouProjectDetailsPresenter extends BasePresenter<BaohouProjectDetailsActivity> {

    /**
     * Set by attachView and used by every request and upload callback.
     */
    private BaohouProjectDetailsActivity activity;

    @Override
    public void attachView(BaohouProjectDetailsActivity view) {
        this.activity = view;
    }

    @Override
    public void detachView() {

    }

    /**
     * 加载担保项目信息
     */
    public void loadProjectDetailAutoCreate(int projectId, int autoCreate) {
        activity.showLoading();
        String url = AppConfig.buildUrl("/vouchfor/project/detail");
        Map<String, Object> params = new HashMap<>(1);
        params.put("projectId", projectId);
        // autoCreate is forwarded unchanged alongside the project id; the same detail endpoint is
        // used by the other detail presenters, which omit this field.
        params.put("autoCreate", autoCreate);

        NetworkManager.getInstance().postJsonBody(url, params, new SuccessCallback() {
            @Override
            public void onSuccess(String url, int code, Object data) {
                activity.hideLoading();
                if (isViewAttached() && data != null) {
                    ResponsibleInvestigationDetails detailsBean = new Gson().fromJson(data.toString(), ResponsibleInvestigationDetails.class);
                    activity.showDetails(detailsBean);
                }
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int code, String message) {
                activity.hideLoading();
                ToastUtils.showFailToast(activity, message);
            }

            @Override
            public void onAuthFailure(int code, String message) {
                activity.hideLoading();
                if (code == 10008) {
                    activity.refreshToken();
                } else if (code == 10009) {
                    activity.logout();
                }
            }

        }, this);

    }

    /**
     * 创建保后管理
     *
     * @param params params
     */
    public void createBaohouProject(Map<String, Object> params) {
        activity.showLoading();
        String url = AppConfig.buildUrl("/vouchfor/project/baohou/create");
        // The caller builds the whole request map, so this method adds no fields of its own and
        // sends it as given.
        NetworkManager.getInstance().postJsonBody(url, params, new SuccessCallback() {
            @Override
            public void onSuccess(String url, int code, Object data) {
                activity.hideLoading();
                if (isViewAttached() && data != null) {
                    // The result page opens only if the server returned a non-null payload; a null
                    // payload just hides the loader.
                    activity.openBaohouResultPage();
                }
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int code, String message) {
                activity.hideLoading();
                ToastUtils.showFailToast(activity, message);
            }

            @Override
            public void onAuthFailure(int code, String message) {
                activity.hideLoading();
                if (code == 10008) {
                    activity.refreshToken();
                } else if (code == 10009) {
                    activity.logout();
                }
            }

        }, this);
    }

    /**
     * 从保后管理删除项目
     *
     * @param projectId projectId
     */
    public void deleteProject(int projectId) {
        activity.showLoading();
        String url = AppConfig.buildUrl("/vouchfor/project/baohou/remove");
        Map<String, Object> params = new HashMap<>(1);
        params.put("projectId", projectId);

        NetworkManager.getInstance().postJsonBody(url, params, new SuccessCallback() {
            @Override
            public void onSuccess(String url, int code, Object data) {
                activity.hideLoading();
                if (isViewAttached() && data != null) {
                    // A non-null response after removal opens the JieBao result page instead of
                    // staying on the details screen.
                    activity.openJieBaoResultPage();
                }
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int code, String message) {
                activity.hideLoading();
                ToastUtils.showFailToast(activity, message);
            }

            @Override
            public void onAuthFailure(int code, String message) {
                activity.hideLoading();
                if (code == 10008) {
                    activity.refreshToken();
                } else if (code == 10009) {
                    activity.logout();
                }
            }

        }, this);
    }

    /**
     * 上传资料
     *
     * @param filePath 本地文件路径
     * @param index    序号
     */
    public void uploadReport(String filePath, final int index) {
        activity.showLoading();
        File file = new File(filePath);
        // The storage key and public URL are built from a random prefix and the file name, so each
        // upload gets its own URL.
        final String objectName = UUID.randomUUID().toString() + "/" + file.getName();
        // The public URL is the uploader's base address followed by objectName, e.g. BASE_URL +
        // "<random>/scan.pdf"; it is built before the upload so both callbacks below can reuse it.
        final String fileUrl = OssUploader.BASE_URL + objectName;
        // A fresh uploader is created for each call and bound to the activity; its callback is
        // registered before uploadFile starts on the last line.
        OssUploader ossUploader = new OssUploader(activity);
        ossUploader.setCallback(new OssUploader.UploadCallback() {
            @Override
            public void onSuccess() {
                // The type is derived from the local file and reused in both the registration
                // request and the ReportBean, so the two always agree.
                int fileType = FileUtil.getFileType(file);
                // Second stage: the stored file's URL is registered under a label made from a
                // fixed prefix plus the index (index 2 gives a label ending in 2), and the success
                // branch of this call hides the loader.
                uploadFile(fileType, fileUrl, "保后检查" + index, activity, new SuccessCallback() {
                    @Override
                    public void onSuccess(String url, int code, Object data) {
                        activity.hideLoading();
                        // The response is treated as a Gson JsonObject, and its resourceId is read
                        // as an int.
                        int resourceId = ((JsonObject) data).get("resourceId").getAsInt();
                        ReportBean response = new ReportBean();
                        // The report repeats the same label, project id, type and URL that were
                        // sent in the registration, so the new entry matches the server's record.
                        response.setFileName("保后检查" + index);
                        response.setProjectId(activity.getProjectId());
                        response.setResourceId(resourceId);
                        response.setType(fileType);
                        response.setUrl(fileUrl);
                        activity.addReport(response);
                    }
                });
            }

            @Override
            public void onFailure(String message) {
                // A storage failure ends the flow here: no registration request is made, and the
                // uploader's message is shown.
                activity.hideLoading();
                ToastUtils.showToast(activity, message);
            }

            // Upload progress is not shown on screen.
            @Override
            public void onProgress(double progress) {

            }
        });
        // Starts the storage upload keyed by objectName and read from the local path; everything
        // above only prepares the callbacks.
        ossUploader.uploadFile(objectName, file.getPath());
    }
}
