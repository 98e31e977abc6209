/*
 * Stateless singleton that converts dp to pixels with the system display density, and reads
 * dimension resources through the caller's context.
 */
package com.caltavio.utilslibrary;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp to pixel conversion with the screen's density.
 */
public class DensityUtils {
    private static DensityUtils instance;

    public static DensityUtils getInstance() {
        if (instance == null) {
            synchronized (DensityUtils.class) {
                if (instance == null) {
                    instance = new DensityUtils();
                }
            }
        }
        return instance;
    }

    public int dp2px(float dp) {
        // Adding 0.5 and truncating rounds positive values: 5dp at density 2.75 is 13.75 + 0.5 =
        // 14.25, giving 14 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public int toPixels(int dp) {
        return dp2px(dp);
    }

    public int getPixelSize(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }
}
