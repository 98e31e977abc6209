/*
 * Binds the statistics screen's five annotated fields (the chart container, the grid and three
 * texts) to views found under a root view, and nulls them on unbind. The one-argument constructor
 * uses the window's decor view as that root. A missing id or a view of the wrong type fails the
 * lookup with the quoted field description.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class StatisticsActivity_ViewBinding implements Unbinder {
    private StatisticsActivity target;

    @UiThread
    public StatisticsActivity_ViewBinding(StatisticsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StatisticsActivity_ViewBinding(StatisticsActivity target, View source) {
        this.target = target;

        target.aaChartView = Utils.findRequiredViewAsType(source, R.id.aachartview, "field 'aaChartView'", FrameLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.mTvGuaranteeAmount = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_amount, "field 'mTvGuaranteeAmount'", TextView.class);
        target.mTvNumberWeeks = Utils.findRequiredViewAsType(source, R.id.tv_number_weeks, "field 'mTvNumberWeeks'", TextView.class);
        target.mTvSingularWeeks = Utils.findRequiredViewAsType(source, R.id.tv_singular_weeks, "field 'mTvSingularWeeks'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StatisticsActivity target = this.target;
        // A second unbind throws, because the target reference is cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields releases the activity's hold on its views.
        target.aaChartView = null;
        target.recyclerview = null;
        target.mTvGuaranteeAmount = null;
        target.mTvNumberWeeks = null;
        target.mTvSingularWeeks = null;
    }
}
