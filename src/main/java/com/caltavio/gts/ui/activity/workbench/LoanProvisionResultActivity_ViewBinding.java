/*
 * Binds the one text view of LoanProvisionResultActivity into its field and clears it again on
 * unbind. The one-argument constructor looks up views under the activity window's decor view, and
 * the two-argument one accepts any root view. unbind can run only once: it nulls the target first,
 * so a second call throws.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class LoanProvisionResultActivity_ViewBinding implements Unbinder {
  private LoanProvisionResultActivity target;

  @UiThread
  public LoanProvisionResultActivity_ViewBinding(LoanProvisionResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanProvisionResultActivity_ViewBinding(LoanProvisionResultActivity target, View source) {
    this.target = target;

    // The lookup is required, so a missing id or a view that is not a TextView fails at bind time,
    // and the message names the field.
    target.mTvBackWorkbench = Utils.findRequiredViewAsType(source, R.id.tv_back_workbench, "field 'mTvBackWorkbench'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanProvisionResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBackWorkbench = null;
  }
}
