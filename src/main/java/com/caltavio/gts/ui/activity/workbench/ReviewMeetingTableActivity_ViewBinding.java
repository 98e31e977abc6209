/*
 * Looks up the review list activity's list widget by id and stores it in the activity's field,
 * then nulls it on unbind. The binding keeps its target only until the first unbind.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;

public class ReviewMeetingTableActivity_ViewBinding implements Unbinder {
  private ReviewMeetingTableActivity target;

  @UiThread
  public ReviewMeetingTableActivity_ViewBinding(ReviewMeetingTableActivity target) {
    // Without an explicit root, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewMeetingTableActivity_ViewBinding(ReviewMeetingTableActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the found view is not a SuperSmartRefreshPreLoadRecyclerView.
    target.supersmartrefreshpreloadrecyclerview = Utils.findRequiredViewAsType(source, R.id.supersmartrefreshpreloadrecyclerview, "field 'supersmartrefreshpreloadrecyclerview'", SuperSmartRefreshPreLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewMeetingTableActivity target = this.target;
    // Nulling target here is what makes a repeated unbind throw above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.supersmartrefreshpreloadrecyclerview = null;
  }
}
