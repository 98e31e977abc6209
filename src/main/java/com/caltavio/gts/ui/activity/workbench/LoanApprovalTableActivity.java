/*
 * Lists projects awaiting approval in a paged, pull-to-refresh list and opens the loan approval
 * details for a tapped project. initView gives the refresh view the adapter and this activity as
 * both its load-more and refresh listener. initData, onRefresh and onLoadMore all call the
 * presenter's loadMyList, and each returned page comes back through showApplyList. The paging
 * state sits in the refresh view: onRefresh sets its page index back to 1 before loading.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.workbench.LoanApprovalTablePresenter;
import com.caltavio.gts.model.workbench.VouchforApplyListBean;
import com.caltavio.gts.ui.adapter.workbench.ApplyTableAdapter;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMALoadMoreListener;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMARefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择审批项目
 */
public class LoanApprovalTableActivity extends BaseActivity implements OnMALoadMoreListener, OnMARefreshListener {

    @BindView(R.id.supersmartrefreshpreloadrecyclerview)
    SuperSmartRefreshPreLoadRecyclerView supersmartrefreshpreloadrecyclerview;

    //*********************Object Relative*****************************
    public LoanApprovalTablePresenter presenter;

    //*********************life cycle*****************************
    @Override
    protected BasePresenter createPresenter() {
        return restartApp();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_responsible_investigation;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("选择审批项目");
    }

    protected LoanApprovalTablePresenter restartApp() {
        if (presenter == null) {
            presenter = new LoanApprovalTablePresenter();
        }
        return presenter;
    }
    //*********************View Relative*****************************

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        // The adapter is built on applyLists. Rows reach it through the refresh view's
        // finishLoadAndUpdateData, not through direct edits here.
        applyAdapter = new ApplyTableAdapter(this, R.layout.item_apply_table, applyLists);
        supersmartrefreshpreloadrecyclerview.init(layoutManager, applyAdapter, this, this);

        applyAdapter.setOnReceiveOnClickListener(new ApplyTableAdapter.ApplyTableClickListener() {
            @Override
            public void onItemClick(VouchforApplyListBean.ListsBean item) {
                // 点击进入贷款审批界面
                Bundle bundle = new Bundle();
                // Passes the chosen project's id under "projectId", then finishes this list so
                // back skips it.
                bundle.putInt("projectId", item.getProjectId());
                startActivity(LoanApprovalDetailsActivity.class, bundle);
                finish();
            }
        });
    }

    //*********************Data Relative*****************************
    ApplyTableAdapter applyAdapter;
    List<VouchforApplyListBean.ListsBean> applyLists = new ArrayList<>();

    /**
     * Gives outside callers the refresh view that holds the page index and accepts loaded pages.
     */
    public SuperSmartRefreshPreLoadRecyclerView getRefreshRecyclerView() {
        return supersmartrefreshpreloadrecyclerview;
    }

    @Override
    public void initData() {
        presenter.loadMyList();
    }

    //*********************数据处理*****************************

    @Override
    public void onLoadMore() {
        presenter.loadMyList();
        hideLoading();
    }

    @Override
    public void onRefresh() {
        // The index is reset before reloading so a refresh fetches the first page again instead of
        // the next one.
        supersmartrefreshpreloadrecyclerview.setPageIndex(1);
        presenter.loadMyList();
    }

    public void showApplyList(VouchforApplyListBean lists) {
        // A null response is ignored, leaving the current rows and load state as they were.
        if (lists != null) {
            List<VouchforApplyListBean.ListsBean> list = lists.getLists();
            supersmartrefreshpreloadrecyclerview.finishLoadAndUpdateData(list);
        }
    }
}
