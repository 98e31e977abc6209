/*
 * Holds the risk control result activity passed to attachView and sends no requests, so its only
 * role is keeping that reference.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.ui.activity.workbench.RiskControlReviewResultActivity;

public class RiskControlReviewResultPresenter extends BasePresenter<RiskControlReviewResultActivity> {
    private RiskControlReviewResultActivity view;

    @Override
    public void attachView(RiskControlReviewResultActivity view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }
}
