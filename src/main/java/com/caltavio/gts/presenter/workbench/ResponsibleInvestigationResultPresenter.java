/*
 * Keeps the ResponsibleInvestigationResultActivity passed to attachView; it sends no requests, and
 * detachView does nothing.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.ui.activity.workbench.ResponsibleInvestigationResultActivity;

/**<工作台-评审委员会-尽职调查-尽调报告提交申请>
 *
 */
public class ResponsibleInvestigationResultPresenter extends BasePresenter<ResponsibleInvestigationResultActivity>{

    private ResponsibleInvestigationResultActivity view;

    @Override
    public void attachView(ResponsibleInvestigationResultActivity view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }
}
