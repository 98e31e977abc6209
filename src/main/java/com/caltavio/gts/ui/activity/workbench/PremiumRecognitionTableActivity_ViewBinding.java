/*
 * Ties PremiumRecognitionTableActivity's recycler field to its view in the layout and clears it
 * again on unbind.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;

public class PremiumRecognitionTableActivity_ViewBinding implements Unbinder {
  private PremiumRecognitionTableActivity target;

  @UiThread
  public PremiumRecognitionTableActivity_ViewBinding(PremiumRecognitionTableActivity target) {
    // Searches the window's decor view, so this constructor can only run after the activity has
    // set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PremiumRecognitionTableActivity_ViewBinding(PremiumRecognitionTableActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has a different type.
    target.supersmartrefreshpreloadrecyclerview = Utils.findRequiredViewAsType(source, R.id.supersmartrefreshpreloadrecyclerview, "field 'supersmartrefreshpreloadrecyclerview'", SuperSmartRefreshPreLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PremiumRecognitionTableActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.supersmartrefreshpreloadrecyclerview = null;
  }
}
