/*
 * Copies MemberInformationFragment's recyclerview and mFlNoData from the inflated view by ID into
 * the fragment, and clears both fields again on unbind.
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

public class MemberInformationFragment_ViewBinding implements Unbinder {
  private MemberInformationFragment target;

  @UiThread
  public MemberInformationFragment_ViewBinding(MemberInformationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is absent from the view or the view has a
    // different type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mFlNoData = Utils.findRequiredViewAsType(source, R.id.fl_no_data, "field 'mFlNoData'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberInformationFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.mFlNoData = null;
  }
}
