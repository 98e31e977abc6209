/*
 * Binds the refreshable list view of ContractIssuanceTableActivity into its field, and clears it
 * on unbind. Lookup uses the window's decor view unless a root view is given.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;

public class ContractIssuanceTableActivity_ViewBinding implements Unbinder {
    private ContractIssuanceTableActivity target;

    @UiThread
    public ContractIssuanceTableActivity_ViewBinding(ContractIssuanceTableActivity target) {
        // Uses the whole window as the lookup root, so the id can sit anywhere in the activity's
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContractIssuanceTableActivity_ViewBinding(ContractIssuanceTableActivity target, View source) {
        this.target = target;

        // Fails at once if the view is missing or is not a SuperSmartRefreshPreLoadRecyclerView.
        target.supersmartrefreshpreloadrecyclerview = Utils.findRequiredViewAsType(source, R.id.supersmartrefreshpreloadrecyclerview, "field 'supersmartrefreshpreloadrecyclerview'", SuperSmartRefreshPreLoadRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContractIssuanceTableActivity target = this.target;
        // Only the first call succeeds; target being null means the binding was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's list field is null, and the activity must not use it.
        target.supersmartrefreshpreloadrecyclerview = null;
    }
}
