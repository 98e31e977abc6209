/*
 * Stores the project-result activity on attachView and performs no requests, so it only satisfies
 * the presenter contract.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.ui.activity.workbench.BaohouProjectResultActivity;

public class BaohouProjectResultPresenter extends BasePresenter<BaohouProjectResultActivity> {
    private BaohouProjectResultActivity activity;

    @Override
    public void attachView(BaohouProjectResultActivity view) {
        this.activity = view;
    }


    @Override
    public void detachView() {

    }


}
