/*
 * Lists a project's operation history page by page and acts on a tapped entry according to its
 * operate type. The project id is read from the launching intent, and the history requests from
 * initData, refresh and load-more all send it. The presenter returns each page through
 * showProgress, which sets a colour type on every entry and passes the page to the recycler view.
 * An entry of type 1 opens a comments table for its history id. An entry of type 2 downloads its
 * file into the Downloads directory and opens the file when the download succeeds.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.os.Bundle;
import android.os.Environment;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.model.workbench.ProgressInfor;
import com.caltavio.gts.model.workbench.ResponsibleInvestigationDetails;
import com.caltavio.gts.presenter.workbench.OperationHistoryPresenter;
import com.caltavio.gts.ui.adapter.workbench.OperationHistoryAdapter;
import com.caltavio.gts.utils.ToastUtils;
import com.caltavio.utilslibrary.download.FileDownloader;
import com.caltavio.utilslibrary.share.FileOpener;
import com.caltavio.utilslibrary.listener.ProgressListener;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMALoadMoreListener;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMARefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：操作历史
 */

public class OperationHistoryActivity extends BaseActivity implements OnMALoadMoreListener, OnMARefreshListener {
    List<ResponsibleInvestigationDetails.ProgressBean> progressList = new ArrayList<>();
    OperationHistoryAdapter adapter;
    public OperationHistoryPresenter presenter;
    /**
     * This stays 0 when the intent has no extras or no "projectId" key, because Bundle.getInt
     * defaults to 0.
     */
    int projectId;
    @BindView(R.id.supersmartrefreshpreloadrecyclerview)
    public SuperSmartRefreshPreLoadRecyclerView supersmartrefreshpreloadrecyclerview;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_operation_history;
    }


    @Override
    protected BasePresenter createPresenter() {
        return restartApp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            projectId = extras.getInt("projectId");
        }
        // projectId is read before init, so any later presenter call already has the id.
        init();
        setTitleHeader("操作历史");
    }

    protected OperationHistoryPresenter restartApp() {
        if (presenter == null) presenter = new OperationHistoryPresenter();
        return presenter;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        adapter = new OperationHistoryAdapter(this, progressList);
        adapter.setOnReceiveOnClickListener(new OperationHistoryAdapter.OnReceiveClickListener() {
            @Override
            public void onItemClick(ResponsibleInvestigationDetails.ProgressBean progressBean) {
                // Only operate types 1 and 2 react to a tap; any other type does nothing.
                if (progressBean.getOperateType() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("projectId", projectId);
                    bundle.putInt("historyId", progressBean.getHistoryId());
                    // The comments table needs both the project id and this entry's history id.
                    startActivity(ViewCommentsTableActivity.class, bundle);
                } else if (progressBean.getOperateType() == 2) {
                    // The file goes into the shared Downloads media directory, and the result
                    // arrives through the listener below. The two flags are passed through as
                    // written.
                    FileDownloader.getInstance().downloadToMediaDirectory(OperationHistoryActivity.this, progressBean.getUrl(), Environment.DIRECTORY_DOWNLOADS, true, false, new ProgressListener() {
                        @Override
                        public void onProgress(int status, Object extra, int percent, long length, long length2) {
                            // -1: failed, 1: finished with the downloaded file as extra
                            if (status == -1) {
                                com.caltavio.commonlibrary.utils.ToastUtils.showFailToast(OperationHistoryActivity.this, "下载失败");
                            } else if (status == 1) {
                                File file = (File) extra;
                                String path = file.getPath();
                                ToastUtils.showLongToast(OperationHistoryActivity.this, "下载成功：" + path);
                                // The file is opened with the application context rather than the
                                // activity.
                                FileOpener.getInstance().openFile(getApplication(), file);
                            }
                        }
                    });

                }
            }
        });
        // The click listener is set on the adapter before the adapter is handed to the recycler
        // view.
        supersmartrefreshpreloadrecyclerview.init(manager, adapter, this, this);
    }

    @Override
    public void initData() {
        presenter.loadHistory(projectId);
    }

    public void showProgress(ProgressInfor progressInfor) {

        if (null != progressInfor) {
            // This local list holds only the new page and hides the field of the same name, which
            // belongs to the adapter.
            List<ResponsibleInvestigationDetails.ProgressBean> progressList = progressInfor.getLists();
            for (int i = 0; i < progressList.size(); i++) {
                // Only the first entry of page 1 gets colour type 0, and every other entry gets 1.
                // For example, page 1 with three entries gives 0, 1, 1, and page 2 gives 1, 1, 1.
                if (supersmartrefreshpreloadrecyclerview.getPageIndex() == 1) {
                    if (i == 0) {
                        progressList.get(i).setColourType(0);
                    } else {
                        progressList.get(i).setColourType(1);
                    }
                } else {
                    progressList.get(i).setColourType(1);
                }
            }
            // A null result never reaches this call, so it leaves the shown list unchanged.
            supersmartrefreshpreloadrecyclerview.finishLoadAndUpdateData(progressList);
        }
    }

    @Override
    public void onRefresh() {
        supersmartrefreshpreloadrecyclerview.setPageIndex(1);
        // Refresh sets the page back to 1 before requesting, which lets showProgress mark the new
        // first entry with colour type 0.
        presenter.loadHistory(projectId);
    }

    @Override
    public void onLoadMore() {
        presenter.loadHistory(projectId);
        hideLoading();
    }

    public SuperSmartRefreshPreLoadRecyclerView getRecyclerView() {
        return supersmartrefreshpreloadrecyclerview;
    }
}
