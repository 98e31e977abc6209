/*
 * Binds the eleven views of ServiceAuthenticationActivity to its fields by id and clears them on
 * unbind. The form, the two status panels and the root layout used by the industry picker are all
 * included. The one-argument constructor searches the activity window's decor view, and unbind
 * works once.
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

public class ServiceAuthenticationActivity_ViewBinding implements Unbinder {
  private ServiceAuthenticationActivity target;

  @UiThread
  public ServiceAuthenticationActivity_ViewBinding(ServiceAuthenticationActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole layout set by the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceAuthenticationActivity_ViewBinding(ServiceAuthenticationActivity target,
      View source) {
    this.target = target;

    // Each lookup fails immediately if its id is missing or has the wrong view type, naming the
    // quoted field. A layout change therefore surfaces at bind time rather than at the first
    // click.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mIvphoneclear = Utils.findRequiredViewAsType(source, R.id.iv_phone_clear, "field 'mIvphoneclear'", ImageView.class);
    target.mEtIdCardNumber = Utils.findRequiredViewAsType(source, R.id.et_idcard_number, "field 'mEtIdCardNumber'", EditText.class);
    target.mEtAgent = Utils.findRequiredViewAsType(source, R.id.et_agent, "field 'mEtAgent'", EditText.class);
    target.mTvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'mTvIndustry'", TextView.class);
    target.mEtBusiness = Utils.findRequiredViewAsType(source, R.id.et_business, "field 'mEtBusiness'", EditText.class);
    target.mEtAgentPhone = Utils.findRequiredViewAsType(source, R.id.et_agent_phone, "field 'mEtAgentPhone'", EditText.class);
    target.mBtNextStep = Utils.findRequiredViewAsType(source, R.id.bt_next_step, "field 'mBtNextStep'", Button.class);
    target.mLlNotCertified = Utils.findRequiredViewAsType(source, R.id.ll_not_certified, "field 'mLlNotCertified'", LinearLayout.class);
    target.mLlCertified = Utils.findRequiredViewAsType(source, R.id.ll_certified, "field 'mLlCertified'", LinearLayout.class);
    // The root layout is bound under the id ll_login_activity and stored in the field parent.
    target.parent = Utils.findRequiredViewAsType(source, R.id.ll_login_activity, "field 'parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceAuthenticationActivity target = this.target;
    // After the first unbind target is null, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field, parent included, stops the activity from keeping references to its
    // views once unbound.
    target.mEtName = null;
    target.mIvphoneclear = null;
    target.mEtIdCardNumber = null;
    target.mEtAgent = null;
    target.mTvIndustry = null;
    target.mEtBusiness = null;
    target.mEtAgentPhone = null;
    target.mBtNextStep = null;
    target.mLlNotCertified = null;
    target.mLlCertified = null;
    target.parent = null;
  }
}
