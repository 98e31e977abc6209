/*
 * Binds the project-approval details screen's views onto its activity and releases them again,
 * using the ButterKnife Unbinder contract. The constructor looks up eight views by resource id:
 * six text views, a MagicIndicator and a WrapContentHeightViewPager. It writes each one into a
 * field of the target activity. unbind() clears those same fields and can run only once per
 * binding.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;
import com.caltavio.gts.ui.widget.WrapContentHeightViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ProjectApprovalDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() runs; null afterwards, which unbind() uses to detect a
   * second call.
   */
  private ProjectApprovalDetailsActivity target;

  @UiThread
  public ProjectApprovalDetailsActivity_ViewBinding(ProjectApprovalDetailsActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectApprovalDetailsActivity_ViewBinding(ProjectApprovalDetailsActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name appears in that error.
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvCreditCode = Utils.findRequiredViewAsType(source, R.id.tv_credit_code, "field 'mTvCreditCode'", TextView.class);
    target.mTvEnterpriseScore = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_score, "field 'mTvEnterpriseScore'", TextView.class);
    target.mTvCorporatePortrait = Utils.findRequiredViewAsType(source, R.id.tv_corporate_portrait, "field 'mTvCorporatePortrait'", TextView.class);
    target.mTvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'mTvIntroduction'", TextView.class);
    target.mTvIssueOpinion = Utils.findRequiredViewAsType(source, R.id.tv_issue_opinion, "field 'mTvIssueOpinion'", TextView.class);
    target.mTMagicindicator = Utils.findRequiredViewAsType(source, R.id.magicindicator, "field 'mTMagicindicator'", MagicIndicator.class);
    target.mTViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mTViewpager'", WrapContentHeightViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectApprovalDetailsActivity target = this.target;
    // A second unbind() fails loudly here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCompanyName = null;
    target.mTvCreditCode = null;
    target.mTvEnterpriseScore = null;
    target.mTvCorporatePortrait = null;
    target.mTvIntroduction = null;
    target.mTvIssueOpinion = null;
    target.mTMagicindicator = null;
    target.mTViewpager = null;
  }
}
