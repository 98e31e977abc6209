/*
 * Lists projects for the user to pick one to issue an intent letter for, paged through a
 * refreshable, preloading recycler view. The activity gives that view its layout manager, its
 * adapter, and itself as both the load-more and the refresh listener. Every load path calls
 * IssuanceIntentTablePresenter.loadList, and pages come back through showApplyList, which hands
 * them to the view. Tapping an item opens IssuanceIntentDetailsActivity with that item's projectId
 * and closes this list.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.workbench.IssuanceIntentTablePresenter;
import com.caltavio.gts.model.workbench.VouchforApplyListBean;
import com.caltavio.gts.ui.adapter.workbench.ApplyTableAdapter;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMALoadMoreListener;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMARefreshListener;

import java.util.ArrayList;
import java.util.List;

public class IssuanceIntentTableActivity extends BaseActivity implements OnMALoadMoreListener, OnMARefreshListener {

    @BindView(R.id.supersmartrefreshpreloadrecyclerview)
    SuperSmartRefreshPreLoadRecyclerView supersmartrefreshpreloadrecyclerview;
    //申请表料数据
    List<VouchforApplyListBean.ListsBean> applyList = new ArrayList<>();
    //申请人adapter
    ApplyTableAdapter applyAdapter;

    /**
     * Assigned only by restartApp. initData, onLoadMore and onRefresh dereference it, so
     * createPresenter must have run before any of them.
     */
    public IssuanceIntentTablePresenter tablePresenter;

    @Nullable
    @Override
    protected BasePresenter createPresenter() {
        return restartApp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("选择意向书出具项目");
    }

    /**
     * Builds the presenter once and hands back the cached instance on later calls.
     */
    protected IssuanceIntentTablePresenter restartApp() {
        if (tablePresenter == null) {
            tablePresenter = new IssuanceIntentTablePresenter();
        }
        return tablePresenter;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true,0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // applyList is still empty here. The adapter is created on it before any page has arrived.
        applyAdapter = new ApplyTableAdapter(this, R.layout.item_apply_table, applyList);

        // The activity registers itself for both the load-more and the refresh callbacks.
        supersmartrefreshpreloadrecyclerview.init(linearLayoutManager, applyAdapter, this, this);

        applyAdapter.setOnReceiveOnClickListener(new ApplyTableAdapter.ApplyTableClickListener() {
            @Override
            public void onItemClick(VouchforApplyListBean.ListsBean lists) {
                Bundle bundle = new Bundle();
                // The detail screen reads the key "projectId". Calling finish afterwards removes
                // this list from the back stack, so pressing back on the details skips it.
                bundle.putInt("projectId", lists.getProjectId());
                startActivity(IssuanceIntentDetailsActivity.class,bundle);

                finish();
            }
        });
    }

    /**
     * 获取列表控件
     *
     * @return 返回IssuanceIntentTableActivity中的recyclerView
     */
    public SuperSmartRefreshPreLoadRecyclerView getRecyclerView() {
        return supersmartrefreshpreloadrecyclerview;
    }

    @Override
    public void initData() {
        // Issues the initial list request when the screen opens.
        tablePresenter.loadList();
    }

    @Override
    public void onLoadMore() {
        tablePresenter.loadList();
        hideLoading();
    }

    @Override
    public void onRefresh() {
        // The view's page index goes back to 1 before the request, so a pull-to-refresh is counted
        // from the first page again rather than from the last page loaded.
        supersmartrefreshpreloadrecyclerview.setPageIndex(1);
        tablePresenter.loadList();
    }


    /**
     * 方法名: showApplyList
     * 功能描述：加载回调
     */
    public void showApplyList(VouchforApplyListBean applyListBean) {
        // A null response is ignored, and finishLoadAndUpdateData is not called in that case. A
        // non-null response hands its lists, possibly null, straight to the view.
        if (applyListBean != null) {
            List<VouchforApplyListBean.ListsBean> lists = applyListBean.getLists();
            supersmartrefreshpreloadrecyclerview.finishLoadAndUpdateData(lists);
        }
    }

    @Override
    protected int getLayoutId() {
        // Uses the activity_responsible_investigation layout, which must contain the
        // supersmartrefreshpreloadrecyclerview id that the binding requires.
        return R.layout.activity_responsible_investigation;
    }
}
