/*
 * Attaches the introduction edit box and the confirm text of a ModifyAutographActivity to its
 * fields, found by resource id under the given root. unbind nulls both fields, and it may run only
 * once.
 */
package com.caltavio.gts.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class ModifyAutographActivity_ViewBinding implements Unbinder {
  private ModifyAutographActivity target;

  @UiThread
  public ModifyAutographActivity_ViewBinding(ModifyAutographActivity target) {
    // Searches the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyAutographActivity_ViewBinding(ModifyAutographActivity target, View source) {
    this.target = target;

    target.mEtAutograph = Utils.findRequiredViewAsType(source, R.id.et_autograph, "field 'mEtAutograph'", EditText.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyAutographActivity target = this.target;
    // A repeated unbind fails here and leaves the fields untouched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtAutograph = null;
    target.mTvConfirm = null;
  }
}
