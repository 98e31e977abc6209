/*
 * Shows paged search results for a keyword, in one of two kinds selected by two tabs (searchType 1
 * or 2). The keyword arrives in the EXTRA_CONTENT extra and can be replaced by pressing the
 * keyboard's search key. A new search, a tab switch or a refresh resets the list's page index to 1
 * before calling presenter.searchContent, while load-more calls it with the page index untouched.
 * Results come back through showResults, and tapping a result opens HomePageDetailsActivity with
 * the current searchType and the item's id.
 */
package com.caltavio.gts.ui.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.home.SearchResultPresenter;
import com.caltavio.gts.model.home.SystemIndexSearch;
import com.caltavio.gts.ui.adapter.home.SearchResultAdapter;
import com.caltavio.utilslibrary.ResourceUtils;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMALoadMoreListener;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMARefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索界面
 */
public class SearchResultActivity extends BaseActivity implements View.OnClickListener, OnMALoadMoreListener, OnMARefreshListener {
    public static final String EXTRA_CONTENT = "content";
    public SearchResultPresenter presenter;

    @BindView(R.id.fl_hand)
    FrameLayout mFlHand;
    @BindView(R.id.search_box)
    LinearLayout searchBox;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.tv_service_products)
    TextView mTvServiceProducts;
    @BindView(R.id.tv_customer_demand)
    TextView mTvCustomerDemand;
    @BindView(R.id.recyclerview)
    public SuperSmartRefreshPreLoadRecyclerView recyclerview;

    SearchResultAdapter adapter;
    List<SystemIndexSearch.ListsBean> results = new ArrayList<>();
    String keyword;
    /**
     * 1 and 2 are the two tabs; updateTabColors treats any value other than 1 like 2.
     */
    int searchType = 1;

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without the extra, keyword stays null for the first search.
            keyword = extras.getString(EXTRA_CONTENT);
        }
        init();

    }



    protected SearchResultPresenter getPresenter() {
        if (presenter == null) {
            presenter = new SearchResultPresenter();
        }
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(mFlHand, true, 0);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        adapter = new SearchResultAdapter(this, results);
        adapter.setOnReceiveOnClickListener(new SearchResultAdapter.OnSearchResultClickListener() {
            @Override
            public void onItemClick(SystemIndexSearch.ListsBean mLists) {
                Bundle bundle = new Bundle();
                // The detail screen gets the tab that is active when the item is tapped.
                bundle.putInt("showtype", searchType);
                bundle.putInt("homepageid", mLists.getId());
                startActivity(HomePageDetailsActivity.class,bundle);
            }
        });
        // The activity itself serves as both the load-more listener and the refresh listener.
        recyclerview.init(linearLayoutManager, adapter, this, this);

        input.setText(keyword);
        // Colors the tabs for the starting searchType of 1 before any tap.
        updateTabColors();
        mTvServiceProducts.setOnClickListener(this);
        mTvCustomerDemand.setOnClickListener(this);
        back.setOnClickListener(this);
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                /*判断是否是搜索键*/
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    /*隐藏软键盘*/
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard, takes the trimmed text as the new keyword and restarts
                    // paging at 1 before searching.
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    keyword = input.getText().toString().trim();
                    recyclerview.setPageIndex(1);
                    presenter.searchContent(keyword, searchType);
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    @Override
    public void initData() {
        // The first search uses the keyword from the extra and tab 1.
        presenter.searchContent(keyword, searchType);

    }

    /**
     * 显示搜索结果
     *
     * @param searchResult
     */
    public void showResults(List<SystemIndexSearch.ListsBean> searchResult) {
        recyclerview.finishLoadAndUpdateData(searchResult);
    }

    /**
     * Exposes the page index held by the list widget to code outside this class.
     */
    public int getPageIndex() {
        return recyclerview.getPageIndex();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_service_products:
                // Example: tapping the customer-demand tab sets searchType 2, recolors the tabs,
                // re-reads the trimmed input and restarts at page 1, so text that was typed but
                // never submitted is used as well.
                searchType = 1;
                updateTabColors();
                keyword = input.getText().toString().trim();
                recyclerview.setPageIndex(1);
                presenter.searchContent(keyword, searchType);
                break;
            case R.id.tv_customer_demand:
                searchType = 2;
                updateTabColors();
                keyword = input.getText().toString().trim();
                recyclerview.setPageIndex(1);
                presenter.searchContent(keyword, searchType);
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void onLoadMore() {
        // Keeps the current page index, unlike every other path that searches.
        presenter.searchContent(keyword, searchType);

    }

    @Override
    public void onRefresh() {
        recyclerview.setPageIndex(1);
        presenter.searchContent(keyword, searchType);

    }

    public void updateTabColors() {
        // The active tab is drawn red and the other gray.
        if (searchType == 1) {
            mTvServiceProducts.setTextColor(ResourceUtils.getColor(this, R.color.red_E42417));
            mTvCustomerDemand.setTextColor(ResourceUtils.getColor(this, R.color.gray_999999));
        }else {
            mTvServiceProducts.setTextColor(ResourceUtils.getColor(this, R.color.gray_999999));
            mTvCustomerDemand.setTextColor(ResourceUtils.getColor(this, R.color.red_E42417));
        }
    }

}
