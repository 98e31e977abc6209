/*
 * Passes a login-change broadcast to at most one listener: onReceive checks for the action
 * "gxxloginChange" and calls onLoginChanged, and does nothing when no listener is set.
 */
package com.caltavio.baflibrary.components;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LoginBroadcastReceiver extends BroadcastReceiver {

    private OnLoginChangeListener mListener;

    public interface OnLoginChangeListener {
        void onLoginChanged();
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setOnLoginChangeListener(OnLoginChangeListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("gxxloginChange")) {
            if (mListener != null) {
                mListener.onLoginChanged();
            }
        }
    }
}
