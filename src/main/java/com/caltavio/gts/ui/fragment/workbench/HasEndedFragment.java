/*
 * Lists apply entries page by page in a refreshable, load-more list, fetching through
 * HasEndedPresenter.loadList. initView builds an ApplyTableAdapter over applyList, passes it to
 * the list widget and registers this fragment for refresh and load-more. loadData, onRefresh and
 * onLoadMore each call loadList, and showList hands the results back to the widget. A row tap
 * opens ProjectDetailsActivity with the row's projectId and finishes the host activity.
 */
package com.caltavio.gts.ui.fragment.workbench;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseFragment;
import com.caltavio.gts.presenter.workbench.HasEndedPresenter;
import com.caltavio.gts.model.workbench.VouchforApplyListBean;
import com.caltavio.gts.ui.activity.workbench.ProjectDetailsActivity;
import com.caltavio.gts.ui.adapter.workbench.ApplyTableAdapter;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMALoadMoreListener;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMARefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 状态筛选----已结束
 */
public class HasEndedFragment  extends BaseFragment implements OnMALoadMoreListener, OnMARefreshListener {

    /**
     * Only getPresenter assigns this; the load methods read it directly and need createPresenter
     * to have been called first.
     */
    private HasEndedPresenter presenter;
    @BindView(R.id.recyclerview)
    public SuperSmartRefreshPreLoadRecyclerView recyclerview;
    /**
     * Passed to the adapter as its data list; nothing in this class writes to it.
     */
    List<VouchforApplyListBean.ListsBean> applyList = new ArrayList<>();
    ApplyTableAdapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_have_in_hand, container, false);
    }

    /**
     * Builds the presenter once on first use; later calls return the same instance.
     */
    protected HasEndedPresenter getPresenter() {
        if (presenter == null) {
            presenter = new HasEndedPresenter();
        }
        return presenter;
    }

    @Override
    protected void initView(View self) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        adapter = new ApplyTableAdapter(getHostActivity(), R.layout.item_apply_table, applyList);
        recyclerview.init(layoutManager, adapter, this, this);
        adapter.setOnReceiveOnClickListener(new ApplyTableAdapter.ApplyTableClickListener() {
            @Override
            public void onItemClick(VouchforApplyListBean.ListsBean listBean) {
                Bundle bundle = new Bundle();
                bundle.putInt("projectId", listBean.getProjectId());
                openActivity(ProjectDetailsActivity.class, bundle);
                // Finishing the host takes it off the back stack, so pressing back on the details
                // screen does not come back to this list.
                getHostActivity().finish();
            }
        });
    }


    @Override
    public void onAttachContext(Context context) {
        super.onAttachContext(context);
    }

    @Override
    public void loadData() {
        presenter.loadList();
    }


    /**
     * bean is dereferenced without a check and must be non-null.
     */
    public void showList(VouchforApplyListBean bean) {
        recyclerview.finishLoadAndUpdateData(bean.getLists());

    }

    /**
     * Public so that code outside the fragment can reach the list widget and its paging state.
     */
    public SuperSmartRefreshPreLoadRecyclerView getRecyclerview() {
        return recyclerview;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void onRefresh() {
        // A page index of 1 makes a refresh reload from the start; onLoadMore keeps whatever index
        // the widget currently holds.
        recyclerview.setPageIndex(1);
        presenter.loadList();
    }

    @Override
    public void onLoadMore() {
        presenter.loadList();
    }


}
