/*
 * Keeps the ProjectSubmissionResultActivity passed to attachView; it sends no requests, and
 * detachView does nothing.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.ui.activity.workbench.ProjectSubmissionResultActivity;

public class ProjectSubmissionResultPresenter extends BasePresenter<ProjectSubmissionResultActivity>{

    private ProjectSubmissionResultActivity view;

    @Override
    public void attachView(ProjectSubmissionResultActivity view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }
}
