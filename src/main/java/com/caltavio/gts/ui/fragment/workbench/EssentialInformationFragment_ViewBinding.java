/*
 * Connects EssentialInformationFragment's twelve TextView fields to views found by id inside the
 * given root view, and disconnects them again. The constructor is marked for the UI thread and
 * stores the target. unbind checks that it has not already run, drops the target reference and
 * sets every bound field back to null, so the fragment no longer holds the views.
 */
package com.caltavio.gts.ui.fragment.workbench;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class EssentialInformationFragment_ViewBinding implements Unbinder {
  private EssentialInformationFragment target;

  @UiThread
  public EssentialInformationFragment_ViewBinding(EssentialInformationFragment target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent or the view is not a TextView, and
    // the quoted field name goes into that error message. Adding a bound field needs a matching
    // line here and a matching null assignment in unbind.
    target.mTvRegisteredAddress = Utils.findRequiredViewAsType(source, R.id.tv_registered_address, "field 'mTvRegisteredAddress'", TextView.class);
    target.mTvBusinessAddress = Utils.findRequiredViewAsType(source, R.id.tv_business_address, "field 'mTvBusinessAddress'", TextView.class);
    target.mTvTaxIdentificationCode = Utils.findRequiredViewAsType(source, R.id.tv_tax_identification_code, "field 'mTvTaxIdentificationCode'", TextView.class);
    target.mTvRegisteredCapital = Utils.findRequiredViewAsType(source, R.id.tv_registered_capital, "field 'mTvRegisteredCapital'", TextView.class);
    target.mTvPaidInCapital = Utils.findRequiredViewAsType(source, R.id.tv_paid_in_capital, "field 'mTvPaidInCapital'", TextView.class);
    target.mTvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'mTvIndustry'", TextView.class);
    target.mTvNatureOfBusiness = Utils.findRequiredViewAsType(source, R.id.tv_nature_of_business, "field 'mTvNatureOfBusiness'", TextView.class);
    target.mTvLegalRepresentative = Utils.findRequiredViewAsType(source, R.id.tv_legal_representative, "field 'mTvLegalRepresentative'", TextView.class);
    target.mTvBusinessLicensePhoto = Utils.findRequiredViewAsType(source, R.id.tv_business_license_photo, "field 'mTvBusinessLicensePhoto'", TextView.class);
    target.mTvDescribeRequirements = Utils.findRequiredViewAsType(source, R.id.tv_describe_requirements, "field 'mTvDescribeRequirements'", TextView.class);
    target.mTvRepaymentDescription = Utils.findRequiredViewAsType(source, R.id.tv_repayment_description, "field 'mTvRepaymentDescription'", TextView.class);
    target.mTvGuaranteeMeasures = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_measures, "field 'mTvGuaranteeMeasures'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EssentialInformationFragment target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the state shows that unbinding has happened.
    this.target = null;

    target.mTvRegisteredAddress = null;
    target.mTvBusinessAddress = null;
    target.mTvTaxIdentificationCode = null;
    target.mTvRegisteredCapital = null;
    target.mTvPaidInCapital = null;
    target.mTvIndustry = null;
    target.mTvNatureOfBusiness = null;
    target.mTvLegalRepresentative = null;
    target.mTvBusinessLicensePhoto = null;
    target.mTvDescribeRequirements = null;
    target.mTvRepaymentDescription = null;
    target.mTvGuaranteeMeasures = null;
  }
}
