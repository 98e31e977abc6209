/*
 * Connects GraspManagementFragment's refresh list field to the R.id.recyclerview view of an
 * inflated layout and nulls the field again on unbind.
 */
package com.caltavio.gts.ui.fragment.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;

/**
 * 掌握监管
 */

public class GraspManagementFragment_ViewBinding implements Unbinder {
    private GraspManagementFragment target;

    @UiThread
    public GraspManagementFragment_ViewBinding(GraspManagementFragment target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType fails here if the view is absent or is not a
        // SuperSmartRefreshPreLoadRecyclerView.
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", SuperSmartRefreshPreLoadRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GraspManagementFragment target = this.target;
        // A second unbind throws because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerview = null;
    }
}
