/*
 * Connects BaohouCheckDetailsActivity's view fields to the views of its layout and clears them
 * again. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any given root. Each lookup goes through Utils.findRequiredViewAsType,
 * which throws if the id is absent or the view has another type. unbind may run only once: it
 * drops the target, nulls every field and throws IllegalStateException on a second call.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class BaohouCheckDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which then uses null to detect a repeated call.
   */
  private BaohouCheckDetailsActivity target;

  @UiThread
  public BaohouCheckDetailsActivity_ViewBinding(BaohouCheckDetailsActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaohouCheckDetailsActivity_ViewBinding(BaohouCheckDetailsActivity target, View source) {
    this.target = target;

    target.mTvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'mTvData'", TextView.class);
    target.mTvLastInspectionTime = Utils.findRequiredViewAsType(source, R.id.tv_last_inspection_time, "field 'mTvLastInspectionTime'", TextView.class);
    target.mTvInspectionTime = Utils.findRequiredViewAsType(source, R.id.tv_inspection_time, "field 'mTvInspectionTime'", TextView.class);
    // mTvCompany is bound to R.id.et_company as a TextView; an EditText under that id would also
    // pass because it extends TextView.
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'mTvCompany'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvBorrower = Utils.findRequiredViewAsType(source, R.id.tv_borrower, "field 'mTvBorrower'", TextView.class);
    target.mTvLoanTerm = Utils.findRequiredViewAsType(source, R.id.tv_loan_term, "field 'mTvLoanTerm'", TextView.class);
    target.mTvCreditLine = Utils.findRequiredViewAsType(source, R.id.tv_credit_line, "field 'mTvCreditLine'", TextView.class);
    target.mTvInsuredBalance = Utils.findRequiredViewAsType(source, R.id.tv_insured_balance, "field 'mTvInsuredBalance'", TextView.class);
    target.mTvThye = Utils.findRequiredViewAsType(source, R.id.tv_thye, "field 'mTvThye'", TextView.class);
    target.mTvRepaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_repayment_method, "field 'mTvRepaymentMethod'", TextView.class);
    target.mTvBusinessFileCheck = Utils.findRequiredViewAsType(source, R.id.tv_business_file_check, "field 'mTvBusinessFileCheck'", TextView.class);
    target.mTvManagenormalization = Utils.findRequiredViewAsType(source, R.id.tv_managenormalization, "field 'mTvManagenormalization'", TextView.class);
    target.mTvimportantInformation = Utils.findRequiredViewAsType(source, R.id.tv_important_information, "field 'mTvimportantInformation'", TextView.class);
    target.mTvRiskControlMeasures = Utils.findRequiredViewAsType(source, R.id.tv_risk_control_measures, "field 'mTvRiskControlMeasures'", TextView.class);
    target.mTvCosponsor = Utils.findRequiredViewAsType(source, R.id.tv_cosponsor, "field 'mTvCosponsor'", TextView.class);
    target.mTvAnnex = Utils.findRequiredViewAsType(source, R.id.tv_annex, "field 'mTvAnnex'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mBtPreviousPage = Utils.findRequiredViewAsType(source, R.id.bt_previous_page, "field 'mBtPreviousPage'", Button.class);
    target.mBtNextPage = Utils.findRequiredViewAsType(source, R.id.bt_next_page, "field 'mBtNextPage'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaohouCheckDetailsActivity target = this.target;
    // A second unbind fails here, because the line below has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields removes the activity's references to the views once it is unbound.
    target.mTvData = null;
    target.mTvLastInspectionTime = null;
    target.mTvInspectionTime = null;
    target.mTvCompany = null;
    target.mTvAmount = null;
    target.mTvBorrower = null;
    target.mTvLoanTerm = null;
    target.mTvCreditLine = null;
    target.mTvInsuredBalance = null;
    target.mTvThye = null;
    target.mTvRepaymentMethod = null;
    target.mTvBusinessFileCheck = null;
    target.mTvManagenormalization = null;
    target.mTvimportantInformation = null;
    target.mTvRiskControlMeasures = null;
    target.mTvCosponsor = null;
    target.mTvAnnex = null;
    target.recyclerview = null;
    target.mBtPreviousPage = null;
    target.mBtNextPage = null;
  }
}
