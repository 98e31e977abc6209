/*
 * Binds the single back-to-workbench text view of the review result screen into the activity and
 * clears it on `unbind()`. A second `unbind()` throws.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class RiskControlReviewResultActivity_ViewBinding implements Unbinder {
  private RiskControlReviewResultActivity target;

  @UiThread
  public RiskControlReviewResultActivity_ViewBinding(RiskControlReviewResultActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiskControlReviewResultActivity_ViewBinding(RiskControlReviewResultActivity target,
      View source) {
    this.target = target;

    // Throws if no `TextView` with this id exists under the source view.
    target.mTvBackWorkbench = Utils.findRequiredViewAsType(source, R.id.tv_back_workbench, "field \'mTvBackWorkbench\'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiskControlReviewResultActivity target = this.target;
    // Clearing `target` first makes any repeated unbind fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBackWorkbench = null;
  }
}
