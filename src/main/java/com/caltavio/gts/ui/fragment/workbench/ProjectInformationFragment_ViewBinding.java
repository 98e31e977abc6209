/*
 * Copies the seven TextView fields of ProjectInformationFragment from the inflated view by ID into
 * the fragment, and clears them on unbind. The fragment's initView relies on these fields being
 * set before it writes the project values.
 */
package com.caltavio.gts.ui.fragment.workbench;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class ProjectInformationFragment_ViewBinding implements Unbinder {
  private ProjectInformationFragment target;

  @UiThread
  public ProjectInformationFragment_ViewBinding(ProjectInformationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an ID is absent or its view is not a TextView, so a
    // layout missing any of the seven fields fails here rather than later in initView.
    target.mTvGuaranteeDemand = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_demand, "field 'mTvGuaranteeDemand'", TextView.class);
    target.mTvApplyAmount = Utils.findRequiredViewAsType(source, R.id.tv_apply_amount, "field 'mTvApplyAmount'", TextView.class);
    target.mTvGuaranteePeriod = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_period, "field 'mTvGuaranteePeriod'", TextView.class);
    target.mTvGuaranteeRate = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_rate, "field 'mTvGuaranteeRate'", TextView.class);
    target.mTvGuaranteeMeasures = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_measures, "field 'mTvGuaranteeMeasures'", TextView.class);
    target.mTvProjectIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_project_introduction, "field 'mTvProjectIntroduction'", TextView.class);
    target.mTvOperatorComments = Utils.findRequiredViewAsType(source, R.id.tv_operator_comments, "field 'mTvOperatorComments'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectInformationFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven fields are cleared so the fragment holds no views after unbinding.
    target.mTvGuaranteeDemand = null;
    target.mTvApplyAmount = null;
    target.mTvGuaranteePeriod = null;
    target.mTvGuaranteeRate = null;
    target.mTvGuaranteeMeasures = null;
    target.mTvProjectIntroduction = null;
    target.mTvOperatorComments = null;
  }
}
