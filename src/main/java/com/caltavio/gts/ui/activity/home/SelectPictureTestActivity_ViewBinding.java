/*
 * Connects the eight view fields of SelectPictureTestActivity to views in its layout and releases
 * them on unbind. Lookups go through Butter Knife's required-view helper, which fails at bind time
 * when an id is absent or the view has another type, so a layout change shows up at once rather
 * than as a later null.
 */
package com.caltavio.gts.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class SelectPictureTestActivity_ViewBinding implements Unbinder {
  private SelectPictureTestActivity target;

  @UiThread
  public SelectPictureTestActivity_ViewBinding(SelectPictureTestActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPictureTestActivity_ViewBinding(SelectPictureTestActivity target, View source) {
    this.target = target;

    target.mTvXqbt = Utils.findRequiredViewAsType(source, R.id.tv_xqbt, "field 'mTvXqbt'", TextView.class);
    target.mTvXqzw = Utils.findRequiredViewAsType(source, R.id.tv_xqzw, "field 'mTvXqzw'", TextView.class);
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategory'", TextView.class);
    target.mTvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'mTvRegion'", TextView.class);
    target.mTvCategoryValue = Utils.findRequiredViewAsType(source, R.id.tv_category_value, "field 'mTvCategoryValue'", TextView.class);
    target.mTvRegionValue = Utils.findRequiredViewAsType(source, R.id.tv_region_value, "field 'mTvRegionValue'", TextView.class);
    target.mTvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'mTvRelease'", TextView.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPictureTestActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the views are no longer held through the activity's fields.
    target.mTvXqbt = null;
    target.mTvXqzw = null;
    target.mTvCategory = null;
    target.mTvRegion = null;
    target.mTvCategoryValue = null;
    target.mTvRegionValue = null;
    target.mTvRelease = null;
    target.mEtTitle = null;
  }
}
