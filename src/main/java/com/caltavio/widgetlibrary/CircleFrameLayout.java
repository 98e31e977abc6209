/*
 * FrameLayout that paints a filled circle behind its children, starting in the theme color
 * resource and recolored through either setColor overload; the diameter is the view width, halved
 * into radius in onSizeChanged.
 */
package com.caltavio.widgetlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.caltavio.commonlibrary.utils.StringUtils;

/**
 * 绘制圆形背景的FrameLayout
 */
public class CircleFrameLayout extends FrameLayout {

  private Context mContext;
  private Paint mPaint;
  private int mColor;
  private int radius;

  public CircleFrameLayout(@NonNull Context context) {
    this(context, null);
  }

  public CircleFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CircleFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    mContext = context;

    mPaint = new Paint();
    mPaint.setAntiAlias(true);

    mPaint.setColor(ContextCompat.getColor(mContext, R.color.app_theme_color_sysm));

    // ViewGroups skip onDraw by default, so without this the circle is never painted.
    setWillNotDraw(false);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    getChildCount();

    radius = w / 2;//以宽度的一半作为半径
  }

  public void setColor(String color) {
    if (StringUtils.isEmpty(color)) {
      return;
    }
    // Non-empty strings go to Color.parseColor, which throws IllegalArgumentException on a format
    // it does not know.
    mColor = Color.parseColor(color);
    mPaint.setColor(mColor);
    invalidate();
  }

  public void setColor(int color) {
    mColor = color;
    mPaint.setColor(mColor);
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    canvas.save();

    // Ties the circle to the width: a 100x150 view gets a 50px radius centered at (50, 50),
    // touching the top edge.
    canvas.translate(radius, radius);
    canvas.drawCircle(0, 0, radius, mPaint);

    canvas.restore();

    // Children are drawn afterwards in dispatchDraw, so they sit on top of the circle.
    super.onDraw(canvas);
  }
}
