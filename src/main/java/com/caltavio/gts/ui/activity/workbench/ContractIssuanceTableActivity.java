/*
 * Shows a paged, pull-to-refresh list of projects from which the user picks one for contract
 * issuance. The presenter's loadApplyList fetches data, and the results come back through
 * showApplyList, which hands the page's items to the list view. Refresh resets the list to page 1
 * before loading, while load-more calls the same loader without resetting. Tapping an item opens
 * ContractIssuanceDetailsActivity with that project's id and closes this screen.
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
import com.caltavio.gts.presenter.workbench.ContractIssuanceTablePresenter;
import com.caltavio.gts.ui.adapter.workbench.ApplyTableAdapter;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMALoadMoreListener;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMARefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：合同出具项目
 */
public class ContractIssuanceTableActivity extends BaseActivity implements OnMALoadMoreListener, OnMARefreshListener {

    @BindView(R.id.supersmartrefreshpreloadrecyclerview)
    SuperSmartRefreshPreLoadRecyclerView supersmartrefreshpreloadrecyclerview;
    /**
     * Created lazily by getPresenter; initData relies on createPresenter having already created
     * it.
     */
    public ContractIssuanceTablePresenter presenter;
    /**
     * The backing list given to the adapter, which is built over this exact list instance.
     */
    List<VouchforApplyListBean.ListsBean> applyList = new ArrayList<>();
    ApplyTableAdapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("选择合同出具项目");
    }

    protected ContractIssuanceTablePresenter getPresenter() {
        if (presenter == null) {
            presenter = new ContractIssuanceTablePresenter();
        }
        return presenter;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);

        LinearLayoutManager manager = new LinearLayoutManager(ContractIssuanceTableActivity.this);
        adapter = new ApplyTableAdapter(ContractIssuanceTableActivity.this, R.layout.item_apply_table, applyList);
        // This activity is passed twice, once as the load-more listener and once as the refresh
        // listener.
        supersmartrefreshpreloadrecyclerview.init(manager, adapter, this, this);
        adapter.setOnReceiveOnClickListener(new ApplyTableAdapter.ApplyTableClickListener() {
            @Override
            public void onItemClick(VouchforApplyListBean.ListsBean listBean) {
                // Only projectId is passed on. The detail screen must read it under the same key,
                // "projectId".
                Bundle bundle = new Bundle();
                bundle.putInt("projectId",listBean.getProjectId());
                startActivity(ContractIssuanceDetailsActivity.class, bundle);
                // Finishing here means that going back from the detail screen skips this list.
                finish();
            }
        });
    }

    /**
     * Makes the list view reachable from outside the activity.
     */
    public SuperSmartRefreshPreLoadRecyclerView getRecyclerView() {
        return supersmartrefreshpreloadrecyclerview;
    }

    @Override
    public void initData() {
        // The first load happens without an explicit page reset, so it uses whatever page index
        // the list view starts with.
        presenter.loadApplyList();
    }

    @Override
    public void onLoadMore() {
        presenter.loadApplyList();
        // hideLoading is called right after the load request is made, not when its result arrives.
        hideLoading();
    }

    @Override
    public void onRefresh() {
        // The page index is set back to 1 before loading, so a refresh starts again from the first
        // page.
        supersmartrefreshpreloadrecyclerview.setPageIndex(1);
        presenter.loadApplyList();
    }

    public void showApplyList(VouchforApplyListBean bean) {
        // A null bean is ignored, so nothing is passed to the list view for that load.
        if (bean != null) {
            List<VouchforApplyListBean.ListsBean> list = bean.getLists();
            supersmartrefreshpreloadrecyclerview.finishLoadAndUpdateData(list);
        }
    }

    @Override
    protected int getLayoutId() {
        // This screen reuses the activity_responsible_investigation layout; its list view must
        // have the id supersmartrefreshpreloadrecyclerview.
        return R.layout.activity_responsible_investigation;
    }
}
