/*
 * Stores the result activity when attachView is called and makes no requests; detachView does
 * nothing, so the presenter holds only that reference.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.ui.activity.workbench.AssignReviewersResultActivity;

/**
 * 审查人员分配结果 Presenter
 */
public class AssignReviewersResultPresenter extends BasePresenter<AssignReviewersResultActivity> {

    private AssignReviewersResultActivity view;

    @Override
    public void attachView(AssignReviewersResultActivity view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }
}
