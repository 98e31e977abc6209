/*
 * Reports a payment status from each broadcast to one optional listener by reading the status
 * extra; the intent's action is not checked here.
 */
package com.caltavio.gts.components.broadcaster;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PayBroadcastReceiver extends BroadcastReceiver {

    public static String payBroadcastAction = "payBroadcast";
    public static int paySuccessStatus = 1;
    public static int defaultStatus = 0;
    public static String statusExtraKey = "status";

    private OnPayStatusListener listener;

    public void setOnPayOrderListener(OnPayStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            // A missing status extra reports defaultStatus 0; paySuccessStatus 1 marks a success.
            int status = intent.getIntExtra(statusExtraKey, defaultStatus);
            listener.onStatusChanged(status, intent);
        }
    }

    public interface OnPayStatusListener {
        void onStatusChanged(int status, Intent intent);
    }
}
