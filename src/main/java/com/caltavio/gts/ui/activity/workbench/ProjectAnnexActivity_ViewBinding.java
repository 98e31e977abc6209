/*
 * Binds ProjectAnnexActivity's list widget and its ten tab text views to their views by id, and
 * clears all of them again on unbind. The one-argument constructor searches the window's decor
 * view, so the activity's content view must already be set. The two-argument form searches the
 * view it is given.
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

public class ProjectAnnexActivity_ViewBinding implements Unbinder {
  private ProjectAnnexActivity target;

  @UiThread
  public ProjectAnnexActivity_ViewBinding(ProjectAnnexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectAnnexActivity_ViewBinding(ProjectAnnexActivity target, View source) {
    // target is kept so that unbind can later reach the same activity.
    this.target = target;

    // Each lookup throws an exception naming the field if its id is missing from the layout or its
    // view has another type. A layout that drops any one tab therefore fails at bind time, not on
    // first click.
    target.recyclerviewHorizontal = Utils.findRequiredViewAsType(source, R.id.recyclerview_horizontal, "field 'recyclerviewHorizontal'", SuperSmartRefreshPreLoadRecyclerView.class);
    target.mTvApplySurface = Utils.findRequiredViewAsType(source, R.id.tv_apply_surface, "field 'mTvApplySurface'", TextView.class);
    target.mTvProjectEstablishment = Utils.findRequiredViewAsType(source, R.id.tv_project_establishment, "field 'mTvProjectEstablishment'", TextView.class);
    target.mTvResponsibleInvestigation = Utils.findRequiredViewAsType(source, R.id.tv_responsible_investigation, "field 'mTvResponsibleInvestigation'", TextView.class);
    target.mTvControlReview = Utils.findRequiredViewAsType(source, R.id.tv_control_review, "field 'mTvControlReview'", TextView.class);
    target.mTvReviewMeeting = Utils.findRequiredViewAsType(source, R.id.tv_review_meeting, "field 'mTvReviewMeeting'", TextView.class);
    target.mTvContract = Utils.findRequiredViewAsType(source, R.id.tv_contract, "field 'mTvContract'", TextView.class);
    target.mTvLoan = Utils.findRequiredViewAsType(source, R.id.tv_loan, "field 'mTvLoan'", TextView.class);
    target.mTvBaohou = Utils.findRequiredViewAsType(source, R.id.tv_baohou, "field 'mTvBaohou'", TextView.class);
    target.mTvYiXiangShu = Utils.findRequiredViewAsType(source, R.id.tv_yixiangshu, "field 'mTvYiXiangShu'", TextView.class);
    target.mTvJiebao = Utils.findRequiredViewAsType(source, R.id.tv_jiebao, "field 'mTvJiebao'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectAnnexActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven fields are set to null here, so activity code that runs after unbind must not
    // touch the list or any tab view.
    target.recyclerviewHorizontal = null;
    target.mTvApplySurface = null;
    target.mTvProjectEstablishment = null;
    target.mTvResponsibleInvestigation = null;
    target.mTvControlReview = null;
    target.mTvReviewMeeting = null;
    target.mTvContract = null;
    target.mTvLoan = null;
    target.mTvBaohou = null;
    target.mTvYiXiangShu = null;
    target.mTvJiebao = null;
  }
}
