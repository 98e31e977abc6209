/*
 * Part of the phone stand-in (see Phone): what reaches the app from outside it. The SMS the server
 * stand-in's gateway sends (the phone's inbox), the WeChat app stand-in (installed as
 * com.tencent.mm, its user signs in and answers the app), JPush messages and notifications (to the
 * app's receivers through the JPush stand-in's broadcasts), links opened from other apps, and the
 * server ending every session.
 */
package com.caltavio.stub.device;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;

import com.caltavio.stub.server.StubServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.jpush.android.api.JPushInterface;

import static org.robolectric.Shadows.shadowOf;

class Outside {

    private static final Pattern CODE = Pattern.compile("\\d{4,8}");

    private final Application app;
    private final StubServer server;
    private final List<String> inbox = new ArrayList<>();
    private int printed;
    private String code;

    Outside(Application app, StubServer server) {
        this.app = app;
        this.server = server;
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Signed by this stand-in, not by Tencent: the WeChat SDK sends it no request (see WeChatApp).
        weChat.signatures = new Signature[]{new Signature("caltavio wechat stand-in".getBytes(StandardCharsets.UTF_8))};
        shadowOf(app.getPackageManager()).installPackage(weChat);
        server.sms().deliverTo(this::receive);
    }

    void close() {
        server.sms().deliverTo(null);
    }

    /** An SMS reaches the phone (on the server's thread); its code is the last one received. */
    private synchronized void receive(String number, String text) {
        inbox.add("sms: " + number + ": " + text);
        Matcher matcher = CODE.matcher(text);
        if (matcher.find()) {
            code = matcher.group();
        }
    }

    /** The SMS received since the last call, one line each. */
    synchronized List<String> received() {
        List<String> lines = new ArrayList<>(inbox.subList(printed, inbox.size()));
        printed = inbox.size();
        return lines;
    }

    synchronized String lastCode() {
        return code;
    }

    /** The WeChat user of this nickname signs in to the app: WeChat answers its auth request. */
    void weChat(String nickname) throws IOException {
        WeChatApp.authorize(app, server.url(), app.getPackageName(), "wx-" + nickname, nickname);
    }

    /** A JPush custom message {title, message, extras} arrives. */
    void push(String json) {
        JsonObject message = JsonParser.parseString(json).getAsJsonObject();
        app.sendBroadcast(jpush(JPushInterface.ACTION_MESSAGE_RECEIVED, message, "message"));
    }

    /** A JPush notification {title, content, extras} arrives and the user opens it. */
    void notify(String json) {
        JsonObject message = JsonParser.parseString(json).getAsJsonObject();
        app.sendBroadcast(jpush(JPushInterface.ACTION_NOTIFICATION_RECEIVED, message, "content"));
        app.sendBroadcast(jpush(JPushInterface.ACTION_NOTIFICATION_OPENED, message, "content"));
    }

    private Intent jpush(String action, JsonObject message, String text) {
        return new Intent(action).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_TITLE, string(message.get("title")))
                .putExtra(JPushInterface.EXTRA_MESSAGE, string(message.get(text)))
                .putExtra(JPushInterface.EXTRA_EXTRA, string(message.get("extras")));
    }

    /** A text as it is, an object or array as its JSON (the extras), null when absent. */
    private static String string(JsonElement value) {
        return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** Another app opens a link (a VIEW intent in a new task). */
    void open(String uri) {
        app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The server ends every session: the tokens the app keeps answer 10009 from then on. */
    void expire() {
        synchronized (server.store()) {
            for (JsonElement user : server.store().table("users")) {
                server.store().endSessions(user.getAsJsonObject());
            }
        }
    }
}
