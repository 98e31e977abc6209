/*
 * Binds the 29 view fields of BaohouProjectDetailsActivity to views found under the activity's
 * decor view or a given root, and releases them in unbind. Every lookup is required: a missing id
 * or a view of another type throws during construction. The text labels are asked for as TextView,
 * most et_ fields as EditText, the conclusion container as FrameLayout and the list as
 * RecyclerView. unbind clears the target first, so a second call throws IllegalStateException
 * instead of nulling the fields again.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class BaohouProjectDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private BaohouProjectDetailsActivity target;

  @UiThread
  public BaohouProjectDetailsActivity_ViewBinding(BaohouProjectDetailsActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaohouProjectDetailsActivity_ViewBinding(BaohouProjectDetailsActivity target, View source) {
    this.target = target;

    // Several ids here, such as tv_data, tv_last_inspection_time, tv_inspection_time and
    // et_company, are also bound by the check-history screen, so this layout has to use the same
    // ids.
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvCreditCode = Utils.findRequiredViewAsType(source, R.id.tv_credit_code, "field 'mTvCreditCode'", TextView.class);
    target.mTvEnterpriseScore = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_score, "field 'mTvEnterpriseScore'", TextView.class);
    target.mTvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'mTvIntroduction'", TextView.class);
    target.mTvInvestigationState = Utils.findRequiredViewAsType(source, R.id.tv_investigation_state, "field 'mTvInvestigationState'", TextView.class);
    target.mTvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'mTvData'", TextView.class);
    target.mTvLastInspectionTime = Utils.findRequiredViewAsType(source, R.id.tv_last_inspection_time, "field 'mTvLastInspectionTime'", TextView.class);
    target.mTvInspectionTime = Utils.findRequiredViewAsType(source, R.id.tv_inspection_time, "field 'mTvInspectionTime'", TextView.class);
    // The et_ fields are requested as EditText, so these ids must be EditText views or subclasses;
    // et_company is an EditText here but only a TextView on the check-history screen.
    target.mEtCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'mEtCompany'", EditText.class);
    target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'mEtAmount'", EditText.class);
    target.mEtBorrower = Utils.findRequiredViewAsType(source, R.id.et_borrower, "field 'mEtBorrower'", EditText.class);
    // mEtLoanTerm is the only et_ field requested as a TextView, so a plain TextView under
    // R.id.et_loan_term is accepted.
    target.mEtLoanTerm = Utils.findRequiredViewAsType(source, R.id.et_loan_term, "field 'mEtLoanTerm'", TextView.class);
    target.mEtCreditLine = Utils.findRequiredViewAsType(source, R.id.et_credit_line, "field 'mEtCreditLine'", EditText.class);
    target.mEtInsuredBalance = Utils.findRequiredViewAsType(source, R.id.et_insured_balance, "field 'mEtInsuredBalance'", EditText.class);
    target.mEtThye = Utils.findRequiredViewAsType(source, R.id.et_thye, "field 'mEtThye'", EditText.class);
    target.mEtRepaymentMethod = Utils.findRequiredViewAsType(source, R.id.et_repayment_method, "field 'mEtRepaymentMethod'", EditText.class);
    target.mEtBusinessFileCheck = Utils.findRequiredViewAsType(source, R.id.et_business_file_check, "field 'mEtBusinessFileCheck'", EditText.class);
    target.mEtManagenormalization = Utils.findRequiredViewAsType(source, R.id.et_managenormalization, "field 'mEtManagenormalization'", EditText.class);
    target.mEtImportantInformation = Utils.findRequiredViewAsType(source, R.id.et_important_information, "field 'mEtImportantInformation'", EditText.class);
    target.mEtRiskControlMeasures = Utils.findRequiredViewAsType(source, R.id.et_risk_control_measures, "field 'mEtRiskControlMeasures'", EditText.class);
    target.mEtCosponsor = Utils.findRequiredViewAsType(source, R.id.et_cosponsor, "field 'mEtCosponsor'", EditText.class);
    target.mTvCheckHistory = Utils.findRequiredViewAsType(source, R.id.tv_check_history, "field 'mTvCheckHistory'", TextView.class);
    target.mTvCorporatePortrait = Utils.findRequiredViewAsType(source, R.id.tv_corporate_portrait, "field 'mTvCorporatePortrait'", TextView.class);
    target.mTvSubmission = Utils.findRequiredViewAsType(source, R.id.tv_submission, "field 'mTvSubmission'", TextView.class);
    // The conclusion container is looked up as a FrameLayout, the only binding besides the
    // RecyclerView that is not a text view.
    target.mFlConclusion = Utils.findRequiredViewAsType(source, R.id.fl_conclusion, "field 'mFlConclusion'", FrameLayout.class);
    target.mTvConclusion = Utils.findRequiredViewAsType(source, R.id.tv_conclusion, "field 'mTvConclusion'", TextView.class);
    target.mTvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'mTvUpload'", TextView.class);
    target.mTvJiebao = Utils.findRequiredViewAsType(source, R.id.tv_jiebao, "field 'mTvJiebao'", TextView.class);
    // This list is under R.id.recycler_view, while the check-history screen binds
    // R.id.recyclerview.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaohouProjectDetailsActivity target = this.target;
    // A second unbind fails here, because the line below has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled again here, so a field added there needs a
    // matching line here.
    target.mTvCompanyName = null;
    target.mTvCreditCode = null;
    target.mTvEnterpriseScore = null;
    target.mTvIntroduction = null;
    target.mTvInvestigationState = null;
    target.mTvData = null;
    target.mTvLastInspectionTime = null;
    target.mTvInspectionTime = null;
    target.mEtCompany = null;
    target.mEtAmount = null;
    target.mEtBorrower = null;
    target.mEtLoanTerm = null;
    target.mEtCreditLine = null;
    target.mEtInsuredBalance = null;
    target.mEtThye = null;
    target.mEtRepaymentMethod = null;
    target.mEtBusinessFileCheck = null;
    target.mEtManagenormalization = null;
    target.mEtImportantInformation = null;
    target.mEtRiskControlMeasures = null;
    target.mEtCosponsor = null;
    target.mTvCheckHistory = null;
    target.mTvCorporatePortrait = null;
    target.mTvSubmission = null;
    target.mFlConclusion = null;
    target.mTvConclusion = null;
    target.mTvUpload = null;
    target.mTvJiebao = null;
    target.mRecyclerView = null;
  }
}
