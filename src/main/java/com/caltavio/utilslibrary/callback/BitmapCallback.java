/*
 * Callback that receives one Bitmap once it is ready.
 */
package com.caltavio.utilslibrary.callback;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap);
}
