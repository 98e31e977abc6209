/*
 * Attaches the twenty-one views of the loan approval detail layout to
 * LoanApprovalDetailsActivity's fields, and detaches them on unbind. Both constructors end in the
 * two-argument one, which resolves each id under the given root and casts it to the field's class.
 * unbind then nulls every field and the target reference, so it may run only once.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class LoanApprovalDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null state marks the bindings as already cleared.
   */
  private LoanApprovalDetailsActivity target;

  @UiThread
  public LoanApprovalDetailsActivity_ViewBinding(LoanApprovalDetailsActivity target) {
    // Defaults the search root to the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, but every id below must be found under it.
   */
  @UiThread
  public LoanApprovalDetailsActivity_ViewBinding(LoanApprovalDetailsActivity target, View source) {
    this.target = target;

    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvCreditCode = Utils.findRequiredViewAsType(source, R.id.tv_credit_code, "field 'mTvCreditCode'", TextView.class);
    target.mTvEnterpriseScore = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_score, "field 'mTvEnterpriseScore'", TextView.class);
    target.mTvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'mTvIntroduction'", TextView.class);
    target.mTvInvestigationState = Utils.findRequiredViewAsType(source, R.id.tv_investigation_state, "field 'mTvInvestigationState'", TextView.class);
    target.mTvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'mTvData'", TextView.class);
    // A lookup throws IllegalStateException, quoting the field description, when an id is absent
    // or the view is not a TextView. The second contract's *_1 ids are required too, even though
    // showDetails fills them only when a second contract exists.
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvEntryName = Utils.findRequiredViewAsType(source, R.id.tv_entry_name, "field 'mTvEntryName'", TextView.class);
    target.mTvFdbjtcs = Utils.findRequiredViewAsType(source, R.id.tv_fdbjtcs, "field 'mTvFdbjtcs'", TextView.class);
    target.mTvContractNumber = Utils.findRequiredViewAsType(source, R.id.tv_contract_number, "field 'mTvContractNumber'", TextView.class);
    target.mTvContractName = Utils.findRequiredViewAsType(source, R.id.tv_contract_name, "field 'mTvContractName'", TextView.class);
    target.mTvContractIdentifier = Utils.findRequiredViewAsType(source, R.id.tv_contract_identifier, "field 'mTvContractIdentifier'", TextView.class);
    target.mTvContractQuantity = Utils.findRequiredViewAsType(source, R.id.tv_contract_quantity, "field 'mTvContractQuantity'", TextView.class);
    target.mTvSignContract = Utils.findRequiredViewAsType(source, R.id.tv_sign_contract, "field 'mTvSignContract'", TextView.class);
    target.mTvContractNumber1 = Utils.findRequiredViewAsType(source, R.id.tv_contract_number_1, "field 'mTvContractNumber1'", TextView.class);
    target.mTvContractName1 = Utils.findRequiredViewAsType(source, R.id.tv_contract_name_1, "field 'mTvContractName1'", TextView.class);
    target.mTvContractIdentifier1 = Utils.findRequiredViewAsType(source, R.id.tv_contract_identifier_1, "field 'mTvContractIdentifier1'", TextView.class);
    target.mTvContractQuantity1 = Utils.findRequiredViewAsType(source, R.id.tv_contract_quantity_1, "field 'mTvContractQuantity1'", TextView.class);
    target.mTvSignContract1 = Utils.findRequiredViewAsType(source, R.id.tv_sign_contract_1, "field 'mTvSignContract1'", TextView.class);
    target.mTvOpinionYwjl = Utils.findRequiredViewAsType(source, R.id.tv_opinion_ywjl, "field 'mTvOpinionYwjl'", TextView.class);
    // tv_submission gets its click listener in initView, so initView must run after this
    // constructor or mTvSubmission is still null.
    target.mTvSubmission = Utils.findRequiredViewAsType(source, R.id.tv_submission, "field 'mTvSubmission'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared after this.target has been nulled.
    LoanApprovalDetailsActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field removes the activity's references to the views bound above.
    target.mTvCompanyName = null;
    target.mTvCreditCode = null;
    target.mTvEnterpriseScore = null;
    target.mTvIntroduction = null;
    target.mTvInvestigationState = null;
    target.mTvData = null;
    target.mTvNumber = null;
    target.mTvEntryName = null;
    target.mTvFdbjtcs = null;
    target.mTvContractNumber = null;
    target.mTvContractName = null;
    target.mTvContractIdentifier = null;
    target.mTvContractQuantity = null;
    target.mTvSignContract = null;
    target.mTvContractNumber1 = null;
    target.mTvContractName1 = null;
    target.mTvContractIdentifier1 = null;
    target.mTvContractQuantity1 = null;
    target.mTvSignContract1 = null;
    target.mTvOpinionYwjl = null;
    target.mTvSubmission = null;
  }
}
