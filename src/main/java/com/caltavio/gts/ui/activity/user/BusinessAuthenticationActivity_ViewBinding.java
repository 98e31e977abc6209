/*
 * Binds the nine view fields of BusinessAuthenticationActivity by view id beneath a root view,
 * covering both the form and the two status panels, then nulls them on unbind. Both panels are
 * looked up regardless of which one the activity later shows, so the layout must contain all of
 * them.
 */
package com.caltavio.gts.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class BusinessAuthenticationActivity_ViewBinding implements Unbinder {
  private BusinessAuthenticationActivity target;

  @UiThread
  public BusinessAuthenticationActivity_ViewBinding(BusinessAuthenticationActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessAuthenticationActivity_ViewBinding(BusinessAuthenticationActivity target,
      View source) {
    this.target = target;

    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtIdCard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'mEtIdCard'", EditText.class);
    target.mIvClean = Utils.findRequiredViewAsType(source, R.id.iv_clean, "field 'mIvClean'", ImageView.class);
    target.mEtAgent = Utils.findRequiredViewAsType(source, R.id.et_agent, "field 'mEtAgent'", EditText.class);
    target.mBtComplete = Utils.findRequiredViewAsType(source, R.id.bt_complete, "field 'mBtComplete'", Button.class);
    // The two panels are required lookups too; if either is absent, construction throws, even
    // though only one is shown at a time.
    target.mLlNotCertified = Utils.findRequiredViewAsType(source, R.id.ll_not_certified, "field 'mLlNotCertified'", LinearLayout.class);
    target.mLlCertified = Utils.findRequiredViewAsType(source, R.id.ll_certified, "field 'mLlCertified'", LinearLayout.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessAuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind fails at the null check instead of touching
    // the activity again.
    this.target = null;

    target.mEtName = null;
    target.mEtIdCard = null;
    target.mIvClean = null;
    target.mEtAgent = null;
    target.mBtComplete = null;
    target.mLlNotCertified = null;
    target.mLlCertified = null;
    target.mTvState = null;
    target.mTvConfirm = null;
  }
}
