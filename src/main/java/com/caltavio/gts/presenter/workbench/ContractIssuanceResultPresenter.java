package com.caltavio.gts.presenter.workbench;

import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.ui.activity.workbench.ContractIssuanceResultActivity;

/**
 * 合同出具结果 Presenter
 */
public class ContractIssuanceResultPresenter extends BasePresenter<ContractIssuanceResultActivity> {

    private ContractIssuanceResultActivity view;

    @Override
    public void attachView(ContractIssuanceResultActivity view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }
}
