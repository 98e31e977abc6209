/*
 * Plays the system default notification sound, but only while the static ringtoneEnabled switch is
 * on.
 */
package com.caltavio.gts.utils;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

public class SoundUtils {
    private static boolean ringtoneEnabled = false;//声音

    /**
     * 获取声音开关状态
     */
    public static boolean isRingtoneEnabled() {
        return ringtoneEnabled;
    }

    /**
     * 播放声音
     */
    public static void playRingtone(Context context) {
        if (ringtoneEnabled) {
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // A fresh Ringtone is fetched from the default notification URI on every call and is
            // not kept for stopping.
            Ringtone ringtone = RingtoneManager.getRingtone(context, uri);
            ringtone.play();
        }
    }
}
