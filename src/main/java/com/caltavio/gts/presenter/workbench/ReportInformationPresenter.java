/*
 * Keeps the ReportInformationFragment passed to attachView; it sends no requests, and detachView
 * does nothing.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.ui.fragment.workbench.ReportInformationFragment;

/**<工作台-项目水平申报-填写资料>
 *
 */
public class ReportInformationPresenter extends BasePresenter<ReportInformationFragment> {

    private ReportInformationFragment view;

    @Override
    public void attachView(ReportInformationFragment view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }
}
