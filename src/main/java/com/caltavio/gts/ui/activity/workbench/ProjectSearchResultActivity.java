/*
 * Lists projects matching a keyword in a paging, pull-to-refresh list and lets the user search
 * again from an input box. The keyword comes from the EXTRA_CONTENT extra and initData runs the
 * first search. Later searches come from the keyboard's search key, refresh and load-more, each
 * through presenter.searchProjects. The page position lives in the recycler view: new searches and
 * refreshes reset it to 1, getPageIndex exposes it, and showResults hands each page back to that
 * view. Tapping a row opens ProjectDetailsActivity with the row's project id.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.model.workbench.VouchforProjectSearchBean;
import com.caltavio.gts.presenter.workbench.ProjectSearchResultPresenter;
import com.caltavio.gts.ui.adapter.workbench.ProjectSearchResultAdapter;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMALoadMoreListener;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMARefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：搜索结果
 */
public class ProjectSearchResultActivity extends BaseActivity implements View.OnClickListener, OnMALoadMoreListener, OnMARefreshListener {

    /**
     * Bundle key under which callers pass the initial search text.
     */
    public static final String EXTRA_CONTENT="content";
    public ProjectSearchResultPresenter presenter;
    @BindView(R.id.fl_hand)
    FrameLayout mFlHand;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.recyclerview)
    public SuperSmartRefreshPreLoadRecyclerView recyclerview;

    ProjectSearchResultAdapter adapter;
    /**
     * This same list instance is given to the adapter in initView.
     */
    List<VouchforProjectSearchBean.ListsBean> results = new ArrayList<>();
    String keyword;

    @Override
    protected BasePresenter createPresenter() {
        return restartApp();
    }

    @Override
    public void initData() {
        presenter.searchProjects(keyword);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // keyword stays null when the activity starts without extras; it is read before init()
        // runs, and initView and initData both use it.
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            keyword = bundle.getString(EXTRA_CONTENT);
        }
        init();
    }

    protected ProjectSearchResultPresenter restartApp() {
        if (presenter == null) {
            presenter = new ProjectSearchResultPresenter();
        }
        return presenter;
    }

    @Override
    protected void initView() {

        setImmersionBarTextDark(mFlHand,true,0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new ProjectSearchResultAdapter(this, results);
        adapter.setOnReceiveOnClickListener(new ProjectSearchResultAdapter.ProjectSearchResultListener() {
            @Override
            public void onItemClick(VouchforProjectSearchBean.ListsBean item) {
                Bundle bundle = new Bundle();
                bundle.putInt("projectId",item.getProjectId());
                startActivity(ProjectDetailsActivity.class,bundle);
            }
        });
        // This activity is passed as both the load-more and the refresh listener, which lead to
        // onLoadMore and onRefresh.
        recyclerview.init(layoutManager, adapter, this, this);


        // Prefills the box with the starting keyword, so editing and searching again starts from
        // it.
        input.setText(keyword);
        back.setOnClickListener(this);
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden before the new search is sent.
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    keyword = input.getText().toString().trim();
                    // A new keyword starts over from the first page instead of continuing the
                    // previous keyword's paging.
                    recyclerview.setPageIndex(1);
                    presenter.searchProjects(keyword);
                }
                // Returning false leaves the event unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_project_result;
    }

    /**
     * 搜索结果
     */
    public void showResults(List<VouchforProjectSearchBean.ListsBean> results) {
        // Forwards the page to the recycler view's finishLoadAndUpdateData; the results field is
        // not touched here.
        recyclerview.finishLoadAndUpdateData(results);
    }

    public int getPageIndex() {
        // Reads the page counter held by the recycler view, which setPageIndex(1) resets on
        // refresh and on new searches.
        return recyclerview.getPageIndex();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // Unlike onRefresh, this leaves the page index as it is, so the request uses whatever the
        // recycler view's counter currently holds.
        presenter.searchProjects(keyword);
    }

    @Override
    public void onRefresh() {
        recyclerview.setPageIndex(1);
        presenter.searchProjects(keyword);

    }
}
