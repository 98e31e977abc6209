/*
 * Binds the four clickable views of SelectIdentityActivity to its fields by id and clears them
 * again on unbind. The one-argument form searches the activity window's decor view. Both the
 * lookups and the clearing touch the same four fields, and unbind works only once per binding.
 */
package com.caltavio.gts.ui.activity.user;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class SelectIdentityActivity_ViewBinding implements Unbinder {
  private SelectIdentityActivity target;

  @UiThread
  public SelectIdentityActivity_ViewBinding(SelectIdentityActivity target) {
    // The window's decor view is the search root, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectIdentityActivity_ViewBinding(SelectIdentityActivity target, View source) {
    this.target = target;

    // Each lookup fails when its id is absent or the view is not a FrameLayout or TextView as
    // expected, naming the quoted field.
    target.mFlPersonalRegister = Utils.findRequiredViewAsType(source, R.id.fl_personal_register, "field 'mFlPersonalRegister'", FrameLayout.class);
    target.mFlCompanyRegister = Utils.findRequiredViewAsType(source, R.id.fl_company_register, "field 'mFlCompanyRegister'", FrameLayout.class);
    target.mFlOrganRegister = Utils.findRequiredViewAsType(source, R.id.fl_organ_register, "field 'mFlOrganRegister'", FrameLayout.class);
    target.mTvBackLogin = Utils.findRequiredViewAsType(source, R.id.tv_back_login, "field 'mTvBackLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectIdentityActivity target = this.target;
    // Throws on a second call, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding its views after unbinding.
    target.mFlPersonalRegister = null;
    target.mFlCompanyRegister = null;
    target.mFlOrganRegister = null;
    target.mTvBackLogin = null;
  }
}
