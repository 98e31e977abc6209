/*
 * Collects a guarantee project application for a company passed in through extras, lets the user
 * pick people in two roles through SelectPersonnelActivity, and sends the form to the presenter.
 * Both pickers share REQUEST_CODE_SELECT_PERSONNEL, so personnelType records which picker was
 * opened and is kept across recreation. onActivityResult turns the returned users into id lists
 * and a nickname label. submit validates every input, parses the numeric ones and builds a
 * parameter map that includes those id lists. openResultPage then replaces this screen with the
 * result screen.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.model.workbench.SelectPersonnelBean;
import com.caltavio.gts.presenter.workbench.ProjectSubmissionPresenter;
import com.caltavio.utilslibrary.ClickUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：申请表
 */
public class ProjectSubmissionActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Bundle keys for the company and application data that onCreate reads.
     */
    public static final String EXTRA_COMPANY_NAME = "company_name";
    public static final String EXTRA_CREDIT_CODE = "credit_code";
    public static final String EXTRA_COMPANY_PROFILE = "company_profile";
    public static final String EXTRA_APPLY_ID = "apply_id";
    public static final String EXTRA_APPLY_USER_ID = "apply_user_id";
    public static final String EXTRA_ENTERPRISE_ID = "enterprise_id";
    /**
     * Shared by both personnel pickers; onActivityResult uses personnelType, not the request code,
     * to decide which list to update.
     */
    public static final int REQUEST_CODE_SELECT_PERSONNEL = 999;
    public ProjectSubmissionPresenter presenter;
    @BindView(R.id.tv_submit_project_approval)
    TextView mTvSubmitProjectApproval;
    @BindView(R.id.tv_choose_leadership)
    TextView mTvChooseLeadership;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_credit_code)
    TextView mTvCreditCode;
    @BindView(R.id.tv_introduction)
    TextView mTvIntroduction;
    @BindView(R.id.tv_corporate_portrait)
    TextView mTvCorporatePortrait;
    @BindView(R.id.et_operator_comments)
    EditText mEtOperatorComments;
    @BindView(R.id.et_guarantee_period)
    EditText mEtGuaranteePeriod;
    @BindView(R.id.et_describe_requirements)
    EditText mEtDescribeRequirements;
    @BindView(R.id.et_briefing)
    EditText mEtBriefing;
    @BindView(R.id.et_guarantee_measures)
    EditText mEtGuaranteeMeasures;
    @BindView(R.id.et_guarantee_rate)
    EditText mEtGuaranteeEate;
    @BindView(R.id.et_apply_amount)
    EditText mEtApplyAmount;
    @BindView(R.id.rb_businesstype_1)
    RadioButton mRbBusinesstype1;
    @BindView(R.id.rb_businesstype_2)
    RadioButton mRbBusinessType2;
    @BindView(R.id.rg_businesstype)
    RadioGroup mRgBusinessType;
    @BindView(R.id.tv_control_reviewer)
    TextView mTvControlReviewer;

    /**
     * 0 means no business type has been chosen yet. onCheckedChanged sets 1 or 2, and submit
     * refuses to send while it is still 0.
     */
    int businessType = 0;

    String companyName;
    String creditCode;
    String companyProfile;
    int applyId;
    int applyUserId;
    int enterpriseId;
    /**
     * Ids of the users returned under "bmman", "ywman" and "fxman". Each list holds only positive
     * user ids and is put into the submit parameters as it is.
     */
    ArrayList<Integer> leaderIds = new ArrayList<>();
    ArrayList<Integer> ywIds = new ArrayList<>();
    ArrayList<Integer> fxIds = new ArrayList<>();
    /**
     * Set to "bmman" or "fxman" just before the matching picker opens; it is null until a picker
     * has been opened.
     */
    String personnelType;

    @Override
    protected BasePresenter createPresenter() {
        return restartApp();
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored first, so a picker result that arrives after recreation can still be matched to
        // its picker.
        if (savedInstanceState != null) {
            personnelType = savedInstanceState.getString("personnelType");
        }
        Bundle bundle = getIntent().getExtras();
        // Missing extras leave the strings null and the ids 0; the strings pass through
        // StringUtils.nullToEmpty before they are displayed.
        if (bundle != null) {
            companyName = bundle.getString(EXTRA_COMPANY_NAME);
            creditCode = bundle.getString(EXTRA_CREDIT_CODE);
            companyProfile = bundle.getString(EXTRA_COMPANY_PROFILE);
            applyId = bundle.getInt(EXTRA_APPLY_ID);
            applyUserId = bundle.getInt(EXTRA_APPLY_USER_ID);
            enterpriseId = bundle.getInt(EXTRA_ENTERPRISE_ID);
        }
        init();
        setTitleHeader("申请表");
    }

    protected ProjectSubmissionPresenter restartApp() {
        if (presenter == null) {
            presenter = new ProjectSubmissionPresenter();
        }
        return presenter;
    }

    @Override
    protected void initView() {

        setImmersionBarTextDark(headerViewLayout, true, 0);
        mTvCompanyName.setText(StringUtils.nullToEmpty(companyName));
        mTvCreditCode.setText(StringUtils.nullToEmpty(creditCode));
        mTvIntroduction.setText(StringUtils.nullToEmpty(companyProfile));
        mTvCorporatePortrait.setOnClickListener(this);
        mTvSubmitProjectApproval.setOnClickListener(this);
        mTvChooseLeadership.setOnClickListener(this);
        mTvControlReviewer.setOnClickListener(this);
        mRgBusinessType.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("personnelType", personnelType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_submission;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted as long as data is present; a return with no data changes
        // nothing.
        if (requestCode == REQUEST_CODE_SELECT_PERSONNEL && data != null) {
            // Each list is read separately and is null when the picker did not send that key.
            List<SelectPersonnelBean.UserBean> leaders = (List<SelectPersonnelBean.UserBean>) data.getSerializableExtra("bmman");
            List<SelectPersonnelBean.UserBean> ywman = (List<SelectPersonnelBean.UserBean>) data.getSerializableExtra("ywman");
            List<SelectPersonnelBean.UserBean> fxman = (List<SelectPersonnelBean.UserBean>) data.getSerializableExtra("fxman");

            if (personnelType.equals("bmman")) {
                // leaderIds is always cleared on a "bmman" result, so deselecting every leader
                // empties it. ywIds below is replaced only when the returned "ywman" list is
                // non-empty.
                leaderIds.clear();
                if (leaders != null && leaders.size() > 0) {
                    for (int i = 0; i < leaders.size(); i++) {
                        // Users with an id of 0 or less are left out of the ids, but their
                        // nicknames still go into the label.
                        if (leaders.get(i).getUserId() > 0) {
                            leaderIds.add(leaders.get(i).getUserId());
                        }
                    }
                }
                if (ywman != null && ywman.size() > 0) {
                    ywIds.clear();
                    for (int i = 0; i < ywman.size(); i++) {
                        if (ywman.get(i).getUserId() > 0) {
                            ywIds.add(ywman.get(i).getUserId());
                        }
                    }
                }
                if (leaders.size() > 0 && leaders.get(0) != null) {
                    // The ywman users are appended to leaders, so a single label lists both
                    // groups, leaders first.
                    leaders.addAll(ywman);
                    List<String> nickNames = new ArrayList<>();
                    for (int i = 0; i < leaders.size(); i++) {
                        nickNames.add(StringUtils.nullToEmpty(leaders.get(i).getNickName()));
                    }
                    // 昵称以顿号分隔显示
                    String nickNamesList = nickNames.toString().replace("[", "").replace("]", "").replace(",", "、");
                    // Example: List.toString gives "[Li, Wang]", which becomes "Li、 Wang", keeping
                    // the space after each separator; a comma inside a nickname also becomes 、.
                    // The names are shown only if at least one positive id was collected;
                    // otherwise the prompt text is restored.
                    if (leaderIds.size() > 0 || ywIds.size() > 0) {
                        mTvChooseLeadership.setText(nickNamesList);
                    } else {
                        mTvChooseLeadership.setText("请选择");
                    }
                }
            }


            // Mirrors the leader branch for one group: fxIds is replaced only when the returned
            // list is non-empty, and the reviewer label is built and falls back in the same way.
            if (personnelType.equals("fxman")) {
                if (fxman != null && fxman.size() > 0) {
                    fxIds.clear();
                    for (int i = 0; i < fxman.size(); i++) {
                        if (fxman.get(i).getUserId() > 0) {
                            fxIds.add(fxman.get(i).getUserId());
                        }
                    }
                }
                if (fxman.size() > 0 && fxman.get(0) != null) {
                    List<String> rickNames = new ArrayList<>();
                    for (int i = 0; i < fxman.size(); i++) {
                        rickNames.add(StringUtils.nullToEmpty(fxman.get(i).getNickName()));
                    }
                    String rickNamesList = rickNames.toString().replace("[", "").replace("]", "").replace(",", "、");
                    if (fxIds.size() > 0) {
                        mTvControlReviewer.setText(rickNamesList);
                    } else {
                        mTvControlReviewer.setText("请选择");
                    }
                }
            }
        }
    }

    public void openResultPage() {
        // Finishing right after starting the result screen takes the form off the back stack, so
        // back does not return to a form that was already sent.
        startActivity(ProjectSubmissionResultActivity.class);
        finish();
    }

    @Override
    public void onClick(View v) {
        // When ClickUtils.isFastClick returns true, the tap is dropped before any branch runs,
        // including submit and the pickers.
        if (ClickUtils.isFastClick(this)) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_corporate_portrait:
                // The portrait view needs the credit code; without it a failure toast is shown and
                // nothing opens.
                if (StringUtils.isEmpty(creditCode)) {
                    ToastUtils.showFailToast(this, "企业信息不完整");
                    return;
                }
                openCompanyPortrait(creditCode);
                break;
            case R.id.tv_submit_project_approval:
                submit();
                break;
            case R.id.tv_choose_leadership:
                // personnelType must be set before the picker starts, because the result callback
                // relies on it to route the returned lists.
                personnelType = "bmman";
                Bundle bundle = new Bundle();
                // The picker receives the same type under the "TYPE" key.
                bundle.putString("TYPE", "bmman");
                startActivityForResult(SelectPersonnelActivity.class, REQUEST_CODE_SELECT_PERSONNEL, bundle);
                break;
            case R.id.tv_control_reviewer:
                personnelType = "fxman";
                Bundle bundle1 = new Bundle();
                bundle1.putString("TYPE", "fxman");
                startActivityForResult(SelectPersonnelActivity.class, REQUEST_CODE_SELECT_PERSONNEL, bundle1);
                break;
            default:
                break;
        }
    }

    public void submit() {
        // The checks run in a fixed order and stop at the first empty field, so each tap shows at
        // most one toast. Because of trim, input made only of spaces counts as empty.
        if (StringUtils.isEmpty(mEtGuaranteeMeasures.getText().toString().trim())) {
            ToastUtils.showFailToast(this, "担保措施未填写");
            return;
        }

        if (StringUtils.isEmpty(mEtBriefing.getText().toString().trim())) {
            ToastUtils.showFailToast(this, "项目介绍未填写");
            return;
        }
        if (StringUtils.isEmpty(mEtGuaranteeEate.getText().toString().trim())) {
            ToastUtils.showFailToast(this, "费率未填写");
            return;
        }
        if (StringUtils.isEmpty(mEtDescribeRequirements.getText().toString().trim())) {
            ToastUtils.showFailToast(this, "需求未填写");
            return;
        }
        if (StringUtils.isEmpty(mEtGuaranteePeriod.getText().toString().trim())) {
            ToastUtils.showFailToast(this, "期限未填写");
            return;
        }
        if (StringUtils.isEmpty(mEtOperatorComments.getText().toString().trim())) {
            ToastUtils.showFailToast(this, "意见未填写");
            return;
        }

        if (StringUtils.isEmpty(mEtApplyAmount.getText().toString().trim())) {
            ToastUtils.showFailToast(this, "金额未填写");
            return;
        }
        // The business type is checked only after all the text fields have passed.
        if (businessType == 0) {
            ToastUtils.showFailToast(this, "业务类型未选择");
            return;
        }

        // amount, rate and timeLimit go through Float.valueOf. Non-numeric text such as "abc"
        // shows a toast instead of sending.
        Float amount;
        Float rate;
        Float timeLimit;
        try {
            // Example: an amount of "100" parses to 100.0, while "1,000" fails because of the
            // grouping comma and triggers the format toast.
            amount = Float.valueOf(mEtApplyAmount.getText().toString().trim());
            rate = Float.valueOf(mEtGuaranteeEate.getText().toString().trim());
            timeLimit = Float.valueOf(mEtGuaranteePeriod.getText().toString().trim());
        } catch (NumberFormatException e) {
            ToastUtils.showFailToast(this, "金额、费率或期限格式有误");
            return;
        }
        // The map mixes String, Float, Integer and ArrayList<Integer> values. The three id lists
        // are the activity's own ArrayList fields, put in without copying.
        Map<String, Object> params = new HashMap<>();
        params.put("enterpriseName", StringUtils.nullToEmpty(companyName));
        params.put("amount", amount);
        params.put("measure", StringUtils.nullToEmpty(mEtGuaranteeMeasures.getText().toString().trim()));
        params.put("rate", rate);
        params.put("requirement", StringUtils.nullToEmpty(mEtDescribeRequirements.getText().toString().trim()));
        params.put("timeLimit", timeLimit);
        params.put("suggestion", StringUtils.nullToEmpty(mEtOperatorComments.getText().toString().trim()));
        params.put("description", StringUtils.nullToEmpty(mEtBriefing.getText().toString().trim()));
        params.put("applyId", applyId);
        params.put("applyUserId", applyUserId);
        params.put("enterpriseId", enterpriseId);
        params.put("businessType", businessType);
        params.put("bmman", leaderIds);
        params.put("ywman", ywIds);
        params.put("fxman", fxIds);
        presenter.submitProject(params);
    }

    /**
     * R.id values are not compile-time constants in library modules, so lint flags switching on
     * them; the annotation silences that.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id, including -1 when the group is cleared, leaves businessType
        // unchanged.
        switch (checkedId) {
            case R.id.rb_businesstype_1:
                businessType = 1;
                break;
            case R.id.rb_businesstype_2:
                businessType = 2;
                break;
        }
    }
}
