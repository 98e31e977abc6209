/*
 * Binds the approval input activity's comment box, reject and approve buttons, and comment list
 * from a layout root into its fields, and nulls them on unbind. Each lookup is checked for
 * presence and type. The bindings can be released only once.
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

public class UnprotectedApprovalInputActivity_ViewBinding implements Unbinder {
  private UnprotectedApprovalInputActivity target;

  @UiThread
  public UnprotectedApprovalInputActivity_ViewBinding(UnprotectedApprovalInputActivity target) {
    // Without an explicit root, the window's decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnprotectedApprovalInputActivity_ViewBinding(UnprotectedApprovalInputActivity target,
      View source) {
    this.target = target;

    // Fails if no view has this id or if it isn't an EditText; the field text goes into the error
    // message.
    target.mEtComments = Utils.findRequiredViewAsType(source, R.id.et_comments, "field 'mEtComments'", EditText.class);
    target.mTvRejection = Utils.findRequiredViewAsType(source, R.id.tv_rejection, "field 'mTvRejection'", TextView.class);
    target.mTvApproved = Utils.findRequiredViewAsType(source, R.id.tv_approved, "field 'mTvApproved'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnprotectedApprovalInputActivity target = this.target;
    // The first unbind clears the stored target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtComments = null;
    target.mTvRejection = null;
    target.mTvApproved = null;
    target.recyclerview = null;
  }
}
