/*
 * Dispatches a launch request by type code to the IWXAPI supplied by WxApiManager. The
 * mini-program code sends a launch request, and the pay code turns a JSON string into a PayReq.
 * Other codes, including the yue and offline constants, reach default and do nothing. getInstance
 * creates the shared instance lazily on first call.
 */
package com.caltavio.gts.utils;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class WechatLauncher {
    public static WechatLauncher instance;
    public static final String TYPE_YUE = "yue";
    public static final String TYPE_OFFLINE = "offline";
    public static final String TYPE_MINI_PROGRAM = "26";
    public static final String TYPE_PAY = "27";
    public static final String TYPE_OTHER = "28";

    public static WechatLauncher getInstance() {
        if (instance == null) {
            synchronized (WechatLauncher.class) {
                if (instance == null) {
                    instance = new WechatLauncher();
                }
            }
        }
        return instance;
    }

    /**
     * type must not be null, since a switch on a null String throws NullPointerException. Nothing
     * is sent when getWxApi returns null.
     */
    public void launch(Activity activity, String type, String param) {
        switch (type) {
            case TYPE_MINI_PROGRAM:
                IWXAPI mWxApi = WxApiManager.getInstance().getWxApi();
                if (mWxApi != null) {
                    // 生成一个WXLaunchMiniProgram.Req
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    mWxApi.sendReq(req);
                }
                break;
            case TYPE_PAY:
                // param is parsed before the API check, so malformed JSON or a non-object value
                // throws even when no API is available. Every key read below must be present:
                // json.get returns null for a missing key, and getAsString then throws
                // NullPointerException.
                JsonObject json = new JsonParser().parse(param).getAsJsonObject();

                IWXAPI mwxApi = WxApiManager.getInstance().getWxApi();
                if (mwxApi != null) {
                    PayReq request = new PayReq();
                    request.appId = json.get("appid").getAsString();//应用appid
                    request.partnerId = json.get("partnerid").getAsString();//商户号
                    request.prepayId = json.get("prepayid").getAsString();//支付交易会话ID
                    request.packageValue = json.get("package").getAsString();
                    request.nonceStr = json.get("noncestr").getAsString();//随机字符串
                    request.timeStamp = json.get("timestamp").getAsString();//时间戳
                    request.sign = json.get("sign").getAsString();//签名
                    request.extData = "app data"; // 可选
                    mwxApi.sendReq(request);//发送调起微信的请求
                }
                break;
            default:
                break;
        }
    }
}
