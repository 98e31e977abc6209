/*
 * Binds seven login-screen widgets, from the background image to the agreement row, into
 * LoginActivity's fields and nulls them on unbind. The one-argument constructor uses the window's
 * decor view as its root. It must therefore run after the activity's content view is in place, or
 * every lookup will fail.
 */
package com.caltavio.gts.ui.activity.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each call throws with the quoted field name if the id is missing under source or the view
    // has a different class. llLoginBg, for example, must be an ImageView and imagBtnWeChat an
    // ImageButton.
    target.imagBtnWeChat = Utils.findRequiredViewAsType(source, R.id.btn_login_weixin, "field 'imagBtnWeChat'", ImageButton.class);
    target.llLoginBg = Utils.findRequiredViewAsType(source, R.id.ll_login_bg, "field 'llLoginBg'", ImageView.class);
    target.rbAcceptUser = Utils.findRequiredViewAsType(source, R.id.rb_accept_user, "field 'rbAcceptUser'", CheckBox.class);
    target.mBtNewUserRegister = Utils.findRequiredViewAsType(source, R.id.bt_new_user_register, "field 'mBtNewUserRegister'", TextView.class);
    target.mTvAcceptUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_accept_user_agreement, "field 'mTvAcceptUserAgreement'", TextView.class);
    target.mTvAcceptPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_accept_privacy_policy, "field 'mTvAcceptPrivacyPolicy'", TextView.class);
    target.mLlAcceptUserAgreement = Utils.findRequiredViewAsType(source, R.id.ll_accept_user_agreement, "field 'mLlAcceptUserAgreement'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagBtnWeChat = null;
    target.llLoginBg = null;
    target.rbAcceptUser = null;
    target.mBtNewUserRegister = null;
    target.mTvAcceptUserAgreement = null;
    target.mTvAcceptPrivacyPolicy = null;
    target.mLlAcceptUserAgreement = null;
  }
}
