/*
 * Draws a simple multi-series line chart: labels sit along the bottom, each series becomes dots
 * joined by straight segments, and values are scaled between 0 and the largest value over all
 * series. Each setter replaces the labels, the data or the dashed-guide flag and calls invalidate.
 * onDraw then recomputes the whole layout from the current fields on each pass and keeps no cached
 * geometry.
 */
package com.caltavio.gts.chartview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;

/**
 * 折线图: 底部标签 + 若干条折线, 纵轴从 0 到最大值
 */
public class LineView extends View {

    /**
     * Series colors in order; series l uses COLORS[l % 3], so a fourth series repeats the first
     * color.
     */
    private static final int[] COLORS = {Color.parseColor("#EE0A24"), Color.parseColor("#1989FA"), Color.parseColor("#07C160")};

    private ArrayList<String> bottomTextList = new ArrayList<>();
    private ArrayList<ArrayList<Float>> dataLists = new ArrayList<>();
    private boolean drawDotLine;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setStrokeWidth(2 * density);
        linePaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(11 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        gridPaint.setColor(Color.parseColor("#DDDDDD"));
        // Dashes and gaps are both 4dp long, scaled by screen density like the stroke and text
        // sizes.
        gridPaint.setPathEffect(new DashPathEffect(new float[]{4 * density, 4 * density}, 0));
    }

    public void setBottomTextList(ArrayList<String> bottomTextList) {
        // Stores the caller's list itself, so later changes to it show on the next redraw.
        this.bottomTextList = bottomTextList;
        invalidate();
    }

    public void setFloatDataList(ArrayList<ArrayList<Float>> dataLists) {
        this.dataLists = dataLists;
        invalidate();
    }

    /**
     * 每个标签处画竖向虚线
     */
    public void setDrawDotLine(boolean drawDotLine) {
        this.drawDotLine = drawDotLine;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The column count is the larger of the label count and the longest series, so labels and
        // points share one grid even when their lengths differ.
        int count = bottomTextList.size();
        for (ArrayList<Float> list : dataLists) {
            count = Math.max(count, list.size());
        }
        if (count == 0) {
            return;
        }
        // Starting at 0 keeps 0 as the lowest axis value; all-zero or negative-only data leaves
        // max at 0.
        float max = 0;
        for (ArrayList<Float> list : dataLists) {
            for (Float v : list) {
                max = Math.max(max, v);
            }
        }
        // Reserves two text heights at the bottom for labels and half of one at the top so the
        // highest point is not clipped.
        float textHeight = textPaint.getTextSize() * 2;
        float top = textHeight / 2, bottom = getHeight() - textHeight;
        // Columns are equal width and points sit at column centers: width 300 with count 3 gives
        // step 100 and x at 50, 150 and 250.
        float step = getWidth() / (float) count;
        for (int i = 0; i < bottomTextList.size(); i++) {
            float x = step * (i + 0.5f);
            canvas.drawText(bottomTextList.get(i), x, getHeight() - textHeight / 4, textPaint);
            if (drawDotLine) {
                canvas.drawLine(x, top, x, bottom, gridPaint);
            }
        }
        for (int l = 0; l < dataLists.size(); l++) {
            linePaint.setColor(COLORS[l % COLORS.length]);
            ArrayList<Float> list = dataLists.get(l);
            for (int i = 0; i < list.size(); i++) {
                float x = step * (i + 0.5f);
                // Maps a value linearly from bottom (0) to top (max): with top 10, bottom 110 and
                // max 50, a value of 25 lands at y 60. When max is 0 every point sits on the
                // bottom, which also avoids dividing by zero.
                float y = max == 0 ? bottom : bottom - (bottom - top) * list.get(i) / max;
                // Dot radius is 1.5 times the line width.
                canvas.drawCircle(x, y, linePaint.getStrokeWidth() * 1.5f, linePaint);
                if (i > 0) {
                    // The segment starts at the previous point, one column to the left, so each
                    // point after the first connects back to its predecessor.
                    float px = step * (i - 0.5f);
                    float py = max == 0 ? bottom : bottom - (bottom - top) * list.get(i - 1) / max;
                    canvas.drawLine(px, py, x, y, linePaint);
                }
            }
        }
    }
}
