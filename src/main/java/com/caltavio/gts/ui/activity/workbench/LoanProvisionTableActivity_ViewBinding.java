/*
 * Fills the recycler view field of LoanProvisionTableActivity from the layout and sets it to null
 * on unbind. The lookup is required, so the bind fails if the id is absent or the view is of
 * another type. The single-argument constructor searches the window's decor view. unbind works
 * only once, because clearing target first makes a repeat call throw.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;

public class LoanProvisionTableActivity_ViewBinding implements Unbinder {
  private LoanProvisionTableActivity target;

  @UiThread
  public LoanProvisionTableActivity_ViewBinding(LoanProvisionTableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanProvisionTableActivity_ViewBinding(LoanProvisionTableActivity target, View source) {
    this.target = target;

    target.supersmartrefreshpreloadrecyclerview = Utils.findRequiredViewAsType(source, R.id.supersmartrefreshpreloadrecyclerview, "field 'supersmartrefreshpreloadrecyclerview'", SuperSmartRefreshPreLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanProvisionTableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.supersmartrefreshpreloadrecyclerview = null;
  }
}
