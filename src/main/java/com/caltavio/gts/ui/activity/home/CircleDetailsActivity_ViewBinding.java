/*
 * Binds the views of a CircleDetailsActivity to its fields and releases them again, as a
 * ButterKnife Unbinder. The constructor looks up each view by resource id under the given root and
 * stores it on the target. unbind clears the same fields, so it belongs after the constructor and
 * may run only once, because a second call throws.
 */
package com.caltavio.gts.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class CircleDetailsActivity_ViewBinding implements Unbinder {
  private CircleDetailsActivity target;

  @UiThread
  public CircleDetailsActivity_ViewBinding(CircleDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set or
    // every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleDetailsActivity_ViewBinding(CircleDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class, and the quoted text names the field in that error message.
    target.mIvHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'mIvHeadPortrait'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
    target.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'mTvIntroduce'", TextView.class);
    target.mTvSeeMore = Utils.findRequiredViewAsType(source, R.id.tv_see_more, "field 'mTvSeeMore'", TextView.class);
    target.mTvmemberProfile = Utils.findRequiredViewAsType(source, R.id.tv_member_profile, "field 'mTvmemberProfile'", TextView.class);
    target.mLlList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'mLlList'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleDetailsActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeadPortrait = null;
    target.mTvName = null;
    target.mTvTag = null;
    target.mTvIntroduce = null;
    target.mTvSeeMore = null;
    target.mTvmemberProfile = null;
    target.mLlList = null;
    target.recycler = null;
    target.mTvSubmit = null;
  }
}
