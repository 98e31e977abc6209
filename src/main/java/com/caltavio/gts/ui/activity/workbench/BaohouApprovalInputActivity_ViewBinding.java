/*
 * Binds the comment box, the reject and approve buttons and the comment list of
 * BaohouApprovalInputActivity from its view tree, and clears them on unbind.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class BaohouApprovalInputActivity_ViewBinding implements Unbinder {
  private BaohouApprovalInputActivity target;

  @UiThread
  public BaohouApprovalInputActivity_ViewBinding(BaohouApprovalInputActivity target) {
    // Uses the window decor view as the root, which requires the activity's content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaohouApprovalInputActivity_ViewBinding(BaohouApprovalInputActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name if its id is missing or the view has another type, so
    // all four ids must exist in the layout.
    target.mEtComments = Utils.findRequiredViewAsType(source, R.id.et_comments, "field 'mEtComments'", EditText.class);
    target.mTvRejection = Utils.findRequiredViewAsType(source, R.id.tv_rejection, "field 'mTvRejection'", TextView.class);
    target.mTvApproved = Utils.findRequiredViewAsType(source, R.id.tv_approved, "field 'mTvApproved'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaohouApprovalInputActivity target = this.target;
    // A second unbind throws, because the first one nulled target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtComments = null;
    target.mTvRejection = null;
    target.mTvApproved = null;
    target.recyclerview = null;
  }
}
