/*
 * Vibration helpers gated by the static vibrateEnabled switch. The vibrating flag lets
 * cancelVibrate skip the cancel call when no vibrate method has run since the last cancel.
 */
package com.caltavio.gts.utils;

import android.content.Context;
import android.os.Vibrator;

public class NotifyUtils {
        private static boolean vibrating = false;
        private static boolean vibrateEnabled = false;//震动

        /**
         * 获取当前震动开关
         */
        public static boolean isVibrateEnabled() {
            return vibrateEnabled;
        }

        /**
         * 振动一下
         */
        public static void vibrate(Context context, long milliseconds) {
            Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // Set even when the device has no vibrator or vibration is disabled, so a later
            // cancelVibrate still calls cancel once.
            vibrating = true;
            if (vib.hasVibrator() && vibrateEnabled) {
                vib.vibrate(milliseconds);
            }
        }

        /**
         * 按 pattern 的形式进行震动
         */
        public static void vibratePattern(Context context, long[] pattern, int repeat) {
            Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            vibrating = true;
            if (vib.hasVibrator() && vibrateEnabled) {
                // In the platform Vibrator API, a repeat of -1 plays the pattern once; any other
                // value is the pattern index to loop from until cancelled.
                vib.vibrate(pattern, repeat);
            }
        }

        /**
         * 立刻停止震动
         */
        public static void cancelVibrate(Context context) {
            Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrating) {
                vib.cancel();
                vibrating = false;
            }
        }
}
