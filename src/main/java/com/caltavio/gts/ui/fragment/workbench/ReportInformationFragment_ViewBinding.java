/*
 * Copies ReportInformationFragment's recyclerview and mFlNoData from the inflated view by ID into
 * the fragment, and clears both fields on unbind.
 */
package com.caltavio.gts.ui.fragment.workbench;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class ReportInformationFragment_ViewBinding implements Unbinder {
  private ReportInformationFragment target;

  @UiThread
  public ReportInformationFragment_ViewBinding(ReportInformationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is absent or the view has a different type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mFlNoData = Utils.findRequiredViewAsType(source, R.id.fl_no_data, "field 'mFlNoData'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportInformationFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.mFlNoData = null;
  }
}
