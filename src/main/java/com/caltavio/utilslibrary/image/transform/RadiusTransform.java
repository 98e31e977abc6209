package com.caltavio.utilslibrary.image.transform;

import android.content.Context;

/**
 * Centre-crops the picture and rounds all four corners by radius pixels.
 */
public class RadiusTransform extends FragmentTransform {

    /** The banner's corners: 5dp. */
    public RadiusTransform(Context context) {
        this((int) (5 * context.getResources().getDisplayMetrics().density + 0.5f));
    }

    public RadiusTransform(int radius) {
        super(false, false, false, false, radius);
    }
}
