/*
 * Binds the confirm text, content text and agreement checkbox of AuthenticationEmpowerActivity by
 * view id, and nulls them on unbind. When no source view is given, the window's decor view is used
 * as the root.
 */
package com.caltavio.gts.ui.activity.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class AuthenticationEmpowerActivity_ViewBinding implements Unbinder {
  private AuthenticationEmpowerActivity target;

  @UiThread
  public AuthenticationEmpowerActivity_ViewBinding(AuthenticationEmpowerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationEmpowerActivity_ViewBinding(AuthenticationEmpowerActivity target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw during construction.
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    target.mTvTextContent = Utils.findRequiredViewAsType(source, R.id.tv_text_content, "field 'mTvTextContent'", TextView.class);
    target.mChbAgree = Utils.findRequiredViewAsType(source, R.id.chb_agree, "field 'mChbAgree'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationEmpowerActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvConfirm = null;
    target.mTvTextContent = null;
    target.mChbAgree = null;
  }
}
