/*
 * Glide bitmap transformation that redraws the source into a pooled bitmap of the requested size
 * with rounded corners, optionally squaring one pair of corners. The image is scaled through a
 * shader matrix so it covers the output, then drawn as a rounded rectangle. Extra corner squares
 * painted with the same shader undo the rounding where a flag asks for it.
 */
package com.caltavio.widgetlibrary.glidetransform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.caltavio.utilslibrary.DensityUtils;

import java.security.MessageDigest;

public class FilletTransformation extends BitmapTransformation {
    //圆角半径
    public int radius = 5;
    private boolean topLeftRight = false, bottomLeftRight = false;

    /**
     * The radius is given in dp and converted to pixels here, replacing the default of 5.
     */
    public FilletTransformation(int radius, boolean tRight, boolean bRight) {
        this.radius = (int) DensityUtils.getInstance().dp2px(radius);
        this.topLeftRight = tRight;
        this.bottomLeftRight = bRight;
    }


    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap result = pool.get(outWidth, outHeight, getAlphaSafeConfig(toTransform));

        BitmapShader shader = new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        float scale = 1.0f;

        // Takes the larger ratio so the scaled image fills both dimensions. For example, 200x100
        // into 100x100 gives ratios 0.5 and 1.0, so the scale is 1.0, and the left 100x100 is
        // shown because the matrix has no translation.
        if (outWidth != toTransform.getWidth() || outHeight != toTransform.getHeight()) {
            float widthPercentage = (float) outWidth / toTransform.getWidth();
            float heightPercentage = (float) outHeight / toTransform.getHeight();
            scale = Math.max(widthPercentage, heightPercentage);
        }

        Matrix matrix = new Matrix();

        matrix.setScale(scale, scale);

        shader.setLocalMatrix(matrix);
        Paint paint = new Paint();

        paint.setAntiAlias(true);

        paint.setShader(shader);

        Canvas canvas = new Canvas(result);
        canvas.drawRoundRect(new RectF(0, 0, outWidth, outHeight), radius, radius, paint);

        // Squares the two bottom corners, so with this flag only the top corners stay rounded.
        if(topLeftRight) {
            canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
        }

        // Squares the two top corners, leaving only the bottom ones rounded.
        if(bottomLeftRight) {
            canvas.drawRect(0, 0, radius, radius, paint);
            canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
        }

        clear(canvas);

        return result;
    }


    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }

    /**
     * Detaches the canvas from the result bitmap before that bitmap is returned to Glide.
     */
    private void clear(Canvas canvas) {
        canvas.setBitmap(null);
    }

    private Bitmap.Config getAlphaSafeConfig(@NonNull Bitmap inBitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Bitmap.Config.RGBA_F16.equals(inBitmap.getConfig())) {
            // Avoid short circuiting the sdk check because RGBA_F16 doesn't exist below API 26.
            //noinspection ConstantConditions
            return Bitmap.Config.RGBA_F16;
        } else {
            return Bitmap.Config.ARGB_8888;
        }
    }
}
