/*
 * Horizontal progress bar drawn as two lines across the view's vertical middle. A thin gray track
 * spans the full width, and a thicker line in the progress color runs from the left edge to the
 * current offset. The color comes from a styled attribute with a yellow resource as its default.
 * The middle is set in onMeasure, and callers move the bar through setCurrentValue.
 */
package com.caltavio.widgetlibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.caltavio.utilslibrary.ResourceUtils;

/**
 * 横线进度条
 * 中轴进行划分
 */
public class APPDownLoadProgressbar extends View {
    private String TAG = APPDownLoadProgressbar.class.getSimpleName();
    private Paint paintLine = new Paint();
    private float offset = 0f;
    private int paddontTop = 0;

    //  进度条颜色
    private int progressColor = 0;

    public APPDownLoadProgressbar(Context context) {
        this(context, null);
    }

    public APPDownLoadProgressbar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public APPDownLoadProgressbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.APPDownLoadProgressbar, defStyleAttr, 0);
        //  初始化进度条颜色
        progressColor = attributes.getColor(R.styleable.APPDownLoadProgressbar_appDown_progressbar_color,
                ResourceUtils.getColor(context, R.color.yellow_fddb01));
        attributes.recycle();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        paddontTop = getMeasuredHeight() / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paintLine.setColor(getResources().getColor(R.color.gray_999999));
        //  第一条线代表为100%的线
        paintLine.setStrokeWidth(4f);
        canvas.drawLine(0, paddontTop, getWidth(), paddontTop, paintLine);
        //  绘制 进度线
        paintLine.setColor(progressColor);
        paintLine.setStrokeWidth(8f);
        canvas.drawLine(0, paddontTop, offset, paddontTop, paintLine);
    }

    //  对外部开发的接口
    public void setCurrentValue(long currentValue, long totalValue) {
        // The ratio is scaled to the width at call time, so 30 of 120 on a 400px view gives 0.25
        // and an offset of 100; before layout the width is 0, so the offset is 0. A ratio above 1,
        // or NaN or Infinity from a zero total, still sets offset but skips the redraw.
        float ratio = (float) currentValue / totalValue;
        Log.i(TAG,  "" + ratio);
        offset = getWidth() * ratio;
        if (ratio <= 1) {
            invalidate();
        }
    }
}
