/*
 * Binds the refreshable list view of AssignReviewersTableActivity from its view tree and clears it
 * on unbind.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;

public class AssignReviewersTableActivity_ViewBinding implements Unbinder {
  private AssignReviewersTableActivity target;

  @UiThread
  public AssignReviewersTableActivity_ViewBinding(AssignReviewersTableActivity target) {
    // Uses the window decor view as root, so it must be called after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssignReviewersTableActivity_ViewBinding(AssignReviewersTableActivity target,
      View source) {
    this.target = target;

    // Throws with the field name in the message if the id is missing or the view is of another
    // type.
    target.supersmartrefreshpreloadrecyclerview = Utils.findRequiredViewAsType(source, R.id.supersmartrefreshpreloadrecyclerview, "field 'supersmartrefreshpreloadrecyclerview'", SuperSmartRefreshPreLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssignReviewersTableActivity target = this.target;
    // Rejects a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.supersmartrefreshpreloadrecyclerview = null;
  }
}
