/*
 * Shows a paged, pull-to-refresh list of projects to pick from for loan provision, and opens the
 * details screen for the chosen one. The presenter is created lazily through restartApp when the
 * base class asks for it. It loads pages and returns each one through showApplyList, which passes
 * the page to the recycler view. Refresh resets the page index to 1 before loading, while
 * load-more loads with whatever index the recycler view holds. Picking an item passes its project
 * id on and closes this screen.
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
import com.caltavio.gts.presenter.workbench.LoanProvisionTablePresenter;
import com.caltavio.gts.ui.adapter.workbench.ApplyTableAdapter;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMALoadMoreListener;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMARefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：选择放款项目
 */

public class LoanProvisionTableActivity extends BaseActivity implements OnMALoadMoreListener, OnMARefreshListener {
    public LoanProvisionTablePresenter presenter;

    /**
     * This list is handed to the adapter when the adapter is built, and it is never read here
     * directly.
     */
    List<VouchforApplyListBean.ListsBean> applyList = new ArrayList<>();

    ApplyTableAdapter adapter;

    @BindView(R.id.supersmartrefreshpreloadrecyclerview)
    SuperSmartRefreshPreLoadRecyclerView supersmartrefreshpreloadrecyclerview;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_responsible_investigation;
    }

    @Override
    protected BasePresenter createPresenter() {
        return restartApp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("选择放款项目");
    }

    protected LoanProvisionTablePresenter restartApp() {
        // Repeat calls return the same instance, so the base class and this field refer to one
        // presenter.
        if (presenter == null) presenter = new LoanProvisionTablePresenter();
        return presenter;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        adapter = new ApplyTableAdapter(this, R.layout.item_apply_table, applyList);
        // This activity serves as both the load-more listener and the refresh listener for the
        // list.
        supersmartrefreshpreloadrecyclerview.init(manager, adapter, this, this);
        adapter.setOnReceiveOnClickListener(new ApplyTableAdapter.ApplyTableClickListener() {
            @Override
            public void onItemClick(VouchforApplyListBean.ListsBean listsBean) {
                Bundle bundle = new Bundle();
                // The details screen receives the project id under the "projectId" key.
                bundle.putInt("projectId", listsBean.getProjectId());
                startActivity(LoanProvisionDetailsActivity.class, bundle);
                // This picker finishes after opening details, so it is not left under the details
                // screen.
                finish();
            }
        });
    }

    public SuperSmartRefreshPreLoadRecyclerView getRecyclerView() {
        return supersmartrefreshpreloadrecyclerview;
    }

    @Override
    public void initData() {
        presenter.loadMyList();
    }

    @Override
    public void onLoadMore() {
        presenter.loadMyList();
        hideLoading();
    }

    @Override
    public void onRefresh() {
        // Refresh sets the page index back to 1 so the first page is fetched again. Load-more
        // leaves the index for the recycler view to manage.
        supersmartrefreshpreloadrecyclerview.setPageIndex(1);
        presenter.loadMyList();
    }

    public void showApplyList(VouchforApplyListBean applyListBean) {
        // A null result skips the update entirely, so the shown list stays as it was.
        if (null != applyListBean) {
            List<VouchforApplyListBean.ListsBean> lists = applyListBean.getLists();
            supersmartrefreshpreloadrecyclerview.finishLoadAndUpdateData(lists);
        }
    }

}
