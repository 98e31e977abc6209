/*
 * An ImageView with only the layout-inflation constructor and no behaviour of its own, so it can
 * be declared in XML.
 */
package com.hyphenate.easeui_gts.widget.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 显示大图的视图
 */
public class EasePhotoView extends ImageView {

    public EasePhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
