/*
 * Listener told when a bitmap is loaded and when it is recycled.
 */
package com.caltavio.gts.inter;

import android.graphics.Bitmap;

public interface BitmapListener {
    void onBitmapLoaded(Bitmap bitmap);
    void onBitmapRecycled(Bitmap bitmap);
}
