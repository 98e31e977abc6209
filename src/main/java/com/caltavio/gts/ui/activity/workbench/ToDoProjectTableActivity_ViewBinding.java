/*
 * Binds the activity's refresh-and-preload list widget from its layout so the activity can use it,
 * and clears that reference again on unbind. The one-argument constructor searches the window's
 * decor view, and the two-argument one searches any given root. Lookup fails if the id is missing
 * or has another type. Unbinding twice throws, because the first call drops the stored target.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;

public class ToDoProjectTableActivity_ViewBinding implements Unbinder {
  private ToDoProjectTableActivity target;

  @UiThread
  public ToDoProjectTableActivity_ViewBinding(ToDoProjectTableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToDoProjectTableActivity_ViewBinding(ToDoProjectTableActivity target, View source) {
    this.target = target;

    target.supersmartrefreshpreloadrecyclerview = Utils.findRequiredViewAsType(source, R.id.supersmartrefreshpreloadrecyclerview, "field 'supersmartrefreshpreloadrecyclerview'", SuperSmartRefreshPreLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToDoProjectTableActivity target = this.target;
    // The null target marks bindings already released, so a second unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.supersmartrefreshpreloadrecyclerview = null;
  }
}
