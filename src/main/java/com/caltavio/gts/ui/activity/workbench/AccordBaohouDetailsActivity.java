/*
 * Shows one project's enterprise details and rates the enterprise's risk from three counts, then
 * lets the user move on to a follow-up step. showDetails fills the header fields, keeps the credit
 * code and asks the presenter for three risk counts. Each count comes back through its own
 * show…Count method. That method stores the count and calls refreshRiskLevel, which sums whatever
 * counts are stored so far into a risk label and a conclusion. The clicks use this shared state:
 * projectId for the next screens, creditCode for the company portrait, and the latest conclusion
 * for automatic creation.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.model.workbench.ResponsibleInvestigationDetails;
import com.caltavio.gts.presenter.workbench.AccordBaohouPresenter;
import com.caltavio.gts.ui.widget.dialog.CommonTwoButtonFragmentDialog;
import com.caltavio.utilslibrary.ClickUtils;
import com.caltavio.utilslibrary.ResourceUtils;

public class AccordBaohouDetailsActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_credit_code)
    TextView mTvCreditCode;
    @BindView(R.id.tv_enterprise_score)
    TextView mTvEnterpriseScore;
    @BindView(R.id.tv_introduction)
    TextView mTvIntroduction;
    @BindView(R.id.tv_investigation_state)
    TextView mTvInvestigationState;
    @BindView(R.id.tv_data)
    TextView mTvData;
    @BindView(R.id.tv_jiebao)
    TextView mTvJiebao;
    @BindView(R.id.tv_administration)
    TextView mTvAdministration;
    @BindView(R.id.tv_describe_administration)
    TextView mTvDescribeAdministration;
    @BindView(R.id.tv_total_administration)
    TextView mTvTotalAdministration;
    @BindView(R.id.tv_tax)
    TextView mTvTax;
    @BindView(R.id.tv_tax_describe)
    TextView mTvTaxDescribe;
    @BindView(R.id.tv_tax_total)
    TextView mTvTaxTotal;
    @BindView(R.id.tv_management)
    TextView mTvManagement;
    @BindView(R.id.tv_management_describe)
    TextView mTvManagementDescribe;
    @BindView(R.id.tv_management_total)
    TextView mTvManagementTotal;
    @BindView(R.id.tv_automatic_creation)
    TextView mTvAutomaticCreation;
    @BindView(R.id.tv_create_manually)
    TextView mTvCreateManually;
    @BindView(R.id.tv_risk_level)
    TextView mTvRiskLevel;
    @BindView(R.id.tv_conclusion)
    TextView mTvConclusion;
    @BindView(R.id.ll_administration)
    LinearLayout mLlAdministration;
    @BindView(R.id.ll_tax)
    LinearLayout mLlTax;
    @BindView(R.id.ll_management)
    LinearLayout mLlManagement;
    /**
     * Created lazily in restartApp. createPresenter returns the same instance, so the base class
     * and this field share one presenter.
     */
    public AccordBaohouPresenter presenter;

    /**
     * Read from the "projectId" extra in onCreate. It stays 0 when the intent has no extras.
     */
    int projectId;
    /**
     * Set only in showDetails. Portrait clicks are refused with a toast while it is empty.
     */
    String creditCode;
    /**
     * The counts start at 0 so refreshRiskLevel can run before all three results arrive. Until the
     * last one arrives, the sum is partial.
     */
    int administrationCount = 0;
    int taxCount = 0;
    int managementCount = 0;
    /**
     * Holds the last conclusion from refreshRiskLevel. It is empty until the first count arrives,
     * and only the automatic-creation click passes it on.
     */
    String conclusion = "";

    @Override
    protected BasePresenter createPresenter() {
        return restartApp();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baohou_accord;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before init() is called, so projectId is already set by then.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.projectId = bundle.getInt("projectId");
        }
        init();
        setTitleHeader("智能保后");
    }

    protected AccordBaohouPresenter restartApp() {
        // Repeated calls return the presenter that already exists instead of creating a new one.
        if (presenter == null) {
            presenter = new AccordBaohouPresenter();
        }
        return presenter;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        // Each control registered here sends its clicks to onClick below, which switches on the
        // view id.
        mTvAutomaticCreation.setOnClickListener(this);
        mTvCreateManually.setOnClickListener(this);
        mLlAdministration.setOnClickListener(this);
        mLlTax.setOnClickListener(this);
        mLlManagement.setOnClickListener(this);
        mTvJiebao.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The project detail request uses the projectId taken from the intent.
        presenter.loadProjectDetail(projectId);
    }


    /**
     * 显示尽调项目详情
     */
    public void showDetails(ResponsibleInvestigationDetails details) {
        //获取信用代码
        creditCode = details.getCreditCode();
        // The release button shows only when the flag equals exactly 1. Any other value hides it.
        if (details.getJieBaoBtnShow() == 1) {
            mTvJiebao.setVisibility(View.VISIBLE);
        } else {
            mTvJiebao.setVisibility(View.GONE);
        }
        mTvCompanyName.setText(StringUtils.nullToEmpty(details.getEnterpriseName()));
        mTvCreditCode.setText(StringUtils.nullToEmpty(details.getCreditCode()));
        mTvEnterpriseScore.setText(String.valueOf(details.getPercentileScore()));
        mTvIntroduction.setText(StringUtils.nullToEmpty(details.getDescription()));
        mTvInvestigationState.setText(getStatusText(details.getStatus()));
        String updateTime = details.getUpdateTime();
        mTvData.setText(updateTime);
        //请求该公司的风险详情
        presenter.loadAbnormalCount(creditCode);
        presenter.loadTaxContraventionCount(creditCode);
        presenter.loadPunishmentCount(creditCode);

    }


    /**
     * 查看解保结果界面
     */
    public void openJieBaoResult() {
        // finish() follows the start, so back navigation from the result screen skips this one.
        startActivity(ProjectJieBaoResultActivity.class);
        finish();
    }


    @Override
    public void onClick(View v) {
        // A click that counts as too fast is dropped before any bundle is built.
        if (ClickUtils.isFastClick(this)) {
            return;
        }
        // The bundle is filled only in the two creation cases. The other cases ignore it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_corporate_portrait:
            case R.id.ll_administration:
            case R.id.ll_tax:
            case R.id.ll_management:
                // An empty or missing credit code, before showDetails has run or when details lack
                // one, stops the portrait from opening.
                if (StringUtils.isEmpty(creditCode)) {
                    ToastUtils.showFailToast(this, "企业信息不完整");
                    return;
                }
                openCompanyPortrait(creditCode);
                break;
            case R.id.tv_jiebao:  //解保
                // The first argument is the confirm text and the second the cancel text.
                // showConfirmDialog swaps them into the right and left buttons.
                showConfirmDialog("确定", "取消", "确定要解保？");
                break;
            case R.id.tv_automatic_creation:
                // Automatic creation sends flag 1 plus the current conclusion. If some counts have
                // not arrived yet, that conclusion is empty or based on a partial sum.
                bundle.putInt("projectId", projectId);
                bundle.putInt("Automatic_creation", 1);
                bundle.putString("inspection_conclusion", conclusion);
                startActivity(BaohouProjectDetailsActivity.class, bundle);
                finish();
                break;
            case R.id.tv_create_manually:
                // Manual creation sends flag 0 and no conclusion. This screen then finishes, as in
                // the automatic case.
                bundle.putInt("projectId", projectId);
                bundle.putInt("Automatic_creation", 0);
                startActivity(BaohouProjectDetailsActivity.class, bundle);
                finish();
                break;
        }

    }

    /**
     * Exposes the project id read from the intent; it is 0 when no extras were given.
     */
    public int getProjectId() {
        return projectId;
    }

    /**
     * dialog确认
     *
     * @param leftText  右侧确认按钮文字
     * @param rightText 左侧取消按钮文字
     * @param content   提醒内容
     */
    public void showConfirmDialog(String leftText, String rightText, String content) {
        // The listener below runs the release flow only on a non-zero button index.
        final CommonTwoButtonFragmentDialog confirmDialog = new CommonTwoButtonFragmentDialog();
        confirmDialog.setOnCommonButtonClickListener(new CommonTwoButtonFragmentDialog.OnCommonButtonClickListener() {
            @Override
            public void onButtonClick(int which, String tag, CommonTwoButtonFragmentDialog commonTwoButtonFragmentDialog) {
                // Index 0 only dismisses. Any other index dismisses and opens the release details
                // screen with the same projectId, leaving this activity in place.
                if (which == 0) {
                    commonTwoButtonFragmentDialog.dismiss();
                } else {
                    commonTwoButtonFragmentDialog.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putInt("projectId", projectId);
                    startActivity(UnprotectedDetailsActivity.class, bundle);
                }
            }
        });

        Bundle bundle = new Bundle();
        bundle.putString("tvTitleText", "提醒");
        bundle.putString("tvContentText", content);
        // The texts are crossed over: leftText becomes the right button (red) and rightText the
        // left button (dark). With the call above, "确定" sits on the right.
        bundle.putString("btLeftText", rightText);
        bundle.putString("btRightText", leftText);
        confirmDialog.setLeftTextColorRes(R.color.color323233);
        confirmDialog.setRightTextColorRes(R.color.red_EE0A24);
        confirmDialog.setArguments(bundle);
        confirmDialog.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * 展示企业风险 经营异常数量
     */
    public void showAdministrationCount(int count) {
        // The count is stored before refreshRiskLevel runs, so the new sum includes it.
        administrationCount = count;
        refreshRiskLevel();
        // A positive count turns the number red and shows a total line. For example, 3 becomes
        // "共3条" with 3 in red. Zero or a negative count takes the green branch and hides the
        // total.
        if (count > 0) {
            mTvAdministration.setTextColor(ResourceUtils.getColor(this, R.color.red_E42417));
            String style1 = "共<font color='#FFE42417'>%s</font>条";
            // String.format puts the int into %s as its decimal text before Html.fromHtml parses
            // the font tag.
            style1 = String.format(style1, count);
            Spanned span = Html.fromHtml(style1);
            mTvTotalAdministration.setText(span);
            mTvTotalAdministration.setVisibility(View.VISIBLE);
            String style = "该企业近期有<font color='#FFE42417'>经营异常</font>状况";
            span = Html.fromHtml(style);
            mTvDescribeAdministration.setText(span);
        } else {
            mTvAdministration.setTextColor(ResourceUtils.getColor(this, R.color.green_07C160));
            mTvDescribeAdministration.setTextColor(ResourceUtils.getColor(this, R.color.color999999));
            mTvDescribeAdministration.setText("该企业暂无经营异常");
            mTvTotalAdministration.setVisibility(View.GONE);
        }
        // The plain number is written in both branches, after the colour has been chosen.
        mTvAdministration.setText(String.valueOf(count));
    }

    /**
     * 展示企业风险 涉税违法
     */
    public void showTaxCount(int count) {
        // Same flow as showAdministrationCount: store the count, re-rate the risk, then style the
        // tax row.
        taxCount = count;
        refreshRiskLevel();
        // With count > 0, the tax row turns red and shows "共N条". Otherwise it turns green, shows
        // the no-violation text and hides the total.
        if (count > 0) {
            mTvTax.setTextColor(ResourceUtils.getColor(this, R.color.red_E42417));
            String style1 = "共<font color='#FFE42417'>%s</font>条";
            style1 = String.format(style1, count);
            Spanned span = Html.fromHtml(style1);
            mTvTaxTotal.setText(span);
            mTvTaxTotal.setVisibility(View.VISIBLE);
            String style = "该企业近期因<font color='#FFE42417'>税收违法</font>受到处罚";
            span = Html.fromHtml(style);
            mTvTaxDescribe.setText(span);
        } else {
            mTvTax.setTextColor(ResourceUtils.getColor(this, R.color.green_07C160));
            mTvTaxDescribe.setTextColor(ResourceUtils.getColor(this, R.color.color999999));
            mTvTaxDescribe.setText("该企业暂无税收违法动态");
            mTvTaxTotal.setVisibility(View.GONE);
        }
        mTvTax.setText(String.valueOf(count));
    }

    /**
     * 展示企业风险 行政处罚
     */
    public void showManagementCount(int count) {
        // The background thread only sleeps and touches no state. The code after it runs at once
        // without waiting.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        // Stored first so the shared sum includes this count, as in the other two handlers.
        managementCount = count;
        refreshRiskLevel();
        // Red text with a total line for a positive count. Green text with the total hidden
        // otherwise.
        if (count > 0) {
            mTvManagement.setTextColor(ResourceUtils.getColor(this, R.color.red_E42417));
            String style1 = "共<font color='#FFE42417'>%s</font>条";
            style1 = String.format(style1, count);
            Spanned span = Html.fromHtml(style1);
            mTvManagementTotal.setText(span);
            mTvManagementTotal.setVisibility(View.VISIBLE);
            String style = "该企业近期受到<font color='#FFE42417'>行政处罚</font>";
            span = Html.fromHtml(style);
            mTvManagementDescribe.setText(span);
        } else {
            mTvManagement.setTextColor(ResourceUtils.getColor(this, R.color.green_07C160));
            mTvManagementDescribe.setTextColor(ResourceUtils.getColor(this, R.color.color999999));
            mTvManagementDescribe.setText("该企业暂无行政处罚动态");
            mTvManagementTotal.setVisibility(View.GONE);
        }
        mTvManagement.setText(String.valueOf(count));
    }


    /**
     * 根据风险数量计算风险等级
     */
    public void refreshRiskLevel() {
        // Bands of the summed count: 0 gives 正常; 1–4 gives 关注; 5–9 gives 可疑; all three are 低风险.
        // 10–14 gives 不良 and 15–19 gives 损失, both 中风险. 20 or more gives 损失 and 高风险. For example,
        // counts 2, 3 and 1 sum to 6, giving 可疑 with a green low-risk label and red conclusion
        // text. Only a zero sum turns the conclusion green.
        int sum = 0;
        //三个风险的总和
        sum = administrationCount + taxCount + managementCount;
        // A negative sum matches no branch, so the label keeps its previous text and styling.
        if (sum == 0) {
            conclusion = "正常";
            mTvRiskLevel.setText("低风险");
            mTvRiskLevel.setTextColor(ResourceUtils.getColor(this, R.color.green_07C160));
            mTvRiskLevel.setBackground(ResourceUtils.getDrawable(this, R.drawable.shape_eafef1_rectangle_corner_4));
            mTvConclusion.setTextColor(ResourceUtils.getColor(this, R.color.green_07C160));
        } else if (sum > 0 && sum < 5) {
            conclusion = "关注";
            mTvRiskLevel.setText("低风险");
            mTvRiskLevel.setTextColor(ResourceUtils.getColor(this, R.color.green_07C160));
            mTvRiskLevel.setBackground(ResourceUtils.getDrawable(this, R.drawable.shape_eafef1_rectangle_corner_4));
            mTvConclusion.setTextColor(ResourceUtils.getColor(this, R.color.red_E42417));
        } else if (sum >= 5 && sum < 10) {
            conclusion = "可疑";
            mTvRiskLevel.setText("低风险");
            mTvRiskLevel.setTextColor(ResourceUtils.getColor(this, R.color.green_07C160));
            mTvRiskLevel.setBackground(ResourceUtils.getDrawable(this, R.drawable.shape_eafef1_rectangle_corner_4));
            mTvConclusion.setTextColor(ResourceUtils.getColor(this, R.color.red_E42417));
        } else if (sum >= 10 && sum < 15) {
            conclusion = "不良";
            mTvRiskLevel.setText("中风险");
            mTvRiskLevel.setTextColor(ResourceUtils.getColor(this, R.color.red_E42417));
            mTvRiskLevel.setBackground(ResourceUtils.getDrawable(this, R.drawable.shape_feeaea_rectangle_corner_4));
            mTvConclusion.setTextColor(ResourceUtils.getColor(this, R.color.red_E42417));
        } else if (sum >= 15 && sum < 20) {
            conclusion = "损失";
            mTvRiskLevel.setText("中风险");
            mTvRiskLevel.setTextColor(ResourceUtils.getColor(this, R.color.red_E42417));
            mTvRiskLevel.setBackground(ResourceUtils.getDrawable(this, R.drawable.shape_feeaea_rectangle_corner_4));
            mTvConclusion.setTextColor(ResourceUtils.getColor(this, R.color.red_E42417));
        } else if (sum >= 20) {
            conclusion = "损失";
            mTvRiskLevel.setText("高风险");
            mTvRiskLevel.setTextColor(ResourceUtils.getColor(this, R.color.red_E42417));
            mTvRiskLevel.setBackground(ResourceUtils.getDrawable(this, R.drawable.shape_feeaea_rectangle_corner_4));
            mTvConclusion.setTextColor(ResourceUtils.getColor(this, R.color.red_E42417));
        }
        // The conclusion is written on every call, even when no branch matched, and then shows the
        // previous value.
        mTvConclusion.setText(conclusion);

    }
}
