/*
 * Fills each view field of LoanProvisionDetailsActivity by looking up its id under a root view,
 * and sets them all back to null on unbind. The one-argument constructor uses the activity
 * window's decor view as that root. Each lookup is required: a missing id or a view of the wrong
 * type throws an exception, and the message includes the quoted field description. The binding
 * keeps a reference to the activity until unbind clears it.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class LoanProvisionDetailsActivity_ViewBinding implements Unbinder {
  /**
   * A non-null value means the bindings are live. unbind sets it to null to mark them cleared.
   */
  private LoanProvisionDetailsActivity target;

  @UiThread
  public LoanProvisionDetailsActivity_ViewBinding(LoanProvisionDetailsActivity target) {
    // The whole window is searched, so the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanProvisionDetailsActivity_ViewBinding(LoanProvisionDetailsActivity target,
      View source) {
    this.target = target;

    // The third argument only names the field in the error message when the lookup fails. The
    // class argument checks and casts the found view's type.
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvCreditCode = Utils.findRequiredViewAsType(source, R.id.tv_credit_code, "field 'mTvCreditCode'", TextView.class);
    target.mTvEnterpriseScore = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_score, "field 'mTvEnterpriseScore'", TextView.class);
    target.mTvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'mTvIntroduction'", TextView.class);
    target.mTvInvestigationState = Utils.findRequiredViewAsType(source, R.id.tv_investigation_state, "field 'mTvInvestigationState'", TextView.class);
    target.mTvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'mTvData'", TextView.class);
    target.mEtEntryName = Utils.findRequiredViewAsType(source, R.id.et_entry_name, "field 'mEtEntryName'", EditText.class);
    target.mEtFdbjtcs = Utils.findRequiredViewAsType(source, R.id.et_fdbjtcs, "field 'mEtFdbjtcs'", EditText.class);
    target.mEtContractNumber = Utils.findRequiredViewAsType(source, R.id.et_contract_number, "field 'mEtContractNumber'", EditText.class);
    target.mEtContractName = Utils.findRequiredViewAsType(source, R.id.et_contract_name, "field 'mEtContractName'", EditText.class);
    target.mEtContractIdentifier = Utils.findRequiredViewAsType(source, R.id.et_contract_identifier, "field 'mEtContractIdentifier'", EditText.class);
    target.mEtContractQuantity = Utils.findRequiredViewAsType(source, R.id.et_contract_quantity, "field 'mEtContractQuantity'", EditText.class);
    target.mFlSignContract = Utils.findRequiredViewAsType(source, R.id.fl_sign_contract, "field 'mFlSignContract'", FrameLayout.class);
    target.mCbSignContract = Utils.findRequiredViewAsType(source, R.id.cb_sign_contract, "field 'mCbSignContract'", CheckBox.class);
    target.mEtContractNumber1 = Utils.findRequiredViewAsType(source, R.id.et_contract_number_1, "field 'mEtContractNumber1'", EditText.class);
    target.mEtContractName1 = Utils.findRequiredViewAsType(source, R.id.et_contract_name_1, "field 'mEtContractName1'", EditText.class);
    target.mEtContractIdentifier1 = Utils.findRequiredViewAsType(source, R.id.et_contract_identifier_1, "field 'mEtContractIdentifier1'", EditText.class);
    target.mEtContractQuantity1 = Utils.findRequiredViewAsType(source, R.id.et_contract_quantity_1, "field 'mEtContractQuantity1'", EditText.class);
    target.mFlSignContract1 = Utils.findRequiredViewAsType(source, R.id.fl_sign_contract_1, "field 'mFlSignContract1'", FrameLayout.class);
    target.mCbSignContract1 = Utils.findRequiredViewAsType(source, R.id.cb_sign_contract_1, "field 'mCbSignContract1'", CheckBox.class);
    target.mEtOpinionYwjl = Utils.findRequiredViewAsType(source, R.id.et_opinion_ywjl, "field 'mEtOpinionYwjl'", EditText.class);
    target.mTvYwfgfz = Utils.findRequiredViewAsType(source, R.id.tv_ywfgfz, "field 'mTvYwfgfz'", TextView.class);
    target.mTvFkfgfz = Utils.findRequiredViewAsType(source, R.id.tv_fkfgfz, "field 'mTvFkfgfz'", TextView.class);
    target.mTvSubmission = Utils.findRequiredViewAsType(source, R.id.tv_submission, "field 'mTvSubmission'", TextView.class);
    // Every field that has a view id in the activity is assigned here, each with a matching null
    // in unbind below.
    target.mTvCorporatePortrait = Utils.findRequiredViewAsType(source, R.id.tv_corporate_portrait, "field 'mTvCorporatePortrait'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanProvisionDetailsActivity target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a second unbind fails even if it runs while
    // this one is still going.
    this.target = null;

    // Nulling each field drops the activity's references to its views, so they can be collected
    // after the screen is gone.
    target.mTvCompanyName = null;
    target.mTvCreditCode = null;
    target.mTvEnterpriseScore = null;
    target.mTvIntroduction = null;
    target.mTvInvestigationState = null;
    target.mTvData = null;
    target.mEtEntryName = null;
    target.mEtFdbjtcs = null;
    target.mEtContractNumber = null;
    target.mEtContractName = null;
    target.mEtContractIdentifier = null;
    target.mEtContractQuantity = null;
    target.mFlSignContract = null;
    target.mCbSignContract = null;
    target.mEtContractNumber1 = null;
    target.mEtContractName1 = null;
    target.mEtContractIdentifier1 = null;
    target.mEtContractQuantity1 = null;
    target.mFlSignContract1 = null;
    target.mCbSignContract1 = null;
    target.mEtOpinionYwjl = null;
    target.mTvYwfgfz = null;
    target.mTvFkfgfz = null;
    target.mTvSubmission = null;
    target.mTvCorporatePortrait = null;
  }
}
