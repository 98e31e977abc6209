/*
 * Binds BaohouFragment's recyclerview field to the view with id recyclerview inside source,
 * failing with an error that names the field if that view is missing or of another type. unbind
 * clears the field and may run only once, because a second call throws IllegalStateException.
 */
package com.caltavio.gts.ui.fragment.workbench;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;

public class BaohouFragment_ViewBinding implements Unbinder {
  private BaohouFragment target;

  @UiThread
  public BaohouFragment_ViewBinding(BaohouFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", SuperSmartRefreshPreLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaohouFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
