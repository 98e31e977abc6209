/*
 * Collects a phone number, verification code and password for binding, then routes to one of three
 * authentication screens. The screen is chosen by the TYPE extra from the launching intent.
 * onCreate reads that type before calling init(), and the eye checkbox toggles the password field
 * between plain and masked text. Every click first passes a fast-click guard.
 */
package com.caltavio.gts.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.user.BindingPresenter;
import com.caltavio.utilslibrary.ClickUtils;

public class BingdingActivity extends BaseActivity implements View.OnClickListener {
  @BindView(R.id.cb_eye)
  CheckBox mCbEye;
  @BindView(R.id.et_phone)
  EditText mEtPhone;
  @BindView(R.id.et_vcode)
  EditText mEtVcode;
  @BindView(R.id.et_password)
  EditText mEtPassword;
  @BindView(R.id.iv_phone_clear)
  ImageView mIvphoneclear;
  @BindView(R.id.bt_go_login)
  Button mBtGoLogin;
  @BindView(R.id.btn_get_vcode)
  Button mBtnGetVcode;
  @BindView(R.id.bt_next_step)
  Button mBtNextStep;
  @BindView(R.id.tv_title)
  TextView mTvTitle;

  /**
   * Only 0 and 1 are tested in onClick, so a value such as 2, 7 or -1 takes the same final branch
   * and opens OrganAuthenticationActivity.
   */
  int bindType = 0;//0 个人 1 企业 其他 机构

  @Override
  protected BasePresenter createPresenter() {
    return getPresenter();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    if (intent!=null){
      // getIntExtra yields 0 when TYPE is absent, so a missing extra selects the same path as 0.
      bindType = intent.getIntExtra("TYPE", 0);
    }
    // bindType is assigned before init(), so anything init() triggers already sees the intent's
    // value rather than the default.
    init();
  }

  public BindingPresenter presenter;

  protected BindingPresenter getPresenter() {
    if (presenter == null) {
      presenter = new BindingPresenter();
    }
    return presenter;
  }


  @Override
  protected int getLayoutId() {
    return R.layout.activity_bingding;
  }


  @Override
  public void initData() {

  }



  @Override
  protected void initView() {
    initImmersionBarStatusBarView();
    updateTitle();

    mBtGoLogin.setOnClickListener(this);
    mBtnGetVcode.setOnClickListener(this);
    mBtNextStep.setOnClickListener(this);
    mIvphoneclear.setOnClickListener(this);


    mCbEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked shows the password as plain text; unchecked adds the password variation so the
        // text is masked again.
        if (isChecked) {
          mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
          mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
      }
    });
  }

  public void updateTitle(){
    if (bindType == 0){
      mTvTitle.setText("绑定手机号");
    }else if(bindType == 1){
      mTvTitle.setText("绑定手机号");

    }else {
      mTvTitle.setText("绑定手机号");
    }
  }
  @Override
  public void onClick(View v) {
    // 防止快速点击
    if (ClickUtils.isFastClick(this)) {
      return;
    }
    switch (v.getId()) {
      case R.id.iv_phone_clear:
        // Clears only the phone field; the code and password fields keep their text.
        mEtPhone.setText("");
        break;
      case R.id.bt_go_login:
        startActivity(LoginActivity.class);
        finish();
        break;
      case R.id.btn_get_vcode:
        break;
      case R.id.bt_next_step:
        // Each branch finishes this activity after starting the next one, so back does not return
        // to the binding form.
        if (bindType == 0) {
          startActivity(AuthenticationActivity.class);
          finish();
        }else if(bindType == 1){
          startActivity(CompanyAuthenticationActivity.class);
          finish();
        }else {
          startActivity(OrganAuthenticationActivity.class);
          finish();
        }
        break;

    }
  }

}
