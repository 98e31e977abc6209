/*
 * Shows a paged, pull-to-refresh list of apply records from which the user picks one project for a
 * resolution. The presenter fetches rows through loadList, and its result reaches updateList,
 * which hands the page's items to the list widget. The widget reports load-more and refresh
 * gestures back through onLoadMore and onRefresh, which both call loadList again. Tapping a row
 * opens the resolution details screen for that project and closes this list.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.workbench.ReviewMeetingResolutionTablePresenter;
import com.caltavio.gts.model.workbench.VouchforApplyListBean;
import com.caltavio.gts.ui.adapter.workbench.ApplyTableAdapter;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMALoadMoreListener;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMARefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ReviewMeetingResolutionTableActivity extends BaseActivity implements OnMALoadMoreListener, OnMARefreshListener {
    @BindView(R.id.supersmartrefreshpreloadrecyclerview)
    SuperSmartRefreshPreLoadRecyclerView supersmartrefreshpreloadrecyclerview;
    ApplyTableAdapter adapter;

    /**
     * Backing list given to the adapter when it is built; this class never adds to it directly,
     * and rows arrive only through finishLoadAndUpdateData.
     */
    List<VouchforApplyListBean.ListsBean> applyList = new ArrayList<>();
    public ReviewMeetingResolutionTablePresenter presenter;

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("选择决议项目");
        setHeaderRightText("");
    }

    /**
     * Creates the presenter on the first call and returns the same instance afterwards; initData
     * and the list callbacks use the field directly, so they rely on this having run first.
     */
    protected ReviewMeetingResolutionTablePresenter providePresenter() {
        if (presenter == null) {
            presenter = new ReviewMeetingResolutionTablePresenter();
        }
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_risk_control_review;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true,0);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        adapter=new ApplyTableAdapter(this, R.layout.item_apply_table,applyList);
        // Registers this activity as both the load-more and the refresh listener, so each paging
        // gesture calls back into onLoadMore or onRefresh.
        supersmartrefreshpreloadrecyclerview.init(linearLayoutManager,adapter,this,this);
        adapter.setOnReceiveOnClickListener(new ApplyTableAdapter.ApplyTableClickListener() {
            @Override
            public void onItemClick(VouchforApplyListBean.ListsBean bean) {
                Bundle bundle = new Bundle();
                // The chosen project goes to the next screen under the "projectId" key, and
                // finish() drops this list from the back stack, so going back skips it.
                bundle.putInt("projectId",bean.getProjectId());
                startActivity(ReviewMeetingResolutionDetailsActivity.class, bundle);
                finish();
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return providePresenter();
    }

    /**
     * Gives outside callers the list widget, including its paging state such as the page index.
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
        presenter.loadList();
        hideLoading();
    }

    @Override
    public void onRefresh() {
        // Paging returns to page 1 before reloading, so a refresh fetches from the start, not from
        // the last page loaded.
        supersmartrefreshpreloadrecyclerview.setPageIndex(1);
        presenter.loadList();
    }

    public void updateList(VouchforApplyListBean listBean) {
        // A null result is ignored, leaving the current rows and the widget's loading state as
        // they were.
        if (listBean != null) {
            List<VouchforApplyListBean.ListsBean> list=listBean.getLists();
            supersmartrefreshpreloadrecyclerview.finishLoadAndUpdateData(list);
        }
    }
}
