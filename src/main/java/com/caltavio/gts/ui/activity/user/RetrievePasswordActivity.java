/*
 * Drives a password reset screen where the phone, SMS code, new password and ID card number are
 * checked for emptiness, packed into a map and handed to RetrievePasswordPresenter. The activity
 * creates that presenter lazily and shares it through the presenter field. The get-code button
 * asks the presenter for an SMS code. A static Handler holding the activity weakly runs a
 * once-per-second countdown on that button through the countdown field. openResultActivity moves
 * on to the result screen and closes this one.
 */
package com.caltavio.gts.ui.activity.user;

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
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.user.RetrievePasswordPresenter;
import com.caltavio.utilslibrary.ClickUtils;
import com.caltavio.utilslibrary.ResourceUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class RetrievePasswordActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.cb_eye)
    CheckBox            mCbEye;
    @BindView(R.id.et_phone)
    EditText            mEtPhone;
    @BindView(R.id.et_vcode)
    EditText            mEtVcode;
    @BindView(R.id.et_password)
    EditText            mEtPassword;
    @BindView(R.id.et_id_number)
    EditText            mEtIdNumber;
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

    public RetrievePasswordPresenter presenter;
    int userType = 0;
    /**
     * Seconds left on the get-code button; starts at 60 and is set back to 60 when the countdown
     * ends.
     */
    private int                countdown = 60;
    private CountdownHandler   handler;
    /**
     * Hands the base class the same instance that restartApp stores in presenter, so onClick and
     * the base class share it.
     */
    @Override
    protected BasePresenter createPresenter() {
        return restartApp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

    /**
     * Creates the presenter on the first call only; later calls return the stored instance.
     */
    protected RetrievePasswordPresenter restartApp() {
        if (presenter == null) {
            presenter = new RetrievePasswordPresenter();
        }
        return presenter;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_retrieve_password;
    }

    @Override
    public void initData() {

    }

    /**
     * Wires the four clickable views to onClick, the eye checkbox to the password's input type and
     * the phone watcher to the clear icon.
     */
    @Override
    protected void initView() {
        initImmersionBarStatusBarView();
        mBtGoLogin.setOnClickListener(this);
        mBtnGetVcode.setOnClickListener(this);
        mBtNextStep.setOnClickListener(this);
        mIvphoneclear.setOnClickListener(this);
        mCbEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text; unchecked adds the password variation
                // so it is masked again.
                if (isChecked) {
                    mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
        // The clear icon is visible only while the trimmed phone text is non-empty;
        // beforeTextChanged sees the old text, so the two later callbacks decide the final state.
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

    @Override
    public void onClick(View view) {
        // Returns early whenever ClickUtils.isFastClick reports true, before any view is handled.
        if (ClickUtils.isFastClick(this)) {
            return;
        }
        switch (view.getId()) {
            case R.id.bt_go_login: {
                startActivity(LoginActivity.class);
                finish();
                break;
            }
            case R.id.btn_get_vcode: {
                // The phone is only checked for emptiness; the trimmed value is what the presenter
                // receives.
                if (StringUtils.isEmpty(mEtPhone.getText().toString().trim())) {
                    ToastUtils.showFailToast(this, "手机号码未填写");
                    return;
                } else {
                    presenter.sendSmsCode(mEtPhone.getText().toString().trim());
                }
                break;
            }

            case R.id.bt_next_step: {
                // Fields are checked in screen order, phone, code, password, ID number; the first
                // empty one shows its toast and stops the click.
                if (StringUtils.isEmpty(mEtPhone.getText().toString().trim())) {
                    ToastUtils.showFailToast(this, "手机号码未填写");
                    return;
                }
                if (StringUtils.isEmpty(mEtVcode.getText().toString().trim())) {
                    ToastUtils.showFailToast(this, "验证码未填写");
                    return;
                }
                if (StringUtils.isEmpty(mEtPassword.getText().toString().trim())) {
                    ToastUtils.showFailToast(this, "密码未填写");
                    return;
                }
                if (StringUtils.isEmpty(mEtIdNumber.getText().toString().trim())) {
                    ToastUtils.showFailToast(this, "身份证号码未填写");
                    return;
                }

                // Capacity 4 matches the four keys; each value is trimmed again, so spaces around
                // the password or ID number are dropped before resetPassword receives the map
                // under these key names.
                Map<String, Object> paramsMap = new HashMap<>(4);
                paramsMap.put("phone",mEtPhone.getText().toString().trim());
                paramsMap.put("smsCode",mEtVcode.getText().toString().trim());
                paramsMap.put("password",mEtPassword.getText().toString().trim());
                paramsMap.put("idcardNumber",mEtIdNumber.getText().toString().trim());
                presenter.resetPassword(paramsMap);
                break;
            }
            case R.id.iv_phone_clear: {
                mEtPhone.setText("");
                break;
            }
            default:
                break;
        }
    }

    /**
     * Opens the result screen and finishes this one so Back does not return to the form.
     */
    public void openResultActivity() {
        startActivity(RetrievePasswordResultActivity.class);
        finish();
    }

    /**
     * The first message is sent at once, so the button shows 59 immediately; the handler then
     * reposts every 1000 ms until the count reaches 0.
     */
    public void startCountdown() {
        if (handler == null){
            handler = new CountdownHandler(this);
        }
        handler.sendEmptyMessage(0);
    }
    /**
     * Keeps only a WeakReference, so a pending message does not hold a closed activity; once it is
     * collected, messages do nothing.
     */
    static class CountdownHandler extends Handler {
        WeakReference<RetrievePasswordActivity> activityRef;


        CountdownHandler(RetrievePasswordActivity activity) {
            activityRef = new WeakReference<RetrievePasswordActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RetrievePasswordActivity activity = activityRef.get();
            if (activity != null) {
                // Each message takes one off the count: from 60 the first shows 59 and disables
                // the button, and the message that reaches 0 re-enables it, restores the get-code
                // label and resets the count to 60.
                activity.countdown = activity.countdown - 1;
                if (activity.countdown > 0) {
                    // With the button unbound, no further message is posted, which ends the chain.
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
