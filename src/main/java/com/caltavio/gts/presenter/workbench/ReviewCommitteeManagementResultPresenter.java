/*
 * Stores the result activity passed to attachView and sends no requests; attachView is the only
 * method here that does any work.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.ui.activity.workbench.ReviewCommitteeManagementResultActivity;

public class ReviewCommitteeManagementResultPresenter extends BasePresenter<ReviewCommitteeManagementResultActivity> {
    private ReviewCommitteeManagementResultActivity view;

    @Override
    public void attachView(ReviewCommitteeManagementResultActivity view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }
}
