/*
 * Turns local broadcasts sent by LocalPushDispatcher back into PushReceiverCallback calls and
 * leaves those callbacks for a subclass to implement.
 */
package com.caltavio.pushlibrary.handle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.caltavio.pushlibrary.model.ReceiverInfo;

public abstract class BasePushReceiver extends BroadcastReceiver implements PushReceiverCallback {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The ReceiverInfo travels as a serializable extra under "receiverInfo", the key
        // LocalPushDispatcher writes. If the extra is absent, this is null and is still passed on.
        ReceiverInfo receiverInfo = (ReceiverInfo) intent.getSerializableExtra("receiverInfo");
        // Each action string must match the one LocalPushDispatcher sends; an action that matches
        // none is ignored.
        if ("com.gxx.pushlibrary.ACTION_RECEIVE_INIT_RESULT".equals(action)) { //注册结果通知
            onInitResult(context, receiverInfo);
        } else if ("com.gxx.pushlibrary.ACTION_RECEIVE_NOTIFICATION".equals(action)) { //消息接收通知
            onNotification(context, receiverInfo);
        } else if ("com.gxx.pushlibrary.ACTION_RECEIVE_NOTIFICATION_CLICK".equals(action)) { //通知被点击通知
            onNotificationClick(context, receiverInfo);
        } else if ("com.gxx.pushlibrary.ACTION_RECEIVE_MESSAGE".equals(action)) { //消息透传通知
            onMessage(context, receiverInfo);
        } else if ("com.gxx.pushlibrary.OTHER_OPTIONS".equals(action)) {
            onOtherOptions(context, receiverInfo);
        } else if ("com.gxx.pushlibrary.ACTION_RECEIVE_ALIAS".equals(action)) { //设备别名通知
            onAlias(context, receiverInfo);
        }
    }
}
