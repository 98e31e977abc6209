/*
 * Presenter shell for ShareholderInformationFragment: it only keeps the fragment passed to
 * attachView, issues no requests, and its detachView does nothing.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.ui.fragment.workbench.ShareholderInformationFragment;

public class ShareholderInformationPresenter extends BasePresenter<ShareholderInformationFragment> {

    private ShareholderInformationFragment view;

    @Override
    public void detachView() {

    }

    @Override
    public void attachView(ShareholderInformationFragment view) {
        this.view = view;
    }
}
