/*
 * Lists projects to choose from for a new review meeting in a paged, refreshable list, and opens
 * the meeting-details page for the chosen one. The presenter fetches data through loadReviewList()
 * and hands each result back through onListLoaded(), which feeds the list view. The list view
 * calls this activity back for refresh and load-more. The header's right text opens the review
 * committee management page through onRightTitlClick().
 */
package com.caltavio.gts.ui.activity.workbench;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.workbench.CreateReviewMeetingTablePresenter;
import com.caltavio.gts.model.workbench.VouchforApplyListBean;
import com.caltavio.gts.ui.adapter.workbench.ApplyTableAdapter;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMALoadMoreListener;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMARefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CreateReviewMeetingTableActivity extends BaseActivity implements OnMALoadMoreListener, OnMARefreshListener {

    @BindView(R.id.supersmartrefreshpreloadrecyclerview)
    SuperSmartRefreshPreLoadRecyclerView supersmartrefreshpreloadrecyclerview;

    ApplyTableAdapter adapter;
    public CreateReviewMeetingTablePresenter presenter;

    /**
     * Shared with the adapter when the adapter is built; the activity itself never adds to this
     * list.
     */
    List<VouchforApplyListBean.ListsBean> items = new ArrayList<>();


    protected CreateReviewMeetingTablePresenter restartApp() {
        if (presenter == null) {
            presenter = new CreateReviewMeetingTablePresenter();
        }
        return presenter;
    }

    @Override
    protected BasePresenter createPresenter() {
        return restartApp();
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        adapter = new ApplyTableAdapter(this, R.layout.item_apply_table, items);
        // Passes this activity as both the load-more and the refresh listener, so onLoadMore() and
        // onRefresh() below are the list's callbacks.
        supersmartrefreshpreloadrecyclerview.init(manager, adapter, this, this);
        adapter.setOnReceiveOnClickListener(new ApplyTableAdapter.ApplyTableClickListener() {
            @Override
            public void onItemClick(VouchforApplyListBean.ListsBean listsBean) {
                // 为 创建评审会详情页面 跳转过去
                Bundle bundle = new Bundle();
                // Only the project id is passed, under the key projectId. finish() follows, so
                // pressing back on the details page does not return to this list.
                bundle.putInt("projectId", listsBean.getProjectId());
                startActivity(CreateReviewMeetingDetailsActivity.class, bundle);
                finish();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_risk_control_review;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("选择评审项目");
        headerViewLayout.setRightText("管理");
    }

    public SuperSmartRefreshPreLoadRecyclerView getRecyclerView() {
        return supersmartrefreshpreloadrecyclerview;
    }

    @Override
    public void onRightTitlClick(View v) {
        startActivity(ReviewCommitteeManagementTableActivity.class);
    }

    @Override
    public void initData() {
        presenter.loadReviewList();
    }

    @Override
    public void onLoadMore() {
        // Unlike onRefresh(), this leaves the list view's page index unchanged before loading.
        presenter.loadReviewList();
        hideLoading();
    }

    @Override
    public void onRefresh() {
        // Resetting the page index to 1 before loading makes a pull-to-refresh fetch the first
        // page again instead of the next one.
        supersmartrefreshpreloadrecyclerview.setPageIndex(1);
        presenter.loadReviewList();
    }

    public void onListLoaded(VouchforApplyListBean bean) {
        // A null result is ignored, so the list view is not told that loading finished. A non-null
        // result hands its lists straight to finishLoadAndUpdateData.
        if (bean != null) {
            List<VouchforApplyListBean.ListsBean> add = bean.getLists();
            supersmartrefreshpreloadrecyclerview.finishLoadAndUpdateData(add);
        }
    }
}
