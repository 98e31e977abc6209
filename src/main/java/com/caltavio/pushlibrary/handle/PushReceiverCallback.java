/*
 * Defines one callback per local push action. BasePushReceiver.onReceive calls exactly one of them
 * for each broadcast whose action it recognises, passing the ReceiverInfo taken from the intent.
 */
package com.caltavio.pushlibrary.handle;

import android.content.Context;

import com.caltavio.pushlibrary.model.ReceiverInfo;

public interface PushReceiverCallback {
    void onInitResult(Context context, ReceiverInfo receiverInfo);

    void onNotification(Context context, ReceiverInfo receiverInfo);

    void onNotificationClick(Context context, ReceiverInfo receiverInfo);

    void onMessage(Context context, ReceiverInfo receiverInfo);

    void onOtherOptions(Context context, ReceiverInfo receiverInfo);

    void onAlias(Context context, ReceiverInfo receiverInfo);
}
