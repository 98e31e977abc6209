/*
 * Lists contract-approval projects in a paged, pull-to-refresh recycler view and opens the details
 * screen for a tapped project. The beans list backs the adapter. The presenter's loadMyAudits runs
 * on the first data load, on load-more and on refresh. showApplyList takes a loaded result and
 * passes its list to the recycler view, and refresh resets the page index to 1 before loading.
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
import com.caltavio.gts.presenter.workbench.ContractApprovalTablePresenter;
import com.caltavio.gts.ui.adapter.workbench.ApplyTableAdapter;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMALoadMoreListener;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMARefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 合同审批  列表
 */
public class ContractApprovalTableActivity extends BaseActivity implements OnMALoadMoreListener, OnMARefreshListener {

    //绑定控件
    @BindView(R.id.supersmartrefreshpreloadrecyclerview)
    SuperSmartRefreshPreLoadRecyclerView supersmartrefreshpreloadrecyclerview;

    /**
     * presenter类的引用
     */
    public ContractApprovalTablePresenter presenter;
    ApplyTableAdapter adapter;

    /**
     * Handed to the adapter in initView, so the adapter and this activity share the same list
     * object.
     */
    List<VouchforApplyListBean.ListsBean> beans = new ArrayList<>();


    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("选择合同审批项目");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_responsible_investigation;
    }

    protected ContractApprovalTablePresenter getPresenter() {
        if (presenter == null) {
            presenter = new ContractApprovalTablePresenter();
        }
        return presenter;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        adapter = new ApplyTableAdapter(this, R.layout.item_apply_table, beans);
        // This activity is passed as both the load-more and the refresh listener, so onLoadMore
        // and onRefresh below receive those events.
        supersmartrefreshpreloadrecyclerview.init(manager, adapter, this, this);
        adapter.setOnReceiveOnClickListener(new ApplyTableAdapter.ApplyTableClickListener() {
            @Override
            public void onItemClick(VouchforApplyListBean.ListsBean listsBean) {
                Bundle bundle = new Bundle();
                // Passes the tapped row's project id under the key projectId, then finishes this
                // list so that back from the details screen does not return here.
                bundle.putInt("projectId",listsBean.getProjectId());
                startActivity(ContractApprovalDetailsActivity.class,bundle);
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
    public void onLoadMore() {
        presenter.loadMyAudits();
        hideLoading();
    }

    @Override
    public void onRefresh() {
        // Paging restarts at page 1 before the reload is requested.
        supersmartrefreshpreloadrecyclerview.setPageIndex(1);
        presenter.loadMyAudits();
    }

    public void showApplyList(VouchforApplyListBean bean) {
        // A null result is ignored, leaving the current list and its load state untouched.
        if (bean!=null){
            List<VouchforApplyListBean.ListsBean> lists = bean.getLists();
            supersmartrefreshpreloadrecyclerview.finishLoadAndUpdateData(lists);
        }
    }

}
