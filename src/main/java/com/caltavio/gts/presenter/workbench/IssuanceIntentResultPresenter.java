/*
 * Stores the attached result activity and issues no requests. detachView does nothing, so the
 * reference remains.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.ui.activity.workbench.IssuanceIntentResultActivity;

public class IssuanceIntentResultPresenter extends BasePresenter<IssuanceIntentResultActivity> {
    private IssuanceIntentResultActivity view;

    @Override
    public void attachView(IssuanceIntentResultActivity view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }
}
