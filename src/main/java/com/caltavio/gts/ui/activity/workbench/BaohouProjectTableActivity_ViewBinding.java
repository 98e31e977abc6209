/*
 * Binds the list view of a BaohouProjectTableActivity through ButterKnife: the constructor finds
 * the refresh/preload recycler view by id under a root view and stores it in the activity's field,
 * and unbind sets that field back to null. Each instance can be unbound once; a second call
 * throws.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;

public class BaohouProjectTableActivity_ViewBinding implements Unbinder {
  private BaohouProjectTableActivity target;

  @UiThread
  public BaohouProjectTableActivity_ViewBinding(BaohouProjectTableActivity target) {
    // Without an explicit root, the lookup searches the window's decor view, so the activity's
    // layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaohouProjectTableActivity_ViewBinding(BaohouProjectTableActivity target, View source) {
    this.target = target;

    target.supersmartrefreshpreloadrecyclerview = Utils.findRequiredViewAsType(source, R.id.supersmartrefreshpreloadrecyclerview, "field 'supersmartrefreshpreloadrecyclerview'", SuperSmartRefreshPreLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaohouProjectTableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.supersmartrefreshpreloadrecyclerview = null;
  }
}
