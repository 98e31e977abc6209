/*
 * Collects a new login password and its confirmation, with eye checkboxes that switch each field
 * between masked and plain input. A confirm tap trims both values and stops at the first empty one
 * with a toast. Otherwise it hands both values to the presenter, whose success callback closes the
 * screen. The presenter is created lazily, so createPresenter and onClick use the same instance.
 * The stored login user is read in onCreate and kept in user.
 */
package com.caltavio.gts.ui.activity.user;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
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
import com.caltavio.gts.presenter.user.ModifyLoginPasswordPresenter;
import com.caltavio.modellibrary.model.user.LoginUserBean;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;
import com.caltavio.utilslibrary.ClickUtils;

public class ModifyLoginPasswordActivity extends BaseActivity implements View.OnClickListener {
    public ModifyLoginPasswordPresenter presenter;
    LoginUserBean user;
    /**
     * Trimmed values from the last confirm tap, kept as fields rather than locals.
     */
    String newPassword;
    String confirmPassword;
    String pendingPassword;
    String pendingConfirm;
    @BindView(R.id.et_new_password)
    EditText mEtNewPassword;
    @BindView(R.id.et_confirm_password)
    EditText mEtConfirmPassword;
    @BindView(R.id.cb_eye_new)
    CheckBox mCbEyeNew;
    @BindView(R.id.cb_eye_confirm)
    CheckBox mCbEyeConfirm;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    @Override
    protected BasePresenter createPresenter() {
        // Returns the lazily created presenter from restartApp, the same object onClick calls
        // later.
        return restartApp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        user = UserSessionStore.getInstance().getLoginUser();
        setTitleHeader("修改登录密码");
    }

    /**
     * Creates the presenter only when none exists yet, then returns it.
     */
    protected ModifyLoginPasswordPresenter restartApp() {
        if (presenter == null) {
            presenter = new ModifyLoginPasswordPresenter();
        }
        return presenter;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initView() {
    setImmersionBarTextDark(headerViewLayout,true,0);
    mTvConfirm.setOnClickListener(this);
        // Eye toggles switch between plain text and hidden password input
        mCbEyeNew.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mEtNewPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    // setInputType replaces the whole type, so the text class must be repeated
                    // together with the password variation to mask the field again.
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
        // Ignore repeated taps in quick succession
        if (ClickUtils.isFastClick(this)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Trimming means surrounding spaces are never part of the submitted password.
                newPassword = mEtNewPassword.getText().toString().trim();
                confirmPassword = mEtConfirmPassword.getText().toString().trim();
                // Checks run in order, so only the first missing field is reported and nothing is
                // sent.
                if (StringUtils.isEmpty(newPassword)) {
                    ToastUtils.showFailToast(this, "新密码未输入");
                    return;
                } else if (StringUtils.isEmpty(confirmPassword)) {
                    ToastUtils.showFailToast(this, "确认密码未输入");
                    return;
                }
                // Arguments go in the order confirmation, then new password. This method only
                // checks that each is non-empty.
                presenter.updatePassword(confirmPassword, newPassword);
                break;
        }
    }

    /**
     * Called on success. It only closes the screen, with no toast and no change to the stored
     * user.
     */
    public void onPasswordChangeSuccess() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_loginpassword;
    }


}
