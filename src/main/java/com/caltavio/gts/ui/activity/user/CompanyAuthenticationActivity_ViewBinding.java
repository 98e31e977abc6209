/*
 * Wires the company authentication screen's six widgets (three text boxes, a clear icon and two
 * buttons) into the activity's fields, and clears them again on unbind. The one-argument
 * constructor searches the window's decor view. The two-argument one searches whatever root it is
 * given.
 */
package com.caltavio.gts.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class CompanyAuthenticationActivity_ViewBinding implements Unbinder {
  private CompanyAuthenticationActivity target;

  @UiThread
  public CompanyAuthenticationActivity_ViewBinding(CompanyAuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyAuthenticationActivity_ViewBinding(CompanyAuthenticationActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and checks its class. A missing or mismatched
    // view fails at once with an exception that names the field given in the quoted description.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtIdCardNumber = Utils.findRequiredViewAsType(source, R.id.et_idcard_number, "field 'mEtIdCardNumber'", EditText.class);
    target.mEtAgent = Utils.findRequiredViewAsType(source, R.id.et_agent, "field 'mEtAgent'", EditText.class);
    target.mIvphoneclear = Utils.findRequiredViewAsType(source, R.id.iv_phone_clear, "field 'mIvphoneclear'", ImageView.class);
    target.mBtPromptlyregister = Utils.findRequiredViewAsType(source, R.id.bt_promptly_register, "field 'mBtPromptlyregister'", Button.class);
    target.mBtNextStep = Utils.findRequiredViewAsType(source, R.id.bt_next_step, "field 'mBtNextStep'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyAuthenticationActivity target = this.target;
    // Because target was dropped on the first call, a second unbind finds null here and throws, so
    // unbind must run exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtIdCardNumber = null;
    target.mEtAgent = null;
    target.mIvphoneclear = null;
    target.mBtPromptlyregister = null;
    target.mBtNextStep = null;
  }
}
