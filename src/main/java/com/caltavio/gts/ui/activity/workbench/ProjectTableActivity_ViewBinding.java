/*
 * Binds the project list's tab indicator and view pager into the activity's fields, searching the
 * window's decor view by default, and nulls both on unbind. The activity's tab setup uses both
 * fields, so it must run after binding and not after unbind.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ProjectTableActivity_ViewBinding implements Unbinder {
  private ProjectTableActivity target;

  @UiThread
  public ProjectTableActivity_ViewBinding(ProjectTableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectTableActivity_ViewBinding(ProjectTableActivity target, View source) {
    this.target = target;

    // Either lookup throws if its id is missing or the view has another type.
    target.mTMagicindicator = Utils.findRequiredViewAsType(source, R.id.magicindicator, "field 'mTMagicindicator'", MagicIndicator.class);
    target.mTViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mTViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectTableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTMagicindicator = null;
    target.mTViewpager = null;
  }
}
