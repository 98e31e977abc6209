package com.caltavio.gts.presenter.user;

import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.ui.activity.user.BingdingActivity;

/**
 * Presenter for the binding screen. It only keeps a reference to the view.
 */
public class BindingPresenter extends BasePresenter<BingdingActivity> {
    private BingdingActivity view;
    public BindingPresenter() {}

    @Override
    public void attachView(BingdingActivity view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }
}
