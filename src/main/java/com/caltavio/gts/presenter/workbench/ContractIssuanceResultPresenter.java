/*
 * Presenter for the contract-issuance result page: it sends no requests, and both attachView and
 * detachView are empty, so it keeps no reference to the view.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.ui.activity.workbench.ContractIssuanceResultActivity;

/**
 * 合同出具结果页, 无请求
 */
public class ContractIssuanceResultPresenter extends BasePresenter<ContractIssuanceResultActivity> {

    @Override
    public void attachView(ContractIssuanceResultActivity view) {
    }

    @Override
    public void detachView() {
    }
}
