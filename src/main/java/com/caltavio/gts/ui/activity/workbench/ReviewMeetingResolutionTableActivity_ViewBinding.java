/*
 * Looks up the resolution list activity's list widget by id and stores it in the activity's field,
 * then clears that field again on unbind. A binding holds its target only from construction until
 * unbind, and may be unbound once.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;

public class ReviewMeetingResolutionTableActivity_ViewBinding implements Unbinder {
  private ReviewMeetingResolutionTableActivity target;

  @UiThread
  public ReviewMeetingResolutionTableActivity_ViewBinding(
      ReviewMeetingResolutionTableActivity target) {
    // The one-argument form searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewMeetingResolutionTableActivity_ViewBinding(
      ReviewMeetingResolutionTableActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a
    // SuperSmartRefreshPreLoadRecyclerView.
    target.supersmartrefreshpreloadrecyclerview = Utils.findRequiredViewAsType(source, R.id.supersmartrefreshpreloadrecyclerview, "field 'supersmartrefreshpreloadrecyclerview'", SuperSmartRefreshPreLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewMeetingResolutionTableActivity target = this.target;
    // A second unbind fails fast, because target was cleared to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.supersmartrefreshpreloadrecyclerview = null;
  }
}
