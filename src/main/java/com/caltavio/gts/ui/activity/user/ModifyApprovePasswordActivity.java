/*
 * Lets the logged-in user either set or change an approval password, chosen once in onCreate from
 * the stored user's needSetup value. The verify-code button asks the presenter to send an SMS code
 * to the entered phone. Confirm checks that the phone, both passwords and the code are non-empty,
 * then submits them as one parameter map. A CountdownHandler holding a weak reference, started by
 * startCountdown, ticks once per second to lock the code button behind a remaining-seconds label.
 * closeActivity and startCountdown are public so code outside this class can end the screen or
 * start the countdown.
 */
package com.caltavio.gts.ui.activity.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.user.ModifyApprovePasswordPresenter;
import com.caltavio.modellibrary.model.user.LoginUserBean;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;
import com.caltavio.utilslibrary.ClickUtils;
import com.caltavio.utilslibrary.ResourceUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 修改审批密码/设置审批密码
 */
public class ModifyApprovePasswordActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title_text)
    TextView mTvTitleText;
    @BindView(R.id.et_new_password)
    EditText mEtNewPassword;
    @BindView(R.id.cb_eye_new)
    CheckBox mCbEyeNew;
    @BindView(R.id.et_confirm_password)
    EditText mEtConfirmPassword;
    @BindView(R.id.cb_eye_confirm)
    CheckBox mCbEyeConfirm;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.btn_get_vcode)
    Button mBtnGetVcode;
    @BindView(R.id.et_verification)
    EditText mEtVerification;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    String newPassword;
    String confirmPassword;
    String phone;
    String verificationCode;
    int passwordMode;//1.设置审批密码，2.修改审批密码

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_approve_password;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginUserBean loginUser = UserSessionStore.getInstance().getLoginUser();
        // Example: needSetup 1 gives mode 1 (set), while 0 or a negative value gives mode 2
        // (modify). The mode picks the titles below and is sent as type on submit.
        if (loginUser.getNeedSetup() > 0) {
            passwordMode = 1;
        } else {
            passwordMode = 2;
        }
        init();
        if (passwordMode == 2) {
            setTitleHeader("修改审批密码");
            mTvTitleText.setText("修改审批密码");
        } else {
            setTitleHeader("设置审批密码");
            mTvTitleText.setText("设置审批密码");
        }
    }

    @Override
    public void initData() {

    }

    public ModifyApprovePasswordPresenter presenter;

    protected ModifyApprovePasswordPresenter restartApp() {
        if (presenter == null) {
            presenter = new ModifyApprovePasswordPresenter();
        }
        return presenter;
    }

    @Override
    protected BasePresenter createPresenter() {
        return restartApp();
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        mTvConfirm.setOnClickListener(this);
        mBtnGetVcode.setOnClickListener(this);

        // Checked shows the new password as plain text. Unchecked restores the password variation
        // so the characters are masked again. The confirm field's eye below works the same way.
        mCbEyeNew.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mEtNewPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    mEtNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
        mCbEyeConfirm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mEtConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    mEtConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (ClickUtils.isFastClick(this)) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_get_vcode:
                // Only the phone is needed to request a code. The countdown is not started from
                // this method.
                phone = mEtPhone.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.showFailToast(this, "手机号未输入");
                    return;
                }
                presenter.sendSmsCode(phone);
                break;
            case R.id.tv_confirm:
                newPassword = mEtNewPassword.getText().toString().trim();
                confirmPassword = mEtConfirmPassword.getText().toString().trim();
                phone = mEtPhone.getText().toString().trim();
                verificationCode = mEtVerification.getText().toString().trim();

                // Checks run in the order phone, new password, confirm password, code, and the
                // first empty one stops with its own toast. The two passwords are not compared
                // with each other here.
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.showFailToast(this, "手机号未输入");
                    return;
                }
                if (StringUtils.isEmpty(newPassword)) {
                    ToastUtils.showFailToast(this, "新密码未输入");
                    return;
                }
                if (StringUtils.isEmpty(confirmPassword)) {
                    ToastUtils.showFailToast(this, "确认密码未输入");
                    return;
                }
                if (StringUtils.isEmpty(verificationCode)) {
                    ToastUtils.showFailToast(this, "验证码未输入");
                    return;
                }
                // An initial capacity of 5 rounds up to a table of 8 with a resize threshold of 6,
                // so the five entries fit without rehashing.
                Map<String, Object> paramMap = new HashMap<>(5);
                paramMap.put("type", passwordMode);
                paramMap.put("password", newPassword);
                paramMap.put("confirmPassword", confirmPassword);
                paramMap.put("phone", phone);
                paramMap.put("smsCode", verificationCode);
                presenter.submitPasswordAudit(paramMap);
                break;
            default:
                break;
        }
    }

    public void closeActivity() {
        finish();
    }

    /**
     * The handler is static and holds the activity only weakly, so queued messages do not keep a
     * finished activity alive. If the activity has been collected, the tick is dropped.
     */
    static class CountdownHandler extends Handler {
        WeakReference<ModifyApprovePasswordActivity> activityRef;

        CountdownHandler(ModifyApprovePasswordActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ModifyApprovePasswordActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // The count is decremented before it is read. Starting from 60, the first tick shows
            // 59 and disables the button, and each later tick is posted 1000 ms after the previous
            // one. The tick that reaches 0 re-enables the button, restores its label and resets
            // the count to 60 for the next run.
            activity.countdownSeconds--;
            int second = activity.countdownSeconds;
            if (second > 0) {
                // If the button reference is null, the next tick is not scheduled, so the
                // countdown stops at its current value.
                if (activity.mBtnGetVcode != null) {
                    activity.countdownHandler.sendEmptyMessageDelayed(0, 1000L);
                    activity.mBtnGetVcode.setText(String.format("%s%s", second, ResourceUtils.getString2(activity, R.string.second)));
                    activity.mBtnGetVcode.setClickable(false);
                }
            } else {
                if (activity.mBtnGetVcode != null) {
                    activity.mBtnGetVcode.setClickable(true);
                    activity.mBtnGetVcode.setText(ResourceUtils.getString2(activity, R.string.actvity_login_get_verification));
                    activity.countdownSeconds = 60;
                }
            }
        }
    }

    private CountdownHandler countdownHandler;
    private int countdownSeconds = 60;

    /**
     * Reuses one handler and posts the first tick immediately, so the label changes at once rather
     * than after a second.
     */
    public void startCountdown() {
        if (countdownHandler == null) {
            countdownHandler = new CountdownHandler(this);
        }
        countdownHandler.sendEmptyMessage(0);
    }
}
