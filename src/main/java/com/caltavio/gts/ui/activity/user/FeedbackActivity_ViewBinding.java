/*
 * Connects the feedback screen's text box, phone box and confirm text to the activity's fields,
 * searching the decor view by default. unbind nulls all three.
 */
package com.caltavio.gts.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent under source or the view has another class.
    // A layout that drops one of these ids therefore fails at bind time instead of later.
    target.mEtFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'mEtFeedback'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtFeedback = null;
    target.mEtPhone = null;
    target.mTvConfirm = null;
  }
}
