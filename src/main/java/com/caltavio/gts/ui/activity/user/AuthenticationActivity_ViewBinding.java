/*
 * Binds AuthenticationActivity's view fields to views found by id under a root view, and clears
 * them again on unbind. The one-argument constructor uses the activity window's decor view as that
 * root, and the two-argument constructor does the lookups. unbind() may be called only once, and
 * afterwards the five fields are null.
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

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source tree or the view is not of the given
    // class, so the layout must contain all five ids.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtIdCardNumber = Utils.findRequiredViewAsType(source, R.id.et_idcard_number, "field 'mEtIdCardNumber'", EditText.class);
    target.mIvphoneclear = Utils.findRequiredViewAsType(source, R.id.iv_phone_clear, "field 'mIvphoneclear'", ImageView.class);
    target.mBtPromptlyregister = Utils.findRequiredViewAsType(source, R.id.bt_promptly_register, "field 'mBtPromptlyregister'", Button.class);
    target.mBtNextStep = Utils.findRequiredViewAsType(source, R.id.bt_next_step, "field 'mBtNextStep'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtIdCardNumber = null;
    target.mIvphoneclear = null;
    target.mBtPromptlyregister = null;
    target.mBtNextStep = null;
  }
}
