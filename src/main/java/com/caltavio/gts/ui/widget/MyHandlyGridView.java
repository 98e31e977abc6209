/*
 * GridView that lays out all its rows at full height when it is placed inside a scrolling parent.
 */
package com.caltavio.gts.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 在滚动布局里展开全部行的 GridView
 */
public class MyHandlyGridView extends GridView {

    public MyHandlyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits a MeasureSpec's size bits. With
        // AT_MOST, the grid takes the height of all its rows instead of scrolling inside.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
