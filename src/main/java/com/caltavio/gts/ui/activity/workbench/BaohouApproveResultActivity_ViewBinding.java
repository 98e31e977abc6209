/*
 * Binds the single back-to-workbench label of BaohouApproveResultActivity and clears it on unbind.
 * The one-argument constructor searches the activity's decor view. unbind nulls both the target
 * and the field, and it throws if called twice.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class BaohouApproveResultActivity_ViewBinding implements Unbinder {
    private BaohouApproveResultActivity target;

    @UiThread
    public BaohouApproveResultActivity_ViewBinding(BaohouApproveResultActivity target) {
        // The decor view is the root under which tv_back_workbench must exist.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaohouApproveResultActivity_ViewBinding(BaohouApproveResultActivity target, View source) {
        this.target = target;

        // Throws if tv_back_workbench is absent or is not a TextView.
        target.mTvBackWorkbench = Utils.findRequiredViewAsType(source, R.id.tv_back_workbench, "field 'mTvBackWorkbench'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaohouApproveResultActivity target = this.target;
        // A null target means unbind already ran, so the repeat call is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvBackWorkbench = null;
    }
}
