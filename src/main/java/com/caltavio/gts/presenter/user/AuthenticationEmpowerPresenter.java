/*
 * Holds the attached activity and nothing more; there are no requests, no explicit constructor,
 * and detaching does nothing.
 */
package com.caltavio.gts.presenter.user;

import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.ui.activity.user.AuthenticationEmpowerActivity;

public class AuthenticationEmpowerPresenter extends BasePresenter<AuthenticationEmpowerActivity> {
    private AuthenticationEmpowerActivity view;

    @Override
    public void attachView(AuthenticationEmpowerActivity view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }
}
