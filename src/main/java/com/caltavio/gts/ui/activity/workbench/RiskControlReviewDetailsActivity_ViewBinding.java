/*
 * Looks up fifteen views of the risk control review details screen and stores them in the
 * activity's fields, then clears those fields again when unbound. The constructor finds each view
 * by id under a root view and casts it to the field's type. After `unbind()` nulls every field,
 * any later `unbind()` throws.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class RiskControlReviewDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until `unbind()`, which sets it to null so that a repeated call can
   * be detected.
   */
  private RiskControlReviewDetailsActivity target;

  @UiThread
  public RiskControlReviewDetailsActivity_ViewBinding(RiskControlReviewDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // in place, or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiskControlReviewDetailsActivity_ViewBinding(RiskControlReviewDetailsActivity target,
      View source) {
    this.target = target;

    // Each `findRequiredViewAsType` call throws if the id is missing or the view has another type,
    // and the quoted field description goes into that error message.
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field \'mTvCompanyName\'", TextView.class);
    target.mTvCreditCode = Utils.findRequiredViewAsType(source, R.id.tv_credit_code, "field \'mTvCreditCode\'", TextView.class);
    target.mTvEnterpriseScore = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_score, "field \'mTvEnterpriseScore\'", TextView.class);
    target.mTvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field \'mTvIntroduction\'", TextView.class);
    target.mTvInvestigationState = Utils.findRequiredViewAsType(source, R.id.tv_investigation_state, "field \'mTvInvestigationState\'", TextView.class);
    target.mTvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field \'mTvData\'", TextView.class);
    target.mTvSubmitDocument = Utils.findRequiredViewAsType(source, R.id.tv_submit_document, "field \'mTvSubmitDocument\'", TextView.class);
    target.mIvFileIcon = Utils.findRequiredViewAsType(source, R.id.iv_file_icon, "field \'mIvFileIcon\'", ImageView.class);
    // This field is typed `FrameLayout`, so the view with `iv_shanchu` must be a `FrameLayout`,
    // whatever its prefix suggests.
    target.mIvShanChu = Utils.findRequiredViewAsType(source, R.id.iv_shanchu, "field \'mIvShanChu\'", FrameLayout.class);
    target.mTvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field \'mTvFileName\'", TextView.class);
    target.mTvSubmissionTime = Utils.findRequiredViewAsType(source, R.id.tv_submission_time, "field \'mTvSubmissionTime\'", TextView.class);
    target.mTvSeeEnclosure = Utils.findRequiredViewAsType(source, R.id.tv_see_enclosure, "field \'mTvSeeEnclosure\'", TextView.class);
    target.mTvSubmission = Utils.findRequiredViewAsType(source, R.id.tv_submission, "field \'mTvSubmission\'", TextView.class);
    target.mTvCorporatePortrait = Utils.findRequiredViewAsType(source, R.id.tv_corporate_portrait, "field \'mTvCorporatePortrait\'", TextView.class);
    target.mFlResourceFile = Utils.findRequiredViewAsType(source, R.id.fl_resource_file, "field \'mFlResourceFile\'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field cleared before anything else, so a second call
    // hits the null check and throws.
    RiskControlReviewDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field stops the activity from holding on to views after the bindings are
    // cleared.
    target.mTvCompanyName = null;
    target.mTvCreditCode = null;
    target.mTvEnterpriseScore = null;
    target.mTvIntroduction = null;
    target.mTvInvestigationState = null;
    target.mTvData = null;
    target.mTvSubmitDocument = null;
    target.mIvFileIcon = null;
    target.mIvShanChu = null;
    target.mTvFileName = null;
    target.mTvSubmissionTime = null;
    target.mTvSeeEnclosure = null;
    target.mTvSubmission = null;
    target.mTvCorporatePortrait = null;
    target.mFlResourceFile = null;
  }
}
