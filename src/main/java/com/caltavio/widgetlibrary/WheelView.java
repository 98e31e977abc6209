/*
 * Draws a list of strings as a scrolling wheel and reports a new choice when a drag ends. One
 * value, scrollDistance, drives both drawing and selection. onTouchEvent moves it with the finger,
 * keeps it in range and, on release, snaps it to a whole multiple of itemHeight. onDraw places
 * each row relative to that value and colours the row nearest the centre. selectedIndex changes,
 * and the listener fires, only at the snap.
 */
package com.caltavio.widgetlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：一次显示 offset*2+1 行，中间一行是选中项，用选中色绘制并由两条横线标出。
 * 拖动松手后吸附到最近的一行，选中项改变时回调 onSelected。
 */
public class WheelView extends View {

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    private final List<String> items = new ArrayList<>();
    //选中行上下各显示的行数
    private int offset = 1;
    private int choiseColor = Color.parseColor("#0288CE");
    private int normalColor = Color.parseColor("#BBBBBB");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemHeight;
    //第一项到选中行的滚动距离
    private float scrollDistance;
    private float lastY;
    private int selectedIndex;
    private OnWheelViewListener onWheelViewListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        // Row height is fixed at 2.5 times the text size, so a 32px text size gives 80px rows.
        itemHeight = (int) (paint.getTextSize() * 2.5f);
    }

    public void setOffset(int offset) {
        this.offset = offset;
        requestLayout();
    }

    public void setChoiseColor(int choiseColor) {
        this.choiseColor = choiseColor;
        invalidate();
    }

    public void setItems(List<String> list) {
        items.clear();
        items.addAll(list);
        // Jumps back to the top without notifying the listener.
        selectedIndex = 0;
        scrollDistance = 0;
        invalidate();
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height asks for offset*2+1 rows, so offset 1 with 80px rows asks for 240px; resolveSize
        // still lets an exact or at-most parent spec win.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * (offset * 2 + 1), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        // Colour follows the live scroll, so the highlight tracks the finger before any snap.
        int current = Math.round(scrollDistance / itemHeight);
        // Ascent is negative, so subtracting this half-sum centres each text vertically on its
        // row's y.
        float textOffset = (paint.ascent() + paint.descent()) / 2;
        for (int i = 0; i < items.size(); i++) {
            float y = centerY + i * itemHeight - scrollDistance;
            // Skips rows lying more than one row height outside the view.
            if (y < -itemHeight || y > getHeight() + itemHeight) continue;
            paint.setColor(i == current ? choiseColor : normalColor);
            canvas.drawText(items.get(i), getWidth() / 2f, y - textOffset, paint);
        }
        paint.setColor(choiseColor);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps scrolling parents from taking over the drag.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float max = Math.max(0, (items.size() - 1) * itemHeight);
                // Dragging down lowers the distance, which stays within 0..(n-1)*itemHeight; for
                // an empty list the maximum is 0.
                scrollDistance = Math.max(0, Math.min(max, scrollDistance - (event.getY() - lastY)));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With 80px rows, a distance of 130 gives 130/80 = 1.625, which rounds to 2, so
                // the scroll snaps to 160.
                int index = Math.round(scrollDistance / itemHeight);
                scrollDistance = index * itemHeight;
                invalidate();
                // The size check covers an empty list, where index is 0; returning to the row
                // already selected reports nothing.
                if (index != selectedIndex && index < items.size()) {
                    selectedIndex = index;
                    if (onWheelViewListener != null) {
                        onWheelViewListener.onSelected(index, items.get(index));
                    }
                }
                break;
        }
        // Always consumes the event, which keeps the move and up events coming.
        return true;
    }
}
