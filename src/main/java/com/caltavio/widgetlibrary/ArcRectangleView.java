/*
 * Fills the view in one color with a shape that is flat along the top and curved along the bottom.
 * onDraw fills a closed path around the lower half of an oval that overhangs both sides, then
 * fills the top half of the view with a rectangle so the two pieces meet at mid-height.
 */
package com.caltavio.widgetlibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.caltavio.utilslibrary.DensityUtils;

/**
 * 适用于在最底部某个 view 的上面的圆弧形矩形view
 */
public class ArcRectangleView extends View {

  private Context mContext;
  private Paint mPaint;
  private int paintWidth = 10;
  private int rectangleHeight = 60;

  public ArcRectangleView(Context context) {
    this(context, null);
  }

  public ArcRectangleView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ArcRectangleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedArray attrsTypedArray = context.obtainStyledAttributes(attrs, R.styleable.ArcRectangleView);
    int bgColor = attrsTypedArray.getColor(R.styleable.ArcRectangleView_arcRectangleBgColor, Color.parseColor("#999999"));
    // Treated as a dp count, default 60, and used only to push the oval past each side edge.
    rectangleHeight = attrsTypedArray.getInteger(R.styleable.ArcRectangleView_arcRectangleHeight, 60);

    this.mContext = context;
    mPaint = new Paint();
    mPaint.setAntiAlias(true);
    mPaint.setColor(bgColor);
    mPaint.setStrokeWidth(paintWidth);
    mPaint.setStyle(Paint.Style.FILL);

    attrsTypedArray.recycle();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    //圆弧
    RectF oval = new RectF(-DensityUtils.getInstance().dp2px((float) rectangleHeight), 0, getMeasuredWidth() + DensityUtils.getInstance().dp2px((float) rectangleHeight), getMeasuredHeight());

    Path path = new Path();
    path.moveTo(getMeasuredWidth() / 2, 0);
    // Angle 0 is the oval's right end at mid-height, and the 180 degree sweep runs clockwise
    // through the bottom to the left end; arcTo first adds a line from the top-center start to
    // that right end.
    path.arcTo(oval, 0, 180);
    path.close();

    canvas.drawPath(path, mPaint);

    //矩形
    RectF rectangle = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight() / 2);
    canvas.drawRect(rectangle, mPaint);

  }
}
