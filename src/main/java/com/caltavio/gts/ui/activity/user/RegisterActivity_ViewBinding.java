/*
 * Connects the views of the register layout to RegisterActivity's annotated fields and clears them
 * again. The constructor looks up each id under a root view and casts it to the field's type, and
 * unbind nulls the same thirteen fields; it may be called only once.
 */
package com.caltavio.gts.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the layout or its view has another
    // type, naming the quoted field, so a layout change that drops or retypes one of these views
    // fails here at binding time.
    target.mCbEye = Utils.findRequiredViewAsType(source, R.id.cb_eye, "field 'mCbEye'", CheckBox.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtVcode = Utils.findRequiredViewAsType(source, R.id.et_vcode, "field 'mEtVcode'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mIvphoneclear = Utils.findRequiredViewAsType(source, R.id.iv_phone_clear, "field 'mIvphoneclear'", ImageView.class);
    target.mBtGoLogin = Utils.findRequiredViewAsType(source, R.id.bt_go_login, "field 'mBtGoLogin'", Button.class);
    target.mBtnGetVcode = Utils.findRequiredViewAsType(source, R.id.btn_get_vcode, "field 'mBtnGetVcode'", Button.class);
    target.mBtNextStep = Utils.findRequiredViewAsType(source, R.id.bt_next_step, "field 'mBtNextStep'", Button.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvAcceptUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_accept_user_agreement, "field 'mTvAcceptUserAgreement'", TextView.class);
    target.mTvAcceptPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_accept_privacy_policy, "field 'mTvAcceptPrivacyPolicy'", TextView.class);
    target.mLlAcceptUserAgreement = Utils.findRequiredViewAsType(source, R.id.ll_accept_user_agreement, "field 'mLlAcceptUserAgreement'", LinearLayout.class);
    target.mRbAcceptUser = Utils.findRequiredViewAsType(source, R.id.rb_accept_user, "field 'mRbAcceptUser'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call throws, since target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, code touching these fields sees null, which is why the countdown handler
    // checks mBtnGetVcode before use.
    target.mCbEye = null;
    target.mEtPhone = null;
    target.mEtVcode = null;
    target.mEtPassword = null;
    target.mIvphoneclear = null;
    target.mBtGoLogin = null;
    target.mBtnGetVcode = null;
    target.mBtNextStep = null;
    target.mTvTitle = null;
    target.mTvAcceptUserAgreement = null;
    target.mTvAcceptPrivacyPolicy = null;
    target.mLlAcceptUserAgreement = null;
    target.mRbAcceptUser = null;
  }
}
