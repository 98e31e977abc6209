/*
 * Binds the back-to-workbench text view of ReleaseResultActivity to its layout view and clears it
 * on unbind. A second unbind throws because the target reference is nulled first.
 */
package com.caltavio.gts.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class ReleaseResultActivity_ViewBinding implements Unbinder {
  private ReleaseResultActivity target;

  @UiThread
  public ReleaseResultActivity_ViewBinding(ReleaseResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseResultActivity_ViewBinding(ReleaseResultActivity target, View source) {
    this.target = target;

    // Fails at bind time if the layout lacks this id or holds a view here that is not a TextView.
    target.mTvBackWorkbench = Utils.findRequiredViewAsType(source, R.id.tv_back_workbench, "field 'mTvBackWorkbench'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBackWorkbench = null;
  }
}
