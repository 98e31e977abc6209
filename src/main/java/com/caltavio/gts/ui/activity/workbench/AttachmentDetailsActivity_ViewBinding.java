/*
 * Binds the attachment RecyclerView of AttachmentDetailsActivity from its view tree and clears it
 * on unbind.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class AttachmentDetailsActivity_ViewBinding implements Unbinder {
  private AttachmentDetailsActivity target;

  @UiThread
  public AttachmentDetailsActivity_ViewBinding(AttachmentDetailsActivity target) {
    // Searches the window decor view, so the content view must be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttachmentDetailsActivity_ViewBinding(AttachmentDetailsActivity target, View source) {
    this.target = target;

    // Throws with the field name if the layout lacks the recyclerview id or the view is not a
    // RecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttachmentDetailsActivity target = this.target;
    // The first unbind nulls target, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
