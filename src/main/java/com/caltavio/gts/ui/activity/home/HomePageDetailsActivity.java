/*
 * Shows a single service or demand entry. The activity reads a show type and an entry id from its
 * intent extras, asks a HomePageDetailsPresenter to load that entry in initData, and receives the
 * result through showDetail, which fills the text views and the avatar. showDetail also stores the
 * entry's user, which both click handlers read; until then both handlers return early. The contact
 * handler registers that user as a contact through IMHelper and opens a chat with them, and the
 * profile handler opens AccountHomePageActivity with the user's id.
 */
package com.caltavio.gts.ui.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.model.home.SystemIndexDetail;
import com.caltavio.gts.model.user.UserBean;
import com.caltavio.gts.presenter.home.HomePageDetailsPresenter;
import com.caltavio.gts.utils.IMHelper;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;
import com.caltavio.utilslibrary.image.GlideImageLoader;

public class HomePageDetailsActivity extends BaseActivity {

    /**
     * Extras keys read in onCreate; callers put an int under each.
     */
    public static final String SHOW_TYPE_KEY = "showtype";
    public static final String HOME_PAGE_ID_KEY = "homepageid";

    public HomePageDetailsPresenter presenter;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_contact)
    TextView mTvContact;
    @BindView(R.id.tv_bigname)
    TextView mTvBigName;
    @BindView(R.id.tv_smallname)
    TextView mTvSmallName;
    @BindView(R.id.tv_provincename)
    TextView mTvProvinceName;
    @BindView(R.id.tv_provider_name)
    TextView mTvProviderName;
    @BindView(R.id.tv_head_portrait)
    ImageView mTvHeadPortrait;
    @BindView(R.id.ll_user)
    LinearLayout mLlUser;

    /**
     * A value of 1 selects the first title in onCreate, and any other value, including the 0 that
     * a missing extra or missing bundle leaves, selects the second. Both values are passed
     * unchanged to the presenter.
     */
    int showType;
    int homePageId;
    private UserBean user;

    @Override
    protected BasePresenter createPresenter() {
        // Returns the same instance that initData later uses through the presenter field, because
        // getPresenter creates it only once.
        return getPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_details;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            showType = bundle.getInt(SHOW_TYPE_KEY);
            homePageId = bundle.getInt(HOME_PAGE_ID_KEY);
        }
        init();
        if (showType == 1) {
            setTitleHeader("服务详情");
        } else {
            setTitleHeader("需求详情");
        }
    }

    protected HomePageDetailsPresenter getPresenter() {
        if (presenter == null) {
            presenter = new HomePageDetailsPresenter();
        }
        return presenter;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        // user is set only by showDetail; until a detail has been shown this handler and the
        // profile handler do nothing.
        mTvContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user == null) {
                    return;
                }
                UserSessionStore.getInstance().getLoginUser();
                // The id becomes a string by appending an empty string before the contact request,
                // and the chat is then opened with the full user object.
                IMHelper.getInstance().addContact2(user.getUserId()+"","add");
                IMHelper.openChat(HomePageDetailsActivity.this, user);
            }
        });

        mLlUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // AccountHomePageActivity receives the id under the key user_id.
                bundle.putInt("user_id", user.getUserId());
                startActivity(AccountHomePageActivity.class, bundle);
            }
        });
    }

    @Override
    public void initData() {
        // Reads the field rather than calling getPresenter, so createPresenter must already have
        // run; the loaded entry comes back through showDetail.
        presenter.loadHomePageDetail(showType, homePageId);
    }

    /**
     * A null entry leaves every view as it was. Each of the three category views gets its text and
     * is shown only when the value is non-empty, and is set to GONE otherwise, so an entry without
     * a province collapses that row instead of showing a blank.
     */
    public void showDetail(SystemIndexDetail tJobInfos) {
        if (tJobInfos != null) {

            // Stored for the click handlers set up in initView.
            this.user = tJobInfos.getUser();
            //标题
            mTvTitle.setText(StringUtils.nullToEmpty(tJobInfos.getTitle()));
            //更新日期
            mTvDate.setText(StringUtils.nullToEmpty(tJobInfos.getUpdateTime()));
            //提供者
            mTvName.setText(String.format("提供者：%s", tJobInfos.getUser().getName()));

            mTvProviderName.setText(StringUtils.nullToEmpty(tJobInfos.getUser().getName()));

            //一级目录
            if (!StringUtils.isEmpty(tJobInfos.getBigName())) {
                mTvBigName.setText(StringUtils.nullToEmpty(tJobInfos.getBigName()));
                mTvBigName.setVisibility(View.VISIBLE);
            } else {
                mTvBigName.setVisibility(View.GONE);
            }
            //二级目录
            if (!StringUtils.isEmpty(tJobInfos.getSmallName())) {
                mTvSmallName.setText(StringUtils.nullToEmpty(tJobInfos.getSmallName()));
                mTvSmallName.setVisibility(View.VISIBLE);
            } else {
                mTvSmallName.setVisibility(View.GONE);
            }
            //服务省份
            if (!StringUtils.isEmpty(tJobInfos.getProvinceName())) {
                mTvProvinceName.setText(StringUtils.nullToEmpty(tJobInfos.getProvinceName()));
                mTvProvinceName.setVisibility(View.VISIBLE);
            } else {
                mTvProvinceName.setVisibility(View.GONE);
            }
            //内容
            mTvContent.setText(StringUtils.nullToEmpty(tJobInfos.getDescription()));
            //头像
            GlideImageLoader.getInstance().loadUrlCircle(Glide.with(this), mTvHeadPortrait, user.getAvatar());


        }

    }
}
