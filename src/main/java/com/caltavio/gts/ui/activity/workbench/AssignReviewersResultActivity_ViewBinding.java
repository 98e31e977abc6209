/*
 * Binds the single back-to-workbench TextView of AssignReviewersResultActivity from its view tree
 * and clears it on unbind.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class AssignReviewersResultActivity_ViewBinding implements Unbinder {
  private AssignReviewersResultActivity target;

  @UiThread
  public AssignReviewersResultActivity_ViewBinding(AssignReviewersResultActivity target) {
    // Searches the window decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssignReviewersResultActivity_ViewBinding(AssignReviewersResultActivity target,
      View source) {
    this.target = target;

    // Throws with the field name in the message if tv_back_workbench is absent from the layout or
    // is not a TextView.
    target.mTvBackWorkbench = Utils.findRequiredViewAsType(source, R.id.tv_back_workbench, "field 'mTvBackWorkbench'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssignReviewersResultActivity target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBackWorkbench = null;
  }
}
