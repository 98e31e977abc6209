/*
 * Binds SannerActivity's ZXingView by id into its field, and unbind clears that field and the
 * stored activity. A missing view or one of the wrong type fails the binding.
 */
package com.caltavio.gts.ui.activity.auxiliary;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.caltavio.gts.R;

public class SannerActivity_ViewBinding implements Unbinder {
  private SannerActivity activity;

  @UiThread
  public SannerActivity_ViewBinding(SannerActivity activity) {
    // Uses the window's decor view as the search root.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SannerActivity_ViewBinding(SannerActivity activity, View source) {
    this.activity = activity;
    activity.mZXingView = Utils.findRequiredViewAsType(source, R.id.sanner_zxingview, "field 'mZXingView'", ZXingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SannerActivity target = this.activity;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mZXingView = null;
  }
}
