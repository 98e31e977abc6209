/*
 * Shows verification for a business user as either a certified panel or a form for name, ID number
 * and agent. The choice between them comes from the stored login user's auth status, which
 * onCreate reads before calling init(). Submitting a complete form builds a ReadAuthAppRegister
 * with register type 1 and passes it to the presenter. onSubmitSuccess shows a success toast and
 * closes the screen.
 */
package com.caltavio.gts.ui.activity.user;

import android.os.Bundle;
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
import com.caltavio.gts.model.user.ReadAuthAppRegister;
import com.caltavio.gts.presenter.user.BusinessAuthenticationPresenter;
import com.caltavio.modellibrary.model.user.LoginUserBean;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;
import com.caltavio.utilslibrary.ClickUtils;

public class BusinessAuthenticationActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_idcard)
    EditText mEtIdCard;
    @BindView(R.id.iv_clean)
    ImageView mIvClean;
    @BindView(R.id.et_agent)
    EditText mEtAgent;
    @BindView(R.id.bt_complete)
    Button mBtComplete;
    @BindView(R.id.ll_not_certified)
    LinearLayout mLlNotCertified;
    @BindView(R.id.ll_certified)
    LinearLayout mLlCertified;

    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    /**
     * Read once in onCreate; initView uses its auth status to decide which panel to show.
     */
    LoginUserBean loginUser3;

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginUser3= UserSessionStore.getInstance().getLoginUser();
        init();
        setTitleHeader("实名认证");

    }

   public BusinessAuthenticationPresenter presenter;

    /**
     * Lazily creates one presenter. onClick calls submitAuthentication on the public field
     * directly, so that field is non-null only after this method has run through createPresenter.
     */
    protected BusinessAuthenticationPresenter getPresenter() {
        if (presenter == null) {
            presenter = new BusinessAuthenticationPresenter();
        }
        return presenter;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_authentication;
    }


    @Override
    public void initData() {

    }


    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        mTvConfirm.setOnClickListener(this);
        mIvClean.setOnClickListener(this);
        mBtComplete.setOnClickListener(this);
        // Status 1 shows only the certified panel. Status 0 shows the form with an awaiting-review
        // message. Any other value shows the form with a not-yet-verified message.
        if (loginUser3.getAuthStatus() == 1) {
            mLlNotCertified.setVisibility(View.GONE);
            mLlCertified.setVisibility(View.VISIBLE);

        } else if(loginUser3.getAuthStatus() == 0) {
            mLlNotCertified.setVisibility(View.VISIBLE);
            mLlCertified.setVisibility(View.GONE);
            mTvState.setText("您的认证信息已收到\n请等待系统进行审核");

        }else {
            mLlNotCertified.setVisibility(View.VISIBLE);
            mLlCertified.setVisibility(View.GONE);
            mTvState.setText("您尚未完成实名认证");
        }
    }

    @Override
    public void onClick(View v) {
        // 防止快速点击
        if (ClickUtils.isFastClick(this)) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_clean:
                mEtName.setText("");
                break;
            case R.id.bt_complete:
                // Complete simply closes the screen without sending anything.
                finish();
                break;
            case R.id.tv_confirm:
                // Inputs are trimmed before the emptiness checks, so surrounding spaces are never
                // submitted.
                name = mEtName.getText().toString().trim();
                idCard = mEtIdCard.getText().toString().trim();
                agent = mEtAgent.getText().toString().trim();
                // Fields are checked in the order name, ID number, agent, and only the first empty
                // one produces a toast. No request is sent until all three have text.
                if (StringUtils.isEmpty(name)) {
                    ToastUtils.showFailToast(this, "昵称未输入");
                } else if (StringUtils.isEmpty(idCard)) {
                    ToastUtils.showFailToast(this, "昵称未输入");
                } else if (StringUtils.isEmpty(agent)) {
                    ToastUtils.showFailToast(this, "昵称未输入");
                } else {
                    ReadAuthAppRegister appRegister = new ReadAuthAppRegister();
                    // Register type 1 is set here; CompanyAuthenticationActivity builds the same
                    // object with type 2.
                    appRegister.setRegisterType(1);
                    appRegister.setIdcardNumber(idCard);
                    appRegister.setName(name);
                    appRegister.setAuthorizedAgent(agent);
                    presenter.submitAuthentication(appRegister);

                }
                break;
        }
    }

    /**
     * Hold the last values read from the form; each confirm click overwrites them before
     * validation.
     */
    String name;
    String idCard;
    String agent;

    /**
     * Shows a success toast, then finishes the activity.
     */
    public void onSubmitSuccess() {

        ToastUtils.showSuccessToast(this, "已提交，等待审核");
        finish();
    }
}
