/*
 * Lists applications awaiting review committee management in a paged, pull-to-refresh list. The
 * first load, load-more and refresh all go through the presenter's loadList, and results come back
 * through showApplyList into the refresh view. Tapping an item opens
 * ReviewCommitteeManagementActivity for that item's projectId and closes this list.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.model.workbench.VouchforApplyListBean;
import com.caltavio.gts.presenter.workbench.ReviewCommitteeManagementTablePresenter;
import com.caltavio.gts.ui.adapter.workbench.ApplyTableAdapter;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMALoadMoreListener;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMARefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 评审委管理申请列表
 */

public class ReviewCommitteeManagementTableActivity extends BaseActivity
    implements OnMALoadMoreListener, OnMARefreshListener {
    @BindView(R.id.supersmartrefreshpreloadrecyclerview)
    SuperSmartRefreshPreLoadRecyclerView supersmartrefreshpreloadrecyclerview;

    public ReviewCommitteeManagementTablePresenter presenter;
    ApplyTableAdapter adapter;
    /**
     * The same list instance is given to the adapter, which renders it.
     */
    List<VouchforApplyListBean.ListsBean> lists = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_risk_manage_review;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("评审委管理");
    }

    protected ReviewCommitteeManagementTablePresenter getPresenter() {
        if (presenter == null) {
            presenter = new ReviewCommitteeManagementTablePresenter();
        }
        return presenter;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new ApplyTableAdapter(this, R.layout.item_apply_table, lists);

        // Registers this activity as both the load-more and refresh listener for the view.
        supersmartrefreshpreloadrecyclerview.init(layoutManager, adapter, this, this);

        adapter.setOnReceiveOnClickListener(new ApplyTableAdapter.ApplyTableClickListener() {
            @Override
            public void onItemClick(VouchforApplyListBean.ListsBean bean) {
                Bundle bundle = new Bundle();
                bundle.putInt("projectId", bean.getProjectId());
                startActivity(ReviewCommitteeManagementActivity.class, bundle);
                // The list is finished, so returning from the detail screen does not land back
                // here.
                finish();
            }
        });

    }

    /**
     * Public so code outside this class can reach the paged list view.
     */
    public SuperSmartRefreshPreLoadRecyclerView getRecyclerView() {
        return supersmartrefreshpreloadrecyclerview;
    }

    @Override
    public void initData() {
        presenter.loadList();
    }

    @Override
    public void onLoadMore() {
        // hideLoading runs right after the request is issued, without waiting for its response.
        presenter.loadList();
        hideLoading();
    }

    @Override
    public void onRefresh() {
        // Resets paging to the first page before reloading, so refresh starts the list over
        // instead of appending.
        supersmartrefreshpreloadrecyclerview.setPageIndex(1);
        presenter.loadList();
    }




    public void showApplyList(VouchforApplyListBean bean) {
        // A null response is ignored, leaving the current list as it was.
        if (null != bean) {
            List<VouchforApplyListBean.ListsBean> itemList = bean.getLists();
            {
                // Hands the page's items to the refresh view, which ends the pending load state
                // and updates the shown data.
                supersmartrefreshpreloadrecyclerview.finishLoadAndUpdateData(itemList);
            }
        }
    }
}
