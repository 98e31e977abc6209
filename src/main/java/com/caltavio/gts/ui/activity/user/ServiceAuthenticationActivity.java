/*
 * Collects service-authentication details and submits them to the presenter as a
 * ReadAuthAppRegister with register type 3. initView shows either the certified panel or the form,
 * chosen by the logged-in user's auth status. initView also wires the buttons and a watcher that
 * shows the name field's clear icon only while it has text. On submit, six trimmed fields are
 * checked in order, and the first empty one shows a toast and stops. The industry is picked in
 * IndustryPickerDialog, whose callback stores both the shown name and industryCode. navigateToMain
 * opens MainActivity and closes this screen, but nothing in this class calls it.
 */
package com.caltavio.gts.ui.activity.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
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
import com.caltavio.gts.model.IndustryBean;
import com.caltavio.gts.model.user.ReadAuthAppRegister;
import com.caltavio.gts.presenter.user.ServiceAuthenticationPresenter;
import com.caltavio.gts.ui.activity.main.MainActivity;
import com.caltavio.gts.ui.widget.popup.IndustryPickerDialog;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;
import com.caltavio.utilslibrary.ClickUtils;

public class ServiceAuthenticationActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.iv_phone_clear)
    ImageView mIvphoneclear;
    @BindView(R.id.et_idcard_number)
    EditText mEtIdCardNumber;
    @BindView(R.id.et_agent)
    EditText mEtAgent;
    @BindView(R.id.tv_industry)
    TextView mTvIndustry;
    @BindView(R.id.et_business)
    EditText mEtBusiness;
    @BindView(R.id.et_agent_phone)
    EditText mEtAgentPhone;
    @BindView(R.id.bt_next_step)
    Button mBtNextStep;
    @BindView(R.id.ll_not_certified)
    LinearLayout mLlNotCertified;
    @BindView(R.id.ll_certified)
    LinearLayout mLlCertified;
    /**
     * Set only in the industry dialog callback. It stays null until the user picks an industry,
     * and it is sent alongside the displayed industry name.
     */
    String industryCode;

    //创建对应的Presenter
    public ServiceAuthenticationPresenter presenter;
    /**
     * Root layout handed to IndustryPickerDialog along with this activity when the picker is
     * built.
     */
    @BindView(R.id.ll_login_activity)
    LinearLayout parent;

    @Override
    protected BasePresenter createPresenter() {
        // Returns the single presenter built by restartApp. onClick later calls submitServiceAuth
        // on that same instance.
        return restartApp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();

    }

    /**
     * Creates the presenter once and returns the cached instance on later calls.
     */
    protected ServiceAuthenticationPresenter restartApp() {
        if (presenter == null) {
            presenter = new ServiceAuthenticationPresenter();
        }
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication_service;
    }

    @Override
    protected void initView() {
        initImmersionBarStatusBarView();
        // getLoginUser's result is dereferenced directly, so a login user must be stored before
        // this screen opens. Status 1 shows the certified panel, and any other value shows the
        // form.
        if (UserSessionStore.getInstance().getLoginUser().getAuthStatus() == 1) {
            mLlNotCertified.setVisibility(View.GONE);
            mLlCertified.setVisibility(View.VISIBLE);
        } else {
            mLlNotCertified.setVisibility(View.VISIBLE);
            mLlCertified.setVisibility(View.GONE);
        }
        mTvIndustry.setOnClickListener(this);
        mBtNextStep.setOnClickListener(this);
        mIvphoneclear.setOnClickListener(this);
        // All three callbacks apply the same rule: icon visible when the text is non-empty.
        // beforeTextChanged sees the old text, so afterTextChanged decides the final state.
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (StringUtils.isEmpty(s.toString())) {
                    mIvphoneclear.setVisibility(View.GONE);
                } else {
                    mIvphoneclear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtils.isEmpty(s.toString())) {
                    mIvphoneclear.setVisibility(View.GONE);
                } else {
                    mIvphoneclear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(s.toString())) {
                    mIvphoneclear.setVisibility(View.GONE);
                } else {
                    mIvphoneclear.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @Override
    public void initData() {


    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick(this)) { //快速点击事件
            return;
        }

        switch (v.getId()) {
            case R.id.bt_next_step: {
                // Every field is trimmed, so input made only of spaces counts as empty.
                String name = mEtName.getText().toString().trim();
                String idCardNumber = mEtIdCardNumber.getText().toString().trim();
                String agent = mEtAgent.getText().toString().trim();
                String industry = mTvIndustry.getText().toString().trim();
                String business = mEtBusiness.getText().toString().trim();
                String agentPhone = mEtAgentPhone.getText().toString().trim();
                // Checks run in a fixed order and stop at the first gap. For example, with name
                // and agent both empty, only the name toast appears.
                if (StringUtils.isEmpty(name)) {
                    ToastUtils.showFailToast(this, "名字未输入");
                    return;
                }
                if (StringUtils.isEmpty(idCardNumber)) {
                    ToastUtils.showFailToast(this, "身份证号未输入");
                    return;
                }
                if (StringUtils.isEmpty(agent)) {
                    ToastUtils.showFailToast(this, "经办人未输入");
                    return;
                }
                // Tests the TextView's text rather than industryCode, so the check passes whenever
                // that text is non-empty.
                if (StringUtils.isEmpty(industry)) {
                    ToastUtils.showFailToast(this, "行业未选择");
                    return;
                }
                if (StringUtils.isEmpty(business)) {
                    ToastUtils.showFailToast(this, "经营范围未填写");
                    return;
                }
                if (StringUtils.isEmpty(agentPhone)) {
                    ToastUtils.showFailToast(this, "联系方式未填写");
                    return;
                }

                ReadAuthAppRegister register = new ReadAuthAppRegister();
                // Type 3 is hard-coded for this screen, whatever the user's own kind.
                register.setRegisterType(3);
                register.setIdcardNumber(idCardNumber);
                register.setName(name);
                register.setAuthorizedAgent(agent);
                register.setIndustryName(industry);
                register.setIndustryCode(industryCode);
                register.setAuthorizedAgentContact(agentPhone);
                register.setBusinessScope(business);
                // Runs only after all six checks pass. The outcome is handled outside this method,
                // and this screen stays open.
                presenter.submitServiceAuth(register);
                break;
            }
            case R.id.tv_industry: {
                showIndustryDialog();
                break;
            }
            case R.id.iv_phone_clear: {
                // Emptying the name field also makes the watcher hide this clear icon.
                mEtName.setText("");
                break;
            }
        }
    }

    /**
     * Builds a new picker on every tap, so any earlier dialog's listener is not reused.
     */
    public void showIndustryDialog() {
        IndustryPickerDialog picker = new IndustryPickerDialog(this, parent);

        picker.setOnStaleyRenewClickListener(new IndustryPickerDialog.OnIndustrySelectListener() {
            @Override
            public void onIndustrySelected(IndustryBean bean) {
                // Name and code are updated together, so the displayed industry and industryCode
                // always come from the same pick.
                mTvIndustry.setText(bean.getName());
                industryCode = bean.getCode();
            }
        });

        picker.showPopup();
    }

    /**
     * Opens MainActivity and finishes, dropping this screen from the back stack.
     */
    public void navigateToMain() {
        startActivity(MainActivity.class);
        finish();
    }
}
