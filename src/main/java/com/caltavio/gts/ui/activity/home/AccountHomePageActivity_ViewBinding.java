/*
 * Binds the activity's annotated view fields to views in its layout and clears them again. The
 * constructor looks up each id under the given root view, requires it to be present and of the
 * declared type, and assigns it to the matching field. unbind sets every field back to null and
 * can succeed only once per binding.
 */
package com.caltavio.gts.ui.activity.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;

public class AccountHomePageActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which marks the binding as cleared.
   */
  private AccountHomePageActivity target;

  @UiThread
  public AccountHomePageActivity_ViewBinding(AccountHomePageActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after the activity's layout
    // is set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountHomePageActivity_ViewBinding(AccountHomePageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted field name is used in that error message.
    target.mTvHeadPortrait = Utils.findRequiredViewAsType(source, R.id.tv_head_portrait, "field 'mTvHeadPortrait'", ImageView.class);
    target.mTvProviderName = Utils.findRequiredViewAsType(source, R.id.tv_provider_name, "field 'mTvProviderName'", TextView.class);
    target.mLlGrade = Utils.findRequiredViewAsType(source, R.id.ll_grade, "field 'mLlGrade'", LinearLayout.class);
    target.mIvStars1 = Utils.findRequiredViewAsType(source, R.id.iv_stars_1, "field 'mIvStars1'", ImageView.class);
    target.mIvStars2 = Utils.findRequiredViewAsType(source, R.id.iv_stars_2, "field 'mIvStars2'", ImageView.class);
    target.mIvStars3 = Utils.findRequiredViewAsType(source, R.id.iv_stars_3, "field 'mIvStars3'", ImageView.class);
    target.mIvStars4 = Utils.findRequiredViewAsType(source, R.id.iv_stars_4, "field 'mIvStars4'", ImageView.class);
    target.mIvStars5 = Utils.findRequiredViewAsType(source, R.id.iv_stars_5, "field 'mIvStars5'", ImageView.class);
    target.mTvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'mTvContact'", TextView.class);
    target.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'mTvIntroduce'", TextView.class);
    target.mTvSeeMore = Utils.findRequiredViewAsType(source, R.id.tv_see_more, "field 'mTvSeeMore'", TextView.class);
    target.mLlProduct = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'mLlProduct'", LinearLayout.class);
    target.mLlDemand = Utils.findRequiredViewAsType(source, R.id.ll_demand, "field 'mLlDemand'", LinearLayout.class);
    target.mLlIntroduction = Utils.findRequiredViewAsType(source, R.id.ll_introduction, "field 'mLlIntroduction'", LinearLayout.class);
    target.mTvProduct = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'mTvProduct'", TextView.class);
    target.mTvDemand = Utils.findRequiredViewAsType(source, R.id.tv_demand, "field 'mTvDemand'", TextView.class);
    target.mTvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'mTvIntroduction'", TextView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    // These three indicator fields are plain Views, so no class is checked for them.
    target.mViewProduct = Utils.findRequiredView(source, R.id.view_product, "field 'mViewProduct'");
    target.mViewdemand = Utils.findRequiredView(source, R.id.view_demand, "field 'mViewdemand'");
    target.mViewIntroduction = Utils.findRequiredView(source, R.id.view_introduction, "field 'mViewIntroduction'");
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", SuperSmartRefreshPreLoadRecyclerView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountHomePageActivity target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the views be freed with the destroyed layout even while
    // the activity object is still referenced.
    target.mTvHeadPortrait = null;
    target.mTvProviderName = null;
    target.mLlGrade = null;
    target.mIvStars1 = null;
    target.mIvStars2 = null;
    target.mIvStars3 = null;
    target.mIvStars4 = null;
    target.mIvStars5 = null;
    target.mTvContact = null;
    target.mTvIntroduce = null;
    target.mTvSeeMore = null;
    target.mLlProduct = null;
    target.mLlDemand = null;
    target.mLlIntroduction = null;
    target.mTvProduct = null;
    target.mTvDemand = null;
    target.mTvIntroduction = null;
    target.mTvNoData = null;
    target.mViewProduct = null;
    target.mViewdemand = null;
    target.mViewIntroduction = null;
    target.recycler = null;
    target.webview = null;
    target.nestedscrollview = null;
  }
}
