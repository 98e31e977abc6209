/*
 * Sends push events to the app's own receivers as in-process broadcasts through
 * LocalBroadcastManager. Each public method first stamps its action string onto the ReceiverInfo
 * as its type. It then broadcasts the object under that same action, which BasePushReceiver uses
 * to pick the matching callback. The singleton is created lazily with double-checked locking.
 */
package com.caltavio.pushlibrary.handle;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.caltavio.pushlibrary.model.ReceiverInfo;

public class LocalPushDispatcher {
    private static LocalPushDispatcher instance;

    public static LocalPushDispatcher getInstance() {
        if (null == instance) {
            synchronized (LocalPushDispatcher.class) {
                if (null == instance) {
                    instance = new LocalPushDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * receiverInfo must be non-null, since setType is called on it before the broadcast; the type
     * string equals the action, so a receiver can read either.
     */
    public void dispatchInitResult(Context context, ReceiverInfo receiverInfo) {
        receiverInfo.setType("com.gxx.pushlibrary.ACTION_RECEIVE_INIT_RESULT");
        sendBroadcast2(context, "com.gxx.pushlibrary.ACTION_RECEIVE_INIT_RESULT", receiverInfo);
    }

    public void dispatchMessage(Context context, ReceiverInfo receiverInfo) {
        receiverInfo.setType("com.gxx.pushlibrary.ACTION_RECEIVE_MESSAGE");
        sendBroadcast2(context, "com.gxx.pushlibrary.ACTION_RECEIVE_MESSAGE", receiverInfo);
    }

    public void dispatchNotification(Context context, ReceiverInfo receiverInfo) {
        receiverInfo.setType("com.gxx.pushlibrary.ACTION_RECEIVE_NOTIFICATION");
        sendBroadcast2(context, "com.gxx.pushlibrary.ACTION_RECEIVE_NOTIFICATION", receiverInfo);
    }

    public void dispatchNotificationClick(Context context, ReceiverInfo receiverInfo) {
        receiverInfo.setType("com.gxx.pushlibrary.ACTION_RECEIVE_NOTIFICATION_CLICK");
        sendBroadcast2(context, "com.gxx.pushlibrary.ACTION_RECEIVE_NOTIFICATION_CLICK", receiverInfo);
    }

    public void dispatchOtherOptions(Context context, ReceiverInfo receiverInfo) {
        receiverInfo.setType("com.gxx.pushlibrary.OTHER_OPTIONS");
        sendBroadcast2(context, "com.gxx.pushlibrary.OTHER_OPTIONS", receiverInfo);
    }

    public void dispatchAlias(Context context, ReceiverInfo receiverInfo) {
        receiverInfo.setType("com.gxx.pushlibrary.ACTION_RECEIVE_ALIAS");
        sendBroadcast2(context, "com.gxx.pushlibrary.ACTION_RECEIVE_ALIAS", receiverInfo);
    }


    /**
     * LocalBroadcastManager reaches only receivers registered with it in this process and queues
     * the delivery, so this returns before any receiver runs. The extra key must stay
     * "receiverInfo" to match BasePushReceiver.
     */
    private void sendBroadcast2(Context context, String action, ReceiverInfo receiverInfo) {
        Intent intent = new Intent(action);
        intent.putExtra("receiverInfo", receiverInfo);
        intent.setPackage(context.getPackageName());
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
