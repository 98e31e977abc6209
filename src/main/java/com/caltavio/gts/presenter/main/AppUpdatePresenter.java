/*
 * Drives the main screen's in-app update flow and its unread-message badge. checkVersion asks the
 * server for the current version and, for type 0 or 1, fills one reusable two-button dialog whose
 * click returns through onCommonButtonStatus, which opens an AppDownloadDialog for the stored
 * downloadUrl. When that dialog reports onDownloadFinished, the file is kept in downloadedFile and
 * then installed, or, on Android 8.0+ without install permission, a dialog sends the user to the
 * unknown-sources settings screen. attachView must run first because every path reads the activity
 * field, and detachView dismisses and drops both dialogs. loadMessageCount separately posts the
 * user id and pushes the returned count into the activity's badge.
 */
package com.caltavio.gts.presenter.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.components.service.remote.binder.RemoteServiceManager;
import com.caltavio.gts.model.SystemIndexMsgCount;
import com.caltavio.gts.ui.activity.main.MainActivity;
import com.caltavio.gts.ui.widget.dialog.AppDownloadDialog;
import com.caltavio.modellibrary.model.deivce.AppVersionModel;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.caltavio.utilslibrary.MediaScanner;
import com.caltavio.utilslibrary.ResourceUtils;
import com.caltavio.widgetlibrary.dialog.CommonTwoButtonDialog;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class AppUpdatePresenter extends BasePresenter<MainActivity> implements AppDownloadDialog.OnDownloadFinishListener,
        CommonTwoButtonDialog.OnCommonButtonClickListener {
    /**
     * Set only by attachView and never cleared; every dialog, resource lookup and intent in this
     * class uses it as its context.
     */
    private MainActivity activity;
    /**
     * Created anew on each confirmed update click in onCommonButtonStatus; detachView dismisses it
     * and sets it to null.
     */
    private AppDownloadDialog updateDialog;
    /**
     * Built lazily on the first version response and reused afterwards, so repeated checkVersion
     * calls refill one dialog instead of stacking new ones.
     */
    private CommonTwoButtonDialog buttonDialog;
    private int downloadStatus;
    /**
     * Captured from the version response in checkVersion and read later when the user confirms, so
     * the confirm click downloads the URL from the latest response.
     */
    private String downloadUrl;
    /**
     * Set by onDownloadFinished before any install attempt, so it still holds the file when
     * installation waits on the permission dialog.
     */
    public File downloadedFile;
    /**
     * Created lazily by startDownload from RemoteServiceManager.getInstance with the activity.
     */
    public RemoteServiceManager downloadService;

    @Override
    public void attachView(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void detachView() {
        // Each dialog is dismissed only if it is showing, then its reference is nulled, so a later
        // checkVersion or confirm click builds a fresh dialog.
        if (updateDialog != null) {
            if (updateDialog.isShowing()) {
                updateDialog.dismiss();
            }
            updateDialog = null;
        }
        if (buttonDialog != null) {
            if (buttonDialog.isShowing()) {
                buttonDialog.dismiss();
            }
            buttonDialog = null;
        }
    }

    /**
     * Reuses the one service manager and binds only when it reports itself unbound, so repeated
     * calls do not bind twice.
     */
    public void startDownload() {
        if (downloadService == null) {
            downloadService = RemoteServiceManager.getInstance(activity);
        }
        if (!downloadService.isBound()) {
            downloadService.bindService();
        }
    }


    /**
     * canRequestPackageInstalls exists from API 26, which is why the annotation is there;
     * onDownloadFinished calls this only behind the same SDK check. A null context returns false,
     * which leads the caller to show the permission dialog instead of installing.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private boolean canInstallApps(Context mContext) {
        //Android8.0以上版本，请求用户授权安装apk文件
        if (mContext == null) {
            return false;
        }

        return mContext.getPackageManager().canRequestPackageInstalls();
    }

    /**
     * Sends a GET with no parameters; both failure callbacks are empty, so a failed or
     * unauthorised check shows nothing to the user.
     */
    public void checkVersion() {
        String url = AppConfig.buildUrl("/auth/version/check");

        NetworkManager.getInstance().getWithParams(url, null, new SuccessCallback() {
            @Override
            public void onSuccess(String message, int code, Object data) {
                // The result is dropped if the view detached while the request was in flight.
                if (!isViewAttached()) {
                    return;
                }
                if (data != null) {
                    // data is turned back into text with toString and parsed as JSON, so it has to
                    // print as a JSON object.
                    AppVersionModel appVersion = new Gson().fromJson(data.toString(), AppVersionModel.class);

                    // The media scan runs on every non-null version response, before the update
                    // type is checked and whatever that type is.
                    MediaScanner.getInstance().scan(activity);

                    //type是更新状态(0=正常1=强制更新)
                    if (appVersion.getType() == 1 || appVersion.getType() == 0) {
                        // Stored before the dialog is shown so that onCommonButtonStatus can pass
                        // it to the download dialog; any type other than 0 or 1 shows no dialog
                        // and leaves the old URL in place.
                        downloadUrl = appVersion.getUrl();
                        if (buttonDialog == null) {
                            buttonDialog = new CommonTwoButtonDialog(activity);
                            buttonDialog.setOnCommonButtonClickListener(AppUpdatePresenter.this);
                        }
                        buttonDialog.setTvTitleText(ResourceUtils.getString(activity, R.string.update_new_version_update));
                        buttonDialog.setTvContentText(appVersion.getDescription());
                        if (appVersion.getType() == 1) { // 强制更新
                            // With one button and setCanCloseDialog(false), the user is left with
                            // only the update action; its click arrives as btStatus 0.
                            buttonDialog.showButtonCount(1);
                            buttonDialog.setBtLeftText(ResourceUtils.getString(activity, R.string.update_now));
                            buttonDialog.setCanCloseDialog(false);
                        } else if (appVersion.getType() == 0) { // 可选择更新
                            // For an optional update the left button is a grey cancel and the
                            // right one starts the update; onCommonButtonStatus receives them as
                            // btStatus 0 and 1.
                            buttonDialog.setBtLeftTextColor(ResourceUtils.getColor(activity, R.color.gray_bcbcbc));
                            buttonDialog.setBtLeftText(ResourceUtils.getString(activity, R.string.cancel));//取消
                            buttonDialog.setBtRightText(ResourceUtils.getString(activity, R.string.update_now));//立即更新
                        }
                        // Calling show is skipped when the reused dialog is already visible from
                        // an earlier check.
                        if (!buttonDialog.isShowing()) {
                            buttonDialog.show();
                        }
                    }
                }
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int code, String message) {
            }

            @Override
            public void onAuthFailure(int code, String message) {
            }
        }, this);
    }

    /**
     * 更新完成后，开启应用安装权限
     */
    public void showInstallPermissionDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setTitle(ResourceUtils.getString(activity, R.string.notice));
        alertDialog.setIcon(R.mipmap.icon_logo);
        alertDialog.setMessage(ResourceUtils.getString(activity, R.string.update_finish_setting_permission));
        alertDialog.setPositiveButton(ResourceUtils.getString(activity, R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 开启系统应用安装权限设置界面
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                // 10 is the request code the activity receives in onActivityResult when the user
                // comes back from the settings screen.
                activity.startActivityForResult(intent, 10);
                dialog.dismiss();
            }
        });
        alertDialog.setNegativeButton(ResourceUtils.getString(activity, R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.create().show();
    }


    public void installApk(File downloadFile) {
        //安装应用
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//Android7.0适配
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uriForFile = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", downloadFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
        } else {
            // Below 7.0 the plain file Uri is used and no flags are added.
            intent.setDataAndType(Uri.fromFile(downloadFile), "application/vnd.android.package-archive");
        }
        activity.startActivity(intent);
    }

    @Override
    public void onCommonButtonStatus(int btStatus, String btText) {
        if (buttonDialog != null) {
            buttonDialog.dismiss();
        }
        if (btStatus == 0 && buttonDialog.getBtCount() == 1) { // 一个按钮【立即更新】
            updateDialog = new AppDownloadDialog(activity, downloadUrl);
            // The download dialog cannot be cancelled, so the back key cannot abandon a download;
            // its finish callback comes back to onDownloadFinished.
            updateDialog.setCancelable(false);
            updateDialog.setOnDownAppDialogFinishListener(this);
            updateDialog.show();
        } else if (buttonDialog.getBtCount() == 2 && btStatus == 1) { // 两个按钮【立即更新】
            updateDialog = new AppDownloadDialog(activity, downloadUrl);
            updateDialog.setCancelable(false);
            updateDialog.setOnDownAppDialogFinishListener(this);
            updateDialog.show();
        }
    }

    @Override
    public void onDownloadFinished(File downloadFile) {
        downloadedFile = downloadFile;
        // Below 8.0 there is no per-app install permission to check, so the file is installed
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 判断是否有权限请求安装应用
            if (!canInstallApps(activity)) {
                showInstallPermissionDialog();
            } else {
                installApk(downloadFile);
            }
        } else {
            installApk(downloadFile);
        }
    }

    // 加载消息条数
    public void loadMessageCount(int userId) {
        // The loading indicator is shown before the request, and each callback below hides it.
        activity.showLoading();
        String url = AppConfig.buildUrl("/system/index/msg/count");

        Map<String, Object> params = new HashMap<>(1);
        // userId is sent only when positive; for 0 or a negative id the params map stays empty.
        if (userId > 0) {
            params.put("userId", userId);
        }

        NetworkManager.getInstance().postJsonBody(url, params, new SuccessCallback() {
            @Override
            public void onSuccess(String message, int code, Object data) {
                // hideLoading runs before the attachment check, so it is called even after the
                // view has detached.
                activity.hideLoading();
                if (!isViewAttached()) {
                    return;
                }
                if (data != null) {
                   SystemIndexMsgCount systemIndexMsgCount=new Gson().fromJson(data.toString(),SystemIndexMsgCount.class);
                   // Gson returns null when data prints as JSON null, so the badge is left
                   // untouched in that case.
                   if(systemIndexMsgCount!=null){
                       activity.updateBadgeCount(systemIndexMsgCount.getCount());
                   }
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
                // Auth codes other than the two handled below only hide the loading indicator.
                activity.hideLoading();
                // 10008--token过期  10009--refreshToken过期
                if (code == 10008) {
                    activity.refreshToken();
                } else if (code == 10009) {
                    activity.logout();
                }
            }
        }, this);
    }


}
