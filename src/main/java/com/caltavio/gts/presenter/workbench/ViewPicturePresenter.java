/*
 * Stores the picture activity when attachView is called and makes no requests; detachView does
 * nothing, so only that reference is held.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.ui.activity.workbench.ViewPicturetActivity;

/**
 * 查看图片 Presenter
 */
public class ViewPicturePresenter extends BasePresenter<ViewPicturetActivity> {

    private ViewPicturetActivity view;

    @Override
    public void attachView(ViewPicturetActivity view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }
}
