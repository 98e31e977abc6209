/*
 * A paged list of investigation applications. Initial load, refresh and load-more all call
 * presenter.loadApplyList, and showApplyList hands each result to the refresh-and-preload list
 * widget, which finishes its loading state and updates the data. Refresh first resets the widget's
 * page index to 1. Tapping a row opens the details screen for that row's project and closes this
 * list.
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
import com.caltavio.gts.presenter.workbench.ResponsibleInvestigationTablePresenter;
import com.caltavio.gts.ui.adapter.workbench.ApplyTableAdapter;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMALoadMoreListener;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMARefreshListener;

import java.util.ArrayList;
import java.util.List;

/*
 * 尽职调查的表格
 * */
public class ResponsibleInvestigationTableActivity extends BaseActivity implements OnMALoadMoreListener, OnMARefreshListener {

    @BindView(R.id.supersmartrefreshpreloadrecyclerview)
    SuperSmartRefreshPreLoadRecyclerView supersmartrefreshpreloadrecyclerview;
    ApplyTableAdapter adapter;
    /**
     * The backing list given to the adapter when it is built in initView.
     */
    List<VouchforApplyListBean.ListsBean> lists = new ArrayList<>();

    public ResponsibleInvestigationTablePresenter presenter;

    @Override
    protected BasePresenter createPresenter() {
        return restartApp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("尽职调查");
    }


    /**
     * Creates the presenter on the first call and returns that same instance afterwards.
     */
    protected ResponsibleInvestigationTablePresenter restartApp() {
        if (presenter == null) {
            presenter = new ResponsibleInvestigationTablePresenter();
        }
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_responsible_investigation;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        adapter = new ApplyTableAdapter(this, R.layout.item_apply_table, lists);
        // The activity is passed as both the load-more listener and the refresh listener, which
        // routes the widget's gestures to onLoadMore and onRefresh.
        supersmartrefreshpreloadrecyclerview.init(layout,adapter,this,this);
        //列表点击事件
        adapter.setOnReceiveOnClickListener(new ApplyTableAdapter.ApplyTableClickListener() {
            @Override
            public void onItemClick(VouchforApplyListBean.ListsBean model) {
                Bundle bundle = new Bundle();
                // The details screen reads this same "projectId" key from its extras.
                bundle.putInt("projectId", model.getProjectId());
                startActivity(ResponsibleInvestigationDetailsActivity.class, bundle);
                // Finishing here means that leaving the details screen does not return to this
                // list.
                finish();
            }
        });
    }

    public SuperSmartRefreshPreLoadRecyclerView getRecyclerView() {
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
        // The page index is reset before loading, so a refresh starts again from page 1.
        supersmartrefreshpreloadrecyclerview.setPageIndex(1);
        presenter.loadApplyList();
    }

    public void showApplyList(VouchforApplyListBean model) {
        // A null result is ignored, and the widget receives no update for that load.
        if (model != null) {
            List<VouchforApplyListBean.ListsBean> list = model.getLists();
            supersmartrefreshpreloadrecyclerview.finishLoadAndUpdateData(list);
        }
    }
}
