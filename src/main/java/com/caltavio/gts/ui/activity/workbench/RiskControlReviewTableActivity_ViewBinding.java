/*
 * Binds the list activity's pull-to-refresh recycler widget into its field and clears that field
 * on `unbind()`. The one-argument constructor searches the window's decor view, so the layout must
 * already be set. The lookup throws if the id is missing or has the wrong type, and unbinding
 * twice throws an `IllegalStateException`.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;

public class RiskControlReviewTableActivity_ViewBinding implements Unbinder {
  private RiskControlReviewTableActivity target;

  @UiThread
  public RiskControlReviewTableActivity_ViewBinding(RiskControlReviewTableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiskControlReviewTableActivity_ViewBinding(RiskControlReviewTableActivity target,
      View source) {
    this.target = target;

    target.supersmartrefreshpreloadrecyclerview = Utils.findRequiredViewAsType(source, R.id.supersmartrefreshpreloadrecyclerview, "field \'supersmartrefreshpreloadrecyclerview\'", SuperSmartRefreshPreLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiskControlReviewTableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before nulling the field makes a second unbind detectable.
    this.target = null;

    target.supersmartrefreshpreloadrecyclerview = null;
  }
}
