/*
 * Binds the list screen's refresh-and-preload list widget to its field and clears it on unbind.
 * The lookup checks both the id and the widget type, and a second unbind throws.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;

public class ResponsibleInvestigationTableActivity_ViewBinding implements Unbinder {
  private ResponsibleInvestigationTableActivity target;

  @UiThread
  public ResponsibleInvestigationTableActivity_ViewBinding(
      ResponsibleInvestigationTableActivity target) {
    // Without an explicit root, the widget is searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResponsibleInvestigationTableActivity_ViewBinding(
      ResponsibleInvestigationTableActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is missing or the view is not a
    // SuperSmartRefreshPreLoadRecyclerView.
    target.supersmartrefreshpreloadrecyclerview = Utils.findRequiredViewAsType(source, R.id.supersmartrefreshpreloadrecyclerview, "field 'supersmartrefreshpreloadrecyclerview'", SuperSmartRefreshPreLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResponsibleInvestigationTableActivity target = this.target;
    // A repeated unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.supersmartrefreshpreloadrecyclerview = null;
  }
}
