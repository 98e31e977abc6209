/*
 * Hosts the login screen: a container that switches between an account-login and a phone-login
 * fragment, plus buttons for third-party login, new-user registration, and links that open the
 * user agreement and privacy policy in a web screen. Login actions go to a LoginPresenter that
 * restartApp creates lazily. A checkbox records whether the terms were accepted in acceptState,
 * which is exposed through getAcceptState. When the activity is destroyed, the stored login user
 * is marked as logged out and saved back.
 */
package com.caltavio.gts.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.user.LoginPresenter;
import com.caltavio.gts.ui.activity.common.web.CommonWebActivity;
import com.caltavio.gts.ui.fragment.user.AccountLoginFragment;
import com.caltavio.gts.ui.fragment.user.PhoneLoginFragment;
import com.caltavio.modellibrary.model.user.LoginUserBean;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;

/**
 * 登陆
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ll_login_bg)
    ImageView llLoginBg;
    @BindView(R.id.btn_login_weixin)
    ImageButton imagBtnWeChat;
    @BindView(R.id.bt_new_user_register)
    TextView mBtNewUserRegister;

    @BindView(R.id.rb_accept_user)
    CheckBox rbAcceptUser;
    @BindView(R.id.tv_accept_user_agreement)
    TextView mTvAcceptUserAgreement;
    @BindView(R.id.tv_accept_privacy_policy)
    TextView mTvAcceptPrivacyPolicy;
    @BindView(R.id.ll_accept_user_agreement)
    LinearLayout mLlAcceptUserAgreement;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public LoginPresenter presenter;

    private Fragment currentFragment;//当前页卡
    private Fragment accountLoginFragment;
    private Fragment phoneLoginFragment;
    private FragmentTransaction fragmentTransaction;


    protected LoginPresenter restartApp() {
        if (presenter == null) {
            presenter = new LoginPresenter();
        }
        return presenter;
    }

    @Override
    protected BasePresenter createPresenter() {
        return restartApp();
    }

    @Override
    protected void initView() {
        initImmersionBarStatusBarView();
        // Shows account login first, since type 1 selects the account fragment.
        switchLoginFragment(1);
        mBtNewUserRegister.setOnClickListener(this);
        imagBtnWeChat.setOnClickListener(this);
        mLlAcceptUserAgreement.setOnClickListener(this);
        mTvAcceptPrivacyPolicy.setOnClickListener(this);
        mTvAcceptUserAgreement.setOnClickListener(this);
        // Mirrors the checkbox into acceptState: 1 when checked, 0 otherwise. The row click below
        // toggles the box through setChecked, so that path updates acceptState as well.
        rbAcceptUser.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    acceptState = 1;
                }else {
                    acceptState = 0;
                }
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login_weixin:
                presenter.loginWithWechat();
                break;
            case R.id.bt_new_user_register:
                // Opens identity selection and finishes this screen. Finishing leads to onDestroy,
                // and with it the logged-out flag being saved.
                startActivity(SelectIdentityActivity.class);
                finish();
                break;
            case R.id.tv_accept_user_agreement:{
                // The web screen receives its address under requestUrl and its page title under
                // title.
                Bundle bund = new Bundle();
                bund.putString("requestUrl", "http://www.app-service.example/#/yhxy");
                bund.putString("title", "用户协议");
                startActivity(CommonWebActivity.class, bund);
                break;
            }
            case R.id.tv_accept_privacy_policy:{
                Bundle bund = new Bundle();
                bund.putString("requestUrl", "http://www.app-service.example/#/yszc");
                bund.putString("title", "隐私政策");
                startActivity(CommonWebActivity.class, bund);
                break;
            }
            case R.id.ll_accept_user_agreement:
                // A tap anywhere on the agreement row flips the checkbox, so the whole row acts as
                // its touch target.
                if (rbAcceptUser.isChecked()){
                    rbAcceptUser.setChecked(false);
                }else {
                    rbAcceptUser.setChecked(true);
                }
                break;
            default:
        }
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy. It assumes a stored login user exists, since the result of
        // getLoginUser is used without a null check. It sets isLoginOut to 1 and persists the
        // user.
        LoginUserBean loginUserBean = UserSessionStore.getInstance().getLoginUser();
        loginUserBean.setIsLoginOut(1);
        UserSessionStore.getInstance().saveLoginUser(loginUserBean,true);
        super.onDestroy();
    }
    /**
     * Starts at 0, the default for an int field, and stays 0 until the checkbox is first checked.
     */
    private int acceptState;
    public int getAcceptState() {
        return acceptState;
    }

    /**
     * Each type keeps one fragment instance, built on first use: type 1 is account login,
     * anything else phone login.
     */
    public void switchLoginFragment(int type) {
        // A fresh transaction is begun on every call, even when the requested fragment is already
        // showing.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();

        Fragment newFragment;
        if (type == 1) {
            if (accountLoginFragment == null) {
                accountLoginFragment = new AccountLoginFragment();
            }
            newFragment = accountLoginFragment;
        } else {
            if (phoneLoginFragment == null) {
                phoneLoginFragment = new PhoneLoginFragment();
            }
            newFragment = phoneLoginFragment;
        }

        // On the first call the fragment is simply added to fl_login_type. Later switches hide the
        // current fragment, then add the new one if it has never been added or show it if it has.
        // Asking for the fragment already shown changes nothing. Example: 1 adds account, then 2
        // hides account and adds phone, then 1 hides phone and shows account again.
        if (currentFragment == null) {
            fragmentTransaction.add(R.id.fl_login_type, newFragment).commit();
            fragmentTransaction.addToBackStack("");
            currentFragment = newFragment;
        } else if (currentFragment != newFragment) {
            if (!newFragment.isAdded()) {
                fragmentTransaction.hide(currentFragment).add(R.id.fl_login_type, newFragment).addToBackStack("").commit();
            } else {
                fragmentTransaction.hide(currentFragment).show(newFragment).commit();
            }
            currentFragment = newFragment;
        }
    }
}
