/*
 * Stores the member-information fragment passed to attachView; it makes no requests and does
 * nothing on detach.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.ui.fragment.workbench.MemberInformationFragment;

/**
 * description:  会员信息
 */

public class MemberInformationPresenter extends BasePresenter<MemberInformationFragment> {
     private MemberInformationFragment view;

    @Override
    public void attachView(MemberInformationFragment view) {
        this.view=view;
    }

    @Override
    public void detachView() {

    }
}
