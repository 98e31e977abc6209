/*
 * Binds the application list activity's refresh-and-preload list widget from a layout root, and
 * clears it on unbind. The lookup fails if the id is missing or has another type. Unbind may run
 * once only.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;

public class UnprotectedApproveTableActivity_ViewBinding implements Unbinder {
  private UnprotectedApproveTableActivity target;

  @UiThread
  public UnprotectedApproveTableActivity_ViewBinding(UnprotectedApproveTableActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnprotectedApproveTableActivity_ViewBinding(UnprotectedApproveTableActivity target,
      View source) {
    this.target = target;

    target.supersmartrefreshpreloadrecyclerview = Utils.findRequiredViewAsType(source, R.id.supersmartrefreshpreloadrecyclerview, "field 'supersmartrefreshpreloadrecyclerview'", SuperSmartRefreshPreLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnprotectedApproveTableActivity target = this.target;
    // A second unbind finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.supersmartrefreshpreloadrecyclerview = null;
  }
}
