/*
 * Loads the list of modules that ScreenDetailsActivity shows as categories. loadModuleList sends a
 * GET with no parameters. It parses the reply into a list of LabelBean and passes it to
 * setCategories when the view is still attached and the payload is non-null. Failures toast
 * through ToastUtils. Auth status 10008 calls refreshToken and 10009 calls logout.
 */
package com.caltavio.gts.presenter.home;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.ApiConfig;
import com.caltavio.gts.model.home.LabelBean;
import com.caltavio.gts.ui.activity.home.ScreenDetailsActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScreenDetailsPresenter extends BasePresenter<ScreenDetailsActivity> {
    private ScreenDetailsActivity activity;

    @Override
    public void attachView(ScreenDetailsActivity view) {
        this.activity = view;
    }

    @Override
    public void detachView() {

    }

    /**
     * The parameter map is empty, so the GET carries no query values. attachView must have run
     * first.
     */
    public void loadModuleList(){
        activity.showLoading();
        String url = ApiConfig.buildUrl("/system/index/module/list");
        Map<String, Object> parms = new HashMap<>(2);
        NetworkManager.getInstance().getWithParams(url, parms, new SuccessCallback() {
            @Override
            public void onSuccess(String tag, int status, Object object) {
                activity.hideLoading();
                if (!isViewAttached() || object == null) return;
                // A TypeToken is needed because a plain List class loses its element type at
                // runtime. Without it, Gson would not build LabelBean objects for the entries. The
                // payload must therefore be a JSON array.
                List<LabelBean> data = new Gson().fromJson(object.toString(), new TypeToken<List<LabelBean>>(){}.getType());
                activity.setCategories(data);
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int status, String result) {
                activity.hideLoading();
                ToastUtils.showFailToast(activity, result);
            }

            @Override
            public void onAuthFailure(int status, String msg) {
                activity.hideLoading();
                // Any other auth status only dismisses the spinner.
                if (status == 10008) {
                    activity.refreshToken();
                } else if (status == 10009) {
                    activity.logout();
                }
            }
        }, this);
    }


}
