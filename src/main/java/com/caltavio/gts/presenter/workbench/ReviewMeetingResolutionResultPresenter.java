/*
 * Stores the resolution result activity passed to attachView and defines no requests, so this
 * presenter does nothing beyond holding that reference.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.ui.activity.workbench.ReviewMeetingResolutionResultActivity;

public class ReviewMeetingResolutionResultPresenter extends BasePresenter<ReviewMeetingResolutionResultActivity> {
    private ReviewMeetingResolutionResultActivity view;

    @Override
    public void attachView(ReviewMeetingResolutionResultActivity view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }
}
