/*
 * Shows apply entries page by page in a pull-to-refresh, load-more list, fetched through
 * BaohouFragmentPresenter.loadMyProjects. initView puts an ApplyTableAdapter over applyList into
 * the list widget and registers this fragment as both the refresh and the load-more listener.
 * loadData, onRefresh and onLoadMore all call the presenter, and results come back through
 * showList. The page index lives on the list widget: onRefresh resets it to 1 before fetching,
 * while onLoadMore fetches without touching it.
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
import com.caltavio.gts.presenter.workbench.BaohouFragmentPresenter;
import com.caltavio.gts.model.workbench.VouchforApplyListBean;
import com.caltavio.gts.ui.activity.workbench.ProjectDetailsActivity;
import com.caltavio.gts.ui.adapter.workbench.ApplyTableAdapter;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMALoadMoreListener;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMARefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 状态筛选----保后
 */
public class BaohouFragment extends BaseFragment implements OnMALoadMoreListener, OnMARefreshListener {

    /**
     * Assigned only inside getPresenter; loadData, onRefresh and onLoadMore read this field
     * directly, so they depend on createPresenter having run first.
     */
    private BaohouFragmentPresenter presenter;
    @BindView(R.id.recyclerview)
    public SuperSmartRefreshPreLoadRecyclerView recyclerview;
    /**
     * Backing list handed to the adapter in initView; this class never adds to it itself.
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
     * Creates the presenter on the first call and returns the same instance afterwards, so
     * createPresenter and every later call share one presenter.
     */
    protected BaohouFragmentPresenter getPresenter() {
        if (presenter == null) {
            presenter = new BaohouFragmentPresenter();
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
                // Opens ProjectDetailsActivity with the tapped row's projectId.
                Bundle bundle = new Bundle();
                bundle.putInt("projectId", listBean.getProjectId());
                openActivity(ProjectDetailsActivity.class, bundle);
                // Finishing the host activity takes it off the back stack, so leaving the details
                // screen does not return to this list.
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
        presenter.loadMyProjects();
    }

    /**
     * bean must be non-null, because getLists() is called on it without a check before the result
     * goes to finishLoadAndUpdateData.
     */
    public void showList(VouchforApplyListBean bean) {
        recyclerview.finishLoadAndUpdateData(bean.getLists());

    }

    /**
     * Public accessor for the list widget, which also holds the page index that onRefresh resets.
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
        // Resets to the first page before fetching so that a refresh starts over; onLoadMore
        // leaves the index as the widget holds it.
        recyclerview.setPageIndex(1);
        presenter.loadMyProjects();
    }

    @Override
    public void onLoadMore() {
        presenter.loadMyProjects();
    }
}
