package com.caltavio.utilslibrary;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Thin static wrappers over Context resources. An unknown ID throws Resources.NotFoundException.
 */
public class ResourceUtils {

    /**
     * Get string value from given string resource ID
     *
     * @param context context
     * @param id      string resource ID
     * @return string value
     */
    public static String getString2(Context context, int id) {
        return context.getResources().getString(id);
    }

    public static String getString(Context context, int id) {
        return getString2(context, id);
    }

    public static Drawable getDrawable(Context context, int id) {
        // ContextCompat resolves the drawable with the context's theme across API levels.
        return ContextCompat.getDrawable(context, id);
    }

    /**
     * Get color from an IColor resource
     * 等同于ContextCompat.getColor(Context, int)
     *
     * @param context   the context to query
     * @param colorId   the ID of the IColor resource to get the value of
     * @return IColor value
     * @throws Resources.NotFoundException if the given ID does not exist.
     */
    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context,colorId);
    }

    /**
     * Get color from an IColor resource
     *
     * @param context   the context to query
     * @param colorId   the ID of the IColor resource to get the value of
     * @return IColor value
     * @throws Resources.NotFoundException if the given ID does not exist.
     */
    public static int getColor2(Context context, int colorId) {
        // Gives the same result as getColor, since both delegate to ContextCompat.
        return ContextCompat.getColor(context,colorId);
    }
}
