/*
 * Binds the six views of a PhoneLoginFragment by id from the given source view into its fields,
 * and clears them again on unbind. Each lookup throws through Butter Knife if the id is missing or
 * the view has another type, naming the field in the message.
 */
package com.caltavio.gts.ui.fragment.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class PhoneLoginFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind and is null afterward, which a repeat unbind detects.
   */
  private PhoneLoginFragment target;

  @UiThread
  public PhoneLoginFragment_ViewBinding(PhoneLoginFragment target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVcode = Utils.findRequiredViewAsType(source, R.id.et_vcode, "field 'etVcode'", EditText.class);
    target.btnGetVcode = Utils.findRequiredViewAsType(source, R.id.btn_get_vcode, "field 'btnGetVcode'", Button.class);
    target.tvPwdLogin = Utils.findRequiredViewAsType(source, R.id.tv_pwd_login, "field 'tvPwdLogin'", TextView.class);
    target.btnVcodeLogin = Utils.findRequiredViewAsType(source, R.id.btn_vcode_login, "field 'btnVcodeLogin'", TextView.class);
    target.ivPhoneClear = Utils.findRequiredViewAsType(source, R.id.iv_phone_clear, "field 'ivPhoneClear'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneLoginFragment target = this.target;
    // Calling unbind twice throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etVcode = null;
    target.btnGetVcode = null;
    target.tvPwdLogin = null;
    target.btnVcodeLogin = null;
    target.ivPhoneClear = null;
  }
}
