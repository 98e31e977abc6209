/*
 * Stand-in for the WeChat app (com.tencent.mm), a sign-in service that is not available here. Its
 * user signs in at the WeChat sign-in API stand-in (the server's /connect/authorize) and the app
 * answers an app's auth request the way WeChat does: a SendAuth.Resp with the one-time code, sent
 * through the served WeChat SDK's own channel to the app's .wxapi.WXEntryActivity. The SDK only
 * sends requests to WeChat's signed app, so a test or script asks this stand-in for the answer.
 */
package com.caltavio.stub.device;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

final class WeChatApp {

    private WeChatApp() {
    }

    /** The WeChat user agrees to sign in to the app: WeChat starts the app's entry activity. */
    static void authorize(Context app, String apiBase, String appId, String openid, String nickname) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(apiBase + "/connect/authorize").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream os = c.getOutputStream()) {
            os.write(("appid=" + URLEncoder.encode(appId, "UTF-8") + "&openid=" + URLEncoder.encode(openid, "UTF-8")
                    + "&nickname=" + URLEncoder.encode(nickname, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        String code = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().get("code").getAsString();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        MMessageActV2.send(app, args);
    }
}
