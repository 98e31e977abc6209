/*
 * Glide transformation that centre-crops to the requested size and paints the picture, through a
 * shader, into a rounded rectangle on a pooled bitmap. It then repaints each corner flagged
 * square. key() joins the class name, radius and four flags, and equality, hash and disk key all
 * come from it, so equal settings share cached results.
 */
package com.caltavio.utilslibrary.image.transform;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Centre-crops the picture and rounds its corners by radius pixels; a corner whose *Rect flag is
 * true stays square.
 */
public class FragmentTransform extends BitmapTransformation {
    private final boolean topLeftRect, topRightRect, bottomLeftRect, bottomRightRect;
    private final int radius;

    public FragmentTransform(Fragment fragment, boolean topLeftRect, boolean topRightRect, boolean bottomLeftRect, boolean bottomRightRect, int radius) {
        this(topLeftRect, topRightRect, bottomLeftRect, bottomRightRect, radius);
    }

    public FragmentTransform(Activity activity, boolean topLeftRect, boolean topRightRect, boolean bottomLeftRect, boolean bottomRightRect, int radius) {
        this(topLeftRect, topRightRect, bottomLeftRect, bottomRightRect, radius);
    }

    /**
     * Package-level, so a subclass in this package such as RadiusTransform can set flags and
     * radius directly; radius is in pixels.
     */
    FragmentTransform(boolean topLeftRect, boolean topRightRect, boolean bottomLeftRect, boolean bottomRightRect, int radius) {
        this.topLeftRect = topLeftRect;
        this.topRightRect = topRightRect;
        this.bottomLeftRect = bottomLeftRect;
        this.bottomRightRect = bottomRightRect;
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int w = source.getWidth(), h = source.getHeight();
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        // Corners outside the rounded shape are never painted, so the result must carry alpha for
        // them to show as transparent.
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP maps the source one to one onto the canvas, so every later shape shows the
        // source's own pixels at those coordinates.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(result);
        canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        if (topLeftRect) canvas.drawRect(0, 0, radius, radius, paint);
        // Each flagged corner repaints a radius-sized square with the same shader. For w=200 and
        // r=10 the top-right square spans x 190 to 200 and y 0 to 10, restoring the pixels the
        // rounding cut away.
        if (topRightRect) canvas.drawRect(w - radius, 0, w, radius, paint);
        if (bottomLeftRect) canvas.drawRect(0, h - radius, radius, h, paint);
        if (bottomRightRect) canvas.drawRect(w - radius, h - radius, w, h, paint);
        return result;
    }

    private String key() {
        // The class name keeps a RadiusTransform from equalling a FragmentTransform with the same
        // values; radius 10 with only the top-right flag appends "10falsetruefalsefalse".
        return getClass().getName() + radius + topLeftRect + topRightRect + bottomLeftRect + bottomRightRect;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FragmentTransform && key().equals(((FragmentTransform) o).key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes());
    }
}
