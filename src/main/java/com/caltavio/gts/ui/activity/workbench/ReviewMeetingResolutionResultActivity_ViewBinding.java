/*
 * Binds the back-to-workbench button of ReviewMeetingResolutionResultActivity by id and clears it
 * again on unbind, and a second unbind throws.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class ReviewMeetingResolutionResultActivity_ViewBinding implements Unbinder {
  private ReviewMeetingResolutionResultActivity target;

  @UiThread
  public ReviewMeetingResolutionResultActivity_ViewBinding(
      ReviewMeetingResolutionResultActivity target) {
    // Uses the decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewMeetingResolutionResultActivity_ViewBinding(
      ReviewMeetingResolutionResultActivity target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if the layout has no TextView with this id.
    target.mTvBackWorkbench = Utils.findRequiredViewAsType(source, R.id.tv_back_workbench, "field 'mTvBackWorkbench'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the reference first makes any repeated call fail at the check below.
    ReviewMeetingResolutionResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBackWorkbench = null;
  }
}
