/*
 * Stores the approve-result activity when attachView is called, and issues no requests of its own.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.ui.activity.workbench.BaohouApproveResultActivity;

public class BaohouApproveResultPresenter extends BasePresenter<BaohouApproveResultActivity> {
    private BaohouApproveResultActivity activity;

    @Override
    public void attachView(BaohouApproveResultActivity view) {
        this.activity = view;
    }


    @Override
    public void detachView() {

    }
}
