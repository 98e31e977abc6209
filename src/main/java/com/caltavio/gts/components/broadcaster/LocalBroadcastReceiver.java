/*
 * Passes each received broadcast to one optional listener together with the class name carried in
 * the broadcastName extra; with no listener the broadcast is dropped.
 */
package com.caltavio.gts.components.broadcaster;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LocalBroadcastReceiver extends BroadcastReceiver {

    // Intent extra 中携带类名的键
    public static String broadcastNameExtra = "broadcastName";

    private OnClassNameListener listener;

    public void setOnClassNameListener(OnClassNameListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            String className = intent.getStringExtra(broadcastNameExtra);
            // Both branches call the listener; an intent without the extra reports a null class
            // name.
            if (className != null) {
                listener.onClassNameReceived(className, intent);
            } else {
                listener.onClassNameReceived(null, intent);
            }

        }
    }

    public interface OnClassNameListener {
        void onClassNameReceived(String className, Intent intent);
    }
}
