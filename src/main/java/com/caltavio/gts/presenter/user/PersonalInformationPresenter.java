/*
 * Changes the user's avatar through a chain of asynchronous steps. Picker items are converted to
 * MediaModel, saved through StoragePaths under the pictures directory type, and compressed, and
 * the first compressed file is uploaded with OssUploader under a random key. When the upload
 * succeeds, updateAvatar posts the resulting URL to the profile endpoint and passes it to the
 * view. showLoading is called once at the start, and hideLoading is called by the step that ends
 * the chain: upload failure, profile success or profile failure.
 */
package com.caltavio.gts.presenter.user;

import android.net.Uri;
import android.os.Environment;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.ApiConfig;
import com.caltavio.gts.components.service.OssUploader;
import com.caltavio.gts.ui.activity.user.PersonalInformationActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.caltavio.utilslibrary.callback.FileListCallback;
import com.caltavio.utilslibrary.callback.UriListCallback;
import com.caltavio.utilslibrary.image.BitmapUtil2;
import com.caltavio.utilslibrary.model.MediaModel;
import com.caltavio.utilslibrary.share.StoragePaths;
import com.jay.daguerre.model.DaguerreMediaModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class PersonalInformationPresenter extends BasePresenter<PersonalInformationActivity> {

    private PersonalInformationActivity view;

    @Override
    public void attachView(PersonalInformationActivity view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }

    /**
     * 上传图片
     * */
    public void uploadImages(List<DaguerreMediaModel> pathList) {
        List<MediaModel> list = new ArrayList<>();
        // Each picker item is copied field by field, and its stored URI string is parsed back into
        // a Uri for the save step.
        for (int i = 0; i < pathList.size(); i++) {
            DaguerreMediaModel mediaModel = pathList.get(i);
            MediaModel model = new MediaModel();
            model.setName(mediaModel.getName());
            model.setPath(mediaModel.getPath());
            model.setUri(Uri.parse(mediaModel.getUriString()));
            list.add(model);
        }
        view.showLoading();
        StoragePaths.getInstance().saveToDirectory(view, list, Environment.DIRECTORY_PICTURES, new UriListCallback() {
            @Override
            public void onFilesReady(List<?> second) {
                List<File> files = new ArrayList<>();
                // The saved list arrives as List<?>, so each element is cast to MediaModel and
                // only its path is kept to build the File list for compression.
                for (Object mediaModel : second) {
                    files.add(new File(((MediaModel) mediaModel).getPath()));
                }
                BitmapUtil2.getInstance().compressFiles(view, files, null, new FileListCallback() {
                    @Override
                    public void onFilesReady(List<File> fileList) {
                        // Only the first compressed file is uploaded, so selecting several images
                        // still sets a single avatar; if compression yields no files, nothing is
                        // uploaded.
                        if (fileList.size() > 0) {
                            File file = fileList.get(0);
                            // The object key is a random UUID folder plus the file name, for
                            // example photo.jpg becomes <uuid>/photo.jpg, and the public URL is
                            // OssUploader.BASE_URL followed by that key. It is computed before the
                            // upload so the success callback can pass it on.
                            String objectName = UUID.randomUUID().toString() + "/" + file.getName();
                            String imgUrl = OssUploader.BASE_URL + objectName;
                            /** oss上传 */
                            OssUploader ossUploader = new OssUploader(view);
                            ossUploader.setCallback(new OssUploader.UploadCallback() {
                                @Override
                                public void onSuccess() {
                                    /** 上传到oss成功 通知后台 */
                                    updateAvatar(imgUrl);
                                }

                                @Override
                                public void onProgress(double progress) {

                                }

                                @Override
                                public void onFailure(String msg) {
                                    // Posting to the UI thread keeps hideLoading and the toast on
                                    // the main thread, whichever thread the uploader calls back
                                    // on.
                                    view.runOnUiThread(() -> {
                                        view.hideLoading();
                                        ToastUtils.showFailToast(view, msg);
                                    });
                                }
                            });
                            // The callback is registered before uploadFile starts, so the upload's
                            // result has a listener.
                            ossUploader.uploadFile(objectName, file.getPath());
                        }
                    }
                });

            }
        });

    }

    /**
     * 修改用户头像
     * @param imgUrl
     */
    public void updateAvatar(String imgUrl) {
        String url = ApiConfig.buildUrl("/system/appuser/profile");
        Map<String, Object> map = new HashMap<>(3);
        // Only the avatar key is sent, to the same profile endpoint the nickname change uses.
        map.put("avatar", imgUrl);
        NetworkManager.getInstance().postJsonBody(url, map, new SuccessCallback() {
            @Override
            public void onSuccess(String msg, int code, Object data) {
                // hideLoading is not guarded, so it ends the loading started in uploadImages even
                // if the screen is detached; the view receives the new URL only when a non-null
                // payload arrives.
                view.hideLoading();
                if (isViewAttached() && data != null) {
                    view.updateAvatar(imgUrl);
                }
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int code, String msg) {
                view.hideLoading();
                ToastUtils.showFailToast(view, msg);
            }

            @Override
            public void onAuthFailure(int code, String msg) {
                view.hideLoading();
                // 10008 calls refreshToken and 10009 calls goToLogin; any other code only clears
                // the indicator.
                if (code == 10008) {
                    view.refreshToken();
                } else if (code == 10009) {
                    view.goToLogin();
                }
            }
        }, this);
    }
}
