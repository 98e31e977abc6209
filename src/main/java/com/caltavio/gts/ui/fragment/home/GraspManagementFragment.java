/*
 * Shows a fixed list of four named entry rows in a pull-to-refresh list, and tapping any row only
 * shows a fixed toast. initViews fills the shared items list through loadItems before it hands
 * that same list to the adapter and the refresh view. onRefresh refills the list in place and
 * pushes it back to the view, while load-more only ends the loading state, so the list never grows
 * past four rows. The host activity, cached when the context attaches, supplies the context for
 * the toast.
 */
package com.caltavio.gts.ui.fragment.home;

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
import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseFragment;
import com.caltavio.gts.presenter.main.GraspManagementPresenter;
import com.caltavio.gts.ui.activity.main.MainActivity;
import com.caltavio.gts.ui.adapter.home.GraspManagementAdapter;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMALoadMoreListener;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMARefreshListener;

import java.util.ArrayList;
import java.util.List;

/*
 *掌握监管
 */
public class GraspManagementFragment
        extends BaseFragment
        implements OnMALoadMoreListener, OnMARefreshListener {

    @BindView(R.id.recyclerview)
    SuperSmartRefreshPreLoadRecyclerView mRecyclerview;

    /**
     * Set in onContextAttached and read by the row click toast; it stays null until then.
     */
    private MainActivity activity;
    private GraspManagementPresenter presenter;
    /**
     * Backing list shared by reference with the adapter and the refresh view; it is changed in
     * place and never replaced, so both see each change.
     */
    List<String> items = new ArrayList<>();
    GraspManagementAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grasp_management, container, false);
        return view;
    }

    @Override
    protected BasePresenter createPresenter() {
        return getGraspManagementPresenter();
    }

    protected GraspManagementPresenter getGraspManagementPresenter() {
        if (presenter == null) {
            presenter = new GraspManagementPresenter();
        }
        return presenter;
    }

    @Override
    protected void initViews(View view) {
        // Runs before the adapter is built so the first bind already has the four rows.
        loadItems(1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        adapter = new GraspManagementAdapter(getContext(), items);
        adapter.setOnReceiveOnClickListener(new GraspManagementAdapter.OnGraspItemClickListener() {
            @Override
            public void onItemClick(String name) {
                ToastUtils.showToast(activity, "功能暂未开放");
            }
        });

        // This fragment is passed as both the load-more listener and the refresh listener.
        mRecyclerview.init(layoutManager, adapter, this, this);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onContextAttached(Context context) {
        super.onContextAttached(context);
        // The cast throws ClassCastException if the host is not a MainActivity.
        activity = (MainActivity) context;
    }


    @Override
    public void onInvisible() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    public int getPageIndex() {
        return mRecyclerview.getPageIndex();
    }

    @Override
    public void onRefresh() {
        loadItems(1);
        // items was just refilled in place, so this hands the view the same four rows again.
        mRecyclerview.finishLoadAndUpdateData(items);
    }

    @Override
    public void onLoadMore() {
        mRecyclerview.finishLoad();
    }

    /**
     * Page 1 resets the list to the four fixed entries; any other page, such as 2, clears it,
     * since nothing exists beyond the first page.
     */
    public void loadItems(int index) {
        if (index == 1) {
            items.clear();
            items.add("工商监管入口");
            items.add("银行监管入口");
            items.add("金融机构监管入口");
            items.add("市场监管入口");
        } else {
            items.clear();
        }
    }
}
