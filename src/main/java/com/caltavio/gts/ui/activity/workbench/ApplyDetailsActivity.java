/*
 * Shows one application in detail and lets the user accept or refuse it. onCreate reads the
 * application and applicant ids from the intent extras, initData asks the presenter to load the
 * detail, and showDetails fills the header texts and builds four tab pages from the loaded bean.
 * Accepting forwards the enterprise data to ProjectSubmissionActivity. Refusing collects a reason
 * in a dialog and passes it to the presenter, and showRefuseResult opens the result screen. The
 * accept and refuse row is visible only when a non-zero applicant id was given.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.workbench.ApplyDetailsPresenter;
import com.caltavio.gts.model.workbench.VouchforApplyDetailBean;
import com.caltavio.gts.ui.adapter.workbench.CurriculumnViewPagerAdapter;
import com.caltavio.gts.ui.fragment.workbench.EssentialInformationFragment;
import com.caltavio.gts.ui.fragment.workbench.MemberInformationFragment;
import com.caltavio.gts.ui.fragment.workbench.ReportInformationFragment;
import com.caltavio.gts.ui.fragment.workbench.ShareholderInformationFragment;
import com.caltavio.gts.ui.widget.WrapContentHeightViewPager;
import com.caltavio.gts.ui.widget.dialog.InputBoxFragmentDialog;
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

public class ApplyDetailsActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_details;
    }

    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_credit_code)
    TextView mTvCreditCode;
    @BindView(R.id.tv_enterprise_score)
    TextView mTvEnterpriseScore;
    @BindView(R.id.tv_corporate_portrait)
    TextView mTvCorporatePortrait;
    @BindView(R.id.tv_introduction)
    TextView mTvIntroduction;
    @BindView(R.id.tv_accept_apply)
    TextView mTvAcceptApply;
    @BindView(R.id.tv_refuse_apply)
    TextView mTvRefuseApply;
    @BindView(R.id.magicindicator)
    MagicIndicator mTMagicindicator;
    @BindView(R.id.viewpager)
    WrapContentHeightViewPager mTViewpager;
    @BindView(R.id.ll_apply)
    LinearLayout mLlApply;

    /**
     * Created lazily by restartApp and returned from createPresenter, so every call site in this
     * class shares one instance.
     */
    public ApplyDetailsPresenter presenter;
    /**
     * Set by showDetails; the portrait click refuses to go on while it is empty.
     */
    String creditCode;
    /**
     * Both ids default to 0 when the extras are missing, since Bundle.getInt returns 0 for an
     * absent key.
     */
    int applyId;
    /**
     * Zero means no applicant: initView hides the accept and refuse row, and onCreate picks the
     * second title.
     */
    int applyUserId;

    /**
     * Null until setupTabs runs; the accept click checks it, so a tap before the data loads shows
     * a toast instead of crashing.
     */
    VouchforApplyDetailBean detailBean;

    @Override
    protected BasePresenter createPresenter() {
        return restartApp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ids are read before init(); initView and initData both read these fields.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            applyId = bundle.getInt("apply_id");
            applyUserId = bundle.getInt("apply_user_id");

        }
        init();
        if (applyUserId>0){
            setTitleHeader("申请表");
        }else {
            setTitleHeader("详细内容");
        }
    }

    /**
     * Returns the existing presenter on later calls, so a second createPresenter call does not
     * replace it.
     */
    protected ApplyDetailsPresenter restartApp() {
        if (presenter == null) {
            presenter = new ApplyDetailsPresenter();
        }
        return presenter;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        mTvAcceptApply.setOnClickListener(this);
        mTvRefuseApply.setOnClickListener(this);
        mTvCorporatePortrait.setOnClickListener(this);

        if (applyUserId==0){
            mLlApply.setVisibility(View.GONE);
        }else {
            mLlApply.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        presenter.loadApplyDetail(applyId);
    }

    /**
     * Only the base-info section feeds the header, and the other sections go to the tabs. Texts
     * pass through nullToEmpty, while creditCode is kept as received for the portrait check.
     */
    public void showDetails(VouchforApplyDetailBean data) {
        creditCode = data.getBaseInfo().getCreditCode();
        mTvCompanyName.setText(StringUtils.nullToEmpty(data.getBaseInfo().getEnterpriseName()));
        mTvCreditCode.setText(StringUtils.nullToEmpty(creditCode));
        mTvEnterpriseScore.setText(StringUtils.nullToEmpty(data.getBaseInfo().getPercentileScore()));
        mTvIntroduction.setText(StringUtils.nullToEmpty(data.getBaseInfo().getDescription()));

        setupTabs(data);
    }

    /**
     * Opens the refusal result screen and finishes this one, so back does not return to an
     * application that was already refused.
     */
    public void showRefuseResult() {
        startActivity(ProjectRefuseResultActivity.class);
        finish();
    }

    /**
     * Titles and fragments are added in the same order, so title i selects page i; for example,
     * index 2 is the member page.
     */
    public void setupTabs(VouchforApplyDetailBean data) {
        detailBean=data;
        final List<String> titles = new ArrayList<>();
        titles.add("基本信息");
        titles.add("股东信息");
        titles.add("人员信息");
        titles.add("报告信息");

        EssentialInformationFragment dataFragment = new EssentialInformationFragment(data.getBaseInfo());
        ShareholderInformationFragment holderFragment = new ShareholderInformationFragment(data.getHolderInfo());
        MemberInformationFragment memberFragment = new MemberInformationFragment(data.getMemberInfo());
        // The report page also needs the enterprise id from base info.
        ReportInformationFragment reportFragment = new ReportInformationFragment(data.getReport(),data.getBaseInfo().getEnterpriseId());

        final List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(dataFragment);
        fragmentList.add(holderFragment);
        fragmentList.add(memberFragment);
        fragmentList.add(reportFragment);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        CurriculumnViewPagerAdapter adapter = new CurriculumnViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        mTViewpager.setAdapter(adapter);
        // A limit of 5 exceeds the four pages, so all fragments stay alive while switching tabs.
        mTViewpager.setOffscreenPageLimit(5);
        // Adjust mode spreads the titles over the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setBackgroundColor(ResourceUtils.getColor(this, R.color.white));

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // This title view blends from the grey normal colour to the red selected colour as
                // the pager scrolls.
                SimplePagerTitleView commonPagerTitleView = new ColorTransitionPagerTitleView(context);
                commonPagerTitleView.setText(titles.get(index));
                commonPagerTitleView.setNormalColor(Color.parseColor("#999999"));
                commonPagerTitleView.setSelectedColor(ResourceUtils.getColor(ApplyDetailsActivity.this, R.color.red_FF3030));
                commonPagerTitleView.setTextSize(13);

                // Tapping a title jumps the pager to its page; index is captured separately for
                // each title.
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTViewpager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ResourceUtils.getColor(ApplyDetailsActivity.this, R.color.red_EE0A24));
                return indicator;
            }
        });

        // Binding forwards the pager's scroll and selection events to the indicator, so the
        // highlight follows swipes.
        ViewPagerHelper.bind(mTMagicindicator, mTViewpager);
        mTMagicindicator.setNavigator(commonNavigator);
        // The loading indicator is hidden only once the tabs exist.
        hideLoading();
    }

    /**
     * Public accessor for the application id read from the extras.
     */
    public int getApplyId() {
        return applyId;
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any branch runs.
        if (ClickUtils.isFastClick(this)) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_accept_apply://受理申请
                if (detailBean == null) {
                    ToastUtils.showFailToast(this, "企业信息不完整");
                    return;
                }
                // Passes the header fields and ids on, then finishes, so going back skips this
                // screen.
                Bundle bundle = new Bundle();
                bundle.putString("company_name",detailBean.getBaseInfo().getEnterpriseName());
                bundle.putString("credit_code",detailBean.getBaseInfo().getCreditCode());
                bundle.putString("company_profile",detailBean.getBaseInfo().getDescription());
                bundle.putInt("apply_id",applyId);
                bundle.putInt("apply_user_id",applyUserId);
                bundle.putInt("enterprise_id",detailBean.getBaseInfo().getEnterpriseId());
                startActivity(ProjectSubmissionActivity.class,bundle);
                finish();
                break;

            case R.id.tv_refuse_apply://拒绝申请
                // Nothing is sent until the dialog confirms; the typed reason goes to the
                // presenter together with applyId.
                InputBoxFragmentDialog fragmentDialog = new InputBoxFragmentDialog();
                fragmentDialog.setListener(new InputBoxFragmentDialog.OnInputConfirmListener() {
                    @Override
                    public void onInputConfirmed(String str) {
                        presenter.refuseApply(applyId, str);

                    }
                });
                fragmentDialog.show(getSupportFragmentManager(), "dialog");
                break;

            case R.id.tv_corporate_portrait://企业画像
                // The portrait needs the credit code from the loaded data.
                if (StringUtils.isEmpty(creditCode)) {
                    ToastUtils.showFailToast(this, "企业信息不完整");
                    return;
                }
                openCompanyPortrait(creditCode);
                break;

            default:
                break;
        }
    }

}
