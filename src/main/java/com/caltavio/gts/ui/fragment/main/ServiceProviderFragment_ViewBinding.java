/*
 * Fills the fragment's four view fields from the inflated layout and clears them on unbind,
 * following ButterKnife's Unbinder contract. findRequiredViewAsType throws when an id is missing
 * or the view has another type.
 */
package com.caltavio.gts.ui.fragment.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshRecyclerView;

public class ServiceProviderFragment_ViewBinding implements Unbinder {
  private ServiceProviderFragment target;

  @UiThread
  public ServiceProviderFragment_ViewBinding(ServiceProviderFragment target, View source) {
    this.target = target;

    target.mRgLabel = Utils.findRequiredViewAsType(source, R.id.rg_label, "field 'mRgLabel'", RadioGroup.class);
    target.mIvAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'mIvAll'", ImageView.class);
    target.mRelativelayoutHead = Utils.findRequiredViewAsType(source, R.id.framelayout_head, "field 'mRelativelayoutHead'", FrameLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.supersmartrefreshrecyclerview, "field 'mRecyclerview'", SuperSmartRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceProviderFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference to the fragment before clearing the fields.
    this.target = null;

    target.mRgLabel = null;
    target.mIvAll = null;
    target.mRelativelayoutHead = null;
    // Once this is null, getPageIndex in the fragment returns 1.
    target.mRecyclerview = null;
  }
}
