/*
 * Collects the terms of a guarantee contract for one project and submits them through the
 * presenter. The project id arrives in the launching intent's extras, and initData asks the
 * presenter for that project's details. showDetails fills the header fields and shows the submit
 * button only for user type 0. A date picker, a personnel screen returned through onActivityResult
 * and a checkbox supply contractDate, vgmUserIds and counterGuaranteeSigned. The submit click
 * validates every input in order, builds a body map and calls submitContract; navigateToResult
 * then opens the result screen.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.model.workbench.ResponsibleInvestigationDetails;
import com.caltavio.gts.model.workbench.SelectPersonnelBean;
import com.caltavio.gts.presenter.workbench.ContractIssuanceDetailsPresenter;
import com.caltavio.utilslibrary.ClickUtils;
import com.caltavio.utilslibrary.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 创建担保合同
 */
public class ContractIssuanceDetailsActivity extends BaseActivity implements View.OnClickListener {


    //绑定控件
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
    @BindView(R.id.tv_submission)
    TextView mTvSubmission;
    @BindView(R.id.ll_signing_date)
    LinearLayout mLlSigningDate;
    @BindView(R.id.tv_signing_date)
    TextView mTvSigningDate;
    @BindView(R.id.fl_select_fzjl)
    FrameLayout mFlSelectFzjl;
    @BindView(R.id.tv_select_fzjl)
    TextView mtVSelectFzjl;
    @BindView(R.id.et_loan_bank)
    EditText mEtLoanBank;
    @BindView(R.id.et_insured)
    EditText mEtInsured;
    @BindView(R.id.et_guarantee_rate)
    EditText mTtGuaranteeRate;
    @BindView(R.id.et_guarantee_amount)
    EditText mEtGuaranteeAmount;
    @BindView(R.id.et_time_limit)
    EditText mEtTimeLimit;
    @BindView(R.id.et_Loan_rate)
    EditText mEtLoanRate;
    @BindView(R.id.et_loan_term)
    EditText mEtLoanTerm;
    @BindView(R.id.et_loan_amount)
    EditText mEtLoanAmount;
    @BindView(R.id.et_counter_guarantee_measures)
    EditText mEtCounterGuaranteeMeasures;
    @BindView(R.id.et_other_situations)
    EditText mEtOtherSituations;
    @BindView(R.id.et_operators_comments)
    EditText mEtOperatorsComments;
    @BindView(R.id.fl_counter_guarantee_contract)
    FrameLayout mFlCounterGuaranteeContract;
    @BindView(R.id.cb_counter_guarantee_contract)
    CheckBox mCbCounterGuaranteeContract;



    /**
     * presenter类的引用
     */
    public ContractIssuanceDetailsPresenter presenter;

