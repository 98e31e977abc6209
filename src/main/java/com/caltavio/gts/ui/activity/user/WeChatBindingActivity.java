/*
 * Offers three binding choices and routes each to the screen that handles it. The personal and
 * company tiles open BingdingActivity with a "TYPE" extra of 0 or 1. The organ tile opens
 * AuthenticationEmpowerActivity. Each choice finishes this screen after starting the next one. As
 * with the other screens, the presenter is built once through restartApp and reused.
 */
package com.caltavio.gts.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.user.WeChatBindingPresenter;
import com.caltavio.utilslibrary.ClickUtils;

public class WeChatBindingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.fl_personal_bingding)
    FrameLayout mFlPersonalBingding;
    @BindView(R.id.fl_company_bingding)
    FrameLayout mFlCompanyBingdingr;
    @BindView(R.id.fl_organ_bingding)
    FrameLayout mFlOrganBingding;

    //创建对应的Presenter
    public WeChatBindingPresenter presenter;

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
     * Creates the presenter only on the first call and returns the same one afterwards.
     */
    protected WeChatBindingPresenter restartApp() {
        if (presenter == null) {
            presenter = new WeChatBindingPresenter();
        }
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wechat_binding;
    }

    @Override
    protected void initView() {
        initImmersionBarStatusBarView();
        // The three tiles share this activity as their listener, and onClick separates them by
        // view id.
        mFlPersonalBingding.setOnClickListener(this);
        mFlCompanyBingdingr.setOnClickListener(this);
        mFlOrganBingding.setOnClickListener(this);

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Repeat taps arriving too fast are dropped, so a tile cannot start its screen twice.
        if (ClickUtils.isFastClick(this)) { //快速点击事件
            return;
        }

        switch (v.getId()) {
            case R.id.fl_personal_bingding: {
                // The personal and company tiles open the same screen, TYPE 0 personal, 1 company.
                Bundle personal = new Bundle();
                personal.putInt("TYPE", 0);
                startActivity(BingdingActivity.class, personal);

                // Finishing after the start removes this chooser from the back stack.
                finish();
                break;
            }
            case R.id.fl_company_bingding: {
                Bundle company = new Bundle();
                company.putInt("TYPE", 1);
                startActivity(BingdingActivity.class, company);

                finish();
                break;
            }
            case R.id.fl_organ_bingding: {
                // The organ tile passes no extras, unlike the two tiles above it.
                startActivity(AuthenticationEmpowerActivity.class);
                finish();
                break;
            }
            case R.id.tv_back_login: {
                // Opens the login screen and finishes this one, matching the other cases.
                startActivity(LoginActivity.class);
                finish();
                break;
            }
        }
    }
}
