/*
 * Shows the approval view of one project: a company header filled from the detail bean, followed
 * by five fragment tabs for project, base, shareholder, member and report information under a tab
 * strip. onCreate takes the project id from the intent, and initData asks the presenter for the
 * details. The result comes back through showDetail, which fills the header and then builds the
 * tabs in showTabs. showTabs also stores the credit code, which the portrait button checks before
 * acting. The opinion button opens the input screen for the same project and closes this one.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.workbench.ProjectApprovalDetailsPresenter;
import com.caltavio.gts.model.workbench.VouchforApplyDetailBean;
import com.caltavio.gts.ui.adapter.workbench.CurriculumnViewPagerAdapter;
import com.caltavio.gts.ui.fragment.workbench.EssentialInformationFragment;
import com.caltavio.gts.ui.fragment.workbench.MemberInformationFragment;
import com.caltavio.gts.ui.fragment.workbench.ProjectInformationFragment;
import com.caltavio.gts.ui.fragment.workbench.ReportInformationFragment;
import com.caltavio.gts.ui.fragment.workbench.ShareholderInformationFragment;
import com.caltavio.gts.ui.widget.WrapContentHeightViewPager;
import com.caltavio.utilslibrary.ClickUtils;
import com.caltavio.utilslibrary.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ProjectApprovalDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.magicindicator)
    MagicIndicator mTMagicindicator;
    @BindView(R.id.viewpager)
    WrapContentHeightViewPager mTViewpager;
    @BindView(R.id.tv_issue_opinion)
    TextView mTvIssueOpinion;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_credit_code)
    TextView mTvCreditCode;
    @BindView(R.id.tv_enterprise_score)
    TextView mTvEnterpriseScore;
    @BindView(R.id.tv_introduction)
    TextView mTvIntroduction;
    @BindView(R.id.tv_corporate_portrait)
    TextView mTvCorporatePortrait;

    /**
     * The same key is used to read the incoming id and to pass it on to the opinion input screen.
     */
    public static final String PROJECT_ID_KEY = "projectId";


    public ProjectApprovalDetailsPresenter presenter;
    /**
     * This is 0 when the intent carries no id, because getInt defaults to 0. Unlike the attachment
     * screen, initData sends it to the presenter without a check.
     */
    int projectId;
    VouchforApplyDetailBean detailBean;
    String creditCode;


    @Override
    protected BasePresenter createPresenter() {
        return restartApp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            projectId = bundle.getInt(PROJECT_ID_KEY);
        }
        init();
        setTitleHeader("立项审核");
    }

    /**
     * The presenter is built only on the first call, and later calls return the cached instance.
     */
    protected ProjectApprovalDetailsPresenter restartApp() {
        if (presenter == null) {
            presenter = new ProjectApprovalDetailsPresenter();
        }
        return presenter;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_approval_details;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        mTvIssueOpinion.setOnClickListener(this);
        mTvCorporatePortrait.setOnClickListener(this);
    }


    @Override
    public void initData() {
        presenter.loadDetails(projectId);
    }

    public void showDetail(VouchforApplyDetailBean bean) {
        // Each header field is wrapped in nullToEmpty, but getBaseInfo is dereferenced directly,
        // so both the bean and its base info must be non-null here.
        mTvCompanyName.setText(StringUtils.nullToEmpty(bean.getBaseInfo().getEnterpriseName()));
        mTvCreditCode.setText(StringUtils.nullToEmpty(bean.getBaseInfo().getCreditCode()));
        mTvEnterpriseScore.setText(StringUtils.nullToEmpty(bean.getBaseInfo().getPercentileScore()));
        mTvIntroduction.setText(StringUtils.nullToEmpty(bean.getBaseInfo().getDescription()));
        showTabs(bean);
    }

    public void showTabs(VouchforApplyDetailBean bean) {
        // Both values are kept for later. Only creditCode is read again in this class, by the
        // portrait button.
        this.detailBean = bean;
        this.creditCode = bean.getBaseInfo().getCreditCode();
        // Titles and fragments are matched by position, so these five titles must stay in the same
        // order as fragmentList below.
        List<String> titles = new ArrayList<>();
        titles.add("立项信息");
        titles.add("基本信息");
        titles.add("股东信息");
        titles.add("人员信息");
        titles.add("报告信息");

        ProjectInformationFragment projectInfo = new ProjectInformationFragment(bean.getLiXiang());
        EssentialInformationFragment baseInfo = new EssentialInformationFragment(bean.getBaseInfo());
        ShareholderInformationFragment holderInfo = new ShareholderInformationFragment(bean.getHolderInfo());
        MemberInformationFragment memberInfo = new MemberInformationFragment(bean.getMemberInfo());

        // The report fragment gets the enterprise id from the base info in addition to its report
        // data.
        ReportInformationFragment reportInfo = new ReportInformationFragment(bean.getReport(), bean.getBaseInfo().getEnterpriseId());
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(projectInfo);
        fragmentList.add(baseInfo);
        fragmentList.add(holderInfo);
        fragmentList.add(memberInfo);
        fragmentList.add(reportInfo);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        CurriculumnViewPagerAdapter adapter = new CurriculumnViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        mTViewpager.setAdapter(adapter);
        // With five pages, an offscreen limit of 5 keeps every tab's fragment alive once it is
        // created, so switching tabs does not rebuild them.
        mTViewpager.setOffscreenPageLimit(5);
        mTMagicindicator.setBackgroundColor(ResourceUtils.getColor(this, R.color.white));
        commonNavigator.setBackgroundColor(ResourceUtils.getColor(this, R.color.gray_F7F7F7));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends the title colour between the grey normal
                // colour and the red selected colour as the pager scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(ResourceUtils.getColor(ProjectApprovalDetailsActivity.this, R.color.red_FF3030));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to that page. ViewPagerHelper.bind below
                        // keeps the strip in step when the user swipes the pager.
                        mTViewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line indicator is transparent, so the selected tab is shown only by its
                // title colour.
                indicator.setColors(ResourceUtils.getColor(ProjectApprovalDetailsActivity.this, R.color.transparent));
                return indicator;
            }
        });
        ViewPagerHelper.bind(mTMagicindicator, mTViewpager);

        mTMagicindicator.setNavigator(commonNavigator);
        // The loading state is cleared only here, after the tabs are built.
        hideLoading();
    }


    public int getProjectId() {
        return projectId;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick(this)) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_corporate_portrait:
                // A missing or empty credit code, for example before the details have loaded,
                // stops here with a toast instead of opening the portrait.
                if (StringUtils.isEmpty(creditCode)) {
                    ToastUtils.showFailToast(this, "企业信息不完整");
                    return;
                }
                openCompanyPortrait(creditCode);
                break;
            case R.id.tv_issue_opinion:
                Bundle bundle = new Bundle();
                // The input screen gets the same projectId under PROJECT_ID_KEY, and finishing
                // this screen means Back from the input screen does not return here.
                bundle.putInt(PROJECT_ID_KEY, projectId);
                startActivity(ProjectApprovalInputActivity.class, bundle);
                finish();
                break;
        }
    }
}
