/*
 * Shows a list of report attachments handed over in the launching intent and downloads the one the
 * user taps. onCreate reads the list from the extras under RESOURCES_KEY before calling init, and
 * initView gives that list to the adapter, showing the empty state when the list is null or has no
 * items. A tap starts a download into the public downloads directory; the progress callback toasts
 * on failure and, on completion, toasts and opens the file. Refresh is disabled and initData loads
 * nothing, so nothing here reloads the list.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.os.Bundle;
import android.os.Environment;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.workbench.CheckAnnexPresenter;
import com.caltavio.gts.model.workbench.ReportBean;
import com.caltavio.gts.ui.adapter.workbench.CheckAnnexAdapter;
import com.caltavio.utilslibrary.download.FileDownloader;
import com.caltavio.utilslibrary.share.FileOpener;
import com.caltavio.utilslibrary.listener.ProgressListener;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CheckAnnexActivity extends BaseActivity {


    /**
     * The value under this key is cast to a List of ReportBean without checking its element types.
     */
    public static final String RESOURCES_KEY = "baohouResources";
    public CheckAnnexPresenter presenter;


    @BindView(R.id.supersmartrefreshpreloadrecyclerview)
    public SuperSmartRefreshPreLoadRecyclerView supersmartrefreshpreloadrecyclerview;
    /**
     * Replaced in onCreate by the extras value, which is null when a bundle exists but lacks the
     * key.
     */
    List<ReportBean> reports = new ArrayList<>();
    CheckAnnexAdapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        return restartApp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            reports = (List<ReportBean>) bundle.getSerializable(RESOURCES_KEY);
        }
        init();
        setTitleHeader("检查历史附件");
    }

    /**
     * Builds the presenter on the first call and returns the same one on later calls.
     */
    protected CheckAnnexPresenter restartApp() {
        if (presenter == null) {
            presenter = new CheckAnnexPresenter();
        }
        return presenter;
    }


    @Override
    protected void initView() {
        //状态栏颜色处理
        setImmersionBarTextDark(headerViewLayout, true, 0);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        adapter = new CheckAnnexAdapter(this, reports);
        supersmartrefreshpreloadrecyclerview.init(manager, adapter, null, null);
        adapter.setOnReceiveOnClickListener(new CheckAnnexAdapter.OnReceiveClickListener() {
            @Override
            public void onItemClick(ReportBean report) {
                downloadAttachment(report);
            }
        });
        supersmartrefreshpreloadrecyclerview.setEnableRefresh(false);

        // Null and zero-size lists both end in showEmpty; only a non-empty list is left to the
        // adapter.
        if (reports != null) {
            if (reports.size() < 1) {
                supersmartrefreshpreloadrecyclerview.showEmpty();
            }
        } else {
            supersmartrefreshpreloadrecyclerview.showEmpty();
        }
    }

    public void downloadAttachment(final ReportBean report) {

        FileDownloader.getInstance().downloadToMediaDirectory(this, report.getUrl(), Environment.DIRECTORY_DOWNLOADS,
                true, false, new ProgressListener() {
                    @Override
                    public void onProgress(int state, Object response, final int progress, long downloadedBytes, long totalBytes) {
                        report.getUrl();
                        File file = (File) response;
                        // State -1 reports failure and 1 completion; any other state falls through
                        // with no effect.
                        if (state == -1) {
                            //下载失败
                            ToastUtils.showFailToast(CheckAnnexActivity.this, "下载失败");
                        } else if (state == 1) {
                            //下载完成
                            ToastUtils.showSuccessToast(CheckAnnexActivity.this, "下载成功");
                            // On completion the response is the downloaded File, opened here with
                            // the application context rather than the activity.
                            FileOpener.getInstance().openFile(getApplication(), file);
                        }
                    }
                });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_annex;
    }

    /**
     * Left empty because all the data arrives through the intent extras.
     */
    @Override
    public void initData() {

    }
}
