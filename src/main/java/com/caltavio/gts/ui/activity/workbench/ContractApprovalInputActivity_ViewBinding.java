/*
 * Binds ContractApprovalInputActivity's comment box, the two decision buttons and the comments
 * list through ButterKnife; unbind nulls them after dropping the activity reference, so a second
 * unbind throws.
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

public class ContractApprovalInputActivity_ViewBinding implements Unbinder {
  private ContractApprovalInputActivity target;

  @UiThread
  public ContractApprovalInputActivity_ViewBinding(ContractApprovalInputActivity target) {
    // The root defaults to the window's decor view, so the content layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractApprovalInputActivity_ViewBinding(ContractApprovalInputActivity target,
      View source) {
    this.target = target;

    target.mEtComments = Utils.findRequiredViewAsType(source, R.id.et_comments, "field 'mEtComments'", EditText.class);
    target.mTvRejection = Utils.findRequiredViewAsType(source, R.id.tv_rejection, "field 'mTvRejection'", TextView.class);
    target.mTvApproved = Utils.findRequiredViewAsType(source, R.id.tv_approved, "field 'mTvApproved'", TextView.class);
    // The list view's id is recyclerview while the field is named recycler; the lookup also
    // requires it to be a RecyclerView.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractApprovalInputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtComments = null;
    target.mTvRejection = null;
    target.mTvApproved = null;
    target.recycler = null;
  }
}
