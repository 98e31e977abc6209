/*
 * Binds the views of an AccordBaohouDetailsActivity from a root view into its fields, and clears
 * those fields on unbind. The constructor resolves each view id to a field of the required type:
 * twenty TextViews and three LinearLayout rows. The activity can use the fields only after the
 * constructor has run. unbind() may be called once. It drops the reference to the activity and
 * nulls every field it set, so no view is reachable through the activity afterwards.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class AccordBaohouDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). Its null value is how a repeated unbind is
   * detected.
   */
  private AccordBaohouDetailsActivity target;

  @UiThread
  public AccordBaohouDetailsActivity_ViewBinding(AccordBaohouDetailsActivity target) {
    // With no root view given, the views are looked up in the window's decor view. The activity's
    // layout must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccordBaohouDetailsActivity_ViewBinding(AccordBaohouDetailsActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing from the hierarchy or
    // the view has the wrong class. A layout change that drops or retypes a view therefore fails
    // here instead of leaving a null field.
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvCreditCode = Utils.findRequiredViewAsType(source, R.id.tv_credit_code, "field 'mTvCreditCode'", TextView.class);
    target.mTvEnterpriseScore = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_score, "field 'mTvEnterpriseScore'", TextView.class);
    target.mTvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'mTvIntroduction'", TextView.class);
    target.mTvInvestigationState = Utils.findRequiredViewAsType(source, R.id.tv_investigation_state, "field 'mTvInvestigationState'", TextView.class);
    target.mTvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'mTvData'", TextView.class);
    // The release button's visibility is later set by the activity from the details flag, so it
    // must always exist in the layout.
    target.mTvJiebao = Utils.findRequiredViewAsType(source, R.id.tv_jiebao, "field 'mTvJiebao'", TextView.class);
    target.mTvAdministration = Utils.findRequiredViewAsType(source, R.id.tv_administration, "field 'mTvAdministration'", TextView.class);
    target.mTvDescribeAdministration = Utils.findRequiredViewAsType(source, R.id.tv_describe_administration, "field 'mTvDescribeAdministration'", TextView.class);
    target.mTvTotalAdministration = Utils.findRequiredViewAsType(source, R.id.tv_total_administration, "field 'mTvTotalAdministration'", TextView.class);
    target.mTvTax = Utils.findRequiredViewAsType(source, R.id.tv_tax, "field 'mTvTax'", TextView.class);
    target.mTvTaxDescribe = Utils.findRequiredViewAsType(source, R.id.tv_tax_describe, "field 'mTvTaxDescribe'", TextView.class);
    target.mTvTaxTotal = Utils.findRequiredViewAsType(source, R.id.tv_tax_total, "field 'mTvTaxTotal'", TextView.class);
    target.mTvManagement = Utils.findRequiredViewAsType(source, R.id.tv_management, "field 'mTvManagement'", TextView.class);
    target.mTvManagementDescribe = Utils.findRequiredViewAsType(source, R.id.tv_management_describe, "field 'mTvManagementDescribe'", TextView.class);
    target.mTvManagementTotal = Utils.findRequiredViewAsType(source, R.id.tv_management_total, "field 'mTvManagementTotal'", TextView.class);
    target.mTvAutomaticCreation = Utils.findRequiredViewAsType(source, R.id.tv_automatic_creation, "field 'mTvAutomaticCreation'", TextView.class);
    target.mTvCreateManually = Utils.findRequiredViewAsType(source, R.id.tv_create_manually, "field 'mTvCreateManually'", TextView.class);
    // The risk label and conclusion views bound here are restyled on every refreshRiskLevel call
    // in the activity.
    target.mTvRiskLevel = Utils.findRequiredViewAsType(source, R.id.tv_risk_level, "field 'mTvRiskLevel'", TextView.class);
    target.mTvConclusion = Utils.findRequiredViewAsType(source, R.id.tv_conclusion, "field 'mTvConclusion'", TextView.class);
    // The three rows are bound as LinearLayout because the activity uses them as click targets for
    // the company portrait.
    target.mLlAdministration = Utils.findRequiredViewAsType(source, R.id.ll_administration, "field 'mLlAdministration'", LinearLayout.class);
    target.mLlTax = Utils.findRequiredViewAsType(source, R.id.ll_tax, "field 'mLlTax'", LinearLayout.class);
    target.mLlManagement = Utils.findRequiredViewAsType(source, R.id.ll_management, "field 'mLlManagement'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccordBaohouDetailsActivity target = this.target;
    // Calling unbind() twice throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding no longer refers to the activity
    // even if a later step fails.
    this.target = null;

    // Every field set in the constructor is nulled here. A field added to one list must be added
    // to the other.
    target.mTvCompanyName = null;
    target.mTvCreditCode = null;
    target.mTvEnterpriseScore = null;
    target.mTvIntroduction = null;
    target.mTvInvestigationState = null;
    target.mTvData = null;
    target.mTvJiebao = null;
    target.mTvAdministration = null;
    target.mTvDescribeAdministration = null;
    target.mTvTotalAdministration = null;
    target.mTvTax = null;
    target.mTvTaxDescribe = null;
    target.mTvTaxTotal = null;
    target.mTvManagement = null;
    target.mTvManagementDescribe = null;
    target.mTvManagementTotal = null;
    target.mTvAutomaticCreation = null;
    target.mTvCreateManually = null;
    target.mTvRiskLevel = null;
    target.mTvConclusion = null;
    target.mLlAdministration = null;
    target.mLlTax = null;
    target.mLlManagement = null;
  }
}
