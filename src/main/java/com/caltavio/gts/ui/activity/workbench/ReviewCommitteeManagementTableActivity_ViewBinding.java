/*
 * Binds the application list screen's refresh list view to its field and nulls it on unbind. The
 * one-argument constructor searches the activity's decor view, so the layout must already be set.
 * The field is cleared after unbinding, so the view is not kept alive.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;

public class ReviewCommitteeManagementTableActivity_ViewBinding implements Unbinder {
  private ReviewCommitteeManagementTableActivity target;

  @UiThread
  public ReviewCommitteeManagementTableActivity_ViewBinding(
      ReviewCommitteeManagementTableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewCommitteeManagementTableActivity_ViewBinding(
      ReviewCommitteeManagementTableActivity target, View source) {
    this.target = target;

    // Throws when the id is missing or the view is not a SuperSmartRefreshPreLoadRecyclerView.
    target.supersmartrefreshpreloadrecyclerview = Utils.findRequiredViewAsType(source, R.id.supersmartrefreshpreloadrecyclerview, "field 'supersmartrefreshpreloadrecyclerview'", SuperSmartRefreshPreLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewCommitteeManagementTableActivity target = this.target;
    // Calling unbind twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.supersmartrefreshpreloadrecyclerview = null;
  }
}
