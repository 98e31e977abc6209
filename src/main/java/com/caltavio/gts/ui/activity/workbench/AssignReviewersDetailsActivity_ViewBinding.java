/*
 * Fills the nine TextView fields of an AssignReviewersDetailsActivity from a view tree and later
 * clears them. The one-argument constructor searches the activity's window decor view, so it must
 * run after the content view is set, while the two-argument form searches any given root. unbind
 * drops the activity reference first, so a second call throws instead of clearing twice.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class AssignReviewersDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind; null afterwards marks the bindings as cleared.
   */
  private AssignReviewersDetailsActivity target;

  @UiThread
  public AssignReviewersDetailsActivity_ViewBinding(AssignReviewersDetailsActivity target) {
    // The decor view is the window's root, so every id in the activity's layout is reachable from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssignReviewersDetailsActivity_ViewBinding(AssignReviewersDetailsActivity target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view is not a
    // TextView, so the layout must contain all nine ids below.
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvCreditCode = Utils.findRequiredViewAsType(source, R.id.tv_credit_code, "field 'mTvCreditCode'", TextView.class);
    target.mTvEnterpriseScore = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_score, "field 'mTvEnterpriseScore'", TextView.class);
    target.mTvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'mTvIntroduction'", TextView.class);
    target.mTvInvestigationState = Utils.findRequiredViewAsType(source, R.id.tv_investigation_state, "field 'mTvInvestigationState'", TextView.class);
    target.mTvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'mTvData'", TextView.class);
    target.mTvSubmitDocument = Utils.findRequiredViewAsType(source, R.id.tv_submit_document, "field 'mTvSubmitDocument'", TextView.class);
    target.mTvSeeEnclosure = Utils.findRequiredViewAsType(source, R.id.tv_see_enclosure, "field 'mTvSeeEnclosure'", TextView.class);
    target.mTvSubmission = Utils.findRequiredViewAsType(source, R.id.tv_submission, "field 'mTvSubmission'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssignReviewersDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is nulled before the fields are cleared, so any later call is caught by the
    // check above.
    this.target = null;

    // Clearing the fields lets the detached views be collected even while the activity object is
    // still reachable.
    target.mTvCompanyName = null;
    target.mTvCreditCode = null;
    target.mTvEnterpriseScore = null;
    target.mTvIntroduction = null;
    target.mTvInvestigationState = null;
    target.mTvData = null;
    target.mTvSubmitDocument = null;
    target.mTvSeeEnclosure = null;
    target.mTvSubmission = null;
  }
}
