/*
 * Keeps the review meeting result activity passed to attachView and issues no requests, so it only
 * holds that reference.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.ui.activity.workbench.ReviewMeetingResultActivity;

public class ReviewMeetingResultPresenter extends BasePresenter<ReviewMeetingResultActivity> {

    private ReviewMeetingResultActivity view;

    @Override
    public void attachView(ReviewMeetingResultActivity view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }
}
