/*
 * Shows the contract details of one guarantee project and offers two ways on: approving it or
 * viewing the enterprise portrait. onCreate reads projectId from the intent extras, initData asks
 * the presenter to load the contract detail for that id, and showDetails fills the text views from
 * a details object and keeps its credit code. The approve button passes the same projectId to the
 * input screen and closes this one; the portrait button needs the credit code first. openResult
 * moves to the result screen and finishes this one.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.os.Bundle;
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
import com.caltavio.gts.presenter.workbench.ContractApprovalDetailsPresenter;
import com.caltavio.gts.model.workbench.ResponsibleInvestigationDetails;
import com.caltavio.utilslibrary.ClickUtils;

public class ContractApprovalDetailsActivity extends BaseActivity implements View.OnClickListener {

    public ContractApprovalDetailsPresenter presenter;
    int mode = 0;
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
    @BindView(R.id.ll_signing_date)
    LinearLayout mLlSigningDate;
    @BindView(R.id.tv_signing_date)
    TextView mTvSigningDate;
    @BindView(R.id.tv_loan_bank)
    TextView mTvLoanBank;
    @BindView(R.id.tv_insured)
    TextView mTvInsured;
    @BindView(R.id.tv_guarantee_rate)
    TextView mTtGuaranteeRate;
    @BindView(R.id.tv_guarantee_amount)
    TextView mTvGuaranteeAmount;
    @BindView(R.id.tv_Loan_rate)
    TextView mTvLoanRate;
    @BindView(R.id.tv_loan_amount)
    TextView mTvLoanAmount;
    @BindView(R.id.tv_counter_guarantee_measures)
    TextView mTvCounterGuaranteeMeasures;
    @BindView(R.id.tv_other_situations)
    TextView mTvOtherSituations;
    @BindView(R.id.tv_operators_comments)
    TextView mTvOperatorsComments;
    @BindView(R.id.tv_counter_guarantee_contract)
    TextView mTvCounterGuaranteeContract;
    @BindView(R.id.tv_to_approve)
    TextView mTvToApprove;
    @BindView(R.id.tv_corporate_portrait)
    TextView mTvCorporatePortrait;
    @BindView(R.id.tv_identifier)
    TextView mTvIdentifier;
    @BindView(R.id.tv_warranttimelimit)
    TextView mTvWarranttimelimit;
    @BindView(R.id.tv_loantimelimit)
    TextView mTvLoantimelimit;
    /**
     * Stays 0 when the extras are absent or lack the key, and is passed on unchanged to the
     * presenter and to the input screen.
     */
    int projectId;
    /**
     * Only showDetails sets this, so until details arrive it is null and the portrait button shows
     * a failure toast instead of opening.
     */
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
            projectId = bundle.getInt("projectId");
        }
        init();
        setTitleHeader("合同审批");
    }

    /**
     * Creates the presenter once and hands back the same instance on later calls, so
     * createPresenter and initData work with one object.
     */
    protected ContractApprovalDetailsPresenter restartApp() {
        if (presenter == null) {
            presenter = new ContractApprovalDetailsPresenter();
        }
        return presenter;
    }


    @Override
    protected void initView() {
        //状态栏颜色处理
        setImmersionBarTextDark(headerViewLayout, true, 0);
        //待审批
        mTvToApprove.setOnClickListener(this);
        mLlSigningDate.setOnClickListener(this);
        //                    待审批
        mTvToApprove.setOnClickListener(this);
        //                    企业画像
        mTvCorporatePortrait.setOnClickListener(this);

    }

    @Override
    public void initData() {
        // The id may be 0 if none was passed; the request is sent either way.
        presenter.loadContractDetail(projectId);
    }

    public void showDetails(ResponsibleInvestigationDetails details) {
        // The credit code is kept as received, possibly null, while the screen shows it through
        // nullToEmpty as blank text.
        creditCode = details.getCreditCode();
        mTvCompanyName.setText(StringUtils.nullToEmpty(details.getEnterpriseName()));
        mTvCreditCode.setText(StringUtils.nullToEmpty(details.getCreditCode()));
        mTvEnterpriseScore.setText(String.valueOf(details.getPercentileScore()));
        mTvIntroduction.setText(StringUtils.nullToEmpty(details.getDescription()));
        mTvInvestigationState.setText(getStatusText(details.getStatus()));
        String updateTime = details.getUpdateTime();
        mTvData.setText(updateTime);
        // With no cog block only the enterprise fields above change; every contract field keeps
        // the text from the layout.
        if (details.getCog() != null) {
            // Rates get a percent sign and amounts 万元 through concatenation or %s, so a rate of
            // 1.5 shows as 1.5%, an amount of 200 as 200万元, and a term of 12 as 12 个月.
            ResponsibleInvestigationDetails.CogBean cog = details.getCog();
            //合同签署日期
            mTvSigningDate.setText(StringUtils.nullToEmpty(cog.getContractDate()));
            //贷款单位
            mTvLoanBank.setText(StringUtils.nullToEmpty(cog.getBankName()));
            //被保证人
            mTvInsured.setText(StringUtils.nullToEmpty(cog.getWarrantUserName()));
            //保证费率
            mTtGuaranteeRate.setText(cog.getWarrantRate() + "%");
            //保证金额
            mTvGuaranteeAmount.setText(String.format("%s万元", cog.getWarrantAmount()));
            //贷款金额
            mTvLoanAmount.setText(String.format("%s万元", cog.getLoanAmount()));
            //贷款利率
            mTvLoanRate.setText(cog.getLoanRate() + "%");
            //反担保措施
            mTvCounterGuaranteeMeasures.setText(StringUtils.nullToEmpty(cog.getCounterGuarantee()));
            //其他情况说明
            mTvOtherSituations.setText(StringUtils.nullToEmpty(cog.getContractRegistry()));
            //经办人批复意见
            mTvOperatorsComments.setText(StringUtils.nullToEmpty(cog.getSuggestion()));
            //序号
            mTvIdentifier.setText(StringUtils.nullToEmpty(cog.getSerialNumber()));
            //担保期限
            mTvWarranttimelimit.setText(String.format("%s 个月", cog.getWarrantTimeLimit()));
            //贷款期限
            mTvLoantimelimit.setText(String.format("%s 个月", cog.getLoanTimeLimit()));
            //反担保合同
            if (cog.getSignedContract() > 0) {
                // Any positive signedContract shows 是; zero or a negative value shows 否.
                mTvCounterGuaranteeContract.setText("是");
            } else {
                mTvCounterGuaranteeContract.setText("否");
            }
        }
    }

    /**
     * finish drops this screen from the back stack, so going back from the result screen does not
     * return here.
     */
    public void openResult() {
        startActivity(ContractApprovalResultActivity.class);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickUtils reports as too quick are ignored before any branch runs.
        if (ClickUtils.isFastClick(this)) return;
        switch (v.getId()) {
            case R.id.tv_corporate_portrait:
                // An empty or missing credit code, as before showDetails has run, stops here with
                // a toast.
                if (StringUtils.isEmpty(creditCode)) {
                    ToastUtils.showFailToast(this, "企业信息不完整");
                    return;
                }
                openCompanyPortrait(creditCode);
                break;
            case R.id.tv_to_approve:
                // 去审核
                Bundle bundle = new Bundle();
                // Uses the same "projectId" key this activity reads, so the input screen can read
                // it the same way.
                bundle.putInt("projectId", projectId);
                startActivity(ContractApprovalInputActivity.class, bundle);
                // Closing after the start keeps back navigation from returning to these details.
                finish();
                break;
        }
    }

    /**
     * Returns the id read in onCreate, or 0 if none was given.
     */
    public int getProjectId() {
        return projectId;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_approval_details;
    }
}
