/*
 * Drives a registration screen for three account types, where the integer extra "TYPE" picks the
 * title and, after registration, which verification screen to open. One onClick routes every tap:
 * the phone, SMS code, password and agreement checkbox are validated before RegisterPresenter
 * receives them. The activity creates that presenter lazily and shares it through the presenter
 * field. A static Handler holding the activity weakly runs a once-per-second countdown on the
 * get-code button, using the countdown field as its shared counter.
 */
package com.caltavio.gts.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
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
import com.caltavio.gts.presenter.user.RegisterPresenter;
import com.caltavio.gts.ui.activity.common.web.CommonWebActivity;
import com.caltavio.utilslibrary.ClickUtils;
import com.caltavio.utilslibrary.ResourceUtils;

import java.lang.ref.WeakReference;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.cb_eye)
    CheckBox            mCbEye;
    @BindView(R.id.et_phone)
    EditText            mEtPhone;
    @BindView(R.id.et_vcode)
    EditText            mEtVcode;
    @BindView(R.id.et_password)
    EditText            mEtPassword;
    @BindView(R.id.iv_phone_clear)
    ImageView mIvphoneclear;
    @BindView(R.id.bt_go_login)
    Button              mBtGoLogin;
    @BindView(R.id.btn_get_vcode)
    Button              mBtnGetVcode;
    @BindView(R.id.bt_next_step)
    Button              mBtNextStep;
    @BindView(R.id.tv_title)
    TextView            mTvTitle;
    @BindView(R.id.tv_accept_user_agreement)
    TextView            mTvAcceptUserAgreement;
    @BindView(R.id.tv_accept_privacy_policy)
    TextView            mTvAcceptPrivacyPolicy;
    @BindView(R.id.ll_accept_user_agreement)
    LinearLayout        mLlAcceptUserAgreement;
    @BindView(R.id.rb_accept_user)
    CheckBox            mRbAcceptUser;

    public RegisterPresenter presenter;
    int userType = 0;   //1:个人用户2:企业用户3:机构用户
    /**
     * Mirrors the agreement checkbox: 1 while checked, 0 otherwise. Only the mRbAcceptUser
     * listener sets it, and the next-step click refuses to register while it is 0.
     */
    int userAgreementAccepted = 0;
    /**
     * Seconds left on the get-code button; CountdownHandler takes one off per message and sets it
     * back to 60 when it reaches 0.
     */
    private int          countdown = 60;
    /**
     * Created on the first startCountdown call and reused afterwards.
     */
    private CountdownHandler handler;

    /**
     * Returns the same RegisterPresenter that restartApp stores in presenter, so the base class
     * and onClick work with one instance.
     */
    @Override
    protected BasePresenter createPresenter() {
        return restartApp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // userType is read before init() so the value is in place for code that runs afterwards,
        // such as updateTitle; with no "TYPE" extra, getInt yields 0, which maps to the
        // institution title and screen.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            userType = bundle.getInt("TYPE");
        }
        init();
    }

    /**
     * Creates the presenter on the first call only; later calls return the stored instance.
     */
    protected RegisterPresenter restartApp() {
        if (presenter == null) {
            presenter = new RegisterPresenter();
        }
        return presenter;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initData() {

    }

    /**
     * Wires all seven clickable views to onClick and installs the listeners that mask the
     * password, track the agreement checkbox and show the phone clear icon.
     */
    @Override
    protected void initView() {
        initImmersionBarStatusBarView();
        updateTitle();
        mBtGoLogin.setOnClickListener(this);
        mBtnGetVcode.setOnClickListener(this);
        mBtNextStep.setOnClickListener(this);
        mIvphoneclear.setOnClickListener(this);
        mLlAcceptUserAgreement.setOnClickListener(this);
        mTvAcceptUserAgreement.setOnClickListener(this);
        mTvAcceptPrivacyPolicy.setOnClickListener(this);

        // Checked shows the password as plain text; unchecked restores
        // TYPE_TEXT_VARIATION_PASSWORD so the characters are masked again.
        mCbEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
        mRbAcceptUser.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    userAgreementAccepted = 1;
                } else {
                    userAgreementAccepted = 0;
                }
            }
        });
        // Each callback shows the clear icon when the trimmed phone text is non-empty and hides it
        // otherwise, so input of only spaces counts as empty; beforeTextChanged sees the old text,
        // so the later two callbacks settle the final state.
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (StringUtils.isEmpty(s.toString().trim())) {
                    mIvphoneclear.setVisibility(View.GONE);
                } else {
                    mIvphoneclear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtils.isEmpty(s.toString().trim())) {
                    mIvphoneclear.setVisibility(View.GONE);
                } else {
                    mIvphoneclear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(s.toString().trim())) {
                    mIvphoneclear.setVisibility(View.GONE);
                } else {
                    mIvphoneclear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Maps userType to the title: 1 personal, 2 enterprise, anything else, including 0 and 3,
     * institution.
     */
    public void updateTitle() {
        if (userType == 1) {
            mTvTitle.setText("个人用户注册");
        } else if (userType == 2) {
            mTvTitle.setText("企业用户注册");
        } else {
            mTvTitle.setText("机构用户注册");
        }
    }
    @Override
    public void onClick(View view) {
        // Returns early whenever ClickUtils.isFastClick reports true, before any view is handled.
        if (ClickUtils.isFastClick(this)) {
            return;
        }
        switch (view.getId()) {
            case R.id.bt_go_login: {
                // Opens the login screen and finishes this one so Back does not return to
                // registration.
                startActivity(LoginActivity.class);
                finish();
                break;
            }
            case R.id.btn_get_vcode: {
                // The phone is only checked for emptiness here; the trimmed value is what the
                // presenter receives.
                String phone = mEtPhone.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.showFailToast(this, "手机号未输入");
                    return;
                }
                presenter.sendSmsCode(phone);
                break;
            }

            case R.id.bt_next_step: {
                String phone = mEtPhone.getText().toString().trim();
                String vcode = mEtVcode.getText().toString().trim();
                String password = mEtPassword.getText().toString().trim();

                // The agreement check runs first, so with the box unchecked its toast shows even
                // when every field is empty; after it, phone, code and password are checked in
                // that order and the first empty one stops the click.
                if (userAgreementAccepted == 0) {
                    ToastUtils.showFailToast(this, "请阅读并同意用户协议与隐私政策");
                    return;
                }
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.showFailToast(this, "手机号未输入");
                    return;
                }

                if (StringUtils.isEmpty(vcode)) {
                    ToastUtils.showFailToast(this, "验证码未输入");
                    return;
                }

                if (StringUtils.isEmpty(password)) {
                    ToastUtils.showFailToast(this, "密码未输入");
                    return;
                }

                // All three values were trimmed, so a password with leading or trailing spaces is
                // sent without them; userType goes along as read in onCreate.
                presenter.register(phone,vcode,password,userType);
                break;
            }
            case R.id.iv_phone_clear: {
                mEtPhone.setText("");
                break;
            }

            case R.id.ll_accept_user_agreement: {
                // Tapping the row flips the checkbox; setChecked fires the listener installed in
                // initView, which keeps userAgreementAccepted in step.
                if (mRbAcceptUser.isChecked()) {
                    mRbAcceptUser.setChecked(false);
                } else {
                    mRbAcceptUser.setChecked(true);
                }
                break;
            }

            case R.id.tv_accept_user_agreement: {
                // Both text links open CommonWebActivity, passing a page address in "requestUrl"
                // and a screen title in "title".
                Intent intent = new Intent(this, CommonWebActivity.class);
                intent.putExtra("requestUrl", "http://www.app.example/#/yhxy");
                intent.putExtra("title", "用户协议");
                startActivity(intent);

                break;
            }
            case R.id.tv_accept_privacy_policy: {
                Intent intent = new Intent(this, CommonWebActivity.class);
                intent.putExtra("requestUrl", "http://www.app.example/#/yszc");
                intent.putExtra("title", "隐私协议");
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Opens the verification screen for the account type, using the same 1, 2, other split as
     * updateTitle, and finishes this screen in each case.
     */
    public void startAuthenticationByType() {
        if (userType == 1) {
            startActivity(AuthenticationActivity.class);
            finish();
        } else if (userType == 2) {
            startActivity(CompanyAuthenticationActivity.class);
            finish();
        } else {
            startActivity(OrganAuthenticationActivity.class);
            finish();
        }
    }

    /**
     * Sends the first message at once, so the button shows 59 immediately; the handler then
     * reposts itself every 1000 ms.
     */
    public void startCountdown() {
        if (handler == null){
            handler = new CountdownHandler(this);
        }
        handler.sendEmptyMessage(0);
    }
    /**
     * Static and holding only a WeakReference, so a queued message does not keep a closed activity
     * alive; messages arriving after it is collected do nothing.
     */
    static class CountdownHandler extends Handler {
        WeakReference<RegisterActivity> activityRef;


        CountdownHandler(RegisterActivity activity) {
            activityRef = new WeakReference<RegisterActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RegisterActivity activity = activityRef.get();
            if (activity != null) {
                // Trace from 60: the first message gives 59, schedules the next and disables the
                // button; the 59th message brings the count to 0 and takes the else branch, which
                // re-enables the button, restores its label and resets the count to 60, about 59
                // seconds after the start.
                activity.countdown = activity.countdown - 1;
                if (activity.countdown > 0) {
                    // A null button means the views are unbound; then no further message is posted
                    // and the chain stops.
                    if (activity.mBtnGetVcode != null) {
                        activity.handler.sendEmptyMessageDelayed(0, 1000);
                        activity.mBtnGetVcode.setText(String.format("%s%s", activity.countdown,
                                ResourceUtils.getString2(activity,R.string.second)));
                        activity.mBtnGetVcode.setClickable(false);
                    }
                } else {
                    if (activity.mBtnGetVcode != null) {
                        activity.mBtnGetVcode.setClickable(true);
                        activity.mBtnGetVcode.setText(ResourceUtils.getString2(activity,
                                R.string.actvity_login_get_verification));
                        activity.countdown = 60;
                    }
                }
            }
        }
    }
}
