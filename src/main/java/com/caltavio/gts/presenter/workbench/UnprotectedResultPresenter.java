/*
 * Stores the result activity when attachView is called and makes no requests; detachView does
 * nothing, so only that reference is kept.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.ui.activity.workbench.UnprotectedResultActivity;

/**
 * 提交解保成功 Presenter
 */
public class UnprotectedResultPresenter extends BasePresenter<UnprotectedResultActivity> {

    private UnprotectedResultActivity view;

    @Override
    public void attachView(UnprotectedResultActivity view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }
}
