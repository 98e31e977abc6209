/*
 * Binds the result screen's single back button view to its field and clears it on unbind; the
 * one-argument constructor searches the window's decor view.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class ReviewCommitteeManagementResultActivity_ViewBinding implements Unbinder {
  private ReviewCommitteeManagementResultActivity target;

  @UiThread
  public ReviewCommitteeManagementResultActivity_ViewBinding(
      ReviewCommitteeManagementResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewCommitteeManagementResultActivity_ViewBinding(
      ReviewCommitteeManagementResultActivity target, View source) {
    this.target = target;

    // Throws if tv_back_workbench is missing from the layout or is not a TextView.
    target.mTvBackWorkbench = Utils.findRequiredViewAsType(source, R.id.tv_back_workbench, "field 'mTvBackWorkbench'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewCommitteeManagementResultActivity target = this.target;
    // Repeated unbind calls throw instead of silently nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBackWorkbench = null;
  }
}
