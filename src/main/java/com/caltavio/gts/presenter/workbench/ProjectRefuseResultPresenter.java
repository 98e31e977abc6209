/*
 * Keeps the ProjectRefuseResultActivity passed to attachView; it sends no requests, and detachView
 * does nothing.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.ui.activity.workbench.ProjectRefuseResultActivity;

public class ProjectRefuseResultPresenter extends BasePresenter<ProjectRefuseResultActivity>{

    private ProjectRefuseResultActivity view;

    @Override
    public void attachView(ProjectRefuseResultActivity view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }
}
