/*
 * Presenter for the about screen; it only keeps the attached activity, issues no requests and does
 * nothing on detach.
 */
package com.caltavio.gts.presenter.user;

import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.ui.activity.user.AboutUsActivity;

public class AboutUsPresenter extends BasePresenter<AboutUsActivity> {
    private AboutUsActivity view;
    public AboutUsPresenter() {}

    @Override
    public void attachView(AboutUsActivity view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }
}
