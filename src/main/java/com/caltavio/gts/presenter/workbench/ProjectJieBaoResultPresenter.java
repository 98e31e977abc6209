/*
 * Keeps the ProjectJieBaoResultActivity passed to attachView; it sends no requests, and detachView
 * does nothing.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.ui.activity.workbench.ProjectJieBaoResultActivity;

/**<工作台-申请结题结果页面>
 *
 */
public class ProjectJieBaoResultPresenter extends BasePresenter<ProjectJieBaoResultActivity>{

    private ProjectJieBaoResultActivity view;

    @Override
    public void attachView(ProjectJieBaoResultActivity view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }
}
