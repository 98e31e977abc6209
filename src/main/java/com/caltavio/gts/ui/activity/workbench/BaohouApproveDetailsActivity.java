/*
 * Shows one post-guarantee approval project and sends the user on to submit, view the company
 * portrait or check the annexes. onCreate reads projectId from the intent and then calls init(),
 * and initData asks the presenter to load that project. bindDetails fills every label from a
 * ResponsibleInvestigationDetails. It also stores creditCode, baohouId and resources, and onClick
 * later reads these three fields to build the next screen's extras. If bindDetails has not run,
 * onClick sees their defaults: a null creditCode, a baohouId of 0 and an empty resources list.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.model.workbench.ReportBean;
import com.caltavio.gts.model.workbench.ResponsibleInvestigationDetails;
import com.caltavio.gts.presenter.workbench.BaohouApproveDetailsPresenter;
import com.caltavio.utilslibrary.ClickUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 保后审批详情
 */
public class BaohouApproveDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Extra key under which the baohou id goes to BaohouApprovalInputActivity; the project id
     * travels under the literal key "projectId" instead.
     */
    public static final String BAOHOU_ID_KEY = "baohouId";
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
    @BindView(R.id.tv_last_inspection_time)
    TextView mTvLastInspectionTime;
    @BindView(R.id.tv_inspection_time)
    TextView mTvInspectionTime;
    /**
     * Bound to the et_company view id even though it is typed and named as a label; it shows the
     * enterprise name from the baohou data block.
     */
    @BindView(R.id.et_company)
    TextView mTvCompany;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_borrower)
    TextView mTvBorrower;
    @BindView(R.id.tv_loan_term)
    TextView mTvLoanTerm;
    @BindView(R.id.tv_credit_line)
    TextView mTvCreditLine;
    @BindView(R.id.tv_insured_balance)
    TextView mTvInsuredBalance;
    @BindView(R.id.tv_thye)
    TextView mTvThye;
    @BindView(R.id.tv_repayment_method)
    TextView mTvRepaymentMethod;
    @BindView(R.id.tv_business_file_check)
    TextView mTvBusinessFileCheck;
    @BindView(R.id.tv_managenormalization)
    TextView mTvManagenormalization;
    @BindView(R.id.tv_important_information)
    TextView mTvimportantInformation;
    @BindView(R.id.tv_risk_control_measures)
    TextView mTvRiskControlMeasures;
    @BindView(R.id.tv_cosponsor)
    TextView mTvCosponsor;
    @BindView(R.id.tv_corporate_portrait)
    TextView mTvCorporatePortrait;
    @BindView(R.id.tv_submission)
    TextView mTvSubmission;
    @BindView(R.id.tv_annex)
    TextView mTvAnnex;
    @BindView(R.id.tv_conclusion)
    TextView mTvConclusion;
    /**
     * Created lazily by restartApp, so createPresenter and initData work on the same instance.
     */
    public BaohouApproveDetailsPresenter presenter;

    /**
     * Stays 0 when the intent has no extras or no "projectId" entry, because Bundle.getInt
     * defaults to 0.
     */
    int projectId;
    @Override
    protected BasePresenter createPresenter() {
        // Delegates to restartApp, so the object handed to the base class is the same one stored
        // in the presenter field.
        return restartApp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // With no extras, projectId keeps 0, and that 0 is still passed to loadProjectDetail and
        // to the submission screen.
        if (bundle != null) {
            projectId = bundle.getInt("projectId");
        }
        // projectId is read before init() so that it is already set for anything init() runs.
        init();
        setTitleHeader("保后审批");
    }

    protected BaohouApproveDetailsPresenter restartApp() {
        // The null check makes repeated calls return the existing presenter instead of replacing
        // it.
        if (presenter == null) {
            presenter = new BaohouApproveDetailsPresenter();
        }
        return presenter;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        // All three action labels share this activity as their listener; onClick tells them apart
        // by view id.
        mTvSubmission.setOnClickListener(this);
        mTvCorporatePortrait.setOnClickListener(this);
        mTvAnnex.setOnClickListener(this);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_baohou_approve_details;
    }

    @Override
    public void initData() {
        presenter.loadProjectDetail(projectId);
    }

    public void bindDetails(ResponsibleInvestigationDetails details) {
        creditCode = details.getCreditCode();
        // resources is replaced only when both the baohou block and its data are non-null;
        // otherwise it keeps its initial empty list, so the annex screen gets an empty list rather
        // than null.
        if (details.getBaohou() != null && details.getBaohou().getData() != null) {
            resources = details.getBaohou().getData().getResources();
        }
        mTvCompanyName.setText(StringUtils.nullToEmpty(details.getEnterpriseName()));
        mTvCreditCode.setText(StringUtils.nullToEmpty(details.getCreditCode()));
        mTvEnterpriseScore.setText(String.valueOf(details.getPercentileScore()));
        mTvIntroduction.setText(StringUtils.nullToEmpty(details.getDescription()));
        mTvInvestigationState.setText(getStatusText(details.getStatus()));
        String updateTime = details.getUpdateTime();
        mTvData.setText(updateTime);
        ResponsibleInvestigationDetails.BaohouBean baohou = details.getBaohou();
        // Every baohou label below is set only when both nesting levels are present; otherwise
        // those labels keep their layout text and baohouId stays 0.
        if (baohou != null) {
            ResponsibleInvestigationDetails.DataBean data = baohou.getData();
            if (data != null) {
                baohouId = data.getBaoHouId();
                mTvConclusion.setText(StringUtils.nullToEmpty(data.getConclusion()));
                mTvLastInspectionTime.setText(StringUtils.nullToEmpty(data.getLastCheckTime()));
                mTvInspectionTime.setText(StringUtils.nullToEmpty(data.getNowCheckTime()));
                mTvCompany.setText(StringUtils.nullToEmpty(data.getEnterpriseName()));
                // Amounts are in units of 万元 (ten thousand yuan): an amount of 50 renders as
                // "50万元". The same pattern is used for the credit line, the insured balance and
                // the other-bank amount.
                mTvAmount.setText(String.format("%s万元", data.getAmount()));
                mTvBorrower.setText(StringUtils.nullToEmpty(data.getBorrower()));
                // Joins the start and end times with a long dash, so a start of A and an end of B
                // show as "A——B".
                mTvLoanTerm.setText(String.format("%s——%s", data.getStartTime(), data.getEndTime()));
                mTvCreditLine.setText(String.format("%s万元", data.getCreditLimit()));
                mTvInsuredBalance.setText(String.format("%s万元", data.getWarrantAmount()));
                mTvThye.setText(String.format("%s万元", data.getOtherBankAmount()));
                mTvRepaymentMethod.setText(StringUtils.nullToEmpty(data.getRepaymentMethod()));
                mTvBusinessFileCheck.setText(StringUtils.nullToEmpty(data.getCheckDescription()));
                mTvManagenormalization.setText(StringUtils.nullToEmpty(data.getManageNormalization()));
                mTvimportantInformation.setText(StringUtils.nullToEmpty(data.getInterview()));
                mTvRiskControlMeasures.setText(StringUtils.nullToEmpty(data.getRiskMeasure()));
                mTvCosponsor.setText(StringUtils.nullToEmpty(data.getCosponsor()));
            }
        }

    }

    /**
     * Captured by bindDetails and checked in onClick before the portrait is opened.
     */
    String creditCode;
    int baohouId;
    /**
     * Starts as an empty ArrayList, so the annex screen receives an empty list if bindDetails
     * never replaces it.
     */
    List<ReportBean> resources=new ArrayList<>();
    @Override
    public void onClick(View view) {
        // Ignores taps that ClickUtils judges too close together, so one gesture cannot open a
        // screen twice.
        if (ClickUtils.isFastClick(BaohouApproveDetailsActivity.this)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_submission:
                // Passes both the project id and the baohou id. finish() then removes this screen,
                // so leaving the input screen does not return here.
                Bundle bundle = new Bundle();
                bundle.putInt("projectId",projectId);
                bundle.putInt(BAOHOU_ID_KEY,baohouId);
                startActivity(BaohouApprovalInputActivity.class,bundle);
                finish();
                break;
            case R.id.tv_corporate_portrait:
                // The portrait needs a credit code; when it is null or empty, a failure toast
                // ("企业信息不完整", enterprise information incomplete) is shown and nothing opens.
                if(StringUtils.isEmpty(creditCode)){
                    ToastUtils.showFailToast(this,"企业信息不完整");
                    return;
                }
                openCompanyPortrait(creditCode);
                break;
            case R.id.tv_annex:
                Bundle checkBundle = new Bundle();
                // The cast succeeds for the initial ArrayList; a list taken from getResources must
                // also implement Serializable, or this line throws ClassCastException.
                checkBundle.putSerializable("baohouResources",(Serializable)resources);
                startActivity(CheckAnnexActivity.class,checkBundle);
                break;
            default:break;
        }
    }
}
