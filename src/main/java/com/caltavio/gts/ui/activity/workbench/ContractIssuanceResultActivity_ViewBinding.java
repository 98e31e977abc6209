/*
 * Binds the single back-to-workbench TextView of ContractIssuanceResultActivity into its field,
 * and clears it on unbind. The one-argument constructor searches the window's decor view, and the
 * two-argument constructor does the lookup.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class ContractIssuanceResultActivity_ViewBinding implements Unbinder {
    private ContractIssuanceResultActivity target;

    @UiThread
    public ContractIssuanceResultActivity_ViewBinding(ContractIssuanceResultActivity target) {
        // Uses the whole window as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContractIssuanceResultActivity_ViewBinding(ContractIssuanceResultActivity target, View source) {
        this.target = target;

        // Fails at once if tv_back_workbench is missing from the layout or is not a TextView.
        target.mTvBackWorkbench = Utils.findRequiredViewAsType(source, R.id.tv_back_workbench, "field 'mTvBackWorkbench'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContractIssuanceResultActivity target = this.target;
        // Only the first unbind succeeds; a later call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvBackWorkbench = null;
    }
}
