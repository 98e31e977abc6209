/*
 * Connects HomeFragment's view fields to views found in its root layout and routes taps on search
 * and scan to the fragment's onClick. unbind undoes all of this. The constructor looks up each id
 * in source and throws if a view is missing or has the wrong type. The two clickable views are
 * also kept here so that unbind can detach their listeners after nulling the fragment's fields.
 */
package com.caltavio.gts.ui.fragment.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Held only so unbind can remove this view's listener once the fragment's own field has been
   * nulled.
   */
  private View viewSearch;

  private View viewScan;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicindicator_homepage, "field 'magicIndicator'", MagicIndicator.class);
    target.viewpagerHomepage = Utils.findRequiredViewAsType(source, R.id.viewpager_homepage, "field 'viewpagerHomepage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onClick'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    viewSearch = view;
    // ButterKnife's debouncing listener drops a tap that follows another too quickly, then passes
    // the view to the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onClick'");
    target.mIvScan = Utils.castView(view, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRelativelayoutHead = Utils.findRequiredViewAsType(source, R.id.framelayout_head, "field 'mRelativelayoutHead'", FrameLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind fails at once instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // mRelativelayoutHead becomes null here, which is the case HomeFragment.onInvisible checks
    // for.
    target.magicIndicator = null;
    target.viewpagerHomepage = null;
    target.mIvSearch = null;
    target.mIvScan = null;
    target.mRelativelayoutHead = null;
    target.mTvTitle = null;

    // Clearing the listeners drops the anonymous handlers that hold target, so these views no
    // longer reference the fragment.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
  }
}
