/*
 * Looks up the two views of RetrievePasswordResultActivity by id, assigns them to its fields, and
 * later clears them. The one-argument constructor searches the activity window's decor view.
 * unbind can succeed only once.
 */
package com.caltavio.gts.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class RetrievePasswordResultActivity_ViewBinding implements Unbinder {
  private RetrievePasswordResultActivity target;

  @UiThread
  public RetrievePasswordResultActivity_ViewBinding(RetrievePasswordResultActivity target) {
    // Uses the decor view as the search root, so every view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetrievePasswordResultActivity_ViewBinding(RetrievePasswordResultActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and names
    // the quoted field in its message.
    target.mBtComplete = Utils.findRequiredViewAsType(source, R.id.bt_complete, "field 'mBtComplete'", Button.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetrievePasswordResultActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtComplete = null;
    target.mTvTitle = null;
  }
}
