/*
 * Glide view target that sets the loaded bitmap on the ImageView, then sizes the view's layout
 * params to the bitmap scaled to phoneWidth. It uses the same width rule as
 * ScaleGeometricRatioTransform.
 */
package com.caltavio.widgetlibrary.glidetransform.viewtarget;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public class WidthMatchParentHeightAutoScaleImageViewTarget extends ImageViewTarget<Bitmap> {
    private ImageView target;
    private int phoneWidth = 0;
    public WidthMatchParentHeightAutoScaleImageViewTarget(ImageView target,int phoneWidth) {
        super(target);
        this.phoneWidth = phoneWidth;
        this.target = target;
    }

    @Override
    protected void setResource(Bitmap resource) {
        // A null bitmap leaves the view and its size untouched.
        if(resource == null) return;
        view.setImageBitmap(resource);
        int bitmapWidth = resource.getWidth();
        int bitmapHeight = resource.getHeight();
        ViewGroup.LayoutParams imageViewParems = target.getLayoutParams();

        float zoomRatio = phoneWidth/(float)bitmapWidth;

        // For example, 1200x800 with phoneWidth 1080 gives a ratio of 0.9 and a size of 1080x720,
        // and casting truncates any fractions. Bitmaps up to 1000 px that are no wider than
        // phoneWidth keep their own size.
        if(bitmapWidth>1000) {
            imageViewParems.width = (int) (bitmapWidth*zoomRatio);
            imageViewParems.height = (int)(bitmapHeight*zoomRatio);
        }else {
            if(bitmapWidth>phoneWidth) {
                imageViewParems.width = (int) (bitmapWidth*zoomRatio);
                imageViewParems.height = (int)(bitmapHeight*zoomRatio);
            }else {
                imageViewParems.width = bitmapWidth;
                imageViewParems.height = bitmapHeight;
            }
        }

        target.setLayoutParams(imageViewParems);
    }
}
