/*
 * Downloads an APK from the given URL into the app's download directory and shows the progress in
 * a modal dialog. onCreate deletes any earlier apkfile.apk and starts the download. The download
 * callbacks store sizes in fields and post messages to a DownloadHandler, which updates the views
 * on its Looper's thread. Message 0 shows progress. Message 1 fills the bar and hands the file to
 * the listener. Message 2 shows the error and lets the user cancel. The handler holds the dialog
 * only weakly.
 */
package com.caltavio.gts.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.caltavio.baflibrary.base.AppHelper;
import com.caltavio.gts.R;
import com.caltavio.networklibrary.networkpackge.callback.download.DownloadCallBack;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.utilslibrary.ResourceUtils;
import com.caltavio.utilslibrary.ScreenUtils;
import com.caltavio.utilslibrary.share.StoragePaths;
import com.caltavio.widgetlibrary.APPDownLoadProgressbar;

import java.io.File;
import java.lang.ref.WeakReference;

public class AppDownloadDialog extends Dialog implements DialogInterface.OnDismissListener {

    private OnDownloadFinishListener listener;
    /**
     * Created as a field initializer, so the no-argument Handler binds to the Looper of the thread
     * that constructs the dialog, and every message is handled there.
     */
    private DownloadHandler handler = new DownloadHandler(this);
    private APPDownLoadProgressbar progressBar;
    private TextView progressText;
    /**
     * Kept for the screen-width lookup in show() and the finish string in the handler.
     */
    private Context context;
    //下载总大小
    private long totalSize;
    //已下载大小
    private long downloadedSize;
    //下载进度
    private int percent;
    private String url;

    public AppDownloadDialog(@NonNull Context context, String url) {
        super(context, R.style.CommonDialog);
        this.context = context;
        this.url = url;
        // Touches outside the window do not close the dialog while the download runs;
        // setCancelable(true) is only called again on error.
        setCanceledOnTouchOutside(false);
    }

    /**
     * If no listener is set, a finished download updates the text but the dialog stays open,
     * because case 1 dismisses only after notifying a listener.
     */
    public void setOnDownAppDialogFinishListener(OnDownloadFinishListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_downapp);
        progressBar = findViewById(R.id.dialog_downapp_progressbar);
        progressText = findViewById(R.id.tv_dialog_downapp_downprogressdesc);
        String savePath = StoragePaths.getInstance().getDownloadDir(AppHelper.getContext());
        // Removes a file left by an earlier run, because the new download is written under the
        // same fixed name.
        StoragePaths.getInstance().deleteFile(savePath + "/apkfile.apk");
        // None of the callbacks touch views. Each one only records state or posts a message, so
        // the view work happens on the handler's thread.
        NetworkManager.getInstance().downloadFile(url, savePath, "apkfile.apk", new DownloadCallBack<File>() {
            @Override
            public void onCompleted(File file) {
                Message message = handler.obtainMessage();
                message.what = 1;
                message.obj = file;
                handler.sendMessage(message);
            }

            @Override
            public void onLoading(int progress, long bytesReaded, long totalBytes) {
                // These fields are written here and read later in handleMessage. The progress
                // message carries no payload, so the handler shows whatever values are current
                // when it runs.
                totalSize = totalBytes;
                downloadedSize = bytesReaded;
                percent = progress;
                Message message = handler.obtainMessage();
                message.what = 0;
                handler.sendMessage(message);
            }

            @Override
            public void onError(Throwable throwable) {
                Message message = handler.obtainMessage();
                message.what = 2;
                message.obj = throwable;
                handler.sendMessage(message);
            }
        });
    }

    @Override
    public void show() {
        super.show();
        int width = ScreenUtils.getInstance().getScreenWidth(context);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Width is 80% of the screen, for example 1080 px becomes 864. It is applied after
        // super.show() on every show.
        layoutParams.width = (int) (width * 0.8);
        getWindow().setAttributes(layoutParams);
    }

    public interface OnDownloadFinishListener {
        void onDownloadFinished(File file);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    /**
     * Static, with a WeakReference, so queued messages do not keep the dialog alive. Messages that
     * arrive after the dialog is collected are dropped by the null check below.
     */
    static class DownloadHandler extends Handler {
        private WeakReference<AppDownloadDialog> dialogRef;

        public DownloadHandler(AppDownloadDialog dialog) {
            if (dialogRef == null) {
                dialogRef = new WeakReference<>(dialog);
            }
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (dialogRef.get() != null) {
                switch (msg.what) {
                    case 0:
                        dialogRef.get().progressBar.setCurrentValue(dialogRef.get().downloadedSize, dialogRef.get().totalSize);
                        // With percent 42 this builds "42" + "%/" + "100%", giving "42%/100%".
                        dialogRef.get().progressText.setText(String.format("%s%s%s", String.valueOf(dialogRef.get().percent), "%/", "100%"));
                        break;
                    case 1:
                        // Passes totalSize as both the current and the maximum value, so the bar
                        // shows full. If onLoading never ran, both values are 0.
                        dialogRef.get().progressBar.setCurrentValue(dialogRef.get().totalSize, dialogRef.get().totalSize);
                        dialogRef.get().progressText.setText(ResourceUtils.getString(dialogRef.get().context, R.string.update_finish_releady_to_install));
                        File file = (File) msg.obj;
                        if (dialogRef.get().listener != null) {
                            dialogRef.get().listener.onDownloadFinished(file);
                            dialogRef.get().dismiss();
                        }
                        break;
                    case 2:
                        // String.valueOf on the Throwable shows its toString(), which is the class
                        // name followed by any message.
                        dialogRef.get().progressText.setText(String.valueOf(msg.obj));
                        dialogRef.get().setCancelable(true);
                        break;
                }
            }
        }
    }

}
