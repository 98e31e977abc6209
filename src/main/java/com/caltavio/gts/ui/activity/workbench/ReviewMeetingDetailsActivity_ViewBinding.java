/*
 * Connects each annotated view field of ReviewMeetingDetailsActivity to its view in the activity
 * layout, and releases those links later. The constructor looks up every field by id under a root
 * view and stores the result on the activity. unbind clears the stored activity reference and then
 * sets every field it assigned back to null, and it may run only once per binding object.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class ReviewMeetingDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, which marks this binding as
   * cleared.
   */
  private ReviewMeetingDetailsActivity target;

  @UiThread
  public ReviewMeetingDetailsActivity_ViewBinding(ReviewMeetingDetailsActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewMeetingDetailsActivity_ViewBinding(ReviewMeetingDetailsActivity target,
      View source) {
    // Kept so that unbind can reach the same fields later.
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the requested
    // type. The quoted field name is used in that error message.
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvCreditCode = Utils.findRequiredViewAsType(source, R.id.tv_credit_code, "field 'mTvCreditCode'", TextView.class);
    target.mTvEnterpriseScore = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_score, "field 'mTvEnterpriseScore'", TextView.class);
    target.mTvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'mTvIntroduction'", TextView.class);
    target.mTvInvestigationState = Utils.findRequiredViewAsType(source, R.id.tv_investigation_state, "field 'mTvInvestigationState'", TextView.class);
    target.mTvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'mTvData'", TextView.class);
    target.mTtMeetingTime = Utils.findRequiredViewAsType(source, R.id.tv_meeting_time, "field 'mTtMeetingTime'", TextView.class);
    target.mTvMeetingPlace = Utils.findRequiredViewAsType(source, R.id.tv_meeting_place, "field 'mTvMeetingPlace'", TextView.class);
    target.mTvMattersConsidered = Utils.findRequiredViewAsType(source, R.id.tv_matters_considered, "field 'mTvMattersConsidered'", TextView.class);
    // The opinions box is the only lookup that asks for an EditText; all the others ask for a
    // TextView.
    target.mEtDeliberationOpinions = Utils.findRequiredViewAsType(source, R.id.et_deliberation_opinions, "field 'mEtDeliberationOpinions'", EditText.class);
    target.mTvProjectAnnex = Utils.findRequiredViewAsType(source, R.id.tv_project_annex, "field 'mTvProjectAnnex'", TextView.class);
    target.mTvReconsideration = Utils.findRequiredViewAsType(source, R.id.tv_reconsideration, "field 'mTvReconsideration'", TextView.class);
    target.mTvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'mTvAgree'", TextView.class);
    target.mTvDisagree = Utils.findRequiredViewAsType(source, R.id.tv_disagree, "field 'mTvDisagree'", TextView.class);
    target.mTvCorporatePortrait = Utils.findRequiredViewAsType(source, R.id.tv_corporate_portrait, "field 'mTvCorporatePortrait'", TextView.class);
    target.mTvImportantnotes = Utils.findRequiredViewAsType(source, R.id.tv_importantnotes, "field 'mTvImportantnotes'", TextView.class);
    target.mTvOpenMeeting = Utils.findRequiredViewAsType(source, R.id.tv_open_meeting, "field 'mTvOpenMeeting'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied and then nulled first, so a second unbind call hits the check above
    // and throws instead of running again.
    ReviewMeetingDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views. Any later use of these fields sees null.
    target.mTvCompanyName = null;
    target.mTvCreditCode = null;
    target.mTvEnterpriseScore = null;
    target.mTvIntroduction = null;
    target.mTvInvestigationState = null;
    target.mTvData = null;
    target.mTtMeetingTime = null;
    target.mTvMeetingPlace = null;
    target.mTvMattersConsidered = null;
    target.mEtDeliberationOpinions = null;
    target.mTvProjectAnnex = null;
    target.mTvReconsideration = null;
    target.mTvAgree = null;
    target.mTvDisagree = null;
    target.mTvCorporatePortrait = null;
    target.mTvImportantnotes = null;
    target.mTvOpenMeeting = null;
  }
}
