/*
 * Connects the four view fields of QrCodeResultActivity to their views in the layout and releases
 * them again. Either constructor must run before the activity reads those fields, and unbind
 * clears them afterwards.
 */
package com.caltavio.gts.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class QrCodeResultActivity_ViewBinding implements Unbinder {
  private QrCodeResultActivity target;

  @UiThread
  public QrCodeResultActivity_ViewBinding(QrCodeResultActivity target) {
    // With no view given, the search root is the window's decor view, which covers the activity's
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCodeResultActivity_ViewBinding(QrCodeResultActivity target, View source) {
    this.target = target;

    target.mIvHandeIcon = Utils.findRequiredViewAsType(source, R.id.iv_hande_icon, "field 'mIvHandeIcon'", ImageView.class);
    target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
    target.mTvSignIn = Utils.findRequiredViewAsType(source, R.id.tv_sign_in, "field 'mTvSignIn'", TextView.class);
    target.mTvCancelLogin = Utils.findRequiredViewAsType(source, R.id.tv_cancel_login, "field 'mTvCancelLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCodeResultActivity target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHandeIcon = null;
    target.mTvSource = null;
    target.mTvSignIn = null;
    target.mTvCancelLogin = null;
  }
}
