/*
 * Logs IM connection changes and, when the disconnect code says the account signed in on another
 * device, opens the login screen. FLAG_ACTIVITY_NEW_TASK lets it start from a context that may not
 * be an Activity.
 */
package com.caltavio.gts.chat;

import android.content.Context;
import android.content.Intent;

import com.caltavio.gts.ui.activity.user.LoginActivity;
import com.caltavio.gts.utils.LogUtils;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;

/**
 * IM 连接状态: 账号在别的设备登录时回到登录页
 */
public class ImConnectionListener implements EMConnectionListener {

    private final Context context;

    public ImConnectionListener(Context context) {
        this.context = context;
    }

    @Override
    public void onConnected() {
        LogUtils.log("main", "IM已连接");
    }

    @Override
    public void onDisconnected(int errorCode) {
        LogUtils.log("main", "IM连接断开:" + errorCode);
        // Other disconnect codes, and a null context, only log.
        if (errorCode == EMError.USER_LOGIN_ANOTHER_DEVICE && context != null) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
