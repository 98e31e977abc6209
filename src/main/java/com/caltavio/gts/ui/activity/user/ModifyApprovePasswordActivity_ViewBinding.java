/*
 * Binds nine views of a ModifyApprovePasswordActivity layout to the activity's fields, and clears
 * them again. The one-argument constructor searches the window's decor view. The two-argument
 * constructor looks up each view by resource id and casts it to the field's widget type. After one
 * call to unbind, every one of those fields is null, and a second call is rejected.
 */
package com.caltavio.gts.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class ModifyApprovePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private ModifyApprovePasswordActivity target;

  @UiThread
  public ModifyApprovePasswordActivity_ViewBinding(ModifyApprovePasswordActivity target) {
    // Uses the whole window as the search root, so the activity must already have its content view
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyApprovePasswordActivity_ViewBinding(ModifyApprovePasswordActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent or the view is not of the given
    // class. The quoted field description names the field in that error.
    target.mEtNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mEtNewPassword'", EditText.class);
    target.mEtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'mEtConfirmPassword'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtVerification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'mEtVerification'", EditText.class);
    target.mBtnGetVcode = Utils.findRequiredViewAsType(source, R.id.btn_get_vcode, "field 'mBtnGetVcode'", Button.class);
    target.mCbEyeNew = Utils.findRequiredViewAsType(source, R.id.cb_eye_new, "field 'mCbEyeNew'", CheckBox.class);
    target.mCbEyeConfirm = Utils.findRequiredViewAsType(source, R.id.cb_eye_confirm, "field 'mCbEyeConfirm'", CheckBox.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyApprovePasswordActivity target = this.target;
    // Once bindings are cleared, a further call stops here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are nulled, so the binding no longer holds the activity.
    this.target = null;

    target.mEtNewPassword = null;
    target.mEtConfirmPassword = null;
    target.mEtPhone = null;
    target.mEtVerification = null;
    target.mBtnGetVcode = null;
    target.mCbEyeNew = null;
    target.mCbEyeConfirm = null;
    target.mTvConfirm = null;
    target.mTvTitleText = null;
  }
}
