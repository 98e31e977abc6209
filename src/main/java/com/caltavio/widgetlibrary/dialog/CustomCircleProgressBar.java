/*
 * Draws a circular progress indicator: a full ring in one color, an arc in another starting at
 * twelve o'clock and sweeping clockwise in proportion to progress/maxProgress, and a text string
 * centered in the view. Colors, radius, stroke width, text size, progress and maximum come from
 * XML attributes with resource defaults. setProgress redraws at once. setMaxProgress and
 * setProgressText are only seen on the next draw.
 */
package com.caltavio.widgetlibrary.dialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.caltavio.widgetlibrary.R;

public class CustomCircleProgressBar extends View {

    // 画笔
    private Paint paint;
    /**
     * Both the ring and the arc use outsideRadius and a stroke of progressWidth; the ring takes
     * insideColor and the arc takes outsideColor.
     */
    private int outsideColor;
    private float outsideRadius;
    private int insideColor;
    private String progressText;
    private int progressTextColor;
    private float progressTextSize;
    private float progressWidth;
    private float progress;
    private int maxProgress;
    private ValueAnimator animator;
    public OnShowTextListener onShowTextListener;

    public void setOnShowTextListener(OnShowTextListener onShowTextListener) {
        this.onShowTextListener = onShowTextListener;
    }

    public CustomCircleProgressBar(Context context) {
        this(context, null);
    }

    public CustomCircleProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCircleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attribute array is recycled as soon as all values are read; every attribute falls
        // back to a resource default, with progress 0 and maximum 100.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomCircleProgressBar,
                defStyleAttr, 0);
        outsideColor = typedArray.getColor(R.styleable.CustomCircleProgressBar_outside_color,
                ContextCompat.getColor(getContext(), R.color.colorPrimary));
        outsideRadius = typedArray.getDimension(R.styleable.CustomCircleProgressBar_outside_radius,
                getResources().getDimensionPixelSize(R.dimen.dp_50));
        insideColor = typedArray.getColor(R.styleable.CustomCircleProgressBar_inside_color,
                ContextCompat.getColor(getContext(), R.color.transparent_30));
        progressTextColor = typedArray.getColor(R.styleable.CustomCircleProgressBar_progress_text_color,
                ContextCompat.getColor(getContext(), R.color.colorPrimary));
        progressTextSize = typedArray.getDimension(R.styleable.CustomCircleProgressBar_progress_text_size,
                getResources().getDimensionPixelSize(R.dimen.sp_12));
        progressWidth = typedArray.getDimension(R.styleable.CustomCircleProgressBar_progress_width,
                getResources().getDimensionPixelSize(R.dimen.dp_4));
        progress = typedArray.getFloat(R.styleable.CustomCircleProgressBar_progress, 0);
        maxProgress = typedArray.getInt(R.styleable.CustomCircleProgressBar_max_progress, 100);
        typedArray.recycle();
        paint = new Paint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without an exact size, each side becomes the ring diameter plus one stroke width, so
        // half the stroke fits on each edge; for example, radius 50 px and stroke 4 px give 104
        // px.
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthSize;
        int heightSize;

        // 若宽度设置为 match_parent 或精确值，则直接取值
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            widthSize = widthSpecSize;
        } else {
            widthSize = (int) (progressWidth + 2 * outsideRadius);
        }

        // 若高度设置为 match_parent 或精确值，则直接取值
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            heightSize = heightSpecSize;
        } else {
            heightSize = (int) (progressWidth + 2 * outsideRadius);
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The sweep angle is 360 * progress / maxProgress in float arithmetic; for example,
        // progress 25 of 100 gives a 90-degree arc from -90 degrees (the top).
        super.onDraw(canvas);
        // 圆心的坐标
        int xCenter = getWidth() / 2;
        // The circle's center uses half the width on both axes, while the text is centered on the
        // measured height, so ring and text line up only when width equals height.
        int yCenter;
        yCenter = xCenter;
        // 设置画笔画出外面粗圆
        paint.setColor(insideColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(progressWidth);
        // 设置抗锯齿
        paint.setAntiAlias(true);
        // 画底圆

        canvas.drawCircle(xCenter, yCenter, outsideRadius, paint);

        // 画圆弧
        paint.setColor(outsideColor);
        //用于定义的圆弧的形状和大小的界限
        RectF oval = new RectF(xCenter - outsideRadius, yCenter - outsideRadius, xCenter + outsideRadius,
                yCenter + outsideRadius);
        // 根据进度画圆弧
        canvas.drawArc(oval, -90, 360 * (progress / maxProgress), false, paint);
        Rect rect = new Rect();
        // 设置画笔画出里面进度百分比
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(progressTextColor);
        paint.setTextSize(progressTextSize);
        // Setting the stroke width back to 0 and the style to FILL keeps the ring's stroke
        // settings out of the text, because one Paint is shared by every draw step.
        paint.setStrokeWidth(0);
        // 进度百分比的文字
        String rate = getProgressText();
        // A null text is drawn as an empty string so getTextBounds and drawText get a valid
        // argument.
        if (rate == null) {
            rate = "";
        }
        paint.getTextBounds(rate, 0, rate.length(), rect);
        // 进度百分比的文字的大小
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // This centers the font's top-to-bottom box vertically. For height 104, top -30 and bottom
        // 8, the box is 38 tall and starts at (104 - 38) / 2 = 33, giving baseline 33 + 30 = 63.
        int baseline = (getMeasuredHeight() - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
        // 画进度文字
        canvas.drawText(rate, getMeasuredWidth() / 2 - rect.width() / 2, baseline, paint);

    }

    /**
     * 设置进度
     *
     * @param progress
     */
    public synchronized void setProgress(float progress) {
        // Negative values are rejected with an exception. postInvalidate lets this be called from
        // a non-UI thread, and synchronized serializes concurrent setters.
        if (progress < 0) {
            throw new IllegalArgumentException("progress should not be less than 0");
        }
        this.progress = progress;
        postInvalidate();
    }


    /**
     * No redraw is requested, and a zero maximum makes the float sweep division non-finite.
     */
    public void setMaxProgress(int m) {
        maxProgress = m;
    }

    /**
     * No redraw is requested; the new text appears on the next draw, such as the one setProgress
     * triggers.
     */
    public void setProgressText(String progressText) {
        this.progressText = progressText;
    }

    public String getProgressText() {
        return progressText;
    }

    public interface OnShowTextListener {
        public String OnShowTextValue();
    }
}
