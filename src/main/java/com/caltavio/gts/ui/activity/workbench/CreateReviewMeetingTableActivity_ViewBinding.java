/*
 * Binds and clears the one SuperSmartRefreshPreLoadRecyclerView field of
 * CreateReviewMeetingTableActivity, looking it up under the window decor view or under a given
 * root view.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;

/**
 * Provides unbinding for {@link CreateReviewMeetingTableActivity} 
 */
public class CreateReviewMeetingTableActivity_ViewBinding implements Unbinder {

    private CreateReviewMeetingTableActivity target;

    @UiThread
    public CreateReviewMeetingTableActivity_ViewBinding(CreateReviewMeetingTableActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateReviewMeetingTableActivity_ViewBinding(CreateReviewMeetingTableActivity target, View source) {
        this.target = target;

        // The layout must hold a view with this id and of this widget type, or binding throws an
        // IllegalStateException naming the field.
        target.supersmartrefreshpreloadrecyclerview = Utils.findRequiredViewAsType(source, R.id.supersmartrefreshpreloadrecyclerview, "field 'supersmartrefreshpreloadrecyclerview'", SuperSmartRefreshPreLoadRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateReviewMeetingTableActivity target = this.target;
        // Clearing target on the first call makes any second unbind() throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.supersmartrefreshpreloadrecyclerview = null;
    }
}
