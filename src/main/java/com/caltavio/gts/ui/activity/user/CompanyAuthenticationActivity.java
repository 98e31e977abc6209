/*
 * Collects a company name, ID number and agent, checks that each is non-empty, and sends them to
 * the presenter as a ReadAuthAppRegister with register type 2. Clicks pass through a fast-click
 * guard first, and the clear icon empties only the name field. goToMain opens MainActivity and
 * closes this screen.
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
import com.caltavio.gts.presenter.user.CompanyAuthenticationPresenter;
import com.caltavio.gts.ui.activity.main.MainActivity;
import com.caltavio.utilslibrary.ClickUtils;

public class CompanyAuthenticationActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_idcard_number)
    EditText mEtIdCardNumber;
    @BindView(R.id.iv_phone_clear)
    ImageView mIvphoneclear;

    @BindView(R.id.et_agent)
    EditText mEtAgent;
    @BindView(R.id.bt_promptly_register)
    Button mBtPromptlyregister;
    @BindView(R.id.bt_next_step)
    Button mBtNextStep;

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }


    public CompanyAuthenticationPresenter presenter;

    /**
     * Returns one lazily built presenter. The submit path reads the public field, which is
     * non-null only after this method has run.
     */
    protected CompanyAuthenticationPresenter getPresenter() {
        if (presenter == null) {
            presenter = new CompanyAuthenticationPresenter();
        }
        return presenter;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication_company;
    }


    @Override
    public void initData() {

    }


    @Override
    protected void initView() {
        initImmersionBarStatusBarView();

        mBtPromptlyregister.setOnClickListener(this);
        mBtNextStep.setOnClickListener(this);
        mIvphoneclear.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // 防止快速点击
        if (ClickUtils.isFastClick(this)) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_phone_clear:
                // The clear icon resets the name field only; the ID number and agent fields keep
                // their text.
                mEtName.setText("");
                break;
            case R.id.bt_promptly_register:
                break;
            case R.id.bt_next_step:
                // Values are trimmed and local to this click, so each attempt rereads the current
                // inputs.
                String name = mEtName.getText().toString().trim();
                String idCard = mEtIdCardNumber.getText().toString().trim();
                String agent = mEtAgent.getText().toString().trim();
                // Checks run name, then ID number, then agent; the first empty one shows its own
                // failure toast and stops. For example, a filled name with a blank ID never
                // reaches the agent check.
                if (StringUtils.isEmpty(name)) {
                    ToastUtils.showFailToast(this, "名字未输入");
                } else if (StringUtils.isEmpty(idCard)) {
                    ToastUtils.showFailToast(this, "身份证号未输入");
                } else if (StringUtils.isEmpty(agent)) {
                    ToastUtils.showFailToast(this, "经办人未输入");
                } else {
                    ReadAuthAppRegister appRegister = new ReadAuthAppRegister();
                    // Register type 2 sets this submission apart from the type 1 used by
                    // BusinessAuthenticationActivity.
                    appRegister.setRegisterType(2);
                    appRegister.setIdcardNumber(idCard);
                    appRegister.setName(name);
                    appRegister.setAuthorizedAgent(agent);
                    presenter.submitAuthentication(appRegister);

                }

                break;

        }
    }

    /**
     * Starts MainActivity and finishes this one, so back does not return to the form.
     */
    public void goToMain() {
        startActivity(MainActivity.class);
        finish();
    }
}
