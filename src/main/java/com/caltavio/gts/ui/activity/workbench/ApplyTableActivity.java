/*
 * Lists applications in a paged refresh-and-preload recycler view. The presenter loads a page in
 * initData, on pull-to-refresh and on load-more. Loaded pages arrive through showApplyList, which
 * hands them to the recycler view. Tapping an entry opens ApplyDetailsActivity with the
 * application and applicant ids and closes this list.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.workbench.ApplyTablePresenter;
import com.caltavio.gts.model.workbench.VouchforApplyListBean;
import com.caltavio.gts.ui.adapter.workbench.ApplyTableAdapter;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMALoadMoreListener;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMARefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ApplyTableActivity extends BaseActivity implements OnMALoadMoreListener, OnMARefreshListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_table;
    }

    @BindView(R.id.supersmartrefreshpreloadrecyclerview)
    public SuperSmartRefreshPreLoadRecyclerView supersmartrefreshpreloadrecyclerview;


    public ApplyTablePresenter presenter;
    ApplyTableAdapter adapter;
    /**
     * Starts empty and is handed to the adapter in initView, which renders from it.
     */
    List<VouchforApplyListBean.ListsBean> lists=new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return restartApp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("申请表");
    }

    protected ApplyTablePresenter restartApp() {
        if (presenter == null) {
            presenter = new ApplyTablePresenter();
        }
        return presenter;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(this);
        adapter = new ApplyTableAdapter(this, R.layout.item_apply_table, lists);
        // The activity registers itself as both the load-more and the refresh listener, so the
        // recycler view calls onLoadMore and onRefresh below.
        supersmartrefreshpreloadrecyclerview.init(recyclerLayoutManager, adapter, this, this);

        adapter.setOnReceiveOnClickListener(new ApplyTableAdapter.ApplyTableClickListener() {
            @Override
            public void onItemClick(VouchforApplyListBean.ListsBean data) {
                Bundle bundle = new Bundle();
                bundle.putInt("apply_id", data.getApplyId());
                // The applicant id comes from the nested user object; ApplyDetailsActivity shows
                // its accept and refuse buttons only when this id is not zero.
                bundle.putInt("apply_user_id", data.getUser().getUserId());
                startActivity(ApplyDetailsActivity.class, bundle);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        presenter.loadApplyList();
    }

    /**
     * A null response is ignored, leaving the current list and load state as they are.
     */
    public void showApplyList(VouchforApplyListBean data) {
        if (data!=null){
            List<VouchforApplyListBean.ListsBean> list=data.getLists();
            supersmartrefreshpreloadrecyclerview.finishLoadAndUpdateData(list);
        }
    }

    @Override
    public void onRefresh() {
        // Refresh resets the page index to 1 before reloading, while load-more keeps the current
        // index.
        supersmartrefreshpreloadrecyclerview.setPageIndex(1);
        presenter.loadApplyList();
    }

    @Override
    public void onLoadMore() {
        presenter.loadApplyList();
        hideLoading();
    }

    /**
     * Public accessor for the recycler view.
     */
    public SuperSmartRefreshPreLoadRecyclerView getRecyclerView() {
        return supersmartrefreshpreloadrecyclerview;
    }
}
