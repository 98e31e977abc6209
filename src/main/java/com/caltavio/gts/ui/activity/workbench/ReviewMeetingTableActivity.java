/*
 * Paged list of apply records from which the user selects a project for the review meeting.
 * loadList on the presenter supplies the rows, and updateList forwards each page's items to the
 * list widget. Pull-to-refresh resets paging to page 1 and reloads, while scrolling to the end
 * triggers another loadList. A tapped row opens the review meeting details for its project and
 * closes the list.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.workbench.ReviewMeetingTablePresenter;
import com.caltavio.gts.model.workbench.VouchforApplyListBean;
import com.caltavio.gts.ui.adapter.workbench.ApplyTableAdapter;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMALoadMoreListener;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMARefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ReviewMeetingTableActivity extends BaseActivity implements OnMALoadMoreListener, OnMARefreshListener {

    @BindView(R.id.supersmartrefreshpreloadrecyclerview)
    SuperSmartRefreshPreLoadRecyclerView supersmartrefreshpreloadrecyclerview;
    ApplyTableAdapter adapter;

    /**
     * Shared with the adapter from construction; rows enter it only through
     * finishLoadAndUpdateData on the widget.
     */
    List<VouchforApplyListBean.ListsBean> applyList = new ArrayList<>();
    public ReviewMeetingTablePresenter presenter;

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("选择评审项目");
        setHeaderRightText("");
    }

    /**
     * Creates the presenter lazily and keeps one instance; initData and the paging callbacks use
     * the field directly, so they depend on this having run.
     */
    protected ReviewMeetingTablePresenter providePresenter() {
        if (presenter == null) {
            presenter = new ReviewMeetingTablePresenter();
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
        // This activity serves as both load-more and refresh listener for the widget.
        supersmartrefreshpreloadrecyclerview.init(linearLayoutManager,adapter,this,this);
        adapter.setOnReceiveOnClickListener(new ApplyTableAdapter.ApplyTableClickListener() {
            @Override
            public void onItemClick(VouchforApplyListBean.ListsBean bean) {
                Bundle bundle = new Bundle();
                // The project id travels under the "projectId" key; finish() removes the list, so
                // back from the details screen does not return here.
                bundle.putInt("projectId",bean.getProjectId());
                startActivity(ReviewMeetingDetailsActivity.class, bundle);
                finish();
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return providePresenter();
    }

    /**
     * Lets outside callers reach the list widget and its paging state.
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
        // Setting page 1 first makes the reload start from the top instead of continuing from the
        // last page.
        supersmartrefreshpreloadrecyclerview.setPageIndex(1);
        presenter.loadList();
    }

    public void updateList(VouchforApplyListBean listBean) {
        // A null page changes nothing on screen.
        if (listBean != null) {
            List<VouchforApplyListBean.ListsBean> list=listBean.getLists();
            supersmartrefreshpreloadrecyclerview.finishLoadAndUpdateData(list);
        }
    }
}
