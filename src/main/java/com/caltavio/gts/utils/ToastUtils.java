/*
 * Shows toasts. showToast reuses one cached Toast, so rapid calls replace its text instead of
 * stacking new toasts, while the other helpers build a new Toast every time.
 */
package com.caltavio.gts.utils;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public class ToastUtils {
    /**
     * Held weakly, so once the toast has been collected it is rebuilt on the next call.
     */
    private static WeakReference<Toast> cachedToast;

    //Toast防止多次点击弹出多个
    public static void showToast(Context context, String message) {
        if (cachedToast != null) {
            Toast toast = cachedToast.get();
            if (toast != null) {
                toast.setDuration(Toast.LENGTH_SHORT);
                // Relies on the toast having been built by makeText as a text toast.
                toast.setText(message);
                toast.show();
                return;
            } else {
                // Built from the application context so the cached toast does not hold on to an
                // Activity.
                Toast t = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
                cachedToast = new WeakReference<>(t);
                t.show();
            }
        } else {
            Toast t = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
            cachedToast = new WeakReference<>(t);
            t.show();
        }
    }

    /**
     * Resolves the string resource, then takes the same cached-toast path as the String overload.
     */
    public static void showToast(Context context, int messageResId) {
        String message = context.getResources().getString(messageResId);
        showToast(context, message);
    }

    public static void showShortToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showShortToast(Context context, int message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
