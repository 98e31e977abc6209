/*
 * Holds the grasp-management fragment from attachView and makes no requests; detachView does
 * nothing.
 */
package com.caltavio.gts.presenter.main;

import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.ui.fragment.home.GraspManagementFragment;

public class GraspManagementPresenter extends BasePresenter<GraspManagementFragment> {
    /**
     * Set by attachView; no method in this class reads it.
     */
    private GraspManagementFragment view;

    @Override
    public void attachView(GraspManagementFragment view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }
}
