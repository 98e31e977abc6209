/*
 * Connects DoBusinessFragment's list field to its view. The constructor finds R.id.recyclerview
 * under the source view and casts it, and Butter Knife's Utils fails when the view is missing or
 * of another type. unbind clears the field and the target; a second unbind throws
 * IllegalStateException.
 */
package com.caltavio.gts.ui.fragment.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;

public class DoBusinessFragment_ViewBinding implements Unbinder {
  private DoBusinessFragment target;

  @UiThread
  public DoBusinessFragment_ViewBinding(DoBusinessFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", SuperSmartRefreshPreLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoBusinessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
