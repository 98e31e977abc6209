/*
 * Handles push-library callbacks: a tapped notification whose JSON extra has title "1" and a
 * status opens the project details screen, with the status used as the project id. The other push
 * callbacks do nothing, and after the base receiver has handled a broadcast, an optional listener
 * gets the intent's status extra.
 */
package com.caltavio.gts.components.broadcaster;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.caltavio.gts.ui.activity.workbench.ProjectDetailsActivity;
import com.caltavio.pushlibrary.handle.BasePushReceiver;
import com.caltavio.pushlibrary.model.PushPayload;
import com.caltavio.pushlibrary.model.ReceiverInfo;
import com.google.gson.Gson;

public class JGBroadcastReceiver extends BasePushReceiver {

    /**
     * Same action name, extra key and status values as in PayBroadcastReceiver.
     */
    public static String payBroadcastAction = "payBroadcast";
    public static int paySuccessStatus = 1;
    public static int defaultStatus = 0;
    public static String statusExtraKey = "status";

    private OnJGStatusListener listener;

    @Override
    public void onNotificationClick(Context context, ReceiverInfo info) {
        String extra = info.getExtra();
        // A non-JSON extra makes the following line throw; a null extra yields no payload.
        PushPayload pushPayload = new Gson().fromJson(extra, PushPayload.class);
        if (pushPayload == null) {
            return;
        }
        String title = pushPayload.getTitle();
        // Both conditions are needed: any other title, or a missing status, opens nothing, and the
        // null check keeps the unboxing in putInt from failing.
        if ("1".equals(title) && pushPayload.getStatus() != null) {
            Intent ii = new Intent(context, ProjectDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("projectId", pushPayload.getStatus());
            ii.putExtras(bundle);
            // NEW_TASK is required to start an activity from a receiver's non-activity context;
            // CLEAR_TOP closes any screens above an existing details screen.
            ii.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(ii);
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one, and null turns reporting
     * off.
     */
    public void setOnJGListener(OnJGStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public void onMessage(Context context, ReceiverInfo info) {
    }

    @Override
    public void onInitResult(Context context, ReceiverInfo info) {
    }

    @Override
    public void onAlias(Context context, ReceiverInfo info) {
    }

    @Override
    public void onNotification(Context context, ReceiverInfo info) {

    }

    @Override
    public void onOtherOptions(Context context, ReceiverInfo info) {
    }


    /**
     * Push broadcasts go to the callbacks above; with no listener set, the status is dropped; an
     * intent without the status extra reports 0.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (listener != null) {
            int status = intent.getIntExtra(statusExtraKey, defaultStatus);
            listener.onStatusChanged(status, intent);
        }
    }

    public interface OnJGStatusListener {
        void onStatusChanged(int status, Intent intent);
    }
}
