/*
 * Wires each view field of SearchdActivity to its view in the layout and clears those fields again
 * on unbind. The one-argument constructor searches the window's decor view, and the two-argument
 * one searches the given root. Each lookup by id uses Butter Knife's required-view helper, which
 * fails when a view is missing or has another type.
 */
package com.caltavio.gts.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;
import com.caltavio.gts.ui.widget.LineWrapRadioGroup;

public class SearchdActivity_ViewBinding implements Unbinder {
  private SearchdActivity target;

  @UiThread
  public SearchdActivity_ViewBinding(SearchdActivity target) {
    // Delegates with the whole window tree, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchdActivity_ViewBinding(SearchdActivity target, View source) {
    this.target = target;

    target.mFlHand = Utils.findRequiredViewAsType(source, R.id.fl_hand, "field 'mFlHand'", FrameLayout.class);
    target.searchBox = Utils.findRequiredViewAsType(source, R.id.search_box, "field 'searchBox'", LinearLayout.class);
    target.historical_record = Utils.findRequiredViewAsType(source, R.id.historical_record, "field 'historical_record'", LineWrapRadioGroup.class);
    target.hot_search = Utils.findRequiredViewAsType(source, R.id.hot_search, "field 'hot_search'", LineWrapRadioGroup.class);
    target.rlHistorical = Utils.findRequiredViewAsType(source, R.id.rl_historical, "field 'rlHistorical'", RelativeLayout.class);
    target.rlHot = Utils.findRequiredViewAsType(source, R.id.rl_hot, "field 'rlHot'", RelativeLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.shanchu = Utils.findRequiredViewAsType(source, R.id.shanchu, "field 'shanchu'", ImageView.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchdActivity target = this.target;
    // A second call throws, so unbind must be called at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so this binding keeps no link
    // to the activity afterwards.
    this.target = null;

    target.mFlHand = null;
    target.searchBox = null;
    target.historical_record = null;
    target.hot_search = null;
    target.rlHistorical = null;
    target.rlHot = null;
    target.back = null;
    target.shanchu = null;
    target.input = null;
  }
}
