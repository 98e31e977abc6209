/*
 * Binds RetrievePasswordActivity's ten annotated fields to views found by id under a root view,
 * casting each to its field's type, and nulls them again in unbind, which may run only once.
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

public class RetrievePasswordActivity_ViewBinding implements Unbinder {
  private RetrievePasswordActivity target;

  @UiThread
  public RetrievePasswordActivity_ViewBinding(RetrievePasswordActivity target) {
    // The decor view as root lets each lookup span the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetrievePasswordActivity_ViewBinding(RetrievePasswordActivity target, View source) {
    this.target = target;

    target.mCbEye = Utils.findRequiredViewAsType(source, R.id.cb_eye, "field 'mCbEye'", CheckBox.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtVcode = Utils.findRequiredViewAsType(source, R.id.et_vcode, "field 'mEtVcode'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    // Binding fails here if the layout lacks et_id_number or that view is not an EditText; the
    // quoted field name appears in the error.
    target.mEtIdNumber = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'mEtIdNumber'", EditText.class);
    target.mIvphoneclear = Utils.findRequiredViewAsType(source, R.id.iv_phone_clear, "field 'mIvphoneclear'", ImageView.class);
    target.mBtGoLogin = Utils.findRequiredViewAsType(source, R.id.bt_go_login, "field 'mBtGoLogin'", Button.class);
    target.mBtnGetVcode = Utils.findRequiredViewAsType(source, R.id.btn_get_vcode, "field 'mBtnGetVcode'", Button.class);
    target.mBtNextStep = Utils.findRequiredViewAsType(source, R.id.bt_next_step, "field 'mBtNextStep'", Button.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetrievePasswordActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, the countdown handler's check on mBtnGetVcode keeps a pending message
    // from touching the button.
    target.mCbEye = null;
    target.mEtPhone = null;
    target.mEtVcode = null;
    target.mEtPassword = null;
    target.mEtIdNumber = null;
    target.mIvphoneclear = null;
    target.mBtGoLogin = null;
    target.mBtnGetVcode = null;
    target.mBtNextStep = null;
    target.mTvTitle = null;
  }
}
