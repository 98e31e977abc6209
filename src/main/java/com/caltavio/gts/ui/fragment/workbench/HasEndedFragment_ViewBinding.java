/*
 * Binds HasEndedFragment's recyclerview field to the view with id recyclerview inside source, and
 * throws an error naming that field if the view is missing or has the wrong type. unbind nulls the
 * field and throws IllegalStateException if it is called a second time.
 */
package com.caltavio.gts.ui.fragment.workbench;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;

public class HasEndedFragment_ViewBinding implements Unbinder {
  private HasEndedFragment target;

  @UiThread
  public HasEndedFragment_ViewBinding(HasEndedFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", SuperSmartRefreshPreLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HasEndedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
