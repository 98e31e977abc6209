/*
 * Paints a white rectangle that has only one rounded corner and one slanted side, chosen by the
 * direction attribute. The constructor reads the direction and the corner radius, an integer dp
 * value converted to pixels. onSizeChanged stores the size that onDraw uses. onDraw squares off
 * the other corners with extra rectangles, then erases a triangle with an XOR transfer mode to
 * make the slant.
 */
package com.caltavio.widgetlibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.caltavio.utilslibrary.DensityUtils;

public class TitleView extends View {

    //左上角(0) 右上角(1)
    private int direction = 0;
    private Context mContext;
    private int raiius = DensityUtils.getInstance().dp2px(5);
    private int height;
    private int width;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // The XOR transfer-mode drawing below is rendered on this software layer rather than with
        // hardware acceleration.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.TitleView);
        direction = typedArray.getInt(R.styleable.TitleView_titleview_direction, 0);
        // The radius attribute is read as a plain integer and treated as dp; it replaces the value
        // set by the field initializer.
        raiius = DensityUtils.getInstance().dp2px(typedArray.getInt(R.styleable.TitleView_titleview_radius, 5));
        typedArray.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(10f);
        paint.setAntiAlias(true);

        RectF rectF = new RectF(0f, 0f, width, height);
        // The base shape fills the whole view with all four corners rounded by raiius.
        canvas.drawRoundRect(rectF, raiius, raiius, paint);

        if (direction == 0) {//左上角
            // Covering the left strip below the top 2 * raiius squares the bottom-left corner,
            // while the top-left corner stays rounded.
            canvas.drawRect(new Rect(0, 2 * raiius, 2 * raiius, height), paint);

            // The full-height right strip squares both right corners.
            canvas.drawRect(new Rect(width - 2 * raiius, 0, width, height), paint);

            paint.setColor(Color.YELLOW);

            Path path = new Path();
            path.moveTo(width - 5 * raiius, 0 / 2F);
            path.lineTo(width, 0);
            path.lineTo(width, height);
            path.close();
            // With XOR, where the opaque yellow triangle lands on opaque white, both alphas cancel
            // and those pixels become transparent. This cuts a slant from 5 * raiius left of the
            // top-right corner down to the bottom-right corner; for example, raiius 10 px and
            // width 200 start the cut at x 150.
            PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.XOR);
            paint.setXfermode(porterDuffXfermode);
            canvas.drawPath(path, paint);
        } else {//右上角
            // Mirror image of the other branch: squares the bottom-right corner and both left
            // corners, leaving only the top-right corner rounded.
            canvas.drawRect(new Rect(width - 2 * raiius, height - 2 * raiius, width, height), paint);
            canvas.drawRect(new Rect(0, 0, 2 * raiius, height), paint);
            paint.setColor(Color.YELLOW);
            Path path = new Path();
            path.moveTo(0 / 2F, 0);
            path.lineTo(5 * raiius, 0);
            path.lineTo(0, height);
            path.close();
            // The same XOR cut removes a triangle at the left, running from x = 5 * raiius at the
            // top down to the bottom-left corner.
            PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.XOR);
            paint.setXfermode(porterDuffXfermode);
            canvas.drawPath(path, paint);
        }
    }
}
