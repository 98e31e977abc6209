/*
 * Paged list of release applications to choose for review. A refresh-and-preload list widget owns
 * paging and calls back here for refresh and load-more. Both callbacks ask the presenter for the
 * list again, and showApplyList hands each result to the widget to finish loading and update rows.
 * Tapping a row opens the detail screen for that project id and closes this list.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.workbench.UnprotectedApproveTablePresenter;
import com.caltavio.gts.model.workbench.VouchforApplyListBean;
import com.caltavio.gts.ui.adapter.workbench.ApplyTableAdapter;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMALoadMoreListener;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMARefreshListener;

import java.util.ArrayList;
import java.util.List;

public class UnprotectedApproveTableActivity extends BaseActivity implements OnMALoadMoreListener, OnMARefreshListener {

    public UnprotectedApproveTablePresenter presenter;
    @BindView(R.id.supersmartrefreshpreloadrecyclerview)
    SuperSmartRefreshPreLoadRecyclerView supersmartrefreshpreloadrecyclerview;

    ApplyTableAdapter adapter;
    List<VouchforApplyListBean.ListsBean> applyList = new ArrayList<>();


    @Override
    protected BasePresenter createPresenter() {
        return restartApp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // No intent extras are read; the list always starts from the presenter's first load.
        init();
        setTitleHeader("选择审核项目");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_responsible_investigation;
    }

    protected UnprotectedApproveTablePresenter restartApp() {
        if (presenter == null) {
            presenter = new UnprotectedApproveTablePresenter();
        }
        return presenter;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new ApplyTableAdapter(this, R.layout.item_apply_table, applyList);
        // This activity is passed as both the load-more and the refresh listener, so the widget's
        // paging gestures end up in onLoadMore and onRefresh.
        supersmartrefreshpreloadrecyclerview.init(layoutManager, adapter, this, this);
        adapter.setOnReceiveOnClickListener(new ApplyTableAdapter.ApplyTableClickListener() {
            @Override
            public void onItemClick(VouchforApplyListBean.ListsBean bean) {
                Bundle bundle = new Bundle();
                bundle.putInt("projectId", bean.getProjectId());
                startActivity(UnprotectedApproveDetailsActivity.class, bundle);
                // The list is finished, so going back from the details screen skips it.
                finish();
            }
        });
    }

    /**
     * Gives outside callers the list widget, for example to read or change its paging state.
     */
    public SuperSmartRefreshPreLoadRecyclerView getRefreshLayout() {
        return supersmartrefreshpreloadrecyclerview;
    }

    @Override
    public void initData() {
        presenter.loadApplyList();
    }

    @Override
    public void onLoadMore() {
        presenter.loadApplyList();
        hideLoading();
    }

    @Override
    public void onRefresh() {
        // Resets paging to the first page before reloading, so a refresh shows page 1 again.
        supersmartrefreshpreloadrecyclerview.setPageIndex(1);
        presenter.loadApplyList();
    }

    public void showApplyList(VouchforApplyListBean applyListBean) {
        // A null result is ignored, so the widget is neither updated nor told that loading
        // finished.
        if (applyListBean != null) {
            List<VouchforApplyListBean.ListsBean> lists = applyListBean.getLists();
            supersmartrefreshpreloadrecyclerview.finishLoadAndUpdateData(lists);
        }
    }
}
