/*
 * Shows one attachment, passed in through the intent, and lets the user download it. onCreate
 * copies the url, name, type code, creation time, request type and project id from the extras.
 * initView shows the name and time, picks an icon from the type code and wires the download
 * button. initData asks the presenter for a summary using requestType and projectId, and
 * showAbstract displays the result. downloadFile saves the url to the Downloads media directory
 * and opens the file once the download completes.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.workbench.AnnexDetailsPresenter;
import com.caltavio.utilslibrary.ResourceUtils;
import com.caltavio.utilslibrary.download.FileDownloader;
import com.caltavio.utilslibrary.listener.ProgressListener;
import com.caltavio.utilslibrary.share.FileOpener;

import java.io.File;

public class AnnexDetailsActivity extends BaseActivity {
    /**
     * Created lazily in restartApp, the same instance that createPresenter hands to the base
     * class.
     */
    public AnnexDetailsPresenter presenter;
    String url;
    String name;
    String createTime;
    /**
     * A type code from the intent chooses the icon in initView. It is 0, the image icon, when
     * absent.
     */
    int type;
    int requestType;
    int projectId;
    @BindView(R.id.iv_picture)
    ImageView mIvPicture;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_download)
    TextView mTvDownload;
    @BindView(R.id.tv_abstract)
    TextView mTvAbstract;

    @Override
    protected BasePresenter createPresenter() {
        return restartApp();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_annex_details;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The time is read from the lowercase key "createtime". Without extras, every string field
        // stays null and every int field stays 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("url");
            name = bundle.getString("name");
            type = bundle.getInt("type");
            createTime = bundle.getString("createtime");
            requestType = bundle.getInt("requestType");
            projectId = bundle.getInt("projectId");
        }
        init();
    }

    protected AnnexDetailsPresenter restartApp() {
        if (presenter == null) {
            presenter = new AnnexDetailsPresenter();
        }
        return presenter;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        // A null name or time shows as empty text rather than failing.
        mTvName.setText(StringUtils.nullToEmpty(name));
        mTvTime.setText(StringUtils.nullToEmpty(createTime));
        //0为图片 1为word 2为xls 3为pdf 4为ppt 5为视频  6为txt相对应文件类型的图标
        if (type == 0) {
            mIvPicture.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_file_img));
        } else if (type == 1) {
            mIvPicture.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_file_doc));
        } else if (type == 2) {
            mIvPicture.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_file_xls));
        } else if (type == 3) {
            mIvPicture.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_file_pdf));
        } else if (type == 4) {
            mIvPicture.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_file_ppt));
        } else if (type == 5) {
            mIvPicture.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_file_video));
        } else if (type == 6) {
            mIvPicture.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_file_txt));
        } else {
            // Any code outside 0–6 falls back to the default file icon.
            mIvPicture.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_file_default));
        }

        mTvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadFile();
            }
        });
    }

    @Override
    public void initData() {

        // Both arguments come from the intent and are 0 when the extras were absent.
        presenter.loadAnnexSummary(requestType,projectId);
    }

    /**
     * 文件摘要
     */
    public void showAbstract(String abstractMessage) {
        // A null summary shows as empty text.
        mTvAbstract.setText(StringUtils.nullToEmpty(abstractMessage));
    }


    /**
     * 下载附件**/
    public void downloadFile(){
        // The download uses the url from the intent as given. Progress updates with statuses other
        // than -1 and 1 are ignored.
        FileDownloader.getInstance().downloadToMediaDirectory(this, url, Environment.DIRECTORY_DOWNLOADS, true, false, new ProgressListener() {
            @Override
            public void onProgress(int status, Object data, int progress, long currentSize, long totalSize) {
                // -1: 下载失败, 1: 下载完成
                if (status == -1) {
                    ToastUtils.showFailToast(AnnexDetailsActivity.this, "下载失败");
                } else if (status == 1) {
                    com.caltavio.gts.utils.ToastUtils.showLongToast(AnnexDetailsActivity.this, "下载成功：");
                    // On completion, the callback's data object is cast to the downloaded File and
                    // opened with the application context.
                    File file = (File) data;
                    FileOpener.getInstance().openFile(getApplication(), file);

                }
            }
        });

    }
}
