/*
 * Connects the management screen's layout views to its fields and later disconnects them. The
 * constructor looks up each id in the source view, checks its type and assigns the matching
 * activity field; the single-argument form uses the window's decor view as the source. unbind
 * releases the activity and nulls the same twelve fields, so views are not held after teardown.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class ReviewCommitteeManagementActivity_ViewBinding implements Unbinder {
  private ReviewCommitteeManagementActivity target;

  @UiThread
  public ReviewCommitteeManagementActivity_ViewBinding(ReviewCommitteeManagementActivity target) {
    // Needs the activity's content already set, since lookups search the decor view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewCommitteeManagementActivity_ViewBinding(ReviewCommitteeManagementActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given type; the quoted field name goes into that error message.
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvCreditCode = Utils.findRequiredViewAsType(source, R.id.tv_credit_code, "field 'mTvCreditCode'", TextView.class);
    target.mTvEnterpriseScore = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_score, "field 'mTvEnterpriseScore'", TextView.class);
    target.mTvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'mTvIntroduction'", TextView.class);
    target.mTvInvestigationState = Utils.findRequiredViewAsType(source, R.id.tv_investigation_state, "field 'mTvInvestigationState'", TextView.class);
    target.mTvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'mTvData'", TextView.class);
    target.mFlSelectParticipants = Utils.findRequiredViewAsType(source, R.id.fl_select_participants, "field 'mFlSelectParticipants'", FrameLayout.class);
    target.mTvSubmission = Utils.findRequiredViewAsType(source, R.id.tv_submission, "field 'mTvSubmission'", TextView.class);
    target.mTvCorporatePortrait = Utils.findRequiredViewAsType(source, R.id.tv_corporate_portrait, "field 'mTvCorporatePortrait'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mTvAnnex = Utils.findRequiredViewAsType(source, R.id.tv_annex, "field 'mTvAnnex'", TextView.class);
    target.mLlSelectView = Utils.findRequiredViewAsType(source, R.id.ll_select_view, "field 'mLlSelectView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewCommitteeManagementActivity target = this.target;
    // A second unbind fails fast instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields are nulled, so the binding no longer holds
    // the activity after this call.
    this.target = null;

    target.mTvCompanyName = null;
    target.mTvCreditCode = null;
    target.mTvEnterpriseScore = null;
    target.mTvIntroduction = null;
    target.mTvInvestigationState = null;
    target.mTvData = null;
    target.mFlSelectParticipants = null;
    target.mTvSubmission = null;
    target.mTvCorporatePortrait = null;
    target.recyclerview = null;
    target.mTvAnnex = null;
    target.mLlSelectView = null;
  }
}
