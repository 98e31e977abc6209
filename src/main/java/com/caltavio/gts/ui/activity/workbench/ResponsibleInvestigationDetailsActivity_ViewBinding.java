/*
 * Connects the details activity's annotated view fields to views in a root view, and later
 * disconnects them. Each field is looked up by its layout id and checked against its declared type
 * when the binding is built, and unbind sets every field back to null. A binding can be unbound
 * once; a second unbind throws.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class ResponsibleInvestigationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is null after unbind, which is how a repeated unbind
   * is detected.
   */
  private ResponsibleInvestigationDetailsActivity target;

  @UiThread
  public ResponsibleInvestigationDetailsActivity_ViewBinding(
      ResponsibleInvestigationDetailsActivity target) {
    // Without an explicit root, views are searched in the activity window's decor view, which
    // holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResponsibleInvestigationDetailsActivity_ViewBinding(
      ResponsibleInvestigationDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the layout or the view has another type. A layout without, for example, tv_company_name
    // fails here rather than on first use.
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
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    target.mFlResourceFile = Utils.findRequiredViewAsType(source, R.id.fl_resource_file, "field 'mFlResourceFile'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResponsibleInvestigationDetailsActivity target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is reset so that the activity no longer refers to the views.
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
    target.mEtRemark = null;
    target.mFlResourceFile = null;
  }
}
