/*
 * Presenter for the identity selection screen; it only keeps the attached view and makes no
 * requests.
 */
package com.caltavio.gts.presenter.user;

import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.ui.activity.user.SelectIdentityActivity;

public class SelectIdentityPresenter extends BasePresenter<SelectIdentityActivity> {

    private SelectIdentityActivity view;

    @Override
    public void attachView(SelectIdentityActivity view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }

}
