/*
 * Binds the eleven views that HomePageDetailsActivity uses to its fields and clears them again, as
 * a ButterKnife Unbinder. The constructor finds each view by resource id under the given root and
 * assigns it to the target. unbind nulls the same fields and drops the target, so a second unbind
 * throws.
 */
package com.caltavio.gts.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class HomePageDetailsActivity_ViewBinding implements Unbinder {
  private HomePageDetailsActivity target;

  @UiThread
  public HomePageDetailsActivity_ViewBinding(HomePageDetailsActivity target) {
    // Looks up under the window's decor view, which holds the content view once the activity's
    // layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomePageDetailsActivity_ViewBinding(HomePageDetailsActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws, naming the field from the quoted text, so
    // all eleven lookups must succeed.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'mTvContact'", TextView.class);
    target.mTvBigName = Utils.findRequiredViewAsType(source, R.id.tv_bigname, "field 'mTvBigName'", TextView.class);
    target.mTvSmallName = Utils.findRequiredViewAsType(source, R.id.tv_smallname, "field 'mTvSmallName'", TextView.class);
    target.mTvProvinceName = Utils.findRequiredViewAsType(source, R.id.tv_provincename, "field 'mTvProvinceName'", TextView.class);
    target.mTvProviderName = Utils.findRequiredViewAsType(source, R.id.tv_provider_name, "field 'mTvProviderName'", TextView.class);
    target.mTvHeadPortrait = Utils.findRequiredViewAsType(source, R.id.tv_head_portrait, "field 'mTvHeadPortrait'", ImageView.class);
    target.mLlUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'mLlUser'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageDetailsActivity target = this.target;
    // This null check is what turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding holds no reference to the activity
    // afterwards.
    this.target = null;

    target.mTvTitle = null;
    target.mTvDate = null;
    target.mTvName = null;
    target.mTvContent = null;
    target.mTvContact = null;
    target.mTvBigName = null;
    target.mTvSmallName = null;
    target.mTvProvinceName = null;
    target.mTvProviderName = null;
    target.mTvHeadPortrait = null;
    target.mLlUser = null;
  }
}
