/*
 * Real-name step after registration. The user enters a name and an ID card number, and after both
 * pass a non-empty check they are packed into a ReadAuthAppRegister with register type 1 and sent
 * through the presenter. A separate button skips straight to the main screen. The clear icon
 * empties the name field. goToMain is public, so other code can also leave this screen for the
 * main screen.
 */
package com.caltavio.gts.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.model.user.ReadAuthAppRegister;
import com.caltavio.gts.presenter.user.AuthenticationPresenter;
import com.caltavio.gts.ui.activity.main.MainActivity;
import com.caltavio.utilslibrary.ClickUtils;

/**
 * 个人实名认证(注册后): 姓名与身份证号, 提交后进入主页; 也可跳过
 */
public class AuthenticationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * ButterKnife fills these views from the layout by id; they are used in initView and onClick,
     * so binding must happen before initView runs.
     */
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_idcard_number)
    EditText mEtIdCardNumber;
    @BindView(R.id.iv_phone_clear)
    ImageView mIvphoneclear;
    @BindView(R.id.bt_promptly_register)
    Button mBtPromptlyregister;
    @BindView(R.id.bt_next_step)
    Button mBtNextStep;

    public AuthenticationPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected BasePresenter createPresenter() {
        presenter = new AuthenticationPresenter();
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication;
    }

    @Override
    protected void initView() {
        initImmersionBarStatusBarView();
        mBtPromptlyregister.setOnClickListener(this);
        mBtNextStep.setOnClickListener(this);
        mIvphoneclear.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick(this)) {
            return;
        }
        switch (v.getId()) {
            // Despite its id, this icon clears the name field, not a phone field.
            case R.id.iv_phone_clear:
                mEtName.setText("");
                break;
            // This button skips verification entirely and goes to the main screen.
            case R.id.bt_promptly_register:
                goToMain();
                break;
            case R.id.bt_next_step:
                String name = mEtName.getText().toString().trim();
                String idCard = mEtIdCardNumber.getText().toString().trim();
                // Name is checked before ID number, so with both empty only the name toast
                // appears. Values are trimmed, so input of only spaces counts as empty.
                if (StringUtils.isEmpty(name)) {
                    ToastUtils.showFailToast(this, "名字未输入");
                } else if (StringUtils.isEmpty(idCard)) {
                    ToastUtils.showFailToast(this, "身份证号未输入");
                } else {
                    ReadAuthAppRegister appRegister = new ReadAuthAppRegister();
                    // Register type 1 is set for every submission from this screen.
                    appRegister.setRegisterType(1);
                    appRegister.setName(name);
                    appRegister.setIdcardNumber(idCard);
                    presenter.submitAuthentication(appRegister);
                }
                break;
        }
    }

    public void goToMain() {
        startActivity(MainActivity.class);
        // finish stops the user from returning here with the back button once the main screen is
        // open.
        finish();
    }
}
