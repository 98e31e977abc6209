/*
 * Stores the contract-result activity through attachView and sends no requests.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.ui.activity.workbench.ContractApprovalResultActivity;

public class ContractApprovalResultPresenter extends BasePresenter<ContractApprovalResultActivity> {
    private ContractApprovalResultActivity activity;

    @Override
    public void attachView(ContractApprovalResultActivity view) {
        this.activity = view;
    }

    @Override
    public void detachView() {

    }
}
