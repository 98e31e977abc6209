/*
 * Personal real-name verification screen. It shows either a verified panel or an entry form,
 * depending on the logged-in user's auth status. A confirm click with both fields filled builds a
 * ReadAuthAppRegister and hands it to PersonalAuthenticationPresenter for submission.
 * onSubmitSuccess shows a success toast and closes the screen.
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
import com.caltavio.gts.presenter.user.PersonalAuthenticationPresenter;
import com.caltavio.modellibrary.model.user.LoginUserBean;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;
import com.caltavio.utilslibrary.ClickUtils;

/**
 * 实名认证页面
 */
public class PersonalAuthenticationActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_idcard)
    EditText mEtIdCard;
    @BindView(R.id.iv_clean)
    ImageView mIvClean;
    public PersonalAuthenticationPresenter presenter;
    @BindView(R.id.ll_not_certified)
    LinearLayout mLlNotCertified;
    @BindView(R.id.ll_certified)
    LinearLayout mLlCertified;
    /**
     * Hold the trimmed text from the last confirm click and are overwritten on each attempt.
     */
    String name;
    String idCard;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.bt_complete)
    Button mBtComplete;
    /**
     * The session user, read once in onCreate and not refreshed, so a status change while the
     * screen is open is not shown.
     */
    LoginUserBean user;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads user's auth status, so user has to be assigned before init() runs.
        user = UserSessionStore.getInstance().getLoginUser();
        init();
        setTitleHeader("实名认证");
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        mTvConfirm.setOnClickListener(this);
        mIvClean.setOnClickListener(this);
        mBtComplete.setOnClickListener(this);
        // Status 1 shows only the certified panel. Status 0 shows the form with a message that the
        // details were received and await review. Any other value, for example 2, shows the form
        // with a not-yet-verified message.
        if (user.getAuthStatus() == 1) {
            mLlNotCertified.setVisibility(View.GONE);
            mLlCertified.setVisibility(View.VISIBLE);
        } else if (user.getAuthStatus() == 0) {
            mLlNotCertified.setVisibility(View.VISIBLE);
            mLlCertified.setVisibility(View.GONE);
            mTvState.setText("您的认证信息已收到\n请等待系统进行审核");
        } else {
            mLlNotCertified.setVisibility(View.VISIBLE);
            mLlCertified.setVisibility(View.GONE);
            mTvState.setText("您尚未完成实名认证");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_authentication;
    }


    @Override
    public void initData() {

    }

    /**
     * Creates the presenter lazily and caches it in the public field. Repeated calls, and
     * onClick's direct use of presenter, therefore share one instance, which exists only after
     * this method has run.
     */
    protected PersonalAuthenticationPresenter providePresenter() {
        if (presenter == null) {
            presenter = new PersonalAuthenticationPresenter();
        }
        return presenter;
    }

    @Override
    protected BasePresenter createPresenter() {
        return providePresenter();
    }

    @Override
    public void onClick(View v) {
        // Clicks that ClickUtils reports as too fast are dropped before any field is read.
        if (ClickUtils.isFastClick(this)) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_confirm:
                name = mEtName.getText().toString().trim();
                idCard = mEtIdCard.getText().toString().trim();
                // Name is checked first, so with both fields blank only the missing-name toast
                // appears. The text is trimmed, so whitespace-only input counts as empty.
                if (StringUtils.isEmpty(name)) {
                    ToastUtils.showFailToast(this, "名字未输入");
                    return;
                } else if (StringUtils.isEmpty(idCard)) {
                    ToastUtils.showFailToast(this, "身份证号未输入");
                    return;
                }
                ReadAuthAppRegister readAuthAppRegister = new ReadAuthAppRegister();
                // Register type 1 marks this personal submission; the value goes to the presenter
                // unchanged along with the ID number and name.
                readAuthAppRegister.setRegisterType(1);
                readAuthAppRegister.setIdcardNumber(idCard);
                readAuthAppRegister.setName(name);
                presenter.submitPersonalAuth(readAuthAppRegister);
                break;
            case R.id.bt_complete:
                finish();
                break;
            case R.id.iv_clean:
                // Clears only the name field; the ID number stays as typed.
                mEtName.setText("");
                break;

        }
    }

    public void onSubmitSuccess() {
        ToastUtils.showSuccessToast(this, "已提交，等待审核");
        finish();
    }
}
