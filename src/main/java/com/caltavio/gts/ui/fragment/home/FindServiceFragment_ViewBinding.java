/*
 * Connects FindServiceFragment's label group, all icon and list widget to their views. The
 * constructor finds each id under the source view and casts it to the field's type, and Butter
 * Knife's Utils fails when a view is missing or of another type. unbind clears all three fields
 * and the target; calling it again throws IllegalStateException, so each binding can be unbound
 * only once.
 */
package com.caltavio.gts.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshRecyclerView;

public class FindServiceFragment_ViewBinding implements Unbinder {
  private FindServiceFragment target;

  @UiThread
  public FindServiceFragment_ViewBinding(FindServiceFragment target, View source) {
    this.target = target;

    target.mRgLabel = Utils.findRequiredViewAsType(source, R.id.rg_label, "field 'mRgLabel'", RadioGroup.class);
    target.mIvAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'mIvAll'", ImageView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.supersmartrefreshrecyclerview, "field 'mRecyclerview'", SuperSmartRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRgLabel = null;
    target.mIvAll = null;
    target.mRecyclerview = null;
  }
}
