/*
 * Binds the single back-to-workbench text view of PremiumRecognitionResultActivity into its field
 * and clears it on unbind. The one-argument constructor searches the window's decor view. The
 * lookup is required, so a missing or mistyped view fails at bind time. A second unbind throws,
 * because target is nulled on the first call.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class PremiumRecognitionResultActivity_ViewBinding implements Unbinder {
  private PremiumRecognitionResultActivity target;

  @UiThread
  public PremiumRecognitionResultActivity_ViewBinding(PremiumRecognitionResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PremiumRecognitionResultActivity_ViewBinding(PremiumRecognitionResultActivity target,
      View source) {
    this.target = target;

    target.mTvBackWorkbench = Utils.findRequiredViewAsType(source, R.id.tv_back_workbench, "field 'mTvBackWorkbench'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PremiumRecognitionResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBackWorkbench = null;
  }
}
