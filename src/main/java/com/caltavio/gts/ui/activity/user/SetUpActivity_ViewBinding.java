/*
 * Binds the four menu rows of SetUpActivity to their fields by id and clears them again. The
 * single-argument constructor searches the activity window's decor view. unbind works once and
 * then throws.
 */
package com.caltavio.gts.ui.activity.user;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class SetUpActivity_ViewBinding implements Unbinder {
  private SetUpActivity target;

  @UiThread
  public SetUpActivity_ViewBinding(SetUpActivity target) {
    // The decor view is used as the search root, covering the activity's full window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUpActivity_ViewBinding(SetUpActivity target, View source) {
    this.target = target;

    // Fails at bind time if a row id is missing or is not a FrameLayout, naming the quoted field.
    target.mFlLoginPassword = Utils.findRequiredViewAsType(source, R.id.fl_login_password, "field 'mFlLoginPassword'", FrameLayout.class);
    target.mFlWechatBinding = Utils.findRequiredViewAsType(source, R.id.fl_wechat_binding, "field 'mFlWechatBinding'", FrameLayout.class);
    target.mFlCancellation = Utils.findRequiredViewAsType(source, R.id.fl_cancellation, "field 'mFlCancellation'", FrameLayout.class);
    target.mFlApprovePassword = Utils.findRequiredViewAsType(source, R.id.fl_approve_password, "field 'mFlApprovePassword'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetUpActivity target = this.target;
    // The first unbind nulls target, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to its views.
    target.mFlLoginPassword = null;
    target.mFlWechatBinding = null;
    target.mFlCancellation = null;
    target.mFlApprovePassword = null;
  }
}
