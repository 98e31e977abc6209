/*
 * Finds the six views of the filter screen by id under a root view and stores them into
 * ScreenDetailsActivity's fields; unbind sets those fields back to null. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails with the quoted field name when the id is absent or
 * the view has another type.
 */
package com.caltavio.gts.ui.activity.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;
import com.caltavio.gts.ui.widget.LineWrapRadioGroup;

public class ScreenDetailsActivity_ViewBinding implements Unbinder {
    private ScreenDetailsActivity target;

    @UiThread
    public ScreenDetailsActivity_ViewBinding(ScreenDetailsActivity target) {
        // The one-argument form uses the window's decor view as the root, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScreenDetailsActivity_ViewBinding(ScreenDetailsActivity target, View source) {
        this.target = target;

        target.mLrgCategory = Utils.findRequiredViewAsType(source, R.id.lrg_category, "field 'mLrgCategory'", LineWrapRadioGroup.class);
        target.mLrgSubdivide = Utils.findRequiredViewAsType(source, R.id.lrg_subdivide, "field 'mLrgSubdivide'", LineWrapRadioGroup.class);
        target.mRecyclerviewRegion = Utils.findRequiredViewAsType(source, R.id.recyclerview_region, "field 'mRecyclerviewRegion'", RecyclerView.class);
        target.mLlCategory = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'mLlCategory'", LinearLayout.class);
        target.mLlSubdivide = Utils.findRequiredViewAsType(source, R.id.ll_subdivide, "field 'mLlSubdivide'", LinearLayout.class);
        target.mLlRegion = Utils.findRequiredViewAsType(source, R.id.ll_region, "field 'mLlRegion'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScreenDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling the views makes a repeated unbind hit the exception above
        // instead of running twice.
        this.target = null;

        target.mLrgCategory = null;
        target.mLrgSubdivide = null;
        target.mRecyclerviewRegion = null;
        target.mLlCategory = null;
        target.mLlSubdivide = null;
        target.mLlRegion = null;
    }
}
