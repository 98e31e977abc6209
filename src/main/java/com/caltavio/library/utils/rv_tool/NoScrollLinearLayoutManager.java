/*
 * A LinearLayoutManager whose vertical scrolling can be switched off at run time through a flag
 * that canScrollVertically reads. The flag starts false. Horizontal scrolling is not overridden
 * and follows the parent class.
 */
package com.caltavio.library.utils.rv_tool;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 《LinearLayoutManager》的扩展版本，可动态调用禁止滚动
 */
public class NoScrollLinearLayoutManager extends LinearLayoutManager {

    private boolean scrollDisabled = false;

    public NoScrollLinearLayoutManager(Context context) {
        super(context);
    }

    public NoScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public NoScrollLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 是否touch后禁止了滚动功能
     *
     * @return true：touch后禁止滚动
     */
    public boolean getScrollDisabled() {
        return scrollDisabled;
    }

    /**
     * 设置touch是否能滚动
     * <p>
     * 这种方式通过调用【NoScrollLinearLayoutManager#canScrollVertically】实现了RecyclerView的滑动是否能进行
     *
     * @param scrollDisabled true：禁止了滚动，false恢复滚动
     */
    public void setScrollDisabled(boolean scrollDisabled) {
        // The new value takes effect the next time RecyclerView asks whether it may scroll. No new
        // layout is requested here.
        this.scrollDisabled = scrollDisabled;
    }

    @Override
    public boolean canScrollVertically() {
        //如果 “禁止” == true，那么 不能滚动(false)，否则 super.canScrollVertically(true) => true
        return !scrollDisabled && super.canScrollVertically();
    }
}
