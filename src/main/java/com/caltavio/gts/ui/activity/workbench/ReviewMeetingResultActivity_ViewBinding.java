/*
 * Finds the result screen's back-to-workbench text view and stores it in the activity, then nulls
 * that field on unbind. Each instance can be unbound only once.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class ReviewMeetingResultActivity_ViewBinding implements Unbinder {
  private ReviewMeetingResultActivity target;

  @UiThread
  public ReviewMeetingResultActivity_ViewBinding(ReviewMeetingResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewMeetingResultActivity_ViewBinding(ReviewMeetingResultActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks a TextView with id tv_back_workbench.
    target.mTvBackWorkbench = Utils.findRequiredViewAsType(source, R.id.tv_back_workbench, "field 'mTvBackWorkbench'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewMeetingResultActivity target = this.target;
    // Clearing target before the field makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBackWorkbench = null;
  }
}
