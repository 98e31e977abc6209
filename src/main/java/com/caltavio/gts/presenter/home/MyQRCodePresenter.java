/*
 * Holds the MyQRCodeActivity passed to attachView; it makes no requests, and detachView does not
 * clear the stored reference.
 */
package com.caltavio.gts.presenter.home;

import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.ui.activity.home.MyQRCodeActivity;

public class MyQRCodePresenter extends BasePresenter<MyQRCodeActivity> {
    private MyQRCodeActivity activity;

    @Override
    public void attachView(MyQRCodeActivity view) {
        this.activity = view;
    }

    @Override
    public void detachView() {

    }
}
