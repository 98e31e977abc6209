/*
 * Shows a paged, refreshable list of project applications awaiting approval and opens the details
 * screen for a tapped entry. initView wires ApplyTableAdapter over applyList into the
 * refresh/preload list and registers this activity as both refresh and load-more listener.
 * initData, onRefresh and onLoadMore all call presenter.loadMyList(); results come back through
 * onApplyListLoaded, which hands the page to the list widget.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.workbench.ProjectApprovalTablePresenter;
import com.caltavio.gts.model.workbench.VouchforApplyListBean;
import com.caltavio.gts.ui.adapter.workbench.ApplyTableAdapter;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMALoadMoreListener;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMARefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ProjectApprovalTableActivity extends BaseActivity implements OnMALoadMoreListener, OnMARefreshListener {
    @BindView(R.id.supersmartrefreshpreloadrecyclerview)
    public SuperSmartRefreshPreLoadRecyclerView supersmartrefreshpreloadrecyclerview;
    /**
     * Set by restartApp() through createPresenter(); initData and both list callbacks rely on it
     * being non-null.
     */
    public ProjectApprovalTablePresenter presenter;
    /**
     * Backing list passed to the adapter; the list widget adds or replaces rows through
     * finishLoadAndUpdateData.
     */
    List<VouchforApplyListBean.ListsBean> applyList = new ArrayList<>();
    ApplyTableAdapter applyAdapter;

    @Override
    protected BasePresenter createPresenter() {
        return restartApp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("立项审批");
    }

    protected ProjectApprovalTablePresenter restartApp() {
        if (presenter == null) {
            presenter = new ProjectApprovalTablePresenter();
        }
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_table;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        applyAdapter = new ApplyTableAdapter(this, R.layout.item_apply_table, applyList);
        // This activity serves as both the load-more and the refresh listener.
        supersmartrefreshpreloadrecyclerview.init(linearLayoutManager, applyAdapter, this, this);
        applyAdapter.setOnReceiveOnClickListener(new ApplyTableAdapter.ApplyTableClickListener() {
            @Override
            public void onItemClick(VouchforApplyListBean.ListsBean item) {
                Bundle bundle = new Bundle();
                bundle.putInt("projectId", item.getProjectId());
                startActivity(ProjectApprovalDetailsActivity.class, bundle);
                // The table closes once a row is opened, so going back from the details screen
                // does not return here.
                finish();
            }
        });
    }

    @Override
    public void initData() {
        presenter.loadMyList();
    }

    public void onApplyListLoaded(VouchforApplyListBean listBean) {
        // A null response is ignored, so the widget is not told the load finished.
        if (listBean != null) {
            List<VouchforApplyListBean.ListsBean> list = listBean.getLists();
            supersmartrefreshpreloadrecyclerview.finishLoadAndUpdateData(list);
        }
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 before loading so the presenter fetches the first page again.
        supersmartrefreshpreloadrecyclerview.setPageIndex(1);
        presenter.loadMyList();
    }

    @Override
    public void onLoadMore() {
        presenter.loadMyList();
        // Hides the loading indicator right after the request is issued, before its result
        // arrives.
        hideLoading();
    }

    public SuperSmartRefreshPreLoadRecyclerView getRecyclerView() {
        return supersmartrefreshpreloadrecyclerview;
    }
}
