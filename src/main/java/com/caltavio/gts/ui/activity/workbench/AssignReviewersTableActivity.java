/*
 * Lists projects that can be assigned reviewers in a paged, pull-to-refresh list and opens the
 * details screen for the one tapped. The presenter's loadMyAssignList serves the first load,
 * load-more and refresh alike, and results come back through showApplyList, which hands them to
 * the refreshable list view. The adapter is built over applyList, and the activity registers
 * itself as both the load-more and refresh listener. Picking an item closes this screen.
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
import com.caltavio.gts.presenter.workbench.AssignReviewersTablePresenter;
import com.caltavio.gts.ui.adapter.workbench.ApplyTableAdapter;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMALoadMoreListener;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMARefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择指派项目
 */
public class AssignReviewersTableActivity extends BaseActivity  implements OnMALoadMoreListener, OnMARefreshListener {
    
    /**
     * Created lazily by getPresenter; initData, onLoadMore and onRefresh use the field directly,
     * so it must be set before they run.
     */
    public AssignReviewersTablePresenter presenter;
    
    @BindView(value = R.id.supersmartrefreshpreloadrecyclerview)
    SuperSmartRefreshPreLoadRecyclerView supersmartrefreshpreloadrecyclerview;
    
    ApplyTableAdapter adapter;
    List<VouchforApplyListBean.ListsBean> applyList = new ArrayList<>();
    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("选择指派项目");
    }

    protected AssignReviewersTablePresenter getPresenter(){
        if (presenter==null){
            presenter = new AssignReviewersTablePresenter();
        }
        return presenter;
    }
    
    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // applyList starts empty, so no rows show until showApplyList delivers data.
        adapter = new ApplyTableAdapter(this, R.layout.item_apply_table, applyList);
        supersmartrefreshpreloadrecyclerview.init(layoutManager, adapter, this, this);
        adapter.setOnReceiveOnClickListener(new ApplyTableAdapter.ApplyTableClickListener() {
            @Override
            public void onItemClick(VouchforApplyListBean.ListsBean lists) {
                Bundle bundle = new Bundle();
                // The key "projectId" must match what the details screen reads from its extras.
                bundle.putInt("projectId",lists.getProjectId());
                startActivity(AssignReviewersDetailsActivity.class, bundle);
                // Finishing here means backing out of the details screen skips this list.
                AssignReviewersTableActivity.this.finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain the supersmartrefreshpreloadrecyclerview id, or binding throws.
        return R.layout.activity_responsible_investigation ;
    }
    
    public SuperSmartRefreshPreLoadRecyclerView getRecyclerView() {
        return supersmartrefreshpreloadrecyclerview;
    }


    @Override
    public void initData() {
        presenter.loadMyAssignList();
    }
    @Override
    public void onLoadMore() {
        presenter.loadMyAssignList();
        
        hideLoading();
    }

    @Override
    public void onRefresh() {
        // The page index goes back to 1 before the request, so a refresh reloads from the first
        // page rather than continuing after the last loaded one.
        supersmartrefreshpreloadrecyclerview.setPageIndex(1);
        presenter.loadMyAssignList();
    }

    public void showApplyList(VouchforApplyListBean applyListBean) {
        // A null result is ignored, leaving the current rows as they are.
        if (applyListBean!=null){
            List<VouchforApplyListBean.ListsBean> lists = applyListBean.getLists();
            supersmartrefreshpreloadrecyclerview.finishLoadAndUpdateData(lists);
        }

    }
}
