/*
 * Connects WorkbenchFragment's @BindView fields to the views in its inflated layout. The
 * constructor looks up each view by id in the given root view, casts it to the field's type and
 * stores it in the fragment. unbind sets every one of those fields back to null and drops the
 * fragment reference, so a second call fails.
 */
package com.caltavio.gts.ui.fragment.main;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class WorkbenchFragment_ViewBinding implements Unbinder {
    private WorkbenchFragment target;

    /**
     * Each lookup fails with an exception naming the field if the id is missing from the layout or
     * the view has a different type.
     */
    @UiThread public WorkbenchFragment_ViewBinding(WorkbenchFragment target, View source) {
        this.target = target;

        target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", NestedScrollView.class);
        target.headerviewlayout = Utils.findRequiredViewAsType(source, R.id.headerviewlayout, "field 'headerviewlayout'", FrameLayout.class);
        target.mLlMatterOperation = Utils.findRequiredViewAsType(source, R.id.ll_matter_operation, "field 'mLlMatterOperation'", LinearLayout.class);
        target.mRecyclerMatterOperation = Utils.findRequiredViewAsType(source, R.id.recycler_matter_operation, "field 'mRecyclerMatterOperation'", RecyclerView.class);
        target.mLlMatterExamine = Utils.findRequiredViewAsType(source, R.id.ll_matter_examine, "field 'mLlMatterExamine'", LinearLayout.class);
        target.mRecyclerMatterExamine = Utils.findRequiredViewAsType(source, R.id.recycler_matter_examine, "field 'mRecyclerMatterExamine'", RecyclerView.class);
        target.mRlTopLayout = Utils.findRequiredViewAsType(source, R.id.rl_top_layout, "field 'mRlTopLayout'", RelativeLayout.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mTvSeeAll = Utils.findRequiredViewAsType(source, R.id.tv_see_all, "field 'mTvSeeAll'", TextView.class);
        target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
    }

    @CallSuper @Override public void unbind() {
        WorkbenchFragment target = this.target;
        // Guards against a second unbind; the target is already null after the first call.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the reference before nulling the fields, so the binding no longer holds the
        // fragment.
        this.target = null;

        target.nestedscrollview = null;
        target.headerviewlayout = null;
        target.mLlMatterOperation = null;
        target.mRecyclerMatterOperation = null;
        target.mLlMatterExamine = null;
        target.mRecyclerMatterExamine = null;
        target.mRlTopLayout = null;
        target.mRecyclerview = null;
        target.mTvSeeAll = null;
        target.input = null;
    }
}
