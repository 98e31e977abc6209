/*
 * Keeps the ReleaseResultActivity given to attachView; it sends no requests, and detachView does
 * not clear that stored reference.
 */
package com.caltavio.gts.presenter.home;

import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.ui.activity.home.ReleaseResultActivity;

public class ReleaseResultPresenter extends BasePresenter<ReleaseResultActivity> {
    private ReleaseResultActivity activity;

    @Override
    public void attachView(ReleaseResultActivity view) {
        this.activity = view;
    }

    @Override
    public void detachView() {

    }
}
