/*
 * Receives JPush SDK callbacks and mostly just logs them at error level. Custom messages and
 * arrived notifications are copied into a ReceiverInfo by forwardToHandler and handed to the
 * shared LocalPushDispatcher. A tapped notification is handled here directly: a JSON extra with
 * title "1" and a status opens the project details screen. Notification button taps are only
 * logged by their action, and tag, alias and mobile-number results fall through to the SDK
 * superclass.
 */
package com.caltavio.gts.components.broadcaster;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.caltavio.gts.ui.activity.workbench.ProjectDetailsActivity;
import com.caltavio.pushlibrary.handle.LocalPushDispatcher;
import com.caltavio.pushlibrary.log.PushLogger;
import com.caltavio.pushlibrary.model.PushPayload;
import com.caltavio.pushlibrary.model.ReceiverInfo;
import com.google.gson.Gson;

public class JGPushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        PushLogger.logError("[onMessage] " + customMessage);
        // The tag selects the message branch in forwardToHandler; only the custom message is
        // passed along.
        forwardToHandler(context, onMessageTag, null, customMessage, null, null);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        PushLogger.logError("[onNotifyMessageOpened] " + notificationMessage);
        //打开自定义的Activity
        String extra = notificationMessage.notificationExtras;
        // A missing extra or missing title leaves the tap without effect.
        PushPayload payload = new Gson().fromJson(extra, PushPayload.class);
        if (payload == null) {
            return;
        }
        String title = payload.getTitle();
        // Same rule as JGBroadcastReceiver.onNotificationClick: only title "1" with a non-null
        // status counts, and the status becomes the projectId extra.
        if ("1".equals(title) && payload.getStatus() != null) {
            Intent ii = new Intent(context, ProjectDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("projectId", payload.getStatus());
            ii.putExtras(bundle);
            // NEW_TASK lets the receiver's context start an activity; CLEAR_TOP closes any screens
            // above an existing details screen.
            ii.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(ii);
        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        PushLogger.logError("[onMultiActionClicked] 用户点击了通知栏按钮");
        Bundle bundle = intent.getExtras();
        // Reads the pressed button's action string; without it the tap is only logged.
        String action = bundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        if (action == null) {
            PushLogger.logError("ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (action.equals("my_extra1")) {
            PushLogger.logError("[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (action.equals("my_extra2")) {
            PushLogger.logError("[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (action.equals("my_extra3")) {
            PushLogger.logError("[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            PushLogger.logError("[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        PushLogger.logError("[onNotifyMessageArrived] " + notificationMessage);
        // Arrived notifications take the onArrivedTag branch, which needs the notification message
        // and no custom message.
        forwardToHandler(context, onArrivedTag, null, null, null, notificationMessage);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        // Dismissals, registration, connection and command results are logged only, never
        // forwarded.
        PushLogger.logError("[onNotifyMessageDismiss] " + notificationMessage);
    }

    @Override
    public void onRegister(Context context, String s) {
        PushLogger.logError("[onRegister] " + s);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        PushLogger.logError("[onConnected] " + b);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        PushLogger.logError("[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // Tag, alias and mobile-number results are left to the SDK superclass.
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    /**
     * Passed by the callbacks to forwardToHandler to choose its branch.
     */
    private final String onMessageTag = "onMessage";
    private final String onOpenedTag = "onNotifyMessageOpened";
    private final String onArrivedTag = "onNotifyMessageArrived";

    /**
     * Builds a ReceiverInfo with push target 0 and dispatches it: the message tag with a non-null
     * custom message goes to dispatchMessage; otherwise a notification message is required, and
     * only the arrived tag sends it to dispatchNotification. Any other combination, such as the
     * message tag with a null message, returns without dispatching.
     */
    private void forwardToHandler(Context context, String methodName, Intent intent, CustomMessage customMessage, JPushMessage jPushMessage, NotificationMessage notificationMessage) {
        ReceiverInfo info = new ReceiverInfo();
        info.setPushTarget(0);
        if (methodName.equals(onMessageTag) && customMessage != null) {
            info.setTitle(customMessage.title);
            info.setContent(customMessage.message);
            info.setExtra(customMessage.extra);
            LocalPushDispatcher.getInstance().dispatchMessage(context, info);
        } else {
            if (notificationMessage == null) {
                return;
            }

            if (methodName.equals(onArrivedTag)) {
                info.setTitle(notificationMessage.notificationTitle);
                info.setContent(notificationMessage.notificationContent);
                info.setExtra(notificationMessage.notificationExtras);
                LocalPushDispatcher.getInstance().dispatchNotification(context, info);
            }

        }
    }

}
