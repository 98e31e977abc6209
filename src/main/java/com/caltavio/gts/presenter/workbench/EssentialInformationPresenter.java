/*
 * Keeps a reference to the attached fragment and issues no requests. detachView is empty, so the
 * reference is never cleared.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.ui.fragment.workbench.EssentialInformationFragment;

public class EssentialInformationPresenter extends BasePresenter<EssentialInformationFragment> {
    private EssentialInformationFragment view;

    @Override
    public void attachView(EssentialInformationFragment view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }
}
