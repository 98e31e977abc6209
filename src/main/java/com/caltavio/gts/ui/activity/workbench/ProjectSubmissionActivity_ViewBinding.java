/*
 * Binds the project-submission screen's views into the activity's fields and clears them again.
 * The constructor looks up each view by resource id under a root view and stores it in the
 * matching field of the target activity. The root is the window's decor view unless one is passed.
 * Later, unbind nulls every field and drops the target. The two must run in that order, and unbind
 * only once, because the stored target is the only guard against a second call.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class ProjectSubmissionActivity_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind and null afterwards, which is how unbind detects a
   * repeated call.
   */
  private ProjectSubmissionActivity target;

  @UiThread
  public ProjectSubmissionActivity_ViewBinding(ProjectSubmissionActivity target) {
    // Uses the whole window as the search root, so the activity's content view must already be set
    // or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectSubmissionActivity_ViewBinding(ProjectSubmissionActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the layout or the view is not of the given
    // class, and the quoted field name appears in that error. Fields are set one by one, so a
    // failure leaves the earlier ones assigned and the later ones null.
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvCreditCode = Utils.findRequiredViewAsType(source, R.id.tv_credit_code, "field 'mTvCreditCode'", TextView.class);
    target.mTvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'mTvIntroduction'", TextView.class);
    target.mTvCorporatePortrait = Utils.findRequiredViewAsType(source, R.id.tv_corporate_portrait, "field 'mTvCorporatePortrait'", TextView.class);
    target.mEtDescribeRequirements = Utils.findRequiredViewAsType(source, R.id.et_describe_requirements, "field 'mEtDescribeRequirements'", EditText.class);
    target.mEtApplyAmount = Utils.findRequiredViewAsType(source, R.id.et_apply_amount, "field 'mEtApplyAmount'", EditText.class);
    target.mEtGuaranteePeriod = Utils.findRequiredViewAsType(source, R.id.et_guarantee_period, "field 'mEtGuaranteePeriod'", EditText.class);
    target.mEtGuaranteeEate = Utils.findRequiredViewAsType(source, R.id.et_guarantee_rate, "field 'mEtGuaranteeEate'", EditText.class);
    target.mEtBriefing = Utils.findRequiredViewAsType(source, R.id.et_briefing, "field 'mEtBriefing'", EditText.class);
    target.mEtOperatorComments = Utils.findRequiredViewAsType(source, R.id.et_operator_comments, "field 'mEtOperatorComments'", EditText.class);
    target.mEtGuaranteeMeasures = Utils.findRequiredViewAsType(source, R.id.et_guarantee_measures, "field 'mEtGuaranteeMeasures'", EditText.class);
    target.mTvChooseLeadership = Utils.findRequiredViewAsType(source, R.id.tv_choose_leadership, "field 'mTvChooseLeadership'", TextView.class);
    target.mTvControlReviewer = Utils.findRequiredViewAsType(source, R.id.tv_control_reviewer, "field 'mTvControlReviewer'", TextView.class);
    target.mTvSubmitProjectApproval = Utils.findRequiredViewAsType(source, R.id.tv_submit_project_approval, "field 'mTvSubmitProjectApproval'", TextView.class);
    // The group and both of its buttons get their own fields, and the buttons are looked up from
    // the same root rather than from inside the group.
    target.mRgBusinessType = Utils.findRequiredViewAsType(source, R.id.rg_businesstype, "field 'mRgBusinessType'", RadioGroup.class);
    target.mRbBusinesstype1 = Utils.findRequiredViewAsType(source, R.id.rb_businesstype_1, "field 'mRbBusinesstype1'", RadioButton.class);
    target.mRbBusinessType2 = Utils.findRequiredViewAsType(source, R.id.rb_businesstype_2, "field 'mRbBusinessType2'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectSubmissionActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any call repeated after this point fails at the check above.
    this.target = null;

    // Nulling each field releases the activity's references to views of a layout that may be
    // discarded. Any later use of these fields in the activity would meet a null.
    target.mTvCompanyName = null;
    target.mTvCreditCode = null;
    target.mTvIntroduction = null;
    target.mTvCorporatePortrait = null;
    target.mEtDescribeRequirements = null;
    target.mEtApplyAmount = null;
    target.mEtGuaranteePeriod = null;
    target.mEtGuaranteeEate = null;
    target.mEtBriefing = null;
    target.mEtOperatorComments = null;
    target.mEtGuaranteeMeasures = null;
    target.mTvChooseLeadership = null;
    target.mTvControlReviewer = null;
    target.mTvSubmitProjectApproval = null;
    target.mRgBusinessType = null;
    target.mRbBusinesstype1 = null;
    target.mRbBusinessType2 = null;
  }
}
