/*
 * Binds the single refresh-and-preload recycler view of the application list screen into
 * ApplyTableActivity and clears it on unbind.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;

public class ApplyTableActivity_ViewBinding implements Unbinder {
    private ApplyTableActivity target;

    @UiThread
    public ApplyTableActivity_ViewBinding(ApplyTableActivity target) {
        // Uses the window's decor view as the search root for the lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyTableActivity_ViewBinding(ApplyTableActivity target, View source) {
        this.target = target;

        // The lookup fails if the id is missing or if the view is not a
        // SuperSmartRefreshPreLoadRecyclerView.
        target.supersmartrefreshpreloadrecyclerview = Utils.findRequiredViewAsType(source, R.id.supersmartrefreshpreloadrecyclerview, "field 'supersmartrefreshpreloadrecyclerview'", SuperSmartRefreshPreLoadRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyTableActivity target = this.target;
        // Only the first unbind succeeds; later calls see a null target and throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.supersmartrefreshpreloadrecyclerview = null;
    }
}
