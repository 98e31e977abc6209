/*
 * Binds the single back-to-workbench text view of the submission result screen into the activity's
 * field, and nulls it on unbind. The one-argument constructor searches the window's decor view,
 * and unbind throws if called a second time.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class ProjectSubmissionResultActivity_ViewBinding implements Unbinder {
  private ProjectSubmissionResultActivity target;

  @UiThread
  public ProjectSubmissionResultActivity_ViewBinding(ProjectSubmissionResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectSubmissionResultActivity_ViewBinding(ProjectSubmissionResultActivity target,
      View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a TextView.
    target.mTvBackWorkbench = Utils.findRequiredViewAsType(source, R.id.tv_back_workbench, "field 'mTvBackWorkbench'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectSubmissionResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBackWorkbench = null;
  }
}
