/*
 * Keeps the check-annex activity reference set by attachView and makes no requests.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.ui.activity.workbench.CheckAnnexActivity;

public class CheckAnnexPresenter extends BasePresenter<CheckAnnexActivity> {
    private CheckAnnexActivity activity;

    @Override
    public void attachView(CheckAnnexActivity view) {
        this.activity = view;
    }


    @Override
    public void detachView() {

    }


}
