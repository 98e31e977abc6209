/*
 * Lists audit projects in a pull-to-refresh, preloading recycler view; choosing one opens
 * BaohouApproveDetailsActivity with that project's id and closes this list. initData, onLoadMore
 * and onRefresh all call the presenter's parameterless loadMyAudits, and onRefresh first resets
 * the widget's page index to 1. Results come back through updateList, which hands each page to the
 * widget's finishLoadAndUpdateData. applyList is the single list shared by the adapter from
 * initView onward.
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
import com.caltavio.gts.presenter.workbench.BaohouApproveTablePresenter;
import com.caltavio.gts.ui.adapter.workbench.ApplyTableAdapter;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMALoadMoreListener;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMARefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 保后审批列表
 */
public class BaohouApproveTableActivity extends BaseActivity implements OnMALoadMoreListener, OnMARefreshListener {
    @BindView(R.id.supersmartrefreshpreloadrecyclerview)
    SuperSmartRefreshPreLoadRecyclerView supersmartrefreshpreloadrecyclerview;
    ApplyTableAdapter adapter;
    public BaohouApproveTablePresenter presenter;
    /**
     * Handed once to the adapter in initView and never reassigned, so the adapter keeps this exact
     * instance.
     */
    List<VouchforApplyListBean.ListsBean> applyList = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return restartApp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("选择审核项目");
    }

    protected BaohouApproveTablePresenter restartApp() {
        if (presenter == null) {
            presenter = new BaohouApproveTablePresenter();
        }
        return presenter;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        adapter = new ApplyTableAdapter(this, R.layout.item_apply_table, applyList);
        // The activity is passed twice, as both the load-more listener and the refresh listener.
        supersmartrefreshpreloadrecyclerview.init(mLinearLayoutManager, adapter, this, this);

        adapter.setOnReceiveOnClickListener(new ApplyTableAdapter.ApplyTableClickListener() {
            @Override
            public void onItemClick(VouchforApplyListBean.ListsBean bean) {
                Bundle bundle = new Bundle();
                // Only the project id is forwarded; the details screen reads it under the key
                // "projectId".
                bundle.putInt("projectId",bean.getProjectId());
                startActivity(BaohouApproveDetailsActivity.class,bundle);
                // finish() removes this list, so leaving the details screen does not come back to
                // it.
                finish();
            }
        });

    }

    public SuperSmartRefreshPreLoadRecyclerView getRecyclerView() {
        return supersmartrefreshpreloadrecyclerview;
    }

    @Override
    public void initData() {
        presenter.loadMyAudits();
    }

    @Override
    protected int getLayoutId() {
        // Reuses the activity_responsible_investigation layout, which must contain the
        // supersmartrefreshpreloadrecyclerview id or binding throws.
        return R.layout.activity_responsible_investigation;
    }

    @Override
    public void onLoadMore() {
        // loadMyAudits takes no page argument, so the page requested depends on the page index
        // held by the recycler widget.
        presenter.loadMyAudits();
        hideLoading();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 before loading makes a refresh request the first page.
        supersmartrefreshpreloadrecyclerview.setPageIndex(1);
        presenter.loadMyAudits();
    }

    /**
     * 更新列表数据
     */
    public void updateList(VouchforApplyListBean responseBean) {
        // A null response is ignored, and nothing is passed to the widget.
        if (responseBean != null) {
            List<VouchforApplyListBean.ListsBean> list = responseBean.getLists();
            supersmartrefreshpreloadrecyclerview.finishLoadAndUpdateData(list);
        }
    }

}
