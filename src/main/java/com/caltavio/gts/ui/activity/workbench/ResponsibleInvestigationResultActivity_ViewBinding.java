/*
 * Binds the single back button of the result screen to its field, with a type check, and clears it
 * on unbind. A second unbind throws.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class ResponsibleInvestigationResultActivity_ViewBinding implements Unbinder {
  private ResponsibleInvestigationResultActivity target;

  @UiThread
  public ResponsibleInvestigationResultActivity_ViewBinding(
      ResponsibleInvestigationResultActivity target) {
    // Without an explicit root, the view is searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResponsibleInvestigationResultActivity_ViewBinding(
      ResponsibleInvestigationResultActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field if tv_back_workbench is missing or is not a
    // TextView.
    target.mTvBackWorkbench = Utils.findRequiredViewAsType(source, R.id.tv_back_workbench, "field 'mTvBackWorkbench'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResponsibleInvestigationResultActivity target = this.target;
    // Guards against unbinding twice. target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBackWorkbench = null;
  }
}
