/*
 * Binds the project details screen's eight text views and its refresh/preload history list onto
 * ProjectDetailsActivity, and nulls them again in unbind(). Every binding is required, so a
 * missing id or a view of the wrong class fails when the binding is created. unbind() may be
 * called only once.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;

public class ProjectDetailsActivity_ViewBinding implements Unbinder {
  private ProjectDetailsActivity target;

  @UiThread
  public ProjectDetailsActivity_ViewBinding(ProjectDetailsActivity target) {
    // Uses the activity window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectDetailsActivity_ViewBinding(ProjectDetailsActivity target, View source) {
    this.target = target;

    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvCreditCode = Utils.findRequiredViewAsType(source, R.id.tv_credit_code, "field 'mTvCreditCode'", TextView.class);
    target.mTvEnterpriseScore = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_score, "field 'mTvEnterpriseScore'", TextView.class);
    target.mTvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'mTvIntroduction'", TextView.class);
    target.mTvSeeEnclosure = Utils.findRequiredViewAsType(source, R.id.tv_see_enclosure, "field 'mTvSeeEnclosure'", TextView.class);
    target.mTvSubmission = Utils.findRequiredViewAsType(source, R.id.tv_submission, "field 'mTvSubmission'", TextView.class);
    target.mTvOperationHistory = Utils.findRequiredViewAsType(source, R.id.tv_operation_history, "field 'mTvOperationHistory'", TextView.class);
    target.mTvCorporatePortrait = Utils.findRequiredViewAsType(source, R.id.tv_corporate_portrait, "field 'mTvCorporatePortrait'", TextView.class);
    // The list must be a SuperSmartRefreshPreLoadRecyclerView, because the activity calls its init
    // and page-index methods.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", SuperSmartRefreshPreLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDetailsActivity target = this.target;
    // The target is cleared before the fields, so a second call always hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCompanyName = null;
    target.mTvCreditCode = null;
    target.mTvEnterpriseScore = null;
    target.mTvIntroduction = null;
    target.mTvSeeEnclosure = null;
    target.mTvSubmission = null;
    target.mTvOperationHistory = null;
    target.mTvCorporatePortrait = null;
    target.mRecyclerview = null;
  }
}
