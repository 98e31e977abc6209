/*
 * Shows a project's enterprise details and lets the user confirm a received premium amount. The
 * project id comes from the intent extras. initData has the presenter load the details, which come
 * back through showDetails; that method fills the text views and keeps the credit code for the
 * company portrait link. The checkbox drives the received flag. Submitting sends the project id,
 * the typed amount and that flag to the presenter's confirmFinance. openResultPage replaces this
 * screen with the result screen.
 */
package com.caltavio.gts.ui.activity.workbench;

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
import com.caltavio.gts.model.workbench.ResponsibleInvestigationDetails;
import com.caltavio.gts.presenter.workbench.PremiumRecognitionDetailsPresenter;
import com.caltavio.utilslibrary.ClickUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：保费确认
 */

public class PremiumRecognitionDetailsActivity extends BaseActivity implements View.OnClickListener {
    public PremiumRecognitionDetailsPresenter presenter;
    /**
     * This stays 0 when the intent carries no "projectId" extra.
     */
    int projectId;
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
    @BindView(R.id.tv_corporate_portrait)
    TextView mTvCorporatePortrait;
    /**
     * This is null until showDetails runs, and the portrait click checks it before use.
     */
    String creditCode;
    @BindView(R.id.et_amount)
    EditText mEtAmount;
    @BindView(R.id.fl_received)
    FrameLayout mFlReceived;
    @BindView(R.id.cb_received)
    CheckBox mCbReceived;
    /**
     * Only the checkbox listener writes this flag, so tapping the frame changes it only by
     * toggling the box.
     */
    int received = 0;//1、已收到 0、未收到

    @Override
    protected int getLayoutId() {
        return R.layout.activity_premium_recognition_details;
    }

    @Override
    protected BasePresenter createPresenter() {
        return restartApp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            projectId = extras.getInt("projectId");
        }
        init();
        setTitleHeader("保费确认");
    }


    protected PremiumRecognitionDetailsPresenter restartApp() {
        if (presenter == null) presenter = new PremiumRecognitionDetailsPresenter();
        return presenter;
    }


    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        mTvSubmission.setOnClickListener(this);
        mFlReceived.setOnClickListener(this);
        mTvCorporatePortrait.setOnClickListener(this);
        // The flag follows the box state both when the box itself is tapped and when the frame
        // calls setChecked.
        mCbReceived.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    received = 1;
                } else {
                    received = 0;
                }
            }
        });
    }

    @Override
    public void initData() {

        presenter.loadDetails(projectId);
    }

    public void showDetails(ResponsibleInvestigationDetails details) {
        creditCode = details.getCreditCode();
        mTvCompanyName.setText(StringUtils.nullToEmpty(details.getEnterpriseName()));
        mTvCreditCode.setText(StringUtils.nullToEmpty(details.getCreditCode()));
        // The score is numeric, so it is turned into text with String.valueOf instead of passing
        // through nullToEmpty.
        mTvEnterpriseScore.setText(String.valueOf(details.getPercentileScore()));
        mTvIntroduction.setText(StringUtils.nullToEmpty(details.getDescription()));
        mTvInvestigationState.setText(getStatusText(details.getStatus()));
        String updateTime = details.getUpdateTime();
        mTvData.setText(updateTime);
    }

    public void openResultPage() {
        // This screen finishes after starting the result screen, so back from the result does not
        // come here.
        startActivity(PremiumRecognitionResultActivity.class);
        finish();
    }

    @Override
    public void onClick(View view) {
        // Taps that ClickUtils counts as too quick are dropped for all three clickable views.
        if (ClickUtils.isFastClick(this)) return;
        switch (view.getId()) {
            case R.id.tv_submission://收款
                // The trimmed amount is checked first. For example, "  " counts as empty and asks
                // for an amount, while "100" goes on to the received check.
                if (!StringUtils.isEmpty(mEtAmount.getText().toString().trim())) {
                    if (received == 0) {
                        ToastUtils.showFailToast(this, "是否收到保费？");
                        return;
                    }
                    // The amount is sent as the trimmed text, and the received flag is sent under
                    // the key "receive".
                    Map<String, Object> params = new HashMap<>(1);
                    params.put("projectId", projectId);
                    params.put("amount", mEtAmount.getText().toString().trim());
                    params.put("receive", received);
                    presenter.confirmFinance(params);
                } else {
                    ToastUtils.showFailToast(this, "填写收款金额");
                }
                break;
            case R.id.fl_received:
                // Toggling through setChecked fires the checkbox listener, which updates received.
                if (mCbReceived.isChecked()) mCbReceived.setChecked(false);
                else mCbReceived.setChecked(true);
                break;
            case R.id.tv_corporate_portrait:
                // The portrait link stays blocked until details with a credit code have arrived.
                if (StringUtils.isEmpty(creditCode)) {
                    ToastUtils.showFailToast(this, "企业信息不完整");
                    return;
                }
                openCompanyPortrait(creditCode);
                break;
        }
    }

    public int getProjectId() {
        return projectId;
    }
}
