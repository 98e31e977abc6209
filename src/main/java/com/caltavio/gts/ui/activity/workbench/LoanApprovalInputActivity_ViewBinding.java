/*
 * Fills LoanApprovalInputActivity's four widget fields from the views with matching ids, and
 * clears them again. The one-argument constructor searches the activity window's decor view, and
 * the other searches any given root. findRequiredViewAsType fails if an id is missing or the view
 * has the wrong type.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class LoanApprovalInputActivity_ViewBinding implements Unbinder {
    private LoanApprovalInputActivity target;

    @UiThread
    public LoanApprovalInputActivity_ViewBinding(LoanApprovalInputActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoanApprovalInputActivity_ViewBinding(LoanApprovalInputActivity target, View source) {
        this.target = target;

        target.mEtComments = Utils.findRequiredViewAsType(source, R.id.et_comments, "field 'mEtComments'", EditText.class);
        target.mTvRejection = Utils.findRequiredViewAsType(source, R.id.tv_rejection, "field 'mTvRejection'", TextView.class);
        target.mTvApproved = Utils.findRequiredViewAsType(source, R.id.tv_approved, "field 'mTvApproved'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoanApprovalInputActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a second unbind call hits the check above and throws
        // instead of running twice.
        this.target = null;

        target.mEtComments = null;
        target.mTvRejection = null;
        target.mTvApproved = null;
        target.recyclerview = null;
    }
}
