/*
 * Binds each annotated view field of ReviewMeetingResolutionDetailsActivity to its view by id, and
 * later clears those fields again. The constructor searches under a root view and assigns every
 * field, throwing if one is missing. unbind drops the activity reference and resets those same
 * fields to null, and a second call throws.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class ReviewMeetingResolutionDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is null after unbind.
   */
  private ReviewMeetingResolutionDetailsActivity target;

  @UiThread
  public ReviewMeetingResolutionDetailsActivity_ViewBinding(
      ReviewMeetingResolutionDetailsActivity target) {
    // Searches from the window's decor view, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewMeetingResolutionDetailsActivity_ViewBinding(
      ReviewMeetingResolutionDetailsActivity target, View source) {
    // Stored so unbind can reach the same fields.
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent or the view is
    // not a TextView.
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvCreditCode = Utils.findRequiredViewAsType(source, R.id.tv_credit_code, "field 'mTvCreditCode'", TextView.class);
    target.mTvEnterpriseScore = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_score, "field 'mTvEnterpriseScore'", TextView.class);
    target.mTvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'mTvIntroduction'", TextView.class);
    target.mTvInvestigationState = Utils.findRequiredViewAsType(source, R.id.tv_investigation_state, "field 'mTvInvestigationState'", TextView.class);
    target.mTvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'mTvData'", TextView.class);
    target.mTtMeetingTime = Utils.findRequiredViewAsType(source, R.id.tv_meeting_time, "field 'mTtMeetingTime'", TextView.class);
    target.mTvMeetingPlace = Utils.findRequiredViewAsType(source, R.id.tv_meeting_place, "field 'mTvMeetingPlace'", TextView.class);
    target.mTvMattersConsidered = Utils.findRequiredViewAsType(source, R.id.tv_matters_considered, "field 'mTvMattersConsidered'", TextView.class);
    target.mTvResolution = Utils.findRequiredViewAsType(source, R.id.tv_resolution, "field 'mTvResolution'", TextView.class);
    target.mTvViewComments = Utils.findRequiredViewAsType(source, R.id.tv_view_comments, "field 'mTvViewComments'", TextView.class);
    target.mTvDisagreements = Utils.findRequiredViewAsType(source, R.id.tv_disagreements, "field 'mTvDisagreements'", TextView.class);
    target.mTvReconsideration = Utils.findRequiredViewAsType(source, R.id.tv_reconsideration, "field 'mTvReconsideration'", TextView.class);
    target.tvConsent = Utils.findRequiredViewAsType(source, R.id.tv_consent, "field 'tvConsent'", TextView.class);
    target.mTvCorporatePortrait = Utils.findRequiredViewAsType(source, R.id.tv_corporate_portrait, "field 'mTvCorporatePortrait'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is cleared before the fields, so a repeated unbind hits the check above and
    // throws rather than touching the fields again.
    ReviewMeetingResolutionDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every field the constructor set is null, so activity code must not use them
    // any more.
    target.mTvCompanyName = null;
    target.mTvCreditCode = null;
    target.mTvEnterpriseScore = null;
    target.mTvIntroduction = null;
    target.mTvInvestigationState = null;
    target.mTvData = null;
    target.mTtMeetingTime = null;
    target.mTvMeetingPlace = null;
    target.mTvMattersConsidered = null;
    target.mTvResolution = null;
    target.mTvViewComments = null;
    target.mTvDisagreements = null;
    target.mTvReconsideration = null;
    target.tvConsent = null;
    target.mTvCorporatePortrait = null;
  }
}
