/*
 * Shows the phone-number login page, where the user requests an SMS code and then logs in with the
 * number and code through a lazily created PhoneLoginPresenter. One onClick drops rapid taps, then
 * validates input and sends the code request, logs in, clears the number, or asks the host
 * LoginActivity to switch page. A nested Handler runs the resend countdown once startCountdown is
 * called. It ticks once a second on the fragment's countdownSeconds field, showing the remaining
 * seconds on the code button and keeping it unclickable until the count reaches zero.
 */
package com.caltavio.gts.ui.fragment.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseFragment;
import com.caltavio.gts.presenter.main.PhoneLoginPresenter;
import com.caltavio.gts.ui.activity.main.MainActivity;
import com.caltavio.gts.ui.activity.user.LoginActivity;
import com.caltavio.utilslibrary.ClickUtils;
import com.caltavio.utilslibrary.ResourceUtils;

import java.lang.ref.WeakReference;

/**
 * description: 手机免密登录fragment
 */
public class PhoneLoginFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_vcode)
    EditText etVcode;
    @BindView(R.id.btn_get_vcode)
    Button btnGetVcode;
    @BindView(R.id.tv_pwd_login)
    TextView tvPwdLogin;
    @BindView(R.id.btn_vcode_login)
    TextView btnVcodeLogin;
    @BindView(R.id.iv_phone_clear)
    ImageView ivPhoneClear;
    /**
     * Created once by getPresenter; onClick uses the field directly, so it must already exist by
     * then.
     */
    private PhoneLoginPresenter presenter;
    private LoginActivity loginActivity;
    /**
     * Created on the first startCountdown call and kept for later countdowns.
     */
    private CountdownHandler countdownHandler;
    /**
     * Seconds left before the code button unlocks; the handler decrements it on each tick and
     * resets it to 60 when the count runs out.
     */
    private int countdownSeconds = 60;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nopsw_login, container, false);
        return view;
    }

    protected PhoneLoginPresenter getPresenter() {
        if (presenter == null) {
            presenter = new PhoneLoginPresenter();
        }
        return presenter;
    }

    @Override
    protected BasePresenter getBasePresenter() {
        return getPresenter();
    }

    @Override
    protected void initView(View view) {
        tvPwdLogin.setOnClickListener(this);
        btnVcodeLogin.setOnClickListener(this);
        btnGetVcode.setOnClickListener(this);
        ivPhoneClear.setOnClickListener(this);
        ivPhoneClear.setVisibility(View.GONE);
        // Same rule as the password page: the after-change call sets the final icon state from the
        // new text, with whitespace-only text counted as empty.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (StringUtils.isEmpty(s.toString().trim())) {
                    ivPhoneClear.setVisibility(View.GONE);
                } else {
                    ivPhoneClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(s.toString().trim())) {
                    ivPhoneClear.setVisibility(View.GONE);
                } else {
                    ivPhoneClear.setVisibility(View.VISIBLE);
                }
            }
        });


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means only a LoginActivity can host this fragment; any other host throws
        // ClassCastException.
        loginActivity = (LoginActivity) context;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick(context)) {
            //快速点击则忽略
            return;
        }
        switch (v.getId()) {
            case R.id.tv_pwd_login:
                loginActivity.switchLoginFragment(1);
                break;
            case R.id.btn_vcode_login:
                // The phone is checked before the code, so with both fields empty only the
                // missing-account toast shows.
                String phone = etPhone.getText().toString().trim();
                String vcode = etVcode.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.showFailToast(loginActivity, "账号未输入");
                    return;
                }

                if (StringUtils.isEmpty(vcode)) {
                    ToastUtils.showFailToast(loginActivity, "验证码未输入");
                    return;
                }
                presenter.login(phone, vcode);
                break;
            case R.id.iv_phone_clear:
                etPhone.setText("");
                break;
            case R.id.btn_get_vcode:
                // Requesting a code needs only a non-blank number; the code field is not read, and
                // this path does not start the countdown itself.
                String phone2 = etPhone.getText().toString().trim();
                if (StringUtils.isEmpty(phone2)) {
                    ToastUtils.showFailToast(loginActivity, "手机号未输入");
                    return;
                }
                presenter.sendSmsCode(phone2);
                break;
        }
    }


    public void enterMain() {
        // Opens the main screen, then finishes the host when one is attached, so going back does
        // not return to login.
        openActivity(MainActivity.class);
        if (loginActivity != null) {
            loginActivity.finish();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroying this view also finishes the host activity, which relies on onAttach having
        // set loginActivity.
        loginActivity.finish();
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void onInvisible() {
    }

    @Override
    public void onFirstVisible() {
    }

    /**
     * Posts the first tick with no delay, so starting from 60 the button shows 59 at once.
     */
    public void startCountdown() {
        if (countdownHandler == null) {
            countdownHandler = new CountdownHandler(this);
        }
        countdownHandler.sendEmptyMessage(0);
    }

    /**
     * 验证码按钮倒计时，每秒刷新一次
     */
    public static class CountdownHandler extends Handler {
        /**
         * The weak reference lets the fragment be collected while ticks are still pending; a tick
         * that finds it gone does nothing.
         */
        WeakReference<PhoneLoginFragment> fragmentRef;

        CountdownHandler(PhoneLoginFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PhoneLoginFragment fragment = fragmentRef.get();
            if (fragment != null) {
                // Trace from 60: each tick decrements first, so the ticks show 59 down to 1 about
                // a second apart, and the tick that reaches 0 restores the button and resets the
                // count to 60.
                fragment.countdownSeconds--;
                if (fragment.countdownSeconds > 0) {
                    // Once the button is unbound, no further tick is scheduled, so the countdown
                    // stops partway with the count left where it was.
                    if (fragment.btnGetVcode != null) {
                        fragment.countdownHandler.sendEmptyMessageDelayed(0, 1000);
                        fragment.btnGetVcode.setText(String.format("%s%s", fragment.countdownSeconds, ResourceUtils.getString(fragment.getHostActivity(), R.string.second)));
                        fragment.btnGetVcode.setClickable(false);
                    }
                } else {
                    if (fragment.btnGetVcode != null) {
                        fragment.btnGetVcode.setClickable(true);
                        fragment.btnGetVcode.setText(ResourceUtils.getString(fragment.getHostActivity(), R.string.actvity_login_get_verification));
                        fragment.countdownSeconds = 60;
                    }
                }
            }
        }
    }

}
