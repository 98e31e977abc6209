/*
 * Binds and clears the single back-to-workbench TextView of CreateReviewMeetingResultActivity,
 * searching the window decor view by default or any given root view.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

/**
 * Provides unbinding for {@link CreateReviewMeetingResultActivity} 
 */
public class CreateReviewMeetingResultActivity_ViewBinding implements Unbinder {

    private CreateReviewMeetingResultActivity target;

    @UiThread
    public CreateReviewMeetingResultActivity_ViewBinding(CreateReviewMeetingResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateReviewMeetingResultActivity_ViewBinding(CreateReviewMeetingResultActivity target, View source) {
        this.target = target;

        // Throws an IllegalStateException naming the field if tv_back_workbench is missing or is
        // not a TextView.
        target.mTvBackWorkbench = Utils.findRequiredViewAsType(source, R.id.tv_back_workbench, "field 'mTvBackWorkbench'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateReviewMeetingResultActivity target = this.target;
        // A second unbind() fails here because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvBackWorkbench = null;
    }
}
