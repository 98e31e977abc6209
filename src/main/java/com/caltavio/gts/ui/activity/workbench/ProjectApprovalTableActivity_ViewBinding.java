/*
 * Binds the approval table's single refresh/preload list view onto its activity and clears it
 * again in unbind(). The view is required, so a layout without this id fails when the binding is
 * created.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;

public class ProjectApprovalTableActivity_ViewBinding implements Unbinder {
  private ProjectApprovalTableActivity target;

  @UiThread
  public ProjectApprovalTableActivity_ViewBinding(ProjectApprovalTableActivity target) {
    // The decor view is used as the root for the id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectApprovalTableActivity_ViewBinding(ProjectApprovalTableActivity target, View source) {
    this.target = target;

    target.supersmartrefreshpreloadrecyclerview = Utils.findRequiredViewAsType(source, R.id.supersmartrefreshpreloadrecyclerview, "field 'supersmartrefreshpreloadrecyclerview'", SuperSmartRefreshPreLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectApprovalTableActivity target = this.target;
    // A repeated unbind() throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.supersmartrefreshpreloadrecyclerview = null;
  }
}
