/*
 * Binds nine view fields of BingdingActivity by id, taking the window's decor view as root in the
 * one-argument constructor, and releases them in unbind(). The constructor must run on the UI
 * thread before the activity touches any of these fields, because they hold null until they are
 * assigned here.
 */
package com.caltavio.gts.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class BingdingActivity_ViewBinding implements Unbinder {
  private BingdingActivity target;

  @UiThread
  public BingdingActivity_ViewBinding(BingdingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BingdingActivity_ViewBinding(BingdingActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view whose class differs from the one named,
    // aborts binding with an exception whose message includes the quoted field name.
    target.mCbEye = Utils.findRequiredViewAsType(source, R.id.cb_eye, "field 'mCbEye'", CheckBox.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtVcode = Utils.findRequiredViewAsType(source, R.id.et_vcode, "field 'mEtVcode'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mIvphoneclear = Utils.findRequiredViewAsType(source, R.id.iv_phone_clear, "field 'mIvphoneclear'", ImageView.class);
    target.mBtGoLogin = Utils.findRequiredViewAsType(source, R.id.bt_go_login, "field 'mBtGoLogin'", Button.class);
    target.mBtnGetVcode = Utils.findRequiredViewAsType(source, R.id.btn_get_vcode, "field 'mBtnGetVcode'", Button.class);
    target.mBtNextStep = Utils.findRequiredViewAsType(source, R.id.bt_next_step, "field 'mBtNextStep'", Button.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BingdingActivity target = this.target;
    // Guards against a second unbind; the target reference is dropped before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbEye = null;
    target.mEtPhone = null;
    target.mEtVcode = null;
    target.mEtPassword = null;
    target.mIvphoneclear = null;
    target.mBtGoLogin = null;
    target.mBtnGetVcode = null;
    target.mBtNextStep = null;
    target.mTvTitle = null;
  }
}
