/*
 * Glide transformation that resizes a bitmap by one uniform factor so its width matches a given
 * screen width, keeping the aspect ratio. The requested output size is ignored. The new bitmap is
 * wrapped with Glide's bitmap pool, taken from the application context.
 */
package com.caltavio.widgetlibrary.glidetransform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.lang.ref.WeakReference;
import java.security.MessageDigest;

/**
 * @描述:等比例缩放图片
 */

public class ScaleGeometricRatioTransform implements Transformation<Bitmap> {
    /**
     * Target width in pixels; it is also the numerator of the scale factor.
     */
    private int phoneWidth = 0;
    private Context mContext;
    private WeakReference<Context> contextWeakReference;
    BitmapPool mBitmapPool = null;


    public ScaleGeometricRatioTransform(int phoneWidth, Context context) {
        contextWeakReference = new WeakReference<>(context);
        this.phoneWidth = phoneWidth;
        mContext = context.getApplicationContext();
        mBitmapPool = Glide.get(mContext).getBitmapPool();
    }

    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap bitmap = resource.get();

        int srcWidth = bitmap.getWidth();
        int srcHeight = bitmap.getHeight();
        //需要缩放比例
        float resultScale = (float) phoneWidth / srcWidth;

        Matrix matrix = new Matrix();
        // Sources wider than 1000 px are always scaled to phoneWidth, up or down, while narrower
        // ones only shrink. For example, with phoneWidth 1080, a width of 1200 gives 0.9, a width
        // of 1050 gives about 1.03, and a width of 800 stays at 1.
        if(srcWidth>1000) {
            matrix.postScale(resultScale, resultScale);
        }else {
            if(srcWidth>phoneWidth) {
                matrix.postScale(resultScale, resultScale);
            }else {
                matrix.postScale(1,1);
            }
        }
        return BitmapResource.obtain(Bitmap.createBitmap(
                bitmap,0,0,srcWidth,srcHeight,matrix,true),mBitmapPool);
    }



    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
