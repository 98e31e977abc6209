/*
 * Keeps the ProjectInformationFragment passed to attachView; it sends no requests, and detachView
 * does nothing.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.ui.fragment.workbench.ProjectInformationFragment;

/**<工作台-项目水平申报-填写资料>
 *
 */
public class ProjectInformationPresenter extends BasePresenter<ProjectInformationFragment> {

    private ProjectInformationFragment view;

    @Override
    public void attachView(ProjectInformationFragment view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }
}
