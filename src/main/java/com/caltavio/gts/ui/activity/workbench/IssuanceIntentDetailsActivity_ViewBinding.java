/*
 * Connects the views of the intent detail screen's layout to fifteen fields of
 * IssuanceIntentDetailsActivity, and later disconnects them. A constructor looks up each id under
 * a root view and stores the typed result in the activity. unbind then sets every one of those
 * fields back to null and drops the activity reference. Binding and unbinding each happen once, in
 * that order.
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

/**
 * 上传意向书 ---详情页视图绑定
 */
public class IssuanceIntentDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is non-null from construction until unbind, and its
   * null state is how a repeated unbind is detected.
   */
  private IssuanceIntentDetailsActivity target;

  /**
   * Uses the window's decor view as the root, so each id is searched across the whole activity
   * layout. The activity's content view must already be set when this runs.
   */
  @UiThread
  public IssuanceIntentDetailsActivity_ViewBinding(IssuanceIntentDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below throws an IllegalStateException naming the quoted field if the id is absent
   * under source or the view is not of the given class. The layout therefore has to contain all
   * fifteen ids.
   */
  @UiThread
  public IssuanceIntentDetailsActivity_ViewBinding(IssuanceIntentDetailsActivity target,
      View source) {
    this.target = target;

    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvCreditCode = Utils.findRequiredViewAsType(source, R.id.tv_credit_code, "field 'mTvCreditCode'", TextView.class);
    target.mTvEnterpriseScore = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_score, "field 'mTvEnterpriseScore'", TextView.class);
    target.mTvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'mTvIntroduction'", TextView.class);
    target.mTvInvestigationState = Utils.findRequiredViewAsType(source, R.id.tv_investigation_state, "field 'mTvInvestigationState'", TextView.class);
    target.mTvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'mTvData'", TextView.class);
    target.mTvSubmitDocument = Utils.findRequiredViewAsType(source, R.id.tv_submit_document, "field 'mTvSubmitDocument'", TextView.class);
    target.mIvFileIcon = Utils.findRequiredViewAsType(source, R.id.iv_file_icon, "field 'mIvFileIcon'", ImageView.class);
    target.mIvShanChu = Utils.findRequiredViewAsType(source, R.id.iv_shanchu, "field 'mIvShanChu'", ImageView.class);
    target.mTvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'mTvFileName'", TextView.class);
    target.mTvSubmissionTime = Utils.findRequiredViewAsType(source, R.id.tv_submission_time, "field 'mTvSubmissionTime'", TextView.class);
    target.mTvSeeEnclosure = Utils.findRequiredViewAsType(source, R.id.tv_see_enclosure, "field 'mTvSeeEnclosure'", TextView.class);
    target.mTvSubmission = Utils.findRequiredViewAsType(source, R.id.tv_submission, "field 'mTvSubmission'", TextView.class);
    target.mTvCorporatePortrait = Utils.findRequiredViewAsType(source, R.id.tv_corporate_portrait, "field 'mTvCorporatePortrait'", TextView.class);
    target.mFlResourceFile = Utils.findRequiredViewAsType(source, R.id.fl_resource_file, "field 'mFlResourceFile'", FrameLayout.class);
  }

  /**
   * May run only once. The first call clears target and every field, and a second call finds
   * target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    IssuanceIntentDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails the check above.
    this.target = null;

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
