/*
 * Binds CheckAnnexActivity's attachment list through ButterKnife: construction looks up the
 * refresh/preload recycler view by id and assigns it to the activity, and unbind releases it.
 * findRequiredViewAsType throws if the view is absent or of another type, so the layout must
 * contain that id.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;

public class CheckAnnexActivity_ViewBinding implements Unbinder {
  private CheckAnnexActivity target;

  @UiThread
  public CheckAnnexActivity_ViewBinding(CheckAnnexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckAnnexActivity_ViewBinding(CheckAnnexActivity target, View source) {
    this.target = target;

    target.supersmartrefreshpreloadrecyclerview = Utils.findRequiredViewAsType(source, R.id.supersmartrefreshpreloadrecyclerview, "field 'supersmartrefreshpreloadrecyclerview'", SuperSmartRefreshPreLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckAnnexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field means any later unbind call fails at the null check above.
    this.target = null;

    target.supersmartrefreshpreloadrecyclerview = null;
  }
}
