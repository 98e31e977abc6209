/*
 * Connects an AccountLoginFragment to its inflated layout by looking up each view by id in the
 * source view and storing it in the fragment's matching field, and clears those fields again on
 * unbind. Butter Knife's findRequiredViewAsType throws when a view is absent or of the wrong type,
 * naming the quoted field in the message.
 */
package com.caltavio.gts.ui.fragment.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class AccountLoginFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, so it records whether the bindings are still
   * live.
   */
  private AccountLoginFragment target;

  @UiThread
  public AccountLoginFragment_ViewBinding(AccountLoginFragment target, View source) {
    this.target = target;

    target.etUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'etUser'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.tvForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    target.tvVcodeLogin = Utils.findRequiredViewAsType(source, R.id.tv_vcode_login, "field 'tvVcodeLogin'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", TextView.class);
    target.cbEye = Utils.findRequiredViewAsType(source, R.id.cb_eye, "field 'cbEye'", CheckBox.class);
    target.ivUserClear = Utils.findRequiredViewAsType(source, R.id.iv_user_clear, "field 'ivUserClear'", ImageView.class);
    target.mTvCeshi = Utils.findRequiredViewAsType(source, R.id.tv_ceshi, "field 'mTvCeshi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountLoginFragment target = this.target;
    // A second unbind finds the target already cleared and throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer holds the fragment.
    this.target = null;

    target.etUser = null;
    target.etPwd = null;
    target.tvForgetPwd = null;
    target.tvVcodeLogin = null;
    target.btnLogin = null;
    target.cbEye = null;
    target.ivUserClear = null;
    target.mTvCeshi = null;
  }
}
