/*
 * Binds the paged recycler view of ContractApprovalTableActivity from a view tree and sets it back
 * to null on unbind. The single-argument constructor uses the window's decor view as the source.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;

public class ContractApprovalTableActivity_ViewBinding implements Unbinder {
  private ContractApprovalTableActivity target;

  @UiThread
  public ContractApprovalTableActivity_ViewBinding(ContractApprovalTableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractApprovalTableActivity_ViewBinding(ContractApprovalTableActivity target,
      View source) {
    this.target = target;

    // The view is looked up by id and cast to SuperSmartRefreshPreLoadRecyclerView; a missing view
    // or a view of another type makes the lookup fail.
    target.supersmartrefreshpreloadrecyclerview = Utils.findRequiredViewAsType(source, R.id.supersmartrefreshpreloadrecyclerview, "field 'supersmartrefreshpreloadrecyclerview'", SuperSmartRefreshPreLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractApprovalTableActivity target = this.target;
    // Unbinding twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.supersmartrefreshpreloadrecyclerview = null;
  }
}
