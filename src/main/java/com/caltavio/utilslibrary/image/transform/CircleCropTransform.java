/*
 * Glide transformation that hands the circular crop to TransformationUtils.circleCrop, sized to
 * the requested output and drawn with Glide's bitmap pool.
 */
package com.caltavio.utilslibrary.image.transform;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Crops the picture to a centred circle (avatars).
 */
public class CircleCropTransform extends BitmapTransformation {
    /**
     * Fixed bytes of the class name feed the disk cache key, so every instance maps to the same
     * cached result.
     */
    private static final byte[] ID = "com.caltavio.utilslibrary.image.transform.CircleCropTransform".getBytes();

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    /**
     * All instances are equal and share one hash, matching the constant disk key, so Glide can
     * reuse one cached result for any of them.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof CircleCropTransform;
    }

    @Override
    public int hashCode() {
        return CircleCropTransform.class.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
    }
}
