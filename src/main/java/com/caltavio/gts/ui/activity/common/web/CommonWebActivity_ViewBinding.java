/*
 * Binds CommonWebActivity's mWebView to the view with id common_progress_webview and clears it
 * again in unbind. The one-argument constructor searches the window's decor view. unbind may run
 * only once: a second call finds target null and throws IllegalStateException.
 */
package com.caltavio.gts.ui.activity.common.web;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;
import com.caltavio.widgetlibrary.webview.CommonWebView;

public class CommonWebActivity_ViewBinding implements Unbinder {
  private CommonWebActivity target;

  @UiThread
  public CommonWebActivity_ViewBinding(CommonWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonWebActivity_ViewBinding(CommonWebActivity target, View source) {
    this.target = target;

    // Throws if no view with this id exists or the view is not a CommonWebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.common_progress_webview, "field 'mWebView'", CommonWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
