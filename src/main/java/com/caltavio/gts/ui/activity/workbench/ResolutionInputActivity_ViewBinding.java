/*
 * Binds the resolution screen's comment box, three decision buttons, comment section container and
 * comment list into the activity's fields, and nulls them all on unbind. The default root is the
 * window's decor view, so the content view must be set first. The activity's initView reads these
 * fields, so binding has to happen before it.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class ResolutionInputActivity_ViewBinding implements Unbinder {
  private ResolutionInputActivity target;

  @UiThread
  public ResolutionInputActivity_ViewBinding(ResolutionInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResolutionInputActivity_ViewBinding(ResolutionInputActivity target, View source) {
    this.target = target;

    target.mEtComments = Utils.findRequiredViewAsType(source, R.id.et_comments, "field 'mEtComments'", EditText.class);
    target.mTvRejection = Utils.findRequiredViewAsType(source, R.id.tv_rejection, "field 'mTvRejection'", TextView.class);
    target.mTvApproved = Utils.findRequiredViewAsType(source, R.id.tv_approved, "field 'mTvApproved'", TextView.class);
    target.mTvReconsideration = Utils.findRequiredViewAsType(source, R.id.tv_reconsideration, "field 'mTvReconsideration'", TextView.class);
    target.mLlResolution = Utils.findRequiredViewAsType(source, R.id.ll_resolution, "field 'mLlResolution'", LinearLayout.class);
    // Each lookup is independent, but a missing id stops the constructor at that point, leaving
    // every field after it null.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResolutionInputActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtComments = null;
    target.mTvRejection = null;
    target.mTvApproved = null;
    target.mTvReconsideration = null;
    target.mLlResolution = null;
    target.recycler = null;
  }
}
