/*
 * Binds the detail activity's ten views (enterprise name, credit code, score, introduction,
 * investigation state, date, portrait button, submit button, annex list and release description)
 * into its fields, and nulls them all on unbind. Each lookup is checked for presence and type, so
 * a layout missing any of these ids fails at bind time rather than later. Binding must come first,
 * and unbinding can happen only once.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class UnprotectedApproveDetailsActivity_ViewBinding implements Unbinder {
  private UnprotectedApproveDetailsActivity target;

  @UiThread
  public UnprotectedApproveDetailsActivity_ViewBinding(UnprotectedApproveDetailsActivity target) {
    // Uses the window's decor view as the search root, which holds views only once the activity's
    // content is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnprotectedApproveDetailsActivity_ViewBinding(UnprotectedApproveDetailsActivity target,
      View source) {
    this.target = target;

    // Throws with the field name in the message if the id is missing or the view has a different
    // class.
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvCreditCode = Utils.findRequiredViewAsType(source, R.id.tv_credit_code, "field 'mTvCreditCode'", TextView.class);
    target.mTvEnterpriseScore = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_score, "field 'mTvEnterpriseScore'", TextView.class);
    target.mTvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'mTvIntroduction'", TextView.class);
    target.mTvInvestigationState = Utils.findRequiredViewAsType(source, R.id.tv_investigation_state, "field 'mTvInvestigationState'", TextView.class);
    target.mTvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'mTvData'", TextView.class);
    target.mTvCorporatePortrait = Utils.findRequiredViewAsType(source, R.id.tv_corporate_portrait, "field 'mTvCorporatePortrait'", TextView.class);
    target.mTvSubmission = Utils.findRequiredViewAsType(source, R.id.tv_submission, "field 'mTvSubmission'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnprotectedApproveDetailsActivity target = this.target;
    // A cleared target means unbind already ran; repeating it is an error, not a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from keeping detached views alive after unbinding.
    target.mTvCompanyName = null;
    target.mTvCreditCode = null;
    target.mTvEnterpriseScore = null;
    target.mTvIntroduction = null;
    target.mTvInvestigationState = null;
    target.mTvData = null;
    target.mTvCorporatePortrait = null;
    target.mTvSubmission = null;
    target.mRecyclerView = null;
    target.mTvDescription = null;
  }
}
