/*
 * Shows a paged, pull-to-refresh list of applications from which the user picks one project to
 * review. Initial data, load-more and refresh all call `presenter.loadList()`, and results come
 * back through `onListLoaded` into the recycler widget. Choosing a row opens the details screen
 * with its project id and closes this list.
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
import com.caltavio.gts.presenter.workbench.RiskControlReviewTablePresenter;
import com.caltavio.gts.ui.adapter.workbench.ApplyTableAdapter;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMALoadMoreListener;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMARefreshListener;

import java.util.ArrayList;
import java.util.List;

public class RiskControlReviewTableActivity extends BaseActivity implements OnMALoadMoreListener, OnMARefreshListener {

    public RiskControlReviewTablePresenter presenter;
    @BindView(R.id.supersmartrefreshpreloadrecyclerview)
    SuperSmartRefreshPreLoadRecyclerView supersmartrefreshpreloadrecyclerview;

    /**
     * The adapter is built around this same list instance, so the data it displays is this list.
     */
    List<VouchforApplyListBean.ListsBean> applyList = new ArrayList<>();
    ApplyTableAdapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        return restartApp();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_table;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("选择审查项目");
    }


    protected RiskControlReviewTablePresenter restartApp() {
        if (presenter == null) {
            presenter = new RiskControlReviewTablePresenter();
        }
        return presenter;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        adapter = new ApplyTableAdapter(this, R.layout.item_apply_table, applyList);

        // Registers this activity as both the load-more and the refresh listener, so the widget's
        // gestures call `onLoadMore` and `onRefresh`.
        supersmartrefreshpreloadrecyclerview.init(manager, adapter, this, this);
        adapter.setOnReceiveOnClickListener(new ApplyTableAdapter.ApplyTableClickListener() {
            @Override
            public void onItemClick(VouchforApplyListBean.ListsBean listsBean) {
                Bundle bundle = new Bundle();
                // Stored under the key "projectId", so the details screen must read the same key.
                bundle.putInt("projectId", listsBean.getProjectId());
               startActivity(RiskControlReviewDetailsActivity.class, bundle);
                // Finishing here removes the list from the back stack, so going back from details
                // skips this screen.
                finish();
            }
        });
    }

    /**
     * Gives outside callers access to the list widget.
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
        // Setting the page index back to 1 before loading makes a refresh start again from the
        // first page.
        supersmartrefreshpreloadrecyclerview.setPageIndex(1);
        presenter.loadList();
    }


    public void onListLoaded(VouchforApplyListBean data) {
        // A null result hands nothing to the widget, so its loading state is left unchanged.
        if (data != null) {
            List<VouchforApplyListBean.ListsBean> lists = data.getLists();
            supersmartrefreshpreloadrecyclerview.finishLoadAndUpdateData(lists);
        }
    }

}
