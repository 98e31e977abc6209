/*
 * Shows a project's enterprise data, loan information and up to two contracts for review, then
 * leads on to LoanApprovalInputActivity. The project id arrives in the launching Bundle and is
 * read in onCreate before init. It is passed both to
 * LoanApprovalDetailsPresenter.loadProjectDetail and to the next screen. Details handed back for
 * display are drawn by showDetails, which fills only the views whose parts of the details are
 * present.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.workbench.LoanApprovalDetailsPresenter;
import com.caltavio.gts.model.workbench.ResponsibleInvestigationDetails;
import com.caltavio.utilslibrary.ClickUtils;

import java.util.List;

/**
 * 审核放款书详情
 */
public class LoanApprovalDetailsActivity extends BaseActivity implements View.OnClickListener {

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
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_entry_name)
    TextView mTvEntryName;
    @BindView(R.id.tv_fdbjtcs)
    TextView mTvFdbjtcs;
    @BindView(R.id.tv_contract_number)
    TextView mTvContractNumber;
    @BindView(R.id.tv_contract_name)
    TextView mTvContractName;
    @BindView(R.id.tv_contract_identifier)
    TextView mTvContractIdentifier;
    @BindView(R.id.tv_contract_quantity)
    TextView mTvContractQuantity;
    @BindView(R.id.tv_sign_contract)
    TextView mTvSignContract;
    @BindView(R.id.tv_contract_number_1)
    TextView mTvContractNumber1;
    @BindView(R.id.tv_contract_name_1)
    TextView mTvContractName1;
    @BindView(R.id.tv_contract_identifier_1)
    TextView mTvContractIdentifier1;
    @BindView(R.id.tv_contract_quantity_1)
    TextView mTvContractQuantity1;
    @BindView(R.id.tv_sign_contract_1)
    TextView mTvSignContract1;
    @BindView(R.id.tv_opinion_ywjl)
    TextView mTvOpinionYwjl;
    @BindView(R.id.tv_submission)
    TextView mTvSubmission;

    /**
     * Created lazily by restartApp. initData relies on it already being set.
     */
    public LoanApprovalDetailsPresenter presenter;

    /**
     * Stays 0 when the activity is started without extras.
     */
    int projectId;

    @Nullable
    @Override
    protected BasePresenter createPresenter() {
        return restartApp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Read before init(), so anything that init starts already sees the id.
            projectId = extras.getInt("projectId");
        }
        init();
        setTitleHeader("审核放款书");
    }

    /**
     * Creates the presenter on the first call and reuses it afterwards, so createPresenter and the
     * presenter field hold the same object.
     */
    protected LoanApprovalDetailsPresenter restartApp() {
        if (presenter == null) {
            presenter = new LoanApprovalDetailsPresenter();
        }
        return presenter;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true,0);
        // The activity itself is the click listener, and onClick tells sources apart by view id.
        mTvSubmission.setOnClickListener(this);
    }

    @Override
    public void initData() {
        presenter.loadProjectDetail(projectId);
    }

    /**
     * Top-level text fields pass through StringUtils.nullToEmpty. The score is printed with
     * String.valueOf, and the status code is turned into text by getStatusText.
     */
    public void showDetails(ResponsibleInvestigationDetails details) {
        mTvCompanyName.setText(StringUtils.nullToEmpty(details.getEnterpriseName()));
        mTvCreditCode.setText(StringUtils.nullToEmpty(details.getCreditCode()));
        mTvEnterpriseScore.setText(String.valueOf(details.getPercentileScore()));
        mTvIntroduction.setText(StringUtils.nullToEmpty(details.getDescription()));
        mTvInvestigationState.setText(getStatusText(details.getStatus()));
        String updateTime = details.getUpdateTime();
        // updateTime is set exactly as returned, without nullToEmpty.
        mTvData.setText(updateTime);

        // When makeLoans is null, none of the loan or contract views are touched, and they keep
        // whatever the layout shows.
        ResponsibleInvestigationDetails.MakeLoans makeLoans = details.getMakeLoans();
        if (makeLoans != null) {
            mTvNumber.setText(StringUtils.nullToEmpty(makeLoans.getSerialNumber()));
            mTvOpinionYwjl.setText(StringUtils.nullToEmpty(makeLoans.getSuggestion()));
            mTvEntryName.setText(StringUtils.nullToEmpty(makeLoans.getProjectName()));
            mTvFdbjtcs.setText(StringUtils.nullToEmpty(makeLoans.getCounterGuarantee()));//反担保
            List<ResponsibleInvestigationDetails.ContractBean> contract = makeLoans.getContract();
            // Only the first two contracts are displayed. With a null or empty list both contract
            // blocks keep their layout text, and entries past index 1 are ignored.
            if (contract != null && contract.size() > 0) {
                ResponsibleInvestigationDetails.ContractBean bean = contract.get(0);
                mTvContractNumber.setText(StringUtils.nullToEmpty(bean.getOrderNumber()));
                mTvContractName.setText(StringUtils.nullToEmpty(bean.getContractName()));
                mTvContractIdentifier.setText(StringUtils.nullToEmpty(bean.getSerialNumber()));
                mTvContractQuantity.setText(StringUtils.nullToEmpty(String.valueOf(bean.getCount())));
                // A signedContract of 1 shows 是. Any other value, such as 0, 2 or -1, shows 否.
                if (bean.getSignedContract() == 1) {
                    mTvSignContract.setText("是");
                }else{
                    mTvSignContract.setText("否");
                }

                // 第二份合同可能不存在
                if (contract.size() > 1) {
                    ResponsibleInvestigationDetails.ContractBean bean1 = contract.get(1);
                    mTvContractNumber1.setText(StringUtils.nullToEmpty(bean1.getOrderNumber()));
                    mTvContractName1.setText(StringUtils.nullToEmpty(bean1.getContractName()));
                    mTvContractIdentifier1.setText(StringUtils.nullToEmpty(bean1.getSerialNumber()));
                    mTvContractQuantity1.setText(StringUtils.nullToEmpty(String.valueOf(bean1.getCount())));
                    if (bean1.getSignedContract() == 1) {
                        mTvSignContract1.setText("是");
                    }else{
                        mTvSignContract1.setText("否");
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Returns without doing anything when ClickUtils.isFastDoubleClick(this) reports true.
        if (ClickUtils.isFastDoubleClick(this)) {
            return;
        }
        if (v.getId() == R.id.tv_submission) {
            Bundle bundle = new Bundle();
            // Forwards the same projectId under the same key. finish then closes this screen, so
            // pressing back on the input screen does not return here.
            bundle.putInt("projectId", projectId);
            startActivity(LoanApprovalInputActivity.class, bundle);
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loan_approval_details;
    }

    /**
     * Returns the id read in onCreate, or 0 if none was passed.
     */
    public int getProjectId(){
        return projectId;
    }
}
