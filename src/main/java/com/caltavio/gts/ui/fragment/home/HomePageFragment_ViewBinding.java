/*
 * Connects the nine view fields of HomePageFragment to views of an inflated layout by id, and
 * unbind releases them. The constructor has to run before the fragment touches any of these
 * fields. unbind works only once, because it clears the stored target and throws on a second call.
 */
package com.caltavio.gts.ui.fragment.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.caltavio.gts.R;

public class HomePageFragment_ViewBinding implements Unbinder {
    private HomePageFragment target;

    @UiThread
    public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent from the layout or the view has another type, so
        // any layout change must keep these ids and view classes.
        target.convenitenbanner = Utils.findRequiredViewAsType(source, R.id.convenitenbanner, "field 'convenitenbanner'", ConvenientBanner.class);
        target.mLlFindService = Utils.findRequiredViewAsType(source, R.id.ll_find_service, "field 'mLlFindService'", LinearLayout.class);
        target.mLlFindCustomers = Utils.findRequiredViewAsType(source, R.id.ll_find_customers, "field 'mLlFindCustomers'", LinearLayout.class);
        target.mLlDoBusiness = Utils.findRequiredViewAsType(source, R.id.ll_do_business, "field 'mLlDoBusiness'", LinearLayout.class);
        target.mLlMakeFriends = Utils.findRequiredViewAsType(source, R.id.ll_make_friends, "field 'mLlMakeFriends'", LinearLayout.class);
        target.mFlFindService = Utils.findRequiredViewAsType(source, R.id.fl_find_service, "field 'mFlFindService'", FrameLayout.class);
        target.mFlFindCustomers = Utils.findRequiredViewAsType(source, R.id.fl_find_customers, "field 'mFlFindCustomers'", FrameLayout.class);
        target.mRecyclerviewService = Utils.findRequiredViewAsType(source, R.id.recyclerview_service, "field 'mRecyclerviewService'", RecyclerView.class);
        target.mRecyclerviewCustomers = Utils.findRequiredViewAsType(source, R.id.recyclerview_customers, "field 'mRecyclerviewCustomers'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomePageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks this binding as used up before the fields are nulled.
        this.target = null;

        // Nulling the view references lets the destroyed view hierarchy be collected while the
        // fragment object still exists.
        target.convenitenbanner = null;
        target.mLlFindService = null;
        target.mLlFindCustomers = null;
        target.mLlDoBusiness = null;
        target.mLlMakeFriends = null;
        target.mFlFindService = null;
        target.mFlFindCustomers = null;
        target.mRecyclerviewService = null;
        target.mRecyclerviewCustomers = null;
    }
}
