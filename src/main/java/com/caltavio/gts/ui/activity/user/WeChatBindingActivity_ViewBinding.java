/*
 * Copies three FrameLayout views from a root view into the fields of a WeChatBindingActivity, and
 * unbind() nulls those fields again so the activity stops holding them.
 */
package com.caltavio.gts.ui.activity.user;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class WeChatBindingActivity_ViewBinding implements Unbinder {
  private WeChatBindingActivity target;

  @UiThread
  public WeChatBindingActivity_ViewBinding(WeChatBindingActivity target) {
    // With no root view given, the lookup runs against the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeChatBindingActivity_ViewBinding(WeChatBindingActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view is not
    // a FrameLayout.
    target.mFlPersonalBingding = Utils.findRequiredViewAsType(source, R.id.fl_personal_bingding, "field 'mFlPersonalBingding'", FrameLayout.class);
    target.mFlCompanyBingdingr = Utils.findRequiredViewAsType(source, R.id.fl_company_bingding, "field 'mFlCompanyBingdingr'", FrameLayout.class);
    target.mFlOrganBingding = Utils.findRequiredViewAsType(source, R.id.fl_organ_bingding, "field 'mFlOrganBingding'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeChatBindingActivity target = this.target;
    // A second unbind() throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlPersonalBingding = null;
    target.mFlCompanyBingdingr = null;
    target.mFlOrganBingding = null;
  }
}
