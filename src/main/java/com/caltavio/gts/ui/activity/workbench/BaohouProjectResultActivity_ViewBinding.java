/*
 * Binds the single back label of BaohouProjectResultActivity from the window's decor view or a
 * given root, and unbind releases it; a second unbind throws IllegalStateException because the
 * first has already nulled target.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class BaohouProjectResultActivity_ViewBinding implements Unbinder {
  private BaohouProjectResultActivity target;

  @UiThread
  public BaohouProjectResultActivity_ViewBinding(BaohouProjectResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaohouProjectResultActivity_ViewBinding(BaohouProjectResultActivity target, View source) {
    this.target = target;

    // Throws during binding if tv_back_workbench is missing or is not a TextView.
    target.mTvBackWorkbench = Utils.findRequiredViewAsType(source, R.id.tv_back_workbench, "field 'mTvBackWorkbench'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaohouProjectResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBackWorkbench = null;
  }
}
