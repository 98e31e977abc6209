/*
 * Lists to-do applications in a refreshable, paged list and opens a project's details when an
 * entry is tapped. initView wires an adapter over applyLists into the refresh view, with this
 * activity as both the refresh and the load-more listener. initData, onRefresh and onLoadMore all
 * call loadTodoList, and a page handed to showApplyList is passed on to the refresh view.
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
import com.caltavio.gts.presenter.workbench.ToDoProjectTablePresenter;
import com.caltavio.gts.ui.adapter.workbench.ApplyTableAdapter;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMALoadMoreListener;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMARefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 待办事项
 */
public class ToDoProjectTableActivity extends BaseActivity implements OnMALoadMoreListener,OnMARefreshListener {

    @BindView(R.id.supersmartrefreshpreloadrecyclerview)
    public SuperSmartRefreshPreLoadRecyclerView supersmartrefreshpreloadrecyclerview;

    public ToDoProjectTablePresenter presenter;

    ApplyTableAdapter adapter;
    List<VouchforApplyListBean.ListsBean> applyLists = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_table;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("待办事项");

    }

    protected ToDoProjectTablePresenter getPresenter() {
        if (presenter == null) {
            presenter = new ToDoProjectTablePresenter();
        }
        return presenter;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        adapter = new ApplyTableAdapter(this, R.layout.item_apply_table, applyLists);
        // This activity is passed twice, as the load-more listener and as the refresh listener.
        supersmartrefreshpreloadrecyclerview.init(linearLayoutManager, adapter, this,this);

        adapter.setOnReceiveOnClickListener(new ApplyTableAdapter.ApplyTableClickListener() {
            @Override
            public void onItemClick(VouchforApplyListBean.ListsBean listsBean ) {// 查看项目
                // 查看项目时，向项目详情传递项目id
                Bundle bundle = new Bundle();
                // Only the project id is passed, under the key "projectId". This screen finishes
                // after starting the details screen, so leaving the details does not return here.
                bundle.putInt("projectId",listsBean.getProjectId());
                startActivity(ProjectDetailsActivity.class,bundle);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        presenter.loadTodoList();
    }


    public void showApplyList(VouchforApplyListBean applyListBean) {
        // A null response skips finishLoadAndUpdateData entirely.
        if(applyListBean!=null){
            List<VouchforApplyListBean.ListsBean> listsBeanList = applyListBean.getLists();
            supersmartrefreshpreloadrecyclerview.finishLoadAndUpdateData(listsBeanList);
        }
    }

    @Override
    public void onRefresh() {
        // A refresh resets the page index to 1 before loading; onLoadMore does not touch the page
        // index here.
        supersmartrefreshpreloadrecyclerview.setPageIndex(1);
        presenter.loadTodoList();
    }

    @Override
    public void onLoadMore() {
        presenter.loadTodoList();
        // hideLoading runs right after the request is started, not when it completes.
        hideLoading();
    }

    /**
     * Gives access to the refresh view, whose page index onRefresh resets.
     */
    public SuperSmartRefreshPreLoadRecyclerView getRecyclerView() {
        return supersmartrefreshpreloadrecyclerview;
    }

}
