/*
 * Shows a single picture full screen from a URL passed in the intent and lets the user save it.
 * The URL is loaded through Glide into the image view, and a tap closes the page. A long press
 * opens a two-button dialog that can start a download into the public Downloads directory,
 * reporting failure or the saved path in a toast.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.workbench.ViewPicturePresenter;
import com.caltavio.gts.ui.widget.dialog.CommonTwoButtonFragmentDialog;
import com.caltavio.utilslibrary.download.FileDownloader;
import com.caltavio.utilslibrary.listener.ProgressListener;
import com.caltavio.utilslibrary.image.GlideImageLoader;

import java.io.File;

/**
 * 查看大图
 */
public class ViewPicturetActivity extends BaseActivity {
    /**
     * Intent key for the picture URL; without it pictureUrl stays null, and null is what both the
     * image load and the download receive.
     */
    public static final String PICTURE_URL_EXTRA = "pictureUrl";

    public ViewPicturePresenter presenter;

    String pictureUrl;

    @BindView(R.id.iv_picture)
    ImageView mIvPicture;

    @Override
    protected BasePresenter createPresenter() {
        return restartApp();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_view_picture;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            pictureUrl = extras.getString(PICTURE_URL_EXTRA);
        }

        init();
    }

    protected ViewPicturePresenter restartApp() {
        if (presenter == null) {
            presenter = new ViewPicturePresenter();
        }
        return presenter;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);

        // Loads pictureUrl, read from the intent in onCreate, into the image view.
        GlideImageLoader.getInstance().loadUrlIntoView(Glide.with(this), mIvPicture, pictureUrl);

        mIvPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mIvPicture.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDownloadDialog();
                // Returning true consumes the long press, so the tap listener above does not also
                // fire and close the page.
                return true;
            }
        });
    }

    /**
     * Builds the confirmation dialog, passes its texts through the arguments bundle, colours the
     * two buttons and shows it under the tag "dialog".
     */
    public void showDownloadDialog() {
        CommonTwoButtonFragmentDialog commonTwoButtonFragmentDialog = new CommonTwoButtonFragmentDialog();
        commonTwoButtonFragmentDialog.setOnCommonButtonClickListener(new CommonTwoButtonFragmentDialog.OnCommonButtonClickListener() {
            @Override
            public void onButtonClick(int which, String tag, CommonTwoButtonFragmentDialog commonTwoButtonFragmentDialog) {
                // A which of 0 only dismisses the dialog; any other value also starts the
                // download.
                if (which == 0) {
                    commonTwoButtonFragmentDialog.dismiss();
                } else {
                    commonTwoButtonFragmentDialog.dismiss();
                    // Downloads pictureUrl into the shared Downloads media directory; results
                    // arrive through the listener below, and any other status value is ignored.
                    FileDownloader.getInstance().downloadToMediaDirectory(ViewPicturetActivity.this, pictureUrl, Environment.DIRECTORY_DOWNLOADS, true, false, new ProgressListener() {
                        @Override
                        public void onProgress(int status, Object extraData, int total, long current, long progress) {
                            // -1: download failed, 1: download finished with the saved File as extraData
                            if (status == -1) {
                                ToastUtils.showFailToast(ViewPicturetActivity.this, "下载失败");
                            } else if (status == 1) {
                                String path = ((File) extraData).getPath();
                                com.caltavio.gts.utils.ToastUtils.showLongToast(ViewPicturetActivity.this, "下载成功：" + path);
                            }
                        }
                    });
                }
            }
        });
        Bundle bundle = new Bundle();
        // The title, content and button labels are passed to the dialog under these argument keys.
        bundle.putString("tvTitleText", "提示");
        bundle.putString("tvContentText", "下载当前图片？");
        bundle.putString("btLeftText", "取消");
        bundle.putString("btRightText", "下载");
        commonTwoButtonFragmentDialog.setLeftTextColorRes(R.color.color323233);
        commonTwoButtonFragmentDialog.setRightTextColorRes(R.color.red_EE0A24);
        commonTwoButtonFragmentDialog.setArguments(bundle);
        commonTwoButtonFragmentDialog.show(getSupportFragmentManager(), "dialog");
    }


    @Override
    public void initData() {

    }

}
