/*
 * Wires the activity's view fields to their layout views by id and clears them again on unbind.
 * The one-argument constructor searches the activity's window decor view, and the two-argument one
 * searches any given root view. Each lookup fails with an exception when the id is missing or the
 * view has another type. unbind may run only once.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class UnprotectedDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity; it is null after unbinding.
   */
  private UnprotectedDetailsActivity target;

  @UiThread
  public UnprotectedDetailsActivity_ViewBinding(UnprotectedDetailsActivity target) {
    // Uses the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnprotectedDetailsActivity_ViewBinding(UnprotectedDetailsActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the view is absent or of the
    // wrong type.
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvCreditCode = Utils.findRequiredViewAsType(source, R.id.tv_credit_code, "field 'mTvCreditCode'", TextView.class);
    target.mTvEnterpriseScore = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_score, "field 'mTvEnterpriseScore'", TextView.class);
    target.mTvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'mTvIntroduction'", TextView.class);
    target.mTvInvestigationState = Utils.findRequiredViewAsType(source, R.id.tv_investigation_state, "field 'mTvInvestigationState'", TextView.class);
    target.mTvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'mTvData'", TextView.class);
    target.mTvSubmitDocument = Utils.findRequiredViewAsType(source, R.id.tv_submit_document, "field 'mTvSubmitDocument'", TextView.class);
    target.mTvSubmission = Utils.findRequiredViewAsType(source, R.id.tv_submission, "field 'mTvSubmission'", TextView.class);
    target.mTvCorporatePortrait = Utils.findRequiredViewAsType(source, R.id.tv_corporate_portrait, "field 'mTvCorporatePortrait'", TextView.class);
    target.mEtDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'mEtDescription'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnprotectedDetailsActivity target = this.target;
    // A second unbind finds the target already cleared and throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the views once bindings are
    // released.
    target.mTvCompanyName = null;
    target.mTvCreditCode = null;
    target.mTvEnterpriseScore = null;
    target.mTvIntroduction = null;
    target.mTvInvestigationState = null;
    target.mTvData = null;
    target.mTvSubmitDocument = null;
    target.mTvSubmission = null;
    target.mTvCorporatePortrait = null;
    target.mEtDescription = null;
    target.mRecyclerView = null;
  }
}
