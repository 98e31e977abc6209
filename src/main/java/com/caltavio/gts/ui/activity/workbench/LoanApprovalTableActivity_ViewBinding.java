/*
 * Binds LoanApprovalTableActivity's single refresh-list field to the view with the matching id,
 * and clears it again on unbind. The view is looked up in the window's decor view or a given root,
 * and a missing or wrongly typed view fails at once.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;

public class LoanApprovalTableActivity_ViewBinding implements Unbinder {
    private LoanApprovalTableActivity target;

    @UiThread
    public LoanApprovalTableActivity_ViewBinding(LoanApprovalTableActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoanApprovalTableActivity_ViewBinding(LoanApprovalTableActivity target, View source) {
        this.target = target;

        target.supersmartrefreshpreloadrecyclerview = Utils.findRequiredViewAsType(source, R.id.supersmartrefreshpreloadrecyclerview, "field 'supersmartrefreshpreloadrecyclerview'", SuperSmartRefreshPreLoadRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoanApprovalTableActivity target = this.target;
        // A repeated unbind throws because the target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.supersmartrefreshpreloadrecyclerview = null;
    }
}
