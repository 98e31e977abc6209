/*
 * Shows a company's home page for the user id passed in the launching extras. The page has a
 * header with avatar, name, star grade and an expandable introduction, then three tabs. The
 * product and demand tabs (tabType 1 and 2) show a paged list in the refreshable recycler. The
 * introduction tab (tabType 3) hides the list and shows a web page in the WebView instead. Loading
 * is delegated to the presenter, and the public show methods take loaded data and fill the views.
 * tabType and userId are shared by tab clicks, refresh, load-more and row clicks, so each list
 * request uses the tab currently selected.
 */
package com.caltavio.gts.ui.activity.home;

import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.home.AccountHomePresenter;
import com.caltavio.gts.model.home.SystemAppuserMainPage;
import com.caltavio.gts.model.home.SystemIndexUserData;
import com.caltavio.gts.model.user.UserBean;
import com.caltavio.gts.ui.adapter.home.AccountHomePageAdapter;
import com.caltavio.gts.utils.IMHelper;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;
import com.caltavio.utilslibrary.ResourceUtils;
import com.caltavio.utilslibrary.UrlParamEncoder;
import com.caltavio.utilslibrary.image.GlideImageLoader;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMALoadMoreListener;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMARefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：   账号主页
 */

public class AccountHomePageActivity extends BaseActivity implements View.OnClickListener, OnMALoadMoreListener, OnMARefreshListener {
    /**
     * Extra key for the int id of the account whose page is shown; onCreate reads it.
     */
    public static final String USER_ID_KEY = "user_id";
    public static final String TYPE_KEY = "type";
    @BindView(R.id.tv_head_portrait)
    ImageView mTvHeadPortrait;
    @BindView(R.id.tv_provider_name)
    TextView mTvProviderName;
    @BindView(R.id.ll_grade)
    LinearLayout mLlGrade;
    @BindView(R.id.iv_stars_1)
    ImageView mIvStars1;
    @BindView(R.id.iv_stars_2)
    ImageView mIvStars2;
    @BindView(R.id.iv_stars_3)
    ImageView mIvStars3;
    @BindView(R.id.iv_stars_4)
    ImageView mIvStars4;
    @BindView(R.id.iv_stars_5)
    ImageView mIvStars5;
    @BindView(R.id.tv_contact)
    TextView mTvContact;
    @BindView(R.id.tv_introduce)
    TextView mTvIntroduce;
    @BindView(R.id.tv_see_more)
    TextView mTvSeeMore;
    @BindView(R.id.ll_product)
    LinearLayout mLlProduct;
    @BindView(R.id.ll_demand)
    LinearLayout mLlDemand;
    @BindView(R.id.ll_introduction)
    LinearLayout mLlIntroduction;
    @BindView(R.id.tv_product)
    TextView mTvProduct;
    @BindView(R.id.tv_demand)
    TextView mTvDemand;
    @BindView(R.id.tv_introduction)
    TextView mTvIntroduction;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.view_product)
    View mViewProduct;
    @BindView(R.id.view_demand)
    View mViewdemand;
    @BindView(R.id.view_introduction)
    View mViewIntroduction;
    @BindView(R.id.recycler)
    SuperSmartRefreshPreLoadRecyclerView recycler;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.nestedscrollview)
    NestedScrollView nestedscrollview;
    /**
     * Passed to the adapter when it is built; showHomePageLists gives each loaded page to the
     * recycler rather than editing this list directly.
     */
    List<SystemIndexUserData.ListsBean> lists = new ArrayList<>();
    AccountHomePageAdapter adapter;
    /**
     * Selected tab: 1 for the product tab, 2 for the demand tab, 3 for the introduction tab. It is
     * sent with every list request and passed to the details page as showtype.
     */
    int tabType = 1;

    /**
     * Id of the shown account; stays 0 if the launch extras do not carry it, since Bundle.getInt
     * returns 0 for a missing key.
     */
    int userId;

    /**
     * Set by showUserInfo and null until then; the contact tap checks it before using it.
     */
    private UserBean user;

    public AccountHomePresenter presenter;

    /**
     * Creates the presenter on the first call and returns the same instance afterwards, so
     * createPresenter and the public field always refer to one object.
     */
    protected AccountHomePresenter obtainPresenter() {
        if (presenter == null) {
            presenter = new AccountHomePresenter();
        }
        return presenter;

    }

    @Override
    protected BasePresenter createPresenter() {
        return obtainPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getExtras is null when the intent carries no extras, and userId then keeps its default
        // 0. It is read before init() so the id is in place before setup runs.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            userId = bundle.getInt(USER_ID_KEY);
        }
        init();
        setTitleHeader("公司主页");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_homepage;
    }

    @Override
    protected void initView() {
        // The page opens on the introduction tab: only its indicator is visible, its label is
        // dark, and the other two labels are grey.
        setImmersionBarTextDark(headerViewLayout, true, 0);
        setImageHeaderRight(R.drawable.icon_kefu);
        mViewProduct.setVisibility(View.GONE);
        mViewdemand.setVisibility(View.GONE);
        mViewIntroduction.setVisibility(View.VISIBLE);
        mTvProduct.setTextColor(ResourceUtils.getColor(this, R.color.color999999));
        mTvDemand.setTextColor(ResourceUtils.getColor(this, R.color.color999999));
        mTvIntroduction.setTextColor(ResourceUtils.getColor(this, R.color.color333333));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new AccountHomePageAdapter(AccountHomePageActivity.this, lists);
        // A tapped row opens the detail page, passing the current tabType as showtype and the
        // row's id as homepageid.
        adapter.setOnReceiveOnClickListener(new AccountHomePageAdapter.OnAccountItemClickListener() {
            @Override
            public void onItemClick(SystemIndexUserData.ListsBean item) {
                Bundle bundle = new Bundle();
                bundle.putInt("showtype", tabType);
                bundle.putInt("homepageid", item.getId());
                startActivity(HomePageDetailsActivity.class, bundle);
            }
        });
        // This activity is registered both as the load-more listener and as the refresh listener
        // of the recycler.
        recycler.init(layoutManager, adapter, this,this);

        mLlProduct.setOnClickListener(this);
        mLlDemand.setOnClickListener(this);
        mTvContact.setOnClickListener(this);
        mTvSeeMore.setOnClickListener(this);
        mLlIntroduction.setOnClickListener(this);
    }

    @Override
    public void initData(){
        // Requests the header user info and the introduction content for userId. The lists are
        // only fetched when a product or demand tab is chosen or the list is refreshed.
        presenter.loadUserInfo(this.userId);
        presenter.loadAppUserMainPage(this.userId);
    }

    @Override
    public void onClick(View v) {
        // Each tab case sets the same three indicators, label colours and content views. Before
        // loading, the product and demand cases reset the recycler to page 1 so that the new tab's
        // list starts from its first page.
        switch (v.getId()) {
            case R.id.ll_product:
                mViewProduct.setVisibility(View.VISIBLE);
                mViewdemand.setVisibility(View.GONE);
                mViewIntroduction.setVisibility(View.GONE);
                recycler.setVisibility(View.VISIBLE);
                webview.setVisibility(View.GONE);
                mTvNoData.setVisibility(View.GONE);
                mTvProduct.setTextColor(ResourceUtils.getColor(this, R.color.color333333));
                mTvDemand.setTextColor(ResourceUtils.getColor(this, R.color.color999999));
                mTvIntroduction.setTextColor(ResourceUtils.getColor(this, R.color.color999999));
                tabType = 1;
                recycler.setPageIndex(1);
                presenter.loadUserData(tabType, userId);
                break;
            case R.id.ll_demand:
                mViewProduct.setVisibility(View.GONE);
                mViewdemand.setVisibility(View.VISIBLE);
                mViewIntroduction.setVisibility(View.GONE);
                recycler.setVisibility(View.VISIBLE);
                webview.setVisibility(View.GONE);
                mTvNoData.setVisibility(View.GONE);
                mTvProduct.setTextColor(ResourceUtils.getColor(this, R.color.color999999));
                mTvDemand.setTextColor(ResourceUtils.getColor(this, R.color.color333333));
                mTvIntroduction.setTextColor(ResourceUtils.getColor(this, R.color.color999999));
                tabType = 2;
                recycler.setPageIndex(1);
                presenter.loadUserData(tabType, userId);
                break;
            case R.id.ll_introduction:
                mViewProduct.setVisibility(View.GONE);
                mViewdemand.setVisibility(View.GONE);
                mViewIntroduction.setVisibility(View.VISIBLE);
                recycler.setVisibility(View.GONE);
                webview.setVisibility(View.VISIBLE);
                mTvNoData.setVisibility(View.GONE);
                mTvProduct.setTextColor(ResourceUtils.getColor(this, R.color.color999999));
                mTvDemand.setTextColor(ResourceUtils.getColor(this, R.color.color999999));
                mTvIntroduction.setTextColor(ResourceUtils.getColor(this, R.color.color333333));
                // The introduction tab leaves the page index alone and reloads the main-page
                // entity, which showIntroduction turns into the web page.
                tabType = 3;
                presenter.loadAppUserMainPage(userId);
                break;
            case R.id.tv_contact:
                if (user == null) {
                    break;
                }
                UserSessionStore.getInstance().getLoginUser();
                //加为好友
                IMHelper.getInstance().addContact2("" + user.getUserId(), "add");
                // Uses user from showUserInfo; the guard above ignores taps until that load has returned.
                IMHelper.openChat(this, user);
                break;
            case R.id.tv_see_more:
                // The tag is the UserBean that showUserInfo attaches when the introduction is
                // longer than 107 characters; the button is only visible in that case.
                UserBean userBean = (UserBean) v.getTag();
                // Raises the line cap to 100 and sets the full introduction text again.
                mTvIntroduce.setMaxLines(100);
                mTvIntroduce.setText(StringUtils.nullToEmpty(userBean.getIntroduction()));

                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts paging at page 1 for the current tab.
        recycler.setPageIndex(1);

        presenter.loadUserData(tabType, userId);
    }

    @Override
    public void onLoadMore() {
        // Load-more leaves the page index unchanged and asks for data of the current tab.
        presenter.loadUserData(tabType, userId);
    }

    @Override
    public void onRightTitlClick(View view) {
        // 客服
        presenter.loadCustomerService();
    }

    /**
     * Forwards only the list entries of the loaded page to the recycler through
     * finishLoadAndUpdateData.
     */
    public void showHomePageLists(SystemIndexUserData systemIndexUserData) {
        recycler.finishLoadAndUpdateData(systemIndexUserData.getLists());

    }

    /**
     * 联系客服
     */
    public void contactProvider(UserBean userBean) {
        //加为好友
        IMHelper.getInstance().addContact2("" + userBean.getUserId(), "add");
        // After adding the given user as a contact, opens the service chat with them, passing this
        // page's userId and the fixed value 2.
        IMHelper.openServiceChat(this, userBean, userId,2);
    }

    /**
     * 加载概要
     *
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void showIntroduction(SystemAppuserMainPage entity) {
        // Scrolls back to the top first, so the new state is not shown at the previous scroll
        // offset.
        nestedscrollview.scrollTo(0,0);
        // A null entity or empty content shows the no-data text. The content itself is never
        // displayed; it only decides whether the web page is loaded.
        if (entity == null) {
            mTvNoData.setVisibility(View.VISIBLE);
            webview.setVisibility(View.GONE);
        } else {
            if (StringUtils.isEmpty(entity.getContent())) {
                mTvNoData.setVisibility(View.VISIBLE);
                webview.setVisibility(View.GONE);
            } else {
                mTvNoData.setVisibility(View.GONE);
                webview.setVisibility(View.VISIBLE);
                String token = UserSessionStore.getInstance().getToken();
                // This local userId shadows the int field; it is the field's string form used in
                // the query.
                String userId = String.valueOf(this.userId);

                String url = "https://www.service.example/bbs/#/pages/enterpriseUser/index";
                // Both values are URL-encoded before being formatted into the query, so a userId
                // of 42 gives a query of userId=42 followed by the encoded token.
                String urlWithParam = String.format("%s?userId=%s&token=%s", url, UrlParamEncoder.getInstance().encode(userId), UrlParamEncoder.getInstance().encode(token));

                webview.loadUrl(urlWithParam);

                // Turns on automatic image loading and JavaScript for the page and hides the
                // WebView's own scrollbars.
                webview.getSettings().setLoadsImagesAutomatically(true);
                webview.getSettings().setJavaScriptEnabled(true);
                webview.setHorizontalScrollBarEnabled(false);
                webview.setVerticalScrollBarEnabled(false);
                webview.requestFocus();
                // Every followed link is loaded in this same WebView and handled by returning
                // true. Any load that reports an SSL error is cancelled, so that page is not
                // shown.
                webview.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }

                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        handler.cancel();
                    }
                });
            }
        }
    }

    /**
     * 展示用户信息
     */
    public void showUserInfo(UserBean item) {
        // The user is stored first, so the contact button works from this call on.
        this.user = item;
        // Grades outside 0 to 5 leave the star row as it was; see showGradeStars.
        showGradeStars(item.getGrade());
        mTvProviderName.setText(StringUtils.nullToEmpty(item.getNickName()));

        // See more is shown only for introductions longer than 107 characters, tagged with this
        // user for the click handler. For example, 120 characters shows it and 107 hides it.
        if (item.getIntroduction() != null && item.getIntroduction().length() > 107) {
            mTvSeeMore.setVisibility(View.VISIBLE);
            mTvSeeMore.setTag(item);
        } else {
            mTvSeeMore.setVisibility(View.GONE);
        }
        mTvIntroduce.setText(StringUtils.nullToEmpty(item.getIntroduction()));

        // Loads the avatar cropped to a circle, through a Glide request bound to this activity.
        GlideImageLoader.getInstance().loadUrlCircle(Glide.with(this), mTvHeadPortrait, item.getAvatar());
    }

    /**
     * Exposes the recycler's page counter; onRefresh and the product and demand tabs reset it to
     * 1, while onLoadMore leaves it unchanged.
     */
    public Integer getPageIndex() {
        return recycler.getPageIndex();
    }

    /**
     * 展示星级
     *
     * @param grade 等级
     */
    public void showGradeStars(int grade) {
        // 0 hides the grade row. Values 1 to 5 show it with that many solid stars first and hollow
        // ones after; for example, 3 gives three solid stars and two hollow. Any other value hits
        // default and leaves the row and star images as they were.
        switch (grade) {
            case 0:
                mLlGrade.setVisibility(View.GONE);
                break;
            case 1:
                mLlGrade.setVisibility(View.VISIBLE);
                mIvStars1.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_stars_solid));
                mIvStars2.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_stars_hollow));
                mIvStars3.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_stars_hollow));
                mIvStars4.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_stars_hollow));
                mIvStars5.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_stars_hollow));
                break;
            case 2:
                mLlGrade.setVisibility(View.VISIBLE);
                mIvStars1.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_stars_solid));
                mIvStars2.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_stars_solid));
                mIvStars3.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_stars_hollow));
                mIvStars4.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_stars_hollow));
                mIvStars5.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_stars_hollow));
                break;
            case 3:
                mLlGrade.setVisibility(View.VISIBLE);
                mIvStars1.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_stars_solid));
                mIvStars2.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_stars_solid));
                mIvStars3.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_stars_solid));
                mIvStars4.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_stars_hollow));
                mIvStars5.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_stars_hollow));
                break;
            case 4:
                mLlGrade.setVisibility(View.VISIBLE);
                mIvStars1.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_stars_solid));
                mIvStars2.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_stars_solid));
                mIvStars3.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_stars_solid));
                mIvStars4.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_stars_solid));
                mIvStars5.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_stars_hollow));
                break;
            case 5:
                mLlGrade.setVisibility(View.VISIBLE);
                mIvStars1.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_stars_solid));
                mIvStars2.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_stars_solid));
                mIvStars3.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_stars_solid));
                mIvStars4.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_stars_solid));
                mIvStars5.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_stars_solid));
                break;
            default:
                break;
        }
    }

}
