/*
 * Connects the nine annotated view fields of ReleaseActivity to views in its layout and nulls them
 * on unbind. Each lookup fails if the id is missing or the view has the wrong class, and the error
 * message names the field. Unbind clears the target first, so a second call throws. The fields
 * must not be used after unbind.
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

public class ReleaseActivity_ViewBinding implements Unbinder {
  private ReleaseActivity target;

  @UiThread
  public ReleaseActivity_ViewBinding(ReleaseActivity target) {
    // With no view given, the whole window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseActivity_ViewBinding(ReleaseActivity target, View source) {
    this.target = target;

    // These two label views are the ones initView rewrites according to showType.
    target.mTvXqbt = Utils.findRequiredViewAsType(source, R.id.tv_xqbt, "field 'mTvXqbt'", TextView.class);
    target.mTvXqzw = Utils.findRequiredViewAsType(source, R.id.tv_xqzw, "field 'mTvXqzw'", TextView.class);
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategory'", TextView.class);
    target.mTvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'mTvRegion'", TextView.class);
    target.mTvCategoryValue = Utils.findRequiredViewAsType(source, R.id.tv_category_value, "field 'mTvCategoryValue'", TextView.class);
    target.mTvRegionValue = Utils.findRequiredViewAsType(source, R.id.tv_region_value, "field 'mTvRegionValue'", TextView.class);
    target.mTvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'mTvRelease'", TextView.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    // The two inputs bound last are the fields that onClick reads and trims before publishing.
    target.mEtText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'mEtText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvXqbt = null;
    target.mTvXqzw = null;
    target.mTvCategory = null;
    target.mTvRegion = null;
    target.mTvCategoryValue = null;
    target.mTvRegionValue = null;
    target.mTvRelease = null;
    target.mEtTitle = null;
    target.mEtText = null;
  }
}
