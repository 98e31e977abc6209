/*
 * Butter Knife binding for ProjectRefuseResultActivity. The constructor looks up the
 * back-to-workbench TextView by id and assigns it to the activity's field, and unbind sets that
 * field back to null.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class ProjectRefuseResultActivity_ViewBinding implements Unbinder {
    private ProjectRefuseResultActivity target;

    @UiThread
    public ProjectRefuseResultActivity_ViewBinding(ProjectRefuseResultActivity target) {
        // Uses the window's decor view as the root, so the id lookup searches the whole content of
        // the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProjectRefuseResultActivity_ViewBinding(ProjectRefuseResultActivity target, View source) {
        this.target = target;

        target.mTvBackWorkbench = Utils.findRequiredViewAsType(source, R.id.tv_back_workbench, "field 'mTvBackWorkbench'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectRefuseResultActivity target = this.target;
        // Nulling target first means a repeated unbind call throws here rather than clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvBackWorkbench = null;
    }
}
