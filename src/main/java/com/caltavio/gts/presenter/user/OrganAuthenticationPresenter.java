package com.caltavio.gts.presenter.user;

import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.ui.activity.user.OrganAuthenticationActivity;

public class OrganAuthenticationPresenter extends BasePresenter<OrganAuthenticationActivity> {

    private OrganAuthenticationActivity view;

    @Override
    public void attachView(OrganAuthenticationActivity view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }
}
