/*
 * Holds the view of the post-submission result screen; it stores the view passed to attachView and
 * makes no requests.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.ui.activity.workbench.LoanProvisionResultActivity;

/**
 * description: 提交成功后结果
 */

public class LoanProvisionResultPresenter extends BasePresenter<LoanProvisionResultActivity> {
    private LoanProvisionResultActivity view;

    @Override
    public void attachView(LoanProvisionResultActivity view) {
        this.view=view;
    }


    /**
     * Nothing to release on detach.
     */
    @Override
    public void detachView() {

    }
}