    /**
     * Project id of the contract being created, sent both to loadDetails and in the submit body.
     */
    int projectId;
    /**
     * 1 while the counter-guarantee checkbox is checked and 0 otherwise; submission is refused
     * while it is 0.
     */
    int counterGuaranteeSigned=0;

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取传值
        Bundle extras = getIntent().getExtras();
        if (extras!=null){
            // getInt returns 0 when the key projectId is absent.
            projectId = extras.getInt("projectId");
        }
        init();
        setTitleHeader("创建担保合同");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_issuance_details;
    }

    protected ContractIssuanceDetailsPresenter getPresenter() {
        if (presenter == null) {
            presenter = new ContractIssuanceDetailsPresenter();
        }
        return presenter;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout,true,0);

        mTvSubmission.setOnClickListener(this);
        mLlSigningDate.setOnClickListener(this);
        // The frame around the checkbox is clickable too; its handler toggles the checkbox, which
        // then fires the listener below.
        mFlCounterGuaranteeContract.setOnClickListener(this);
        mFlSelectFzjl.setOnClickListener(this);
        // Keeps counterGuaranteeSigned in step with the checkbox, whether it is toggled directly
        // or through the frame click.
        mCbCounterGuaranteeContract.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    counterGuaranteeSigned=1;
                }else {
                    counterGuaranteeSigned=0;
                }
            }
        });
    }

    @Override
    public void initData() {
        presenter.loadDetails(projectId);
    }

    /**
     * Text fields pass through nullToEmpty, so a null value shows as blank; the date shown is the
     * update time.
     */
    public void showDetails(ResponsibleInvestigationDetails bean){
        mTvCompanyName.setText(StringUtils.nullToEmpty(bean.getEnterpriseName()));
        mTvCreditCode.setText(StringUtils.nullToEmpty(bean.getCreditCode()));
        mTvEnterpriseScore.setText(String.valueOf(bean.getPercentileScore()));
        mTvIntroduction.setText(StringUtils.nullToEmpty(bean.getDescription()));
        mTvInvestigationState.setText(getStatusText(bean.getStatus()));
        String createTime = bean.getUpdateTime();
        mTvData.setText(createTime);
        // Only user type 0 sees the submit button; for any other type the form cannot be sent from
        // this screen.
        if (bean.getUserType()==0){
            mTvSubmission.setVisibility(View.VISIBLE);
        }else {
            mTvSubmission.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the issuance result screen and finishes this one, so back from the result does not
     * return to the filled form.
     */
    public void navigateToResult() {
        startActivity(ContractIssuanceResultActivity.class);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any branch runs, which guards the submit branch
        // against double sending.
        if (ClickUtils.isFastClick(this)) return;
        switch (v.getId()){
            case R.id.ll_signing_date:
                showDatePicker();
                break;
            case R.id.fl_select_fzjl:
                Bundle bundle = new Bundle();
                bundle.putString("TYPE","fzjl");
                // Request code 999 is the one matched in onActivityResult; TYPE fzjl is passed to
                // the selection screen unchanged.
                startActivityForResult(SelectPersonnelActivity.class,999,bundle);
                break;
            case R.id.fl_counter_guarantee_contract:
                if (mCbCounterGuaranteeContract.isChecked()){
                    mCbCounterGuaranteeContract.setChecked(false);
                }else {
                    mCbCounterGuaranteeContract.setChecked(true);
                }
                break;
            case R.id.tv_submission:
                // Checks run in form order and stop at the first failure with one toast. Each
                // field is tested on its trimmed text, so input of only spaces counts as empty.
                // contractDate stays null until a date is picked.
                if (StringUtils.isEmpty(contractDate)){
                    ToastUtils.showFailToast(this,"日期未填写。");
                    return;
                }
                if (StringUtils.isEmpty(mEtLoanBank.getText().toString().trim())){
                    ToastUtils.showFailToast(this,"银行未填写。");
                    return;
                }
                if (StringUtils.isEmpty(mEtInsured.getText().toString().trim())){
                    ToastUtils.showFailToast(this,"被保人未填写。");
                    return;
                }
                if (StringUtils.isEmpty(mTtGuaranteeRate.getText().toString().trim())){
                    ToastUtils.showFailToast(this,"担保费率未填写。");
                    return;
                }
                if (StringUtils.isEmpty(mEtGuaranteeAmount.getText().toString().trim())){
                    ToastUtils.showFailToast(this,"担保金额未填写。");
                    return;
                }
                if (StringUtils.isEmpty(mEtTimeLimit.getText().toString().trim())){
                    ToastUtils.showFailToast(this,"担保期限未填写。");
                    return;
                }
                if (StringUtils.isEmpty(mEtLoanRate.getText().toString().trim())){
                    ToastUtils.showFailToast(this,"贷款费率未填写。");
                    return;
                }
                if (StringUtils.isEmpty(mEtLoanTerm.getText().toString().trim())){
                    ToastUtils.showFailToast(this,"贷款期限未填写。");
                    return;
                }
                if (StringUtils.isEmpty(mEtLoanAmount.getText().toString().trim())){
                    ToastUtils.showFailToast(this,"贷款金额未填写。");
                    return;
                }
                if (StringUtils.isEmpty(mEtCounterGuaranteeMeasures.getText().toString().trim())){
                    ToastUtils.showFailToast(this,"反担保具体措施未填写");
                    return;
                }
                if (StringUtils.isEmpty(mEtOtherSituations.getText().toString().trim())){
                    ToastUtils.showFailToast(this,"担保合同、公证、见证、登记情况未填写");
                    return;
                }
                if (StringUtils.isEmpty(mEtOperatorsComments.getText().toString().trim())){
                    ToastUtils.showFailToast(this,"经办人意见未填写");
                    return;
                }
                // Submission requires the counter-guarantee box to be checked, so signedContract
                // is always sent as 1.
                if (counterGuaranteeSigned==0){
                    ToastUtils.showFailToast(this,"反担保措施是否已签合同");
                    return;
                }
                // Only the two rate fields are parsed to numbers; the amounts and terms are sent
                // as trimmed strings. For example "1.5" becomes 1.5f, while "1,5" fails to parse
                // and stops the submit with a toast.
                float warrantRate;
                float loanRate;
                try {
                    warrantRate = Float.parseFloat(mTtGuaranteeRate.getText().toString().trim());
                    loanRate = Float.parseFloat(mEtLoanRate.getText().toString().trim());
                } catch (NumberFormatException e) {
                    ToastUtils.showFailToast(this,"费率格式不正确。");
                    return;
                }
                //开启提交
                Map<String, Object> bodyMap = new HashMap<>(1);
                // These keys form the request body passed to submitContract. The capacity of 1 is
                // only an initial size, and the map grows to hold all 15 entries.
                bodyMap.put("projectId",projectId);
                //获取签约日期
                bodyMap.put("contractDate",contractDate);
                //获取贷款银行
                bodyMap.put("bankName",mEtLoanBank.getText().toString().trim());
                //获取被保人名称
                bodyMap.put("warrantUserName",mEtInsured.getText().toString().trim());
                //获取担保费率
                bodyMap.put("warrantRate",warrantRate);
                //获取担保金额
                bodyMap.put("warrantAmount",mEtGuaranteeAmount.getText().toString().trim());
                //获取贷款费率
                bodyMap.put("loanRate",loanRate);
                //获取贷款金额
                bodyMap.put("loanAmount",mEtLoanAmount.getText().toString().trim());
                //获取反担保具体措施
                bodyMap.put("counterGuarantee",mEtCounterGuaranteeMeasures.getText().toString().trim());
                //获取担保合同、公证、见证、登记情况
                bodyMap.put("contractRegistry",mEtOtherSituations.getText().toString().trim());
                //获取经办人意见
                bodyMap.put("suggestion",mEtOperatorsComments.getText().toString().trim());
                //获取担保期限
                bodyMap.put("warrantTimeLimit",mEtTimeLimit.getText().toString().trim());
                //获取反担保措施是否签署合同
                bodyMap.put("signedContract",counterGuaranteeSigned);
                //获取贷款期限
                bodyMap.put("loanTimeLimit",mEtLoanTerm.getText().toString().trim());

                // vgm carries the user ids picked in onActivityResult. It is an empty list when
                // nobody was picked, and the map holds the list object itself.
                bodyMap.put("vgm",vgmUserIds);
                presenter.submitContract(bodyMap);
                break;
        }
    }

    /**
     * Filled by onActivityResult and read by the submit branch of onClick; starts empty.
     */
    List<Integer> vgmUserIds = new ArrayList<>();
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles request 999 whenever an intent comes back, whatever the result code.
        if (requestCode==999 && data!=null){
            List<SelectPersonnelBean.UserBean> fxman = (List<SelectPersonnelBean.UserBean>) data.getSerializableExtra("fxman");
            // A null or empty selection leaves the previous ids and label as they were. Otherwise
            // the ids are replaced, keeping only positive user ids.
            if (fxman!=null && fxman.size()>0){
                vgmUserIds.clear();
                for (int i = 0; i < fxman.size(); i++) {
                    if (fxman.get(i).getUserId()>0){
                        vgmUserIds.add(fxman.get(i).getUserId());
                    }
                }
            }
            if (fxman!=null && fxman.size()>0){
                List<String> nickNames = new ArrayList<>();
                for (int i = 0; i < fxman.size(); i++) {
                    nickNames.add(StringUtils.nullToEmpty(fxman.get(i).getNickName()));
                }
                // Strips the list brackets and turns commas into 、. For names A and B, "[A, B]"
                // becomes "A、 B", keeping the space that toString adds.
                String newName = nickNames.toString().replace("[", "").replace("]", "").replace(",","、");
                // If none of the picked users had a positive id, the label falls back to the
                // prompt even though names came back.
                if (vgmUserIds.size()>0){
                    mtVSelectFzjl.setText(newName);
                }else {
                    mtVSelectFzjl.setText("请选择");
                }
            }
        }
    }

    public int getProjectId(){
        return projectId;
    }

    /**
     * Formatted signing date set by the picker; null until a date is chosen, which the submit
     * check rejects.
     */
    String contractDate;
    //展示时间选择器
    public void showDatePicker() {
        //时间选择器
        TimePickerView pvTime;

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Date currentTime = new Date(new Date().getTime());
        // Today's year, month and day are read by formatting the current time and parsing the
        // digits. The month from pattern MM is 1-based, so it is lowered by 1 when set on the
        // Calendar, where January is 0; "03" becomes index 2.
        double currentYear = Double.parseDouble(new SimpleDateFormat("yyyy", Locale.CHINA).format(currentTime));
        double currentMonth = Double.parseDouble(new SimpleDateFormat("MM", Locale.CHINA).format(currentTime));
        double currentDay = Double.parseDouble(new SimpleDateFormat("dd", Locale.CHINA).format(currentTime));
        //设置当前时间
        selectedDate.set((int) currentYear, ((int) currentMonth) - 1, (int) currentDay);
        //设置起始时间
        startDate.set(1900, 0, 1);
        // The picker shows year, month and day only. On selection the same formatted text goes to
        // the label and to contractDate.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mTvSigningDate.setText(DateUtils.getInstance().formatDay(date));
                contractDate=DateUtils.getInstance().formatDay(date);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();

        // The picker opens on today's date.
        pvTime.setDate(selectedDate);
        pvTime.show();
    }
}
