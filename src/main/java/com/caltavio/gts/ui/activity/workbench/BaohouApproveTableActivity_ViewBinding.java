/*
 * Binds the refreshable recycler widget of BaohouApproveTableActivity by id and releases it on
 * unbind. The one-argument constructor searches the activity's decor view, and unbind nulls both
 * the target and the field. A second unbind throws IllegalStateException, so each binding can be
 * cleared only once.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;

public class BaohouApproveTableActivity_ViewBinding implements Unbinder {
    private BaohouApproveTableActivity target;

    @UiThread
    public BaohouApproveTableActivity_ViewBinding(BaohouApproveTableActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaohouApproveTableActivity_ViewBinding(BaohouApproveTableActivity target, View source) {
        this.target = target;

        // The view found must be a SuperSmartRefreshPreLoadRecyclerView, or this lookup throws and
        // the activity cannot finish binding.
        target.supersmartrefreshpreloadrecyclerview = Utils.findRequiredViewAsType(source, R.id.supersmartrefreshpreloadrecyclerview, "field 'supersmartrefreshpreloadrecyclerview'", SuperSmartRefreshPreLoadRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaohouApproveTableActivity target = this.target;
        // Guards against a repeat unbind, since the target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, getRecyclerView on the activity returns null.
        target.supersmartrefreshpreloadrecyclerview = null;
    }
}
