/*
 * Keeps the attached result activity in a field and sends no requests. attachView stores the view
 * and detachView does nothing.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.ui.activity.workbench.CreateReviewMeetingResultActivity;

public class CreateReviewMeetingResultPresenter extends BasePresenter<CreateReviewMeetingResultActivity> {
    private CreateReviewMeetingResultActivity view;

    @Override
    public void attachView(CreateReviewMeetingResultActivity view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }
}
