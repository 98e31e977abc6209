/*
 * Shows an authorization agreement screen with a checkbox and a confirm button, and opens
 * ServiceAuthenticationActivity only once the box is checked. The checkbox listener keeps the
 * agreed flag in step with the box, and onClick reads that flag when confirm is tapped. The
 * presenter is built lazily when the base class asks for it through createPresenter.
 */
package com.caltavio.gts.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.user.AuthenticationEmpowerPresenter;
import com.caltavio.modellibrary.model.user.LoginUserBean;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;
import com.caltavio.utilslibrary.ClickUtils;

public class AuthenticationEmpowerActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.tv_text_content)
    TextView mTvTextContent;
    @BindView(R.id.chb_agree)
    CheckBox mChbAgree;
    /**
     * Mirrors the checkbox state and starts false, matching an unchecked box, so confirm is
     * refused until the user checks it.
     */
    boolean agreed = false;
   LoginUserBean loginUser2;

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        loginUser2 = UserSessionStore.getInstance().getLoginUser();
        setTitleHeader("实名认证");

    }

    public AuthenticationEmpowerPresenter presenter;

    /**
     * Creates the presenter on the first call and returns the same instance afterwards, so
     * createPresenter and any later caller share one object.
     */
    protected AuthenticationEmpowerPresenter getPresenter() {
        if (presenter == null) {
            presenter = new AuthenticationEmpowerPresenter();
        }
        return presenter;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication_empower;
    }


    @Override
    public void initData() {

    }





    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        mTvConfirm.setOnClickListener(this);
        mChbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                agreed = isChecked;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // 防止快速点击
        if (ClickUtils.isFastClick(this)) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_confirm:
                // Confirm starts the next screen and finishes this one, so back does not return
                // here. Without agreement it only shows a failure toast and stays on this screen.
                if (agreed) {
                    startActivity(ServiceAuthenticationActivity.class);
                    finish();
                } else {
                    ToastUtils.showFailToast(this, "请阅读并同意授权协议");
                }
                break;
        }
    }


}
