/*
 * Binds HaveInHandFragment's recyclerview field to the recyclerview view in source, throwing an
 * error that names the field if the view is absent or of the wrong type. unbind nulls the field
 * and may run only once, since a second call throws IllegalStateException.
 */
package com.caltavio.gts.ui.fragment.workbench;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;

public class HaveInHandFragment_ViewBinding implements Unbinder {
  private HaveInHandFragment target;

  @UiThread
  public HaveInHandFragment_ViewBinding(HaveInHandFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", SuperSmartRefreshPreLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HaveInHandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
