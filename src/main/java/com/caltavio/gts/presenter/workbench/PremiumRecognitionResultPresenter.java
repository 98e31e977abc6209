/*
 * Holds the view of the screen shown after a filing is submitted; it stores the view from
 * attachView and makes no requests.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.ui.activity.workbench.PremiumRecognitionResultActivity;

/**
 * description: 备案详情-提交后
 */

public class PremiumRecognitionResultPresenter extends BasePresenter<PremiumRecognitionResultActivity> {
     private PremiumRecognitionResultActivity view;

    @Override
    public void attachView(PremiumRecognitionResultActivity view) {
        this.view=view;
    }


    /**
     * Nothing to release on detach.
     */
    @Override
    public void detachView() {

    }
}
