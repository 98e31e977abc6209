/*
 * Shows apply entries in a paged list with pull-to-refresh and load-more, fetched through
 * HaveInHandPresenter.loadList. initView creates an ApplyTableAdapter over applyList, attaches its
 * row-click listener and then hands it to the list widget, with this fragment as the refresh and
 * load-more listener. loadData, onRefresh and onLoadMore each trigger loadList, and showList
 * passes the fetched rows to the widget. A row tap opens ProjectDetailsActivity for that projectId
 * and finishes the host activity.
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
import com.caltavio.gts.presenter.workbench.HaveInHandPresenter;
import com.caltavio.gts.model.workbench.VouchforApplyListBean;
import com.caltavio.gts.ui.activity.workbench.ProjectDetailsActivity;
import com.caltavio.gts.ui.adapter.workbench.ApplyTableAdapter;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMALoadMoreListener;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMARefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 状态筛选----进行中
 */
public class HaveInHandFragment extends BaseFragment implements OnMALoadMoreListener, OnMARefreshListener {

    /**
     * Set only by getPresenter; the load methods use the field directly, so createPresenter must
     * have run before any of them.
     */
    private HaveInHandPresenter presenter;
    @BindView(R.id.recyclerview)
    SuperSmartRefreshPreLoadRecyclerView recyclerview;
    /**
     * Data list given to the adapter; this class itself never fills it.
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
     * Returns one lazily created presenter, so every caller shares the same instance.
     */
    protected HaveInHandPresenter getPresenter() {
        if (presenter == null) {
            presenter = new HaveInHandPresenter();
        }
        return presenter;
    }

    @Override
    protected void initView(View self) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        adapter = new ApplyTableAdapter(getHostActivity(), R.layout.item_apply_table, applyList);
        adapter.setOnReceiveOnClickListener(new ApplyTableAdapter.ApplyTableClickListener() {
            @Override
            public void onItemClick(VouchforApplyListBean.ListsBean listBean) {
                Bundle bundle = new Bundle();
                bundle.putInt("projectId", listBean.getProjectId());
                openActivity(ProjectDetailsActivity.class, bundle);
                // The host activity is finished after the details screen is started, so back
                // navigation from the details screen skips this list.
                getHostActivity().finish();
            }
        });
        recyclerview.init(layoutManager, adapter, this, this);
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
     * Calls getLists() on bean without a null check, so bean must not be null.
     */
    public void showList(VouchforApplyListBean bean) {
        recyclerview.finishLoadAndUpdateData(bean.getLists());

    }

    /**
     * Exposes the list widget, which owns the page index used in onRefresh.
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
        // Resetting to page 1 makes a refresh start from the beginning, whereas onLoadMore
        // continues from the widget's current index.
        recyclerview.setPageIndex(1);
        presenter.loadList();
    }

    @Override
    public void onLoadMore() {
        presenter.loadList();
    }
}
