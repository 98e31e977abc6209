/*
 * Lists the members' comments on a project in a pull-to-refresh list. With no history id in the
 * intent it loads the project's current comments; with one, it loads the audit record of that
 * history entry. Refresh resets paging to the first page, and load-more repeats the same request.
 * Results come back from the presenter through showComments or addComment, and both hand rows to
 * the list widget.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.model.workbench.VouchforProjectPshViewBean;
import com.caltavio.gts.presenter.workbench.ViewCommentsTablePresenter;
import com.caltavio.gts.ui.adapter.workbench.ViewCommentsTableAdapter;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMALoadMoreListener;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMARefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 参与成员意见列表
 */
public class ViewCommentsTableActivity extends BaseActivity implements OnMALoadMoreListener, OnMARefreshListener {
    /**
     * Intent key for the history id; a missing key reads as 0 and selects the project-level query.
     */
    public static final String HISTORY_ID_EXTRA = "historyId";

    public ViewCommentsTablePresenter presenter;

    @BindView(R.id.supersmartrefreshpreloadrecyclerview)
    SuperSmartRefreshPreLoadRecyclerView supersmartrefreshpreloadrecyclerview;

    ViewCommentsTableAdapter adapter;
    /**
     * Backing list handed to the adapter when it is created.
     */
    List<VouchforProjectPshViewBean.ListsBean> comments = new ArrayList<>();

    int projectId = 0;
    int historyId = 0;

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

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            projectId = extras.getInt("projectId");
            historyId = extras.getInt(HISTORY_ID_EXTRA);
        }

        init();
        setTitleHeader("参与成员意见");
    }

    protected ViewCommentsTablePresenter restartApp() {
        if (presenter == null) {
            presenter = new ViewCommentsTablePresenter();
        }
        return presenter;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        adapter = new ViewCommentsTableAdapter(this, R.layout.item_view_comments_table, comments);
        // Registers this activity as both the load-more and the refresh listener.
        supersmartrefreshpreloadrecyclerview.init(linearLayoutManager, adapter, this, this);
    }

    public SuperSmartRefreshPreLoadRecyclerView getRecyclerView() {
        return supersmartrefreshpreloadrecyclerview;
    }

    @Override
    public void initData() {
        // A historyId of 0, the default when the extra is absent, picks loadPshView by project id;
        // any other value loads that history entry.
        if (historyId == 0) {
            presenter.loadPshView(projectId);
        } else {
            presenter.loadHistoryAudit(historyId);
        }
    }

    @Override
    public void onLoadMore() {
        // Load-more re-runs the same query; no page index is advanced here.
        initData();
        hideLoading();
    }

    @Override
    public void onRefresh() {
        // The page index is reset to 1 before reloading what initData loads.
        supersmartrefreshpreloadrecyclerview.setPageIndex(1);
        initData();
    }

    public void showComments(VouchforProjectPshViewBean viewBean) {
        if (viewBean != null) {
            List<VouchforProjectPshViewBean.ListsBean> lists = viewBean.getLists();
            // A null bean leaves the list untouched.
            supersmartrefreshpreloadrecyclerview.finishLoadAndUpdateData(lists);
        }
    }

    public void addComment(VouchforProjectPshViewBean.ListsBean comment) {
        // A new one-item list is built on each call, and this local list hides the comments field;
        // a null comment does nothing.
        List<VouchforProjectPshViewBean.ListsBean> comments = new ArrayList<>();
        if (comment != null) {
            comments.add(comment);
            supersmartrefreshpreloadrecyclerview.finishLoadAndUpdateData(comments);
        }
    }

}
