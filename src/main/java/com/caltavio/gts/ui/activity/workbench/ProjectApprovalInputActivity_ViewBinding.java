/*
 * Binds the approval-input screen's comment field, assignee row, reject and approve buttons, and
 * assignee label onto the activity, and clears them in unbind(). Each view is required, so a
 * layout missing any of these ids fails at bind time.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class ProjectApprovalInputActivity_ViewBinding implements Unbinder {
  private ProjectApprovalInputActivity target;

  @UiThread
  public ProjectApprovalInputActivity_ViewBinding(ProjectApprovalInputActivity target) {
    // Searches from the window's decor view, which covers the whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectApprovalInputActivity_ViewBinding(ProjectApprovalInputActivity target,
      View source) {
    this.target = target;

    // The comment field is typed only as TextView here, so any TextView subclass with this id
    // satisfies the binding.
    target.mEtApprovalComments = Utils.findRequiredViewAsType(source, R.id.et_approval_comments, "field 'mEtApprovalComments'", TextView.class);
    target.mFlAssignedPersonnel = Utils.findRequiredViewAsType(source, R.id.fl_assigned_personnel, "field 'mFlAssignedPersonnel'", FrameLayout.class);
    target.mTvApprovalRejection = Utils.findRequiredViewAsType(source, R.id.tv_approval_rejection, "field 'mTvApprovalRejection'", TextView.class);
    target.mTvApproved = Utils.findRequiredViewAsType(source, R.id.tv_approved, "field 'mTvApproved'", TextView.class);
    target.mTvAssignedPersonnel = Utils.findRequiredViewAsType(source, R.id.tv_assigned_personnel, "field 'mTvAssignedPersonnel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectApprovalInputActivity target = this.target;
    // Throws on a second unbind() because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtApprovalComments = null;
    target.mFlAssignedPersonnel = null;
    target.mTvApprovalRejection = null;
    target.mTvApproved = null;
    target.mTvAssignedPersonnel = null;
  }
}
