/*
 * Finds the recycler view of OperationHistoryActivity in the layout, stores it in the activity's
 * field, and nulls that field on unbind. The lookup is required and type-checked, so a missing id
 * or a wrong view type fails at bind time. The one-argument form searches the window's decor view.
 * unbind works only once, because target is cleared first and a repeat call throws.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;

public class OperationHistoryActivity_ViewBinding implements Unbinder {
  private OperationHistoryActivity target;

  @UiThread
  public OperationHistoryActivity_ViewBinding(OperationHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperationHistoryActivity_ViewBinding(OperationHistoryActivity target, View source) {
    this.target = target;

    target.supersmartrefreshpreloadrecyclerview = Utils.findRequiredViewAsType(source, R.id.supersmartrefreshpreloadrecyclerview, "field 'supersmartrefreshpreloadrecyclerview'", SuperSmartRefreshPreLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.supersmartrefreshpreloadrecyclerview = null;
  }
}
