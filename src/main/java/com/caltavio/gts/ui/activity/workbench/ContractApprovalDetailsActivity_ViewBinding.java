/*
 * Connects ContractApprovalDetailsActivity's twenty-three detail views to its fields through
 * ButterKnife and releases them again. The constructor looks each view up by id under a root view,
 * checking its type, and unbind nulls the same fields after dropping the activity reference.
 * Adding a bound field to the activity means adding a lookup here and a matching reset in unbind.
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

public class ContractApprovalDetailsActivity_ViewBinding implements Unbinder {
  private ContractApprovalDetailsActivity target;

  @UiThread
  public ContractApprovalDetailsActivity_ViewBinding(ContractApprovalDetailsActivity target) {
    // Defaults the root to the window's decor view, which holds the content set from the
    // activity's layout; that layout has to be inflated before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractApprovalDetailsActivity_ViewBinding(ContractApprovalDetailsActivity target,
      View source) {
    // The activity reference is kept only so unbind can reach the same fields later.
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is missing
    // from the layout or the view is not of the given class, so a layout change surfaces here
    // rather than as a later null.
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvCreditCode = Utils.findRequiredViewAsType(source, R.id.tv_credit_code, "field 'mTvCreditCode'", TextView.class);
    target.mTvEnterpriseScore = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_score, "field 'mTvEnterpriseScore'", TextView.class);
    target.mTvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'mTvIntroduction'", TextView.class);
    target.mTvInvestigationState = Utils.findRequiredViewAsType(source, R.id.tv_investigation_state, "field 'mTvInvestigationState'", TextView.class);
    target.mTvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'mTvData'", TextView.class);
    // The signing-date row is bound as a LinearLayout, not a TextView; changing its type in the
    // layout breaks this cast.
    target.mLlSigningDate = Utils.findRequiredViewAsType(source, R.id.ll_signing_date, "field 'mLlSigningDate'", LinearLayout.class);
    target.mTvSigningDate = Utils.findRequiredViewAsType(source, R.id.tv_signing_date, "field 'mTvSigningDate'", TextView.class);
    target.mTvLoanBank = Utils.findRequiredViewAsType(source, R.id.tv_loan_bank, "field 'mTvLoanBank'", TextView.class);
    target.mTvInsured = Utils.findRequiredViewAsType(source, R.id.tv_insured, "field 'mTvInsured'", TextView.class);
    // Field names differ from ids in places: tv_guarantee_rate goes to mTtGuaranteeRate and
    // tv_Loan_rate, with its capital L, to mTvLoanRate.
    target.mTtGuaranteeRate = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_rate, "field 'mTtGuaranteeRate'", TextView.class);
    target.mTvGuaranteeAmount = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_amount, "field 'mTvGuaranteeAmount'", TextView.class);
    target.mTvLoanRate = Utils.findRequiredViewAsType(source, R.id.tv_Loan_rate, "field 'mTvLoanRate'", TextView.class);
    target.mTvLoanAmount = Utils.findRequiredViewAsType(source, R.id.tv_loan_amount, "field 'mTvLoanAmount'", TextView.class);
    target.mTvCounterGuaranteeMeasures = Utils.findRequiredViewAsType(source, R.id.tv_counter_guarantee_measures, "field 'mTvCounterGuaranteeMeasures'", TextView.class);
    target.mTvOtherSituations = Utils.findRequiredViewAsType(source, R.id.tv_other_situations, "field 'mTvOtherSituations'", TextView.class);
    target.mTvOperatorsComments = Utils.findRequiredViewAsType(source, R.id.tv_operators_comments, "field 'mTvOperatorsComments'", TextView.class);
    target.mTvCounterGuaranteeContract = Utils.findRequiredViewAsType(source, R.id.tv_counter_guarantee_contract, "field 'mTvCounterGuaranteeContract'", TextView.class);
    target.mTvToApprove = Utils.findRequiredViewAsType(source, R.id.tv_to_approve, "field 'mTvToApprove'", TextView.class);
    target.mTvCorporatePortrait = Utils.findRequiredViewAsType(source, R.id.tv_corporate_portrait, "field 'mTvCorporatePortrait'", TextView.class);
    target.mTvIdentifier = Utils.findRequiredViewAsType(source, R.id.tv_identifier, "field 'mTvIdentifier'", TextView.class);
    target.mTvWarranttimelimit = Utils.findRequiredViewAsType(source, R.id.tv_warranttimelimit, "field 'mTvWarranttimelimit'", TextView.class);
    target.mTvLoantimelimit = Utils.findRequiredViewAsType(source, R.id.tv_loantimelimit, "field 'mTvLoantimelimit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractApprovalDetailsActivity target = this.target;
    // unbind works once: the reference is taken and cleared before the fields are reset, so a
    // repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be collected with the window; code touching these fields
    // after unbind sees null.
    target.mTvCompanyName = null;
    target.mTvCreditCode = null;
    target.mTvEnterpriseScore = null;
    target.mTvIntroduction = null;
    target.mTvInvestigationState = null;
    target.mTvData = null;
    target.mLlSigningDate = null;
    target.mTvSigningDate = null;
    target.mTvLoanBank = null;
    target.mTvInsured = null;
    target.mTtGuaranteeRate = null;
    target.mTvGuaranteeAmount = null;
    target.mTvLoanRate = null;
    target.mTvLoanAmount = null;
    target.mTvCounterGuaranteeMeasures = null;
    target.mTvOtherSituations = null;
    target.mTvOperatorsComments = null;
    target.mTvCounterGuaranteeContract = null;
    target.mTvToApprove = null;
    target.mTvCorporatePortrait = null;
    target.mTvIdentifier = null;
    target.mTvWarranttimelimit = null;
    target.mTvLoantimelimit = null;
  }
}
