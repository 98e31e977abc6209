/*
 * Collects an organisation's real-name registration details and submits them through the
 * presenter. The user types a name, ID card number, agent, business scope and agent contact, and
 * picks an industry from a popup that fills both the industry text and industryCode. Next step
 * checks the six values in a fixed order, stopping at the first empty one with a toast. It then
 * packs them into a ReadAuthAppRegister with register type 3 and passes it to the presenter. Two
 * other controls skip the form, opening MainActivity and closing this screen. An agreement row
 * toggles a checkbox whose state is mirrored into agreementChecked.
 */
package com.caltavio.gts.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.user.OrganAuthenticationPresenter;
import com.caltavio.gts.model.IndustryBean;
import com.caltavio.gts.model.user.ReadAuthAppRegister;
import com.caltavio.gts.ui.activity.main.MainActivity;
import com.caltavio.gts.ui.widget.popup.IndustryPickerDialog;
import com.caltavio.utilslibrary.ClickUtils;

public class OrganAuthenticationActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_industry)
    TextView mTvIndustry;
    @BindView(R.id.bt_promptly_register)
    Button mBtPromptlyregister;
    @BindView(R.id.bt_next_step)
    Button mBtNextStep;
    @BindView(R.id.cb_accept_user)
    CheckBox mCbAcceptUser;
    @BindView(R.id.ll_accept_user_agreement)
    LinearLayout mLlAcceptUserAgreement;
    @BindView(R.id.iv_phone_clear)
    ImageView mIvphoneclear;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_idcard_number)
    EditText mEtIdCardNumber;
    @BindView(R.id.et_agent)
    EditText mEtAgent;
    @BindView(R.id.et_business)
    EditText mEtBusiness;
    @BindView(R.id.et_agent_phone)
    EditText mEtAgentPhone;
    @BindView(R.id.tv_wancheng)
    TextView mTWanCheng;
    /**
     * Root layout handed to IndustryPickerDialog when it is built.
     */
    @BindView(R.id.ll_login_activity)
    LinearLayout parent;
    /**
     * Follows the agreement checkbox as 1 when checked and 0 when not. Only the checkbox listener
     * writes it.
     */
    int agreementChecked = 0;
    /**
     * Stays null until the picker reports a selection. The submit check tests the displayed
     * industry text, not this code.
     */
    String industryCode;
    public OrganAuthenticationPresenter presenter;

    @Override
    protected BasePresenter createPresenter() {
        // Returns the presenter from restartApp, so submitRegister runs on the same instance.
        return restartApp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("实名认证");
    }

    /**
     * Creates the presenter on first call and returns the same one afterwards.
     */
    protected OrganAuthenticationPresenter restartApp() {
        if (presenter == null) {
            presenter = new OrganAuthenticationPresenter();
        }
        return presenter;
    }

    @Override
    public void initData() {
    }

    @Override
    protected void initView() {
        initImmersionBarStatusBarView();
        mBtPromptlyregister.setOnClickListener(this);
        mTvIndustry.setOnClickListener(this);
        mBtNextStep.setOnClickListener(this);
        mIvphoneclear.setOnClickListener(this);
        // Every clickable control shares the one onClick, which tells them apart by view id.
        mLlAcceptUserAgreement.setOnClickListener(this);
        mTWanCheng.setOnClickListener(this);
        // Whether the box is tapped directly or flipped from the agreement row, this listener
        // keeps agreementChecked in step.
        mCbAcceptUser.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    agreementChecked = 1;
                } else {
                    agreementChecked = 0;
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Ignore repeated taps in quick succession
        if (ClickUtils.isFastClick(this)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_industry:
                showIndustryPicker();
                break;
            case R.id.iv_phone_clear:
                // Clears the name box, not a phone field.
                mEtName.setText("");
                break;
            case R.id.bt_promptly_register:
                // Opens MainActivity and finishes, so Back does not return to this form.
                startActivity(MainActivity.class);
                finish();
                break;
            case R.id.ll_accept_user_agreement:
                // Flips the checkbox. Its change listener then updates agreementChecked.
                if (mCbAcceptUser.isChecked()) {
                    mCbAcceptUser.setChecked(false);
                } else {
                    mCbAcceptUser.setChecked(true);
                }
                break;
            case R.id.tv_wancheng:
                // Same exit as the register button: open MainActivity and close this screen.
                startActivity(MainActivity.class);
                finish();
            break;
            case R.id.bt_next_step:
                String name = mEtName.getText().toString().trim();
                String idcardNumber = mEtIdCardNumber.getText().toString().trim();
                String agent = mEtAgent.getText().toString().trim();
                // Industry is read from the text view that the picker fills, not from an edit box.
                String industry = mTvIndustry.getText().toString().trim();
                String business = mEtBusiness.getText().toString().trim();
                String agentphone = mEtAgentPhone.getText().toString().trim();
                // Fields are checked in form order, and only the first empty one is reported
                // before returning without submitting.
                if (StringUtils.isEmpty(name)) {
                    ToastUtils.showFailToast(this, "名字未输入");
                    return;
                } else if (StringUtils.isEmpty(idcardNumber)) {
                    ToastUtils.showFailToast(this, "身份证号未输入");
                    return;
                } else if (StringUtils.isEmpty(agent)) {
                    ToastUtils.showFailToast(this, "经办人未输入");
                    return;
                } else if (StringUtils.isEmpty(industry)) {
                    ToastUtils.showFailToast(this, "行业未选择");
                    return;
                } else if (StringUtils.isEmpty(business)) {
                    ToastUtils.showFailToast(this, "经营范围未填写");
                    return;
                } else if (StringUtils.isEmpty(agentphone)) {
                    ToastUtils.showFailToast(this, "联系方式未填写");
                    return;
                }
                ReadAuthAppRegister data = new ReadAuthAppRegister();
                // Fixed register type for this organisation form. The value is passed through as
                // given.
                data.setRegisterType(3);
                data.setIdcardNumber(idcardNumber);
                data.setName(name);
                data.setAuthorizedAgent(agent);
                data.setIndustryName(industry);
                // May still be null if the industry text was present without a picker selection.
                data.setIndustryCode(industryCode);
                data.setAuthorizedAgentContact(agentphone);
                data.setBusinessScope(business);
                // Passes this activity along with the request data.
                presenter.submitRegister(data, this);
                break;
        }
    }

    /**
     * Opens the industry popup anchored on parent. A selection stores its code in industryCode and
     * shows its name in the industry text.
     */
    public void showIndustryPicker() {
        IndustryPickerDialog dialog = new IndustryPickerDialog(this, parent);
        dialog.setOnStaleyRenewClickListener(new IndustryPickerDialog.OnIndustrySelectListener() {
            @Override
            public void onIndustrySelected(IndustryBean bean) {
                // Code and displayed name are set together from one bean, so the submitted code
                // and name come from the same pick.
                industryCode = bean.getCode();
                mTvIndustry.setText(bean.getName());
            }
        });
        dialog.showPopup();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication_organ;
    }
}
