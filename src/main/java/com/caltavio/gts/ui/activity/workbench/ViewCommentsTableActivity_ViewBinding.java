/*
 * Binds the comments page's refreshable list widget from the activity's decor view or a given
 * root. The lookup fails with an exception if that view is missing or of another type. The field
 * is cleared on unbind, which may be called only once.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;

public class ViewCommentsTableActivity_ViewBinding implements Unbinder {
  private ViewCommentsTableActivity target;

  @UiThread
  public ViewCommentsTableActivity_ViewBinding(ViewCommentsTableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewCommentsTableActivity_ViewBinding(ViewCommentsTableActivity target, View source) {
    this.target = target;

    target.supersmartrefreshpreloadrecyclerview = Utils.findRequiredViewAsType(source, R.id.supersmartrefreshpreloadrecyclerview, "field 'supersmartrefreshpreloadrecyclerview'", SuperSmartRefreshPreLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewCommentsTableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind is caught by the null check.
    this.target = null;

    target.supersmartrefreshpreloadrecyclerview = null;
  }
}
