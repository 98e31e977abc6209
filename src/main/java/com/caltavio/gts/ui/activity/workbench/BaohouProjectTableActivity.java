/*
 * Lists projects in a refreshable, paged list and, when one is tapped, opens
 * AccordBaohouDetailsActivity for that project id and closes itself. The list widget owns paging:
 * refresh resets its page index to 1 before asking the presenter for projects, and load-more asks
 * again without touching the index. Results come back through showApplyList, which hands the rows
 * to finishLoadAndUpdateData, and getRefreshRecyclerView exposes the widget to other code.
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
import com.caltavio.gts.presenter.workbench.BaohouProjectTablePresenter;
import com.caltavio.gts.ui.adapter.workbench.ApplyTableAdapter;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMALoadMoreListener;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMARefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择保后项目
 */
public class BaohouProjectTableActivity extends BaseActivity implements OnMALoadMoreListener, OnMARefreshListener {

    @BindView(R.id.supersmartrefreshpreloadrecyclerview)
    SuperSmartRefreshPreLoadRecyclerView supersmartrefreshpreloadrecyclerview;

    public BaohouProjectTablePresenter presenter;
    ApplyTableAdapter applyAdapter;
    /**
     * Shared with the adapter built in initView, so it must be changed in place, not reassigned.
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
        setTitleHeader("选择保后项目");
    }

    protected BaohouProjectTablePresenter restartApp() {
        if (presenter == null) {
            presenter = new BaohouProjectTablePresenter();
        }
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        // Reuses the layout named activity_responsible_investigation, which must contain
        // R.id.supersmartrefreshpreloadrecyclerview for the bound field to be found.
        return R.layout.activity_responsible_investigation;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        applyAdapter = new ApplyTableAdapter(this, R.layout.item_apply_table, applyList);
        // This activity is passed as both the load-more and the refresh listener.
        supersmartrefreshpreloadrecyclerview.init(linearLayoutManager, applyAdapter, this, this);

        applyAdapter.setOnReceiveOnClickListener(new ApplyTableAdapter.ApplyTableClickListener() {
            @Override
            public void onItemClick(VouchforApplyListBean.ListsBean listsBean) {
                Bundle bundle = new Bundle();
                bundle.putInt("projectId", listsBean.getProjectId());

                startActivity(AccordBaohouDetailsActivity.class, bundle);
                // finish() takes this list off the back stack, so going back from the details
                // screen skips it.
                finish();
            }
        });
    }

    public SuperSmartRefreshPreLoadRecyclerView getRefreshRecyclerView() {
        return supersmartrefreshpreloadrecyclerview;
    }

    @Override
    public void initData() {
        presenter.loadMyProjects();
    }

    @Override
    public void onLoadMore() {
        presenter.loadMyProjects();
        // hideLoading() runs right after the request starts, not when its result arrives.
        hideLoading();
    }

    @Override
    public void onRefresh() {
        // The page index is reset to 1 before the request starts, so anything reading it during
        // that request sees 1.
        supersmartrefreshpreloadrecyclerview.setPageIndex(1);
        presenter.loadMyProjects();
    }

    public void showApplyList(VouchforApplyListBean applyListBean) {
        // A null response is ignored, which leaves the list and its loading state as they were.
        if (applyListBean != null) {
            List<VouchforApplyListBean.ListsBean> listsBeans = applyListBean.getLists();
            supersmartrefreshpreloadrecyclerview.finishLoadAndUpdateData(listsBeans);
        }
    }
}
