/*
 * Looks up the seven views of the search screen by id under a root view and stores them into
 * SearchResultActivity's fields; unbind sets those fields back to null. Each lookup uses
 * Utils.findRequiredViewAsType, which fails with the quoted field name when the id is absent or
 * the view has a different type.
 */
package com.caltavio.gts.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;

public class SearchResultActivity_ViewBinding implements Unbinder {
    private SearchResultActivity target;

    @UiThread
    public SearchResultActivity_ViewBinding(SearchResultActivity target) {
        // The one-argument form uses the window's decor view as the root, so the content view must
        // already be in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
        this.target = target;

        target.mFlHand = Utils.findRequiredViewAsType(source, R.id.fl_hand, "field 'mFlHand'", FrameLayout.class);
        target.searchBox = Utils.findRequiredViewAsType(source, R.id.search_box, "field 'searchBox'", LinearLayout.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
        target.mTvServiceProducts = Utils.findRequiredViewAsType(source, R.id.tv_service_products, "field 'mTvServiceProducts'", TextView.class);
        target.mTvCustomerDemand = Utils.findRequiredViewAsType(source, R.id.tv_customer_demand, "field 'mTvCustomerDemand'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", SuperSmartRefreshPreLoadRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling the views makes a repeated unbind hit the exception above
        // instead of running twice.
        this.target = null;

        target.mFlHand = null;
        target.searchBox = null;
        target.back = null;
        target.input = null;
        target.mTvServiceProducts = null;
        target.mTvCustomerDemand = null;
        target.recyclerview = null;
    }
}
