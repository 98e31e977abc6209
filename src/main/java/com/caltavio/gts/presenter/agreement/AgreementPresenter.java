/*
 * Presenter bound to AgreementActivity whose attach and detach hooks keep no reference to the
 * view; loadLoginNotice builds an endpoint URL through ApiConfig.buildUrl and an empty parameter
 * map.
 */
package com.caltavio.gts.presenter.agreement;

import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.ApiConfig;
import com.caltavio.gts.ui.activity.common.web.AgreementActivity;

import java.util.HashMap;
import java.util.Map;

public class AgreementPresenter extends BasePresenter<AgreementActivity> {

    @Override
    public void attachView(AgreementActivity view) {

    }

    @Override
    public void detachView() {
    }
    public void loadLoginNotice(){
        String url = ApiConfig.buildUrl("index.php?m=api&c=user&a=getLoginmess");
        Map<String,Object> parms = new HashMap<>();

    }
}
