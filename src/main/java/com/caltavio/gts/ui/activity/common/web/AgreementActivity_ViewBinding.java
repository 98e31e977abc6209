/*
 * Binds AgreementActivity's commonWebView to the view with id agreement_webview and clears it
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

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
    this.target = target;

    // Throws if no view with this id exists or the view is not a CommonWebView.
    target.commonWebView = Utils.findRequiredViewAsType(source, R.id.agreement_webview, "field 'commonWebView'", CommonWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonWebView = null;
  }
}
