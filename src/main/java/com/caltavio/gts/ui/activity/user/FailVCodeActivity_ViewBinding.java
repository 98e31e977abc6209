/*
 * Binds the screen's single back icon into ivBack and nulls it on unbind. The decor view is the
 * search root unless another root is passed.
 */
package com.caltavio.gts.ui.activity.user;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class FailVCodeActivity_ViewBinding implements Unbinder {
  private FailVCodeActivity target;

  @UiThread
  public FailVCodeActivity_ViewBinding(FailVCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FailVCodeActivity_ViewBinding(FailVCodeActivity target, View source) {
    this.target = target;

    // Throws with the quoted field name if the layout lacks iv_back or that view is not an
    // ImageView.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FailVCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
  }
}
