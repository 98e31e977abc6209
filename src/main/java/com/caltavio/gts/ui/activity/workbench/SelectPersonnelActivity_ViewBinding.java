/*
 * Binds the activity's five annotated view fields to views found under a root view and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that root. Each
 * lookup fails with the quoted field description if the id is missing or has the wrong type.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class SelectPersonnelActivity_ViewBinding implements Unbinder {
    private SelectPersonnelActivity target;

    @UiThread
    public SelectPersonnelActivity_ViewBinding(SelectPersonnelActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectPersonnelActivity_ViewBinding(SelectPersonnelActivity target, View source) {
        this.target = target;

        target.mLlSelectBmman = Utils.findRequiredViewAsType(source, R.id.ll_select_bmman, "field 'mLlSelectBmman'", LinearLayout.class);
        target.mFlHande = Utils.findRequiredViewAsType(source, R.id.fl_hande, "field 'mFlHande'", FrameLayout.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mIvDetermine = Utils.findRequiredViewAsType(source, R.id.iv_determine, "field 'mIvDetermine'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectPersonnelActivity target = this.target;
        // unbind may run only once: the target reference is dropped first, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the bound views.
        target.mLlSelectBmman = null;
        target.mFlHande = null;
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mIvDetermine = null;
    }
}
