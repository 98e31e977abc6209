/*
 * Copies ShareholderInformationFragment's recyclerview and mFlNoData from the inflated view by ID
 * into the fragment, and clears both fields on unbind.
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

public class ShareholderInformationFragment_ViewBinding implements Unbinder {
  private ShareholderInformationFragment target;

  @UiThread
  public ShareholderInformationFragment_ViewBinding(ShareholderInformationFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is absent or the view has a different type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mFlNoData = Utils.findRequiredViewAsType(source, R.id.fl_no_data, "field 'mFlNoData'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareholderInformationFragment target = this.target;
    // target is nulled on the first call, so calling unbind a second time throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.mFlNoData = null;
  }
}
