/*
 * Binds the project list's recycler view into IssuanceIntentTableActivity and clears it again on
 * unbind.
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
 * 上传意向书---项目列表视图绑定
 */
public class IssuanceIntentTableActivity_ViewBinding implements Unbinder {
  private IssuanceIntentTableActivity target;

  @UiThread
  public IssuanceIntentTableActivity_ViewBinding(IssuanceIntentTableActivity target) {
    // Looks up the view inside the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssuanceIntentTableActivity_ViewBinding(IssuanceIntentTableActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException when the id is missing or the view is not a
    // SuperSmartRefreshPreLoadRecyclerView, so initView can use the field without a null check.
    target.supersmartrefreshpreloadrecyclerview = Utils.findRequiredViewAsType(source, R.id.supersmartrefreshpreloadrecyclerview, "field 'supersmartrefreshpreloadrecyclerview'", SuperSmartRefreshPreLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssuanceIntentTableActivity target = this.target;
    // Stops a second unbind, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.supersmartrefreshpreloadrecyclerview = null;
  }
}
