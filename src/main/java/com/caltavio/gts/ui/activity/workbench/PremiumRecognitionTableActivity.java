/*
 * Shows a pageable, refreshable list of project applications and lets the user pick one to open
 * its details. The base class asks createPresenter for a presenter, which is built once and
 * cached. initData, onRefresh and onLoadMore all call loadMyList, and each loaded page comes back
 * through handleListData, which hands it to the refresh list widget. A refresh first resets the
 * widget's page index to 1, while load-more leaves the index as the widget holds it. Tapping a row
 * opens the details screen with that row's project id and closes this list.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.workbench.PremiumRecognitionTablePresenter;
import com.caltavio.gts.model.workbench.VouchforApplyListBean;
import com.caltavio.gts.ui.adapter.workbench.ApplyTableAdapter;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMALoadMoreListener;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMARefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PremiumRecognitionTableActivity extends BaseActivity implements OnMALoadMoreListener, OnMARefreshListener {
    @BindView(R.id.supersmartrefreshpreloadrecyclerview)
    SuperSmartRefreshPreLoadRecyclerView supersmartrefreshpreloadrecyclerview;

    public PremiumRecognitionTablePresenter presenter;

    ApplyTableAdapter adapter;
    /**
     * Backing list passed to the adapter in initView; nothing in this class writes to it directly.
     */
    List<VouchforApplyListBean.ListsBean> projectList = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        // Returns the cached instance in presenter, so the base class and this class's own calls
        // share one presenter object.
        return restartApp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("选择确认项目");
    }

    /**
     * The presenter is built only on the first call; later calls return the same object, so
     * initData and the listener callbacks keep using it.
     */
    protected PremiumRecognitionTablePresenter restartApp() {
        if (presenter == null) {
            presenter = new PremiumRecognitionTablePresenter();
        }
        return presenter;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_responsible_investigation;
    }

    @Override
    protected void initView() {

        setImmersionBarTextDark(headerViewLayout, true, 0);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        adapter = new ApplyTableAdapter(this, R.layout.item_apply_table, projectList);
        // The activity is passed as both the load-more and the refresh listener, so the widget's
        // callbacks land in onLoadMore and onRefresh below.
        supersmartrefreshpreloadrecyclerview.init(manager, adapter, this, this);
        adapter.setOnReceiveOnClickListener(new ApplyTableAdapter.ApplyTableClickListener() {

            @Override
            public void onItemClick(VouchforApplyListBean.ListsBean listsBean) {
                Bundle bundle = new Bundle();
                // Only the project id is put in the extras, under the key "projectId".
                bundle.putInt("projectId", listsBean.getProjectId());
                startActivity(PremiumRecognitionDetailsActivity.class, bundle);
                // Finishing right after the start means Back from the details screen skips this
                // list.
                finish();
            }
        });

    }

    public SuperSmartRefreshPreLoadRecyclerView getRecyclerView() {
        return supersmartrefreshpreloadrecyclerview;
    }


    @Override
    public void initData() {
        presenter.loadMyList();
    }

    @Override
    public void onLoadMore() {
        presenter.loadMyList();
        hideLoading();
    }

    @Override
    public void onRefresh() {
        // The page index goes back to 1 before the load, so a refresh starts from the first page.
        supersmartrefreshpreloadrecyclerview.setPageIndex(1);
        presenter.loadMyList();
    }


    public void handleListData(VouchforApplyListBean beans) {
        // A null bean skips the widget update entirely. A non-null bean passes its lists on as
        // they are, even when that list is null or empty.
        if (beans != null) {
            List<VouchforApplyListBean.ListsBean> lists = beans.getLists();
            supersmartrefreshpreloadrecyclerview.finishLoadAndUpdateData(lists);
        }

    }
}
