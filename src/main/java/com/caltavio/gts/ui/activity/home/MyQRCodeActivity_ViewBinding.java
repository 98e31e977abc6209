/*
 * Binds the five views MyQRCodeActivity uses, from the avatar and QR image to the keep button, and
 * clears them again on unbind. Each lookup throws if its id is missing or the view has another
 * class. After unbind the target reference is dropped and a second call throws.
 */
package com.caltavio.gts.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class MyQRCodeActivity_ViewBinding implements Unbinder {
  private MyQRCodeActivity target;

  @UiThread
  public MyQRCodeActivity_ViewBinding(MyQRCodeActivity target) {
    // Looks views up under the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQRCodeActivity_ViewBinding(MyQRCodeActivity target, View source) {
    this.target = target;

    target.mIvHandeIcon = Utils.findRequiredViewAsType(source, R.id.iv_hande_icon, "field 'mIvHandeIcon'", ImageView.class);
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQr'", ImageView.class);
    // This panel is the view that saveQrCode later renders to a bitmap.
    target.mLlQrCode = Utils.findRequiredViewAsType(source, R.id.ll_qr_code, "field 'mLlQrCode'", LinearLayout.class);
    target.mLlParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'mLlParent'", LinearLayout.class);
    target.mTvKeep = Utils.findRequiredViewAsType(source, R.id.tv_keep, "field 'mTvKeep'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHandeIcon = null;
    target.ivQr = null;
    target.mLlQrCode = null;
    target.mLlParent = null;
    target.mTvKeep = null;
  }
}
