/*
 * Butter Knife binding for ProjectSearchResultActivity. The constructor finds the header frame,
 * back icon, search box and refreshable list by id and writes each one into the activity's
 * matching field, and unbind nulls all four. If a view is missing from the layout or has another
 * type, findRequiredViewAsType throws during binding.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;

public class ProjectSearchResultActivity_ViewBinding implements Unbinder {
    private ProjectSearchResultActivity target;

    @UiThread
    public ProjectSearchResultActivity_ViewBinding(ProjectSearchResultActivity target) {
        // The single-argument form binds against the window's decor view, so it covers the whole
        // activity content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProjectSearchResultActivity_ViewBinding(ProjectSearchResultActivity target, View source) {
        this.target = target;

        target.mFlHand = Utils.findRequiredViewAsType(source, R.id.fl_hand, "field 'mFlHand'", FrameLayout.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", SuperSmartRefreshPreLoadRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectSearchResultActivity target = this.target;
        // target is cleared first, so a repeated unbind throws here rather than running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFlHand = null;
        target.back = null;
        target.input = null;
        target.recyclerview = null;
    }
}
