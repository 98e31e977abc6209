/*
 * Lazily creates one IWXAPI on the application instance, registers it with the app ID and caches
 * it for later calls.
 */
package com.caltavio.gts.utils;

import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.gts.base.BaseApplication;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxApiManager {
    public static WxApiManager instance;

    public static WxApiManager getInstance() {
        if (instance == null) {
            synchronized (WxApiManager.class) {
                if (instance == null) {
                    instance = new WxApiManager();
                }
            }
        }
        return instance;
    }

    private IWXAPI wxApi;

    public IWXAPI getWxApi() {
        String appId = "YOUR_WECHAT_APP_ID";

        // Creation and registerApp run only while wxApi is null and the app ID is non-empty;
        // otherwise the cached value, which may be null, is returned.
        if (wxApi == null && !StringUtils.isEmpty(appId)) {
            wxApi = WXAPIFactory.createWXAPI(BaseApplication.getInstance(), appId);
            wxApi.registerApp(appId);
        }
        return wxApi;
    }

}
