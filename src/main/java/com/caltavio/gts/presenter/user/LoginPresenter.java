/*
 * Starts WeChat login for the login screen. loginWithWechat first scans the installed packages for
 * the WeChat app, then shows a toast and stops if it is absent. Otherwise it sends an
 * authorization request through the shared API object that the constructor obtains from
 * WxApiManager.
 */
package com.caltavio.gts.presenter.user;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.BaseApplication;
import com.caltavio.gts.ui.activity.user.LoginActivity;
import com.caltavio.gts.utils.WxApiManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class LoginPresenter extends BasePresenter<LoginActivity> {
    private LoginActivity view;
    /**
     * This is the shared API instance from WxApiManager, and the login request is sent through it.
     */
    public IWXAPI wxApi;
    private IWXAPI tempWxApi;

    public LoginPresenter() {
        wxApi = WxApiManager.getInstance().getWxApi();
    }

    @Override
    public void attachView(LoginActivity view) {
        this.view = view;
    }

    public void loginWithWechat() {
        boolean isInstalled = isAppInstalled(BaseApplication.getInstance(), "com.tencent.mm");
        if (!isInstalled) {
            ToastUtils.showFailToast(view, "您还没有安装微信");
            return;
        }
        tempWxApi = WXAPIFactory.createWXAPI(view, null);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The current time in milliseconds becomes the request state, so each login attempt
        // carries a distinct value.
        req.state = String.valueOf(System.currentTimeMillis());
        wxApi.sendReq(req);
    }

    /**
     * The method scans all installed packages (flags 0) and compares package names exactly; a null
     * list or no match returns false.
     */
    public boolean isAppInstalled(Context context, String packageName) {
        PackageManager manager = context.getPackageManager();
        List<PackageInfo> pinfo = manager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (packageName.equals(pn)) {
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    public void detachView() {

    }
}
