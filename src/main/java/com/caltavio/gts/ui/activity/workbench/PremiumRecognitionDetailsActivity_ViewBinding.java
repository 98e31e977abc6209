/*
 * Looks up each of the eleven views of PremiumRecognitionDetailsActivity by id and stores it in
 * the matching field, then nulls the same fields on unbind. The one-argument constructor searches
 * under the activity window's decor view, and the other accepts any root view. Every lookup is
 * required and type-checked. A missing id, or a view of a different type, fails at bind time with
 * a message that names the field.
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

public class PremiumRecognitionDetailsActivity_ViewBinding implements Unbinder {
  private PremiumRecognitionDetailsActivity target;

  @UiThread
  public PremiumRecognitionDetailsActivity_ViewBinding(PremiumRecognitionDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PremiumRecognitionDetailsActivity_ViewBinding(PremiumRecognitionDetailsActivity target,
      View source) {
    this.target = target;

    // Each quoted string names the field for the error message if its lookup fails.
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvCreditCode = Utils.findRequiredViewAsType(source, R.id.tv_credit_code, "field 'mTvCreditCode'", TextView.class);
    target.mTvEnterpriseScore = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_score, "field 'mTvEnterpriseScore'", TextView.class);
    target.mTvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'mTvIntroduction'", TextView.class);
    target.mTvInvestigationState = Utils.findRequiredViewAsType(source, R.id.tv_investigation_state, "field 'mTvInvestigationState'", TextView.class);
    target.mTvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'mTvData'", TextView.class);
    target.mTvSubmission = Utils.findRequiredViewAsType(source, R.id.tv_submission, "field 'mTvSubmission'", TextView.class);
    target.mTvCorporatePortrait = Utils.findRequiredViewAsType(source, R.id.tv_corporate_portrait, "field 'mTvCorporatePortrait'", TextView.class);
    // The amount field is bound as an EditText because the activity reads the typed text from it
    // on submit.
    target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'mEtAmount'", EditText.class);
    target.mFlReceived = Utils.findRequiredViewAsType(source, R.id.fl_received, "field 'mFlReceived'", FrameLayout.class);
    // The checkbox and its surrounding frame are bound separately, because the activity gives the
    // frame its own click handler that toggles the box.
    target.mCbReceived = Utils.findRequiredViewAsType(source, R.id.cb_received, "field 'mCbReceived'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PremiumRecognitionDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind hits the check above and throws,
    // instead of nulling the fields again.
    this.target = null;

    target.mTvCompanyName = null;
    target.mTvCreditCode = null;
    target.mTvEnterpriseScore = null;
    target.mTvIntroduction = null;
    target.mTvInvestigationState = null;
    target.mTvData = null;
    target.mTvSubmission = null;
    target.mTvCorporatePortrait = null;
    target.mEtAmount = null;
    target.mFlReceived = null;
    target.mCbReceived = null;
  }
}
