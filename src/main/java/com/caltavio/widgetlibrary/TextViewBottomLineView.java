/*
 * Draws a TextView's text with a colored line beneath it. The constructor reads the line's inset,
 * gap, color and thickness from XML attributes and prepares one Paint. onMeasure makes the view
 * taller by the gap plus the thickness. onDraw measures the current text and draws the line under
 * it, centered horizontally in the view.
 */
package com.caltavio.widgetlibrary;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class TextViewBottomLineView extends AppCompatTextView {

    private Context mContext;
    //底线是文字的长度减去两边的长度
    private int bottlineLeftRightReduce = 0;
    //底线与文字的距离
    private int bottlineTop = 0;
    //底线的颜色
    private int bottlineColor = 0;
    //底线的高度
    private int bottlineHeight = 0;

    private Paint mPaint;

    public TextViewBottomLineView(Context context) {
        this(context, null);
    }

    public TextViewBottomLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewBottomLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.TextViewBottomLineView);
        // If an attribute is absent from the XML, a resource dimension or color is used instead;
        // the gap's fallback dip2px(0) rounds 0 + 0.5 down to 0 px.
        bottlineLeftRightReduce = typedArray.getDimensionPixelOffset(R.styleable.TextViewBottomLineView_bottlineLeftRightReduce, getResources().getDimensionPixelOffset(R.dimen.dp_2));
        bottlineTop = typedArray.getDimensionPixelOffset(R.styleable.TextViewBottomLineView_bottlineTop, dip2px(0));
        bottlineColor = typedArray.getColor(R.styleable.TextViewBottomLineView_bottlineColor, getResources().getColor(R.color.zi_8C75B3));
        bottlineHeight = typedArray.getDimensionPixelOffset(R.styleable.TextViewBottomLineView_bottlineHeight, getResources().getDimensionPixelOffset(R.dimen.dp_2));
        typedArray.recycle();
        mPaint = new Paint();
        mPaint.setColor(bottlineColor);
        mPaint.setAntiAlias(true);
        // The line's thickness is the stroke width, so drawLine paints a band bottlineHeight
        // pixels thick centered on its y coordinate.
        mPaint.setStrokeWidth(bottlineHeight);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured height grows by the line's offset and thickness so the line drawn below the
        // text stays inside the view.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() + bottlineTop + bottlineHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect rect = new Rect();
        TextPaint textPaint = getPaint();
        // The bounds of the whole current text give the width the line is sized to; an empty text
        // yields a zero-width rect.
        textPaint.getTextBounds(this.getText().toString(), 0, this.getText().toString().length(), rect);

        // 转换原点的Y坐标值
        int startY = (int) (this.getMeasuredHeight() / 2 + (textPaint.getFontMetrics().bottom - textPaint.getFontMetrics().top) / 2 - textPaint.getFontMetrics().bottom);

        // After this the bottom terms cancel, so startY equals half the measured height plus half
        // the font height (bottom - top). That is the lower edge of a font-height box centered in
        // the measured height.
        startY += textPaint.getFontMetrics().bottom;

        // 底线两端各向内缩进两倍的 bottlineLeftRightReduce
        int startX = (this.getMeasuredWidth() - rect.width()) / 2 + bottlineLeftRightReduce * 2;
        // The line spans the text width minus 4 * reduce. For example, view width 200, text width
        // 100 and reduce 3 give startX 56 and endX 144, against text at 50..150. If reduce exceeds
        // a quarter of the text width, endX falls left of startX.
        int endX = rect.width() + startX - bottlineLeftRightReduce * 4;
        canvas.drawLine(startX, startY + bottlineTop, endX, startY + bottlineTop, mPaint);
    }

    /**
     * dip转为PX
     */
    public int dip2px(float dipValue) {
        // Uses the system display density rather than this view's context, and adds 0.5 before
        // truncating so the result rounds. For example, 2 dp at density 1.5 gives 3.5, truncated
        // to 3.
        float fontScale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dipValue * fontScale + 0.5f);
    }
}
