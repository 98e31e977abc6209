/*
 * Assigns each of MessageFragment's eleven bound view fields from its root view and sets them back
 * to null in unbind. Each lookup throws if the id is missing from source or the view has another
 * type, so the layout must contain all eleven. No click handling is set up here; MessageFragment
 * installs its own listeners in initViews.
 */
package com.caltavio.gts.ui.fragment.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, where its null value also marks the bindings as already released.
   */
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    // Lookups run in this order, and the first missing view throws before the later fields are
    // assigned.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mTvXtContent = Utils.findRequiredViewAsType(source, R.id.tv_xt_content, "field 'mTvXtContent'", TextView.class);
    target.mTvXtAmount = Utils.findRequiredViewAsType(source, R.id.tv_xt_amount, "field 'mTvXtAmount'", TextView.class);
    target.mTvXtDate = Utils.findRequiredViewAsType(source, R.id.tv_xt_date, "field 'mTvXtDate'", TextView.class);
    target.mTvYwContent = Utils.findRequiredViewAsType(source, R.id.tv_yw_content, "field 'mTvYwContent'", TextView.class);
    target.mTvYwAmount = Utils.findRequiredViewAsType(source, R.id.tv_yw_amount, "field 'mTvYwAmount'", TextView.class);
    target.mTvYwDate = Utils.findRequiredViewAsType(source, R.id.tv_yw_date, "field 'mTvYwDate'", TextView.class);
    target.mFlXitongXiaoxi = Utils.findRequiredViewAsType(source, R.id.fl_xitong_xiaoxi, "field 'mFlXitongXiaoxi'", FrameLayout.class);
    target.mFlYewutongXiaoxi = Utils.findRequiredViewAsType(source, R.id.fl_yewu_xiaoxi, "field 'mFlYewutongXiaoxi'", FrameLayout.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.fl_hand, "field 'headerView'", FrameLayout.class);
    target.mIvKefu = Utils.findRequiredViewAsType(source, R.id.iv_kefu, "field 'mIvKefu'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // Calling unbind a second time throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, the case its onInvisible guards against by
    // checking headerView.
    target.recyclerview = null;
    target.mTvXtContent = null;
    target.mTvXtAmount = null;
    target.mTvXtDate = null;
    target.mTvYwContent = null;
    target.mTvYwAmount = null;
    target.mTvYwDate = null;
    target.mFlXitongXiaoxi = null;
    target.mFlYewutongXiaoxi = null;
    target.headerView = null;
    target.mIvKefu = null;
  }
}
