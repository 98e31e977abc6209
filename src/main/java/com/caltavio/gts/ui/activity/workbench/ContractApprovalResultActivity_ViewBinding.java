/*
 * Binds the back-link TextView of ContractApprovalResultActivity from a view tree and clears it
 * again on unbind. The one-argument constructor uses the activity window's decor view as that
 * tree.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class ContractApprovalResultActivity_ViewBinding implements Unbinder {
  private ContractApprovalResultActivity target;

  @UiThread
  public ContractApprovalResultActivity_ViewBinding(ContractApprovalResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractApprovalResultActivity_ViewBinding(ContractApprovalResultActivity target,
      View source) {
    this.target = target;

    // The lookup fails when source has no view with this id or the view is not a TextView.
    target.mTvBackWorkbench = Utils.findRequiredViewAsType(source, R.id.tv_back_workbench, "field 'mTvBackWorkbench'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractApprovalResultActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBackWorkbench = null;
  }
}
