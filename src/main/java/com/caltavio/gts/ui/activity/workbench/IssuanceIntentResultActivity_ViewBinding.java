/*
 * Binds the single back control of the submission result screen to
 * IssuanceIntentResultActivity.mTvBackWorkbench and clears it on unbind.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class IssuanceIntentResultActivity_ViewBinding implements Unbinder {
  private IssuanceIntentResultActivity target;

  /**
   * Searches from the window's decor view, so the activity's content must already be set.
   */
  @UiThread
  public IssuanceIntentResultActivity_ViewBinding(IssuanceIntentResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssuanceIntentResultActivity_ViewBinding(IssuanceIntentResultActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if tv_back_workbench is missing or is not a TextView, which
    // lets initView attach its listener without a null check.
    target.mTvBackWorkbench = Utils.findRequiredViewAsType(source, R.id.tv_back_workbench, "field 'mTvBackWorkbench'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssuanceIntentResultActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBackWorkbench = null;
  }
}
