/*
 * Shows one project's loan-preparation details and collects a form with two contracts, project
 * fields and two approver groups, then hands the form to the presenter. onCreate reads projectId
 * from the intent extras and restores selectType before calling init. initData asks the presenter
 * to load details for projectId, and showDetails fills the views from the returned object. Both
 * approver buttons open SelectPersonnelActivity with request code 999, so selectType records which
 * group onActivityResult should update. On submit, the fields are checked in a fixed order and
 * sent as one map to presenter.submitLoan; openResultPage moves on to the result screen.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.workbench.LoanProvisionDetailsPresenter;
import com.caltavio.gts.model.workbench.ContractBean;
import com.caltavio.gts.model.workbench.ResponsibleInvestigationDetails;
import com.caltavio.gts.model.workbench.SelectPersonnelBean;
import com.caltavio.utilslibrary.ClickUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoanProvisionDetailsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName; //企业名称
    @BindView(R.id.tv_credit_code)
    TextView mTvCreditCode; //统一社会信用代码
    @BindView(R.id.tv_enterprise_score)
    TextView mTvEnterpriseScore; //企业评分
    @BindView(R.id.tv_introduction)
    TextView mTvIntroduction; //企业简介
    @BindView(R.id.tv_investigation_state)
    TextView mTvInvestigationState; //调查状态
    @BindView(R.id.tv_data)
    TextView mTvData; // 日期
    @BindView(R.id.et_entry_name)
    EditText mEtEntryName; // 项目名称
    @BindView(R.id.et_fdbjtcs)
    EditText mEtFdbjtcs; // 具体反担保措施
    @BindView(R.id.et_contract_number)
    EditText mEtContractNumber; // 合同一序号
    @BindView(R.id.et_contract_name)
    EditText mEtContractName;  // 合同一名称
    @BindView(R.id.et_contract_identifier)
    EditText mEtContractIdentifier; // 合同一编号
    @BindView(R.id.et_contract_quantity)
    EditText mEtContractQuantity; // 合同一份数
    @BindView(R.id.fl_sign_contract)
    FrameLayout mFlSignContract; // 合同一是否签订布局
    @BindView(R.id.cb_sign_contract)
    CheckBox mCbSignContract; // 合同一是否签订 boolean
    @BindView(R.id.et_contract_number_1)
    EditText mEtContractNumber1; // 合同二序号
    @BindView(R.id.et_contract_name_1)
    EditText mEtContractName1; // 合同二名称
    @BindView(R.id.et_contract_identifier_1)
    EditText mEtContractIdentifier1; // 合同二编号
    @BindView(R.id.et_contract_quantity_1)
    EditText mEtContractQuantity1; // 合同二份数
    @BindView(R.id.fl_sign_contract_1)
    FrameLayout mFlSignContract1; // 合同二是否签订布局
    @BindView(R.id.cb_sign_contract_1)
    CheckBox mCbSignContract1; // 合同二是否签订 boolean
    @BindView(R.id.et_opinion_ywjl)
    EditText mEtOpinionYwjl; // 业务经理意见
    @BindView(R.id.tv_ywfgfz)
    TextView mTvYwfgfz; // 业务分管副总
    @BindView(R.id.tv_fkfgfz)
    TextView mTvFkfgfz; // 风控分管副总
    @BindView(R.id.tv_submission)
    TextView mTvSubmission; // 提交
    @BindView(R.id.tv_corporate_portrait)
    TextView mTvCorporatePortrait;

    /**
     * Holds the checkbox state as 0 or 1, kept in step by the listener set in initView. Submit
     * reads this int, not the checkbox, and refuses to send while it is 0.
     */
    int contractSigned1 = 0; // 合同1 是否签订 0 未签订 1、 已签订
    int contractSigned2 = 0; // 合同二 是否签订 0 未签订 1、 已签订

    /**
     * Created lazily by restartApp, so this field and the object returned from createPresenter are
     * the same instance.
     */
    public LoanProvisionDetailsPresenter presenter;

    /**
     * Set only by showDetails. Until details arrive it is null, and the corporate portrait button
     * shows a toast instead of opening.
     */
    String creditCode; // 信用社会统一代码
    String pendingKey;
    /**
     * Read from the intent extras. If no extras were passed it stays 0 and is still used for
     * loading and submitting.
     */
    int projectId;
    // 参与者
    List<Integer> riskUserIds = new ArrayList<>(); // 风险分管副总
    /**
     * Both approver id lists are replaced in onActivityResult and sent as "ywfz" and "fxfz".
     * Submit refuses to send while either list is empty.
     */
    List<Integer> ywUserIds = new ArrayList<>(); // 业务分管副总

    /**
     * Null until a picker button is tapped. It is saved in onSaveInstanceState so a result
     * arriving after the activity is recreated still updates the right list.
     */
    String selectType; // 选择参与者类型 fxfz 风控分管副总 ywfz 业务分管副总
    @Override
    protected BasePresenter createPresenter() {
        // Returns the same object each time, so the base class and the presenter field share one
        // presenter.
        return restartApp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before init so that a pending picker result can still be routed after
        // recreation.
        if (savedInstanceState != null) {
            selectType = savedInstanceState.getString("selectType");
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            projectId = extras.getInt("projectId");
        }
        // projectId is assigned before this call, so anything init triggers can already read it.
        init();
        setTitleHeader("放款准备");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("selectType", selectType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loan_provision_details;
    }

    /**
     * Creates the presenter on the first call only; later calls return the existing instance.
     */
    protected LoanProvisionDetailsPresenter restartApp(){
        if (presenter == null){
            presenter = new LoanProvisionDetailsPresenter();
        }
        return presenter;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);

        mTvSubmission.setOnClickListener(this);
        mTvYwfgfz.setOnClickListener(this);
        mTvFkfgfz.setOnClickListener(this);
        mFlSignContract.setOnClickListener(this);
        mFlSignContract1.setOnClickListener(this);
        mTvCorporatePortrait.setOnClickListener(this);

        // The listener also fires when setChecked is called from code, which showDetails and the
        // frame clicks do. This keeps contractSigned1 in step no matter how the box changes.
        mCbSignContract.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    contractSigned1 = 1;
                } else {
                    contractSigned1 = 0;
                }
            }
        });
        mCbSignContract1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    contractSigned2 = 1;
                } else {
                    contractSigned2 = 0;
                }
            }
        });
    }

    @Override
    public void initData() {
        // Uses projectId from onCreate; with no extras this requests project 0.
        presenter.loadDetails(projectId);
    }

    /**
     * 展示详细数据
     */
    public void showDetails(ResponsibleInvestigationDetails data) {
        // A null data object leaves every view as it was.
        if (data != null) {
            creditCode = data.getCreditCode();
            ResponsibleInvestigationDetails.MakeLoans makeLoans = data.getMakeLoans();
            mTvCompanyName.setText(StringUtils.nullToEmpty(data.getEnterpriseName()));
            mTvCreditCode.setText(StringUtils.nullToEmpty(data.getCreditCode()));
            // String.valueOf prints the raw number with no formatting.
            mTvEnterpriseScore.setText(String.valueOf(data.getPercentileScore()));
            mTvIntroduction.setText(StringUtils.nullToEmpty(data.getDescription()));
            mTvInvestigationState.setText(getStatusText(data.getStatus()));
            String updateTime = data.getUpdateTime();
            mTvData.setText(updateTime);
            // Only userType 0 sees the submit button. The form fields stay editable for other user
            // types.
            if (data.getUserType() == 0) {
                mTvSubmission.setVisibility(View.VISIBLE);
            } else {
                mTvSubmission.setVisibility(View.GONE);
            }
            if (makeLoans != null) {
                mEtEntryName.setText(StringUtils.nullToEmpty(makeLoans.getProjectName()));
                mEtFdbjtcs.setText(StringUtils.nullToEmpty(makeLoans.getCounterGuarantee()));
            }
            // The contract blocks are filled only when the list holds both contracts. Index 0
            // fills the first contract block and index 1 the second, the same order used on submit.
            if (makeLoans != null && makeLoans.getContract() != null && makeLoans.getContract().size() > 1) {
                // This is the nested details ContractBean, not the model ContractBean built on
                // submit.
                ResponsibleInvestigationDetails.ContractBean contractBean1 = (ResponsibleInvestigationDetails.ContractBean) makeLoans.getContract().get(0); // 合同1信息
                mEtContractNumber.setText(StringUtils.nullToEmpty(contractBean1.getOrderNumber()));
                mEtContractName.setText(StringUtils.nullToEmpty(contractBean1.getContractName()));
                mEtContractIdentifier.setText(StringUtils.nullToEmpty(contractBean1.getSerialNumber()));
                // The count is shown as a number, so a count of 0 displays "0" and passes submit's
                // empty check.
                mEtContractQuantity.setText(String.valueOf(contractBean1.getCount()));
                // A signedContract of 0 unchecks the box and any other value checks it. The change
                // listener then sets contractSigned1 to match.
                if (contractBean1.getSignedContract() == 0) {
                    mCbSignContract.setChecked(false);
                } else {
                    mCbSignContract.setChecked(true);
                }
                // 合同2 信息
                ResponsibleInvestigationDetails.ContractBean contractBean2 = (ResponsibleInvestigationDetails.ContractBean) makeLoans.getContract().get(1);
                mEtContractNumber1.setText(StringUtils.nullToEmpty(contractBean2.getOrderNumber()));
                mEtContractName1.setText(StringUtils.nullToEmpty(contractBean2.getContractName()));
                mEtContractIdentifier1.setText(StringUtils.nullToEmpty(contractBean2.getSerialNumber()));
                mEtContractQuantity1.setText(String.valueOf(contractBean2.getCount()));
                if (contractBean2.getSignedContract() == 0) {
                    mCbSignContract1.setChecked(false);
                } else {
                    mCbSignContract1.setChecked(true);
                }
            }
        }
    }

    /**
     * Finishing here removes the form from the back stack, so back from the result screen does not
     * return to it.
     */
    public void openResultPage(){
        startActivity(LoanProvisionResultActivity.class);
        finish();
    }

    @Override
    public void onClick(View v) {
        // A tap that comes too soon after the previous one is dropped, so one quick double tap
        // cannot submit twice.
        if (ClickUtils.isFastClick(this)) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_corporate_portrait: // 企业画像
                // creditCode comes from showDetails; a null or empty code stops the portrait from
                // opening.
                if (StringUtils.isEmpty(creditCode)) {
                    ToastUtils.showFailToast(this, "企业信息不完整");
                    return;
                }
                openCompanyPortrait(creditCode);
                break;
            case R.id.fl_sign_contract:
                // Tapping the surrounding frame flips the checkbox. Its listener then updates
                // contractSigned1.
                if (mCbSignContract.isChecked()) {
                    mCbSignContract.setChecked(false);
                } else {
                    mCbSignContract.setChecked(true);
                }
                break;
            case R.id.fl_sign_contract_1:
                if (mCbSignContract1.isChecked()) {
                    mCbSignContract1.setChecked(false);
                } else {
                    mCbSignContract1.setChecked(true);
                }
                break;
            case R.id.tv_submission: // 提交
                List<ContractBean> contractBeans;
                // 合同一
                if (StringUtils.isEmpty(mEtContractNumber.getText().toString().trim())) {
                    ToastUtils.showFailToast(this, "合同一序号未填写。");
                    return;
                }
                if (StringUtils.isEmpty(mEtContractName.getText().toString().trim())) {
                    ToastUtils.showFailToast(this, "合同一名称未填写。");
                    return;
                }
                if (StringUtils.isEmpty(mEtContractIdentifier.getText().toString().trim())) {
                    ToastUtils.showFailToast(this, "合同一编号未填写。");
                    return;
                }
                if (StringUtils.isEmpty(mEtContractQuantity.getText().toString().trim())) {
                    ToastUtils.showFailToast(this, "合同一份数未填写。");
                    return;
                }
                // Both contracts must be marked signed before the form can be sent.
                if (contractSigned1 == 0) {
                    ToastUtils.showFailToast(this, "合同一是否签订。");
                    return;
                }
                // Quantity text that does not parse as an integer shows a toast instead of sending.
                int count1;
                try {
                    // The trimmed text must parse as an int. For example "3" gives 3, while "3a"
                    // or "99999999999" fail and show a toast. "-2" parses and is sent as is.
                    count1 = Integer.parseInt(this.mEtContractQuantity.getText().toString().trim());
                } catch (NumberFormatException e) {
                    ToastUtils.showFailToast(this, "合同一份数格式不正确。");
                    return;
                }
                // Fields are read again and trimmed, so the values sent match the ones that passed
                // the checks.
                final ContractBean contractBean1 = new ContractBean();
                contractBean1.setSerialNumber(this.mEtContractIdentifier.getText().toString().trim());
                contractBean1.setContractName(this.mEtContractName.getText().toString().trim());
                contractBean1.setOrderNumber(this.mEtContractNumber.getText().toString().trim());
                contractBean1.setCount(count1);
                contractBean1.setSignedContract(this.contractSigned1);


                if (StringUtils.isEmpty(mEtContractNumber1.getText().toString().trim())) {
                    ToastUtils.showFailToast(this, "合同二序号未填写。");
                    return;
                }
                if (StringUtils.isEmpty(mEtContractName1.getText().toString().trim())) {
                    ToastUtils.showFailToast(this, "合同二名称未填写。");
                    return;
                }
                if (StringUtils.isEmpty(mEtContractIdentifier1.getText().toString().trim())) {
                    ToastUtils.showFailToast(this, "合同二编号未填写。");
                    return;
                }
                if (StringUtils.isEmpty(mEtContractQuantity1.getText().toString().trim())) {
                    ToastUtils.showFailToast(this, "合同二份数未填写");
                    return;
                }

                if (contractSigned2 == 0) {
                    ToastUtils.showFailToast(this, "合同二是否签订。");
                    return;
                }

                int count2;
                try {
                    count2 = Integer.parseInt(this.mEtContractQuantity1.getText().toString().trim());
                } catch (NumberFormatException e) {
                    ToastUtils.showFailToast(this, "合同二份数格式不正确。");
                    return;
                }
                final ContractBean contractBean2 = new ContractBean();

                contractBean2.setSerialNumber(this.mEtContractIdentifier1.getText().toString().trim());
                contractBean2.setContractName(this.mEtContractName1.getText().toString().trim());
                contractBean2.setOrderNumber(this.mEtContractNumber1.getText().toString().trim());
                contractBean2.setCount(count2);
                contractBean2.setSignedContract(this.contractSigned2);

                // The list is built before the remaining fields are checked; if a later check
                // fails, it is dropped.
                contractBeans = new ArrayList<>();
                contractBeans.add(contractBean1);
                contractBeans.add(contractBean2);

                if (StringUtils.isEmpty(mEtEntryName.getText().toString().trim())) {
                    ToastUtils.showFailToast(this, "项目名称未填写");
                    return;
                }
                if (StringUtils.isEmpty(mEtOpinionYwjl.getText().toString().trim())) {
                    ToastUtils.showFailToast(this, "业务经理意见未填写");
                    return;
                }
                if (ywUserIds.size() < 1) {
                    ToastUtils.showFailToast(this, "未选择业务分管副总");
                    return;
                }
                if (riskUserIds.size() < 1) {
                    ToastUtils.showFailToast(this, "未选择风控分管副总");
                    return;
                }
                if (StringUtils.isEmpty(mEtFdbjtcs.getText().toString().trim())) {
                    ToastUtils.showFailToast(this, "具体反担保措施未填");
                    return;
                }

                // The capacity of 1 is only a starting size; the map grows to hold the seven
                // entries.
                Map<String, Object> map = new HashMap<>(1);
                map.put("projectId", projectId);
                map.put("counterGuarantee", mEtFdbjtcs.getText().toString().trim());
                map.put("projectName", mEtEntryName.getText().toString().trim());
                map.put("suggestion", mEtOpinionYwjl.getText().toString().trim());
                // The contract list and both id lists are stored in the map as the same objects,
                // not copies.
                map.put("contract", contractBeans);
                map.put("ywfz", ywUserIds);
                map.put("fxfz", riskUserIds);
                presenter.submitLoan(map);
                break;
            case R.id.tv_ywfgfz: // 业务分管副总
                // selectType is set before launching because both pickers share request code 999.
                // The "TYPE" extra tells the picker which group is being chosen.
                selectType = "ywfz";
                Bundle bundle1 = new Bundle();
                bundle1.putString("TYPE", "ywfz");
                startActivityForResult(SelectPersonnelActivity.class, 999, bundle1);
                break;
            case R.id.tv_fkfgfz: // 风控分管副总
                selectType = "fxfz";
                Bundle bundle = new Bundle();
                bundle.putString("TYPE", "fxfz");
                startActivityForResult(SelectPersonnelActivity.class, 999, bundle);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 999 is handled, and resultCode is not checked. A return with no data Intent is
        // ignored.
        if (requestCode == 999 && data != null) {
            // Both extras are read, but only the one matching selectType is used.
            List<SelectPersonnelBean.UserBean> fkfzs = (List<SelectPersonnelBean.UserBean>) data.getSerializableExtra("fxfz");
            List<SelectPersonnelBean.UserBean> ywfzs = (List<SelectPersonnelBean.UserBean>) data.getSerializableExtra("ywfz");
            // 判断是风控分管副总 还是 业务分管副总 进行赋值
            if (selectType.equals("fxfz")) { // 风险分管副总
                // The ids are replaced only when a non-empty list comes back; a missing or empty
                // list keeps the previous selection. Users whose id is 0 or negative are left out.
                if (fkfzs != null && fkfzs.size() >0) {
                    riskUserIds.clear();
                    for (int i = 0; i < fkfzs.size(); i++) {
                        if (fkfzs.get(i).getUserId() > 0)
                            riskUserIds.add(fkfzs.get(i).getUserId());
                    }
                }

                if (fkfzs != null && fkfzs.size() > 0) {
                    List<String> mlist = new ArrayList<>();
                    for (int i = 0; i < fkfzs.size(); i++) {
                        mlist.add(StringUtils.nullToEmpty(fkfzs.get(i).getNickName()));
                    }
                    // List.toString wraps the names in brackets and separates them with ", ". For
                    // example [A, B] becomes "A、 B", with the space kept after the separator. Any
                    // brackets or commas inside a nickname are replaced too.
                    String names = mlist.toString().replace("[", "").replace("]", "").replace(",", "、");
                    // If every returned user had an id of 0 or less, the list is now empty. The
                    // label then resets to 请选择, and submit will refuse to send.
                    if (riskUserIds.size() > 0) {
                        mTvFkfgfz.setText(names);
                    } else {
                        mTvFkfgfz.setText("请选择");
                    }
                }
            }

            // Mirrors the risk branch above, writing to ywUserIds and mTvYwfgfz.
            if (selectType.equals("ywfz")) { // 业务分管副总
                if (ywfzs != null && ywfzs.size() > 0) {
                    ywUserIds.clear();
                    for (int i = 0; i < ywfzs.size(); i++) {
                        if (ywfzs.get(i).getUserId() > 0)
                            ywUserIds.add(ywfzs.get(i).getUserId());
                    }
                }
                if (ywfzs != null && ywfzs.size() > 0) {
                    List<String> mlist = new ArrayList<>();
                    for (int i = 0; i < ywfzs.size(); i++) {
                        mlist.add(StringUtils.nullToEmpty(ywfzs.get(i).getNickName()));
                    }
                    String names = mlist.toString().replace("[", "").replace("]", "").replace(",", "、");
                    if (ywUserIds.size() > 0) {
                        mTvYwfgfz.setText(names);
                    } else {
                        mTvYwfgfz.setText("请选择");
                    }
                }
            }
        }
    }

    /**
     * Returns the id from the intent extras, or 0 when none were passed.
     */
    public int getProjectId() {
        return projectId;
    }
}
