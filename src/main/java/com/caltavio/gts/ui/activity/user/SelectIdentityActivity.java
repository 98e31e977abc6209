/*
 * Lets a new user choose one of three registration kinds, or go back to login. Each register tile
 * opens RegisterActivity with an integer "TYPE" extra of 1, 2 or 3, then finishes this screen so
 * the back key does not return here. The back-to-login text opens LoginActivity and also finishes.
 * The presenter is created lazily through restartApp and reused.
 */
package com.caltavio.gts.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.user.SelectIdentityPresenter;
import com.caltavio.utilslibrary.ClickUtils;

public class SelectIdentityActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.fl_personal_register)
    FrameLayout mFlPersonalRegister;
    @BindView(R.id.fl_company_register)
    FrameLayout mFlCompanyRegister;
    @BindView(R.id.fl_organ_register)
    FrameLayout mFlOrganRegister;
    @BindView(R.id.tv_back_login)
    TextView mTvBackLogin;

    //创建对应的Presenter
    public SelectIdentityPresenter presenter;

    @Override
    protected BasePresenter createPresenter() {
        return restartApp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the other screens in this package, no header title is set here. initView instead
        // sets up the status bar with initImmersionBarStatusBarView.
        init();
    }

    /**
     * Builds the presenter on first call and returns the same instance afterwards.
     */
    protected SelectIdentityPresenter restartApp() {
        if (presenter == null) {
            presenter = new SelectIdentityPresenter();
        }
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_identity;
    }

    @Override
    protected void initView() {
        initImmersionBarStatusBarView();
        // All four views share this activity as their listener, and onClick tells them apart by
        // view id.
        mFlPersonalRegister.setOnClickListener(this);
        mFlCompanyRegister.setOnClickListener(this);
        mFlOrganRegister.setOnClickListener(this);

        mTvBackLogin.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are ignored, so one selection cannot start RegisterActivity twice.
        if (ClickUtils.isFastClick(this)) { //快速点击事件
            return;
        }

        switch (v.getId()) {
            case R.id.fl_personal_register: {
                // The three register cases differ only in the "TYPE" value. Adding a kind means a
                // new tile id, a new case and a new value.
                Bundle bundle=new Bundle();
                bundle.putInt("TYPE",1); //个体工商户
                startActivity(RegisterActivity.class,bundle);
                // Finishing right after starting the next screen removes this chooser from the
                // back stack.
                finish();
                break;
            }
            case R.id.fl_company_register: {
                Bundle bundle=new Bundle();
                bundle.putInt("TYPE",2); //企业
                startActivity(RegisterActivity.class,bundle);
                finish();
                break;
            }
            case R.id.fl_organ_register: {
                Bundle bundle=new Bundle();
                bundle.putInt("TYPE",3); //政府企事业单位
                startActivity(RegisterActivity.class,bundle);
                finish();
                break;
            }
            case R.id.tv_back_login: {
                // Opens login through the same finish-after-start pattern as the register tiles,
                // so this screen is not kept either.
                startActivity(LoginActivity.class);
                finish();
                break;
            }
        }
    }
}
