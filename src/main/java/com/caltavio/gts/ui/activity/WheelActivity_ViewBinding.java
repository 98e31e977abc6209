/*
 * Connects WheelActivity to its layout. The constructor finds the required WheelView by id and
 * stores it in the activity's field, and unbind clears that field and the back reference.
 */
package com.caltavio.gts.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;
import com.caltavio.widgetlibrary.WheelView;

public class WheelActivity_ViewBinding implements Unbinder {
  private WheelActivity activity;

  @UiThread
  public WheelActivity_ViewBinding(WheelActivity activity) {
    // Searches the whole window, using its decor view as the root.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public WheelActivity_ViewBinding(WheelActivity activity, View source) {
    this.activity = activity;
    activity.wheelView = Utils.findRequiredViewAsType(source, R.id.activity_wheel, "field 'wheelView'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WheelActivity target = this.activity;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.wheelView = null;
  }
}
