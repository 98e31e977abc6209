/*
 * Binds the result page's back button by id, searching the window decor view when given only the
 * activity, and clears the field on unbind. A missing or mistyped view raises an exception, and a
 * second unbind throws.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class UnprotectedResultActivity_ViewBinding implements Unbinder {
  private UnprotectedResultActivity target;

  @UiThread
  public UnprotectedResultActivity_ViewBinding(UnprotectedResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnprotectedResultActivity_ViewBinding(UnprotectedResultActivity target, View source) {
    this.target = target;

    target.mTvBackWorkbench = Utils.findRequiredViewAsType(source, R.id.tv_back_workbench, "field 'mTvBackWorkbench'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnprotectedResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.mTvBackWorkbench = null;
  }
}
