/*
 * Keeps the ProjectTableActivity passed to attachView; it sends no requests, and detachView does
 * nothing.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.ui.activity.workbench.ProjectTableActivity;

/**<工作台-项目水平申报的表格>
 *
 */
public class ProjectTablePresenter extends BasePresenter<ProjectTableActivity> {

    private ProjectTableActivity view;

    @Override
    public void attachView(ProjectTableActivity view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }

}
