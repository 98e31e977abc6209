/*
 * Posts a silent location notification. The constructor prepares a builder, first creating a
 * minimum-importance "location" channel without sound, vibration, lights or badge on Android 8 and
 * later. showNotification then fills in the icons and text and posts it.
 */
package com.caltavio.gts.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseApplication;

public class LocationNotification {
    public static final String CHANNEL_ID = "location";
    private final static String CHANNEL_NAME = "定位";
    /**
     * A fixed id, so each showNotification replaces the previous one and other code can cancel it
     * with this value.
     */
    public static int notificationId = 110;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;

    public LocationNotification() {
        notificationManager = (NotificationManager) BaseApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_MIN);
            notificationChannel.setDescription("");
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(false);
            notificationChannel.enableLights(false);
            notificationChannel.setShowBadge(false);
            notificationChannel.setSound(null, null);
            // Creating the channel again with the same id leaves the channel's existing user
            // settings in place.
            notificationManager.createNotificationChannel(notificationChannel);
            builder = new NotificationCompat.Builder(BaseApplication.getInstance(), CHANNEL_ID);
            builder.setChannelId(CHANNEL_ID);
        } else {
            builder = new NotificationCompat.Builder(BaseApplication.getInstance());
        }
    }

    public void showNotification() {
        // The builder is reused, so each call refreshes the timestamp; auto-cancel removes the
        // notification when the user taps it.
        builder.setWhen(System.currentTimeMillis());
        builder.setSmallIcon(R.drawable.icon_location_sml);
        builder.setLargeIcon(BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(), R.drawable.icon_location_big));
        builder.setContentTitle("正在定位...");
        builder.setContentText("获取定位中");
        builder.setAutoCancel(true);
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        builder.setDefaults(NotificationCompat.DEFAULT_LIGHTS);
        builder.setSound(null);
        builder.setAutoCancel(true);

        notificationManager.notify(notificationId, builder.build());
    }
}
