/*
 * Links PlatformBusinessFragment's seven view fields to views in the inflated layout by id, and
 * clears them again. Utils.findRequiredViewAsType fails, naming the field, when a view is missing
 * or has an unexpected class. unbind may run only once for each binding.
 */
package com.caltavio.gts.ui.fragment.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class PlatformBusinessFragment_ViewBinding implements Unbinder {
  private PlatformBusinessFragment target;

  @UiThread
  public PlatformBusinessFragment_ViewBinding(PlatformBusinessFragment target, View source) {
    // Kept so that unbind can reach the same fragment's fields later.
    this.target = target;

    target.mRelativelayoutHead = Utils.findRequiredViewAsType(source, R.id.framelayout_head, "field 'mRelativelayoutHead'", FrameLayout.class);
    target.mLlFindService = Utils.findRequiredViewAsType(source, R.id.ll_find_service, "field 'mLlFindService'", LinearLayout.class);
    target.mLlFindCustomers = Utils.findRequiredViewAsType(source, R.id.ll_find_customers, "field 'mLlFindCustomers'", LinearLayout.class);
    target.mLlDoBusiness = Utils.findRequiredViewAsType(source, R.id.ll_do_business, "field 'mLlDoBusiness'", LinearLayout.class);
    target.mLlMakeFriends = Utils.findRequiredViewAsType(source, R.id.ll_make_friends, "field 'mLlMakeFriends'", LinearLayout.class);
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    target.mIvScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformBusinessFragment target = this.target;
    // target is nulled right after this check, so any repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, initImmersionBar's null check makes it skip status bar setup.
    target.mRelativelayoutHead = null;
    target.mLlFindService = null;
    target.mLlFindCustomers = null;
    target.mLlDoBusiness = null;
    target.mLlMakeFriends = null;
    target.mIvSearch = null;
    target.mIvScan = null;
  }
}
