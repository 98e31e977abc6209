/*
 * Smooth-scrolls a RecyclerView so that the target item ends up centred in the visible area, and
 * moves more slowly than the platform default.
 */
package com.caltavio.gts.ui.adapter.layoutmanager.category;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class CenterSmoothScroller extends LinearSmoothScroller {
    /**
     * Milliseconds spent per inch of travel, divided by the screen density below.
     */
    private static final float SCROLL_SPEED_FACTOR = 80F;

    public CenterSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Returns milliseconds per pixel. For example, at a densityDpi of 480 this gives 80 / 480
        // ≈ 0.167 ms per pixel, so one inch (480 px) takes 80 ms.
        return SCROLL_SPEED_FACTOR / displayMetrics.densityDpi;
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Gives the offset between the centre of the box and the centre of the view, ignoring
        // snapPreference. For example, a box from 0 to 1000 has its centre at 500 and a view from
        // 700 to 900 has its centre at 800, so the result is -300 and the view moves 300 px toward
        // the start. Integer division drops half pixels.
        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
    }
}
