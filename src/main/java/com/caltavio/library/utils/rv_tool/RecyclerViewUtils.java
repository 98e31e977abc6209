/*
 * Static helpers that add dividers and spacing to a RecyclerView. The decoration is chosen from a
 * LinearLayoutManager's orientation or from a GridLayoutManager's span count. Resource-id variants
 * resolve the id through the RecyclerView's resources and then delegate to the pixel or Drawable
 * variant. The default divider drawable is a mutable static that every one-argument addDivider
 * call shares. The single instance method installs a LinearLayoutManager whose measured height is
 * capped by a maximum item count.
 */
package com.caltavio.library.utils.rv_tool;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltavio.library.R;
import com.caltavio.library.utils.rv_tool.decorations.grid.SpacesItemDecoration;
import com.caltavio.library.utils.rv_tool.decorations.linear.HorizontalSpace;
import com.caltavio.library.utils.rv_tool.decorations.linear.VerticalSpace;

/**
 * RecyclerView的配置工具
 */
public class RecyclerViewUtils {
    //默认的分割线
    public static int dividerRes = R.drawable.shape_defalut_divider;

    /**
     * 设置RV默认分割线图片,修改一次，整个Library体现一次
     *
     * @param dividerRes 要修改的图片资源
     */
    public static void setDividerRes(int dividerRes) {
        // Only later divider calls read the new value; decorations that were already added keep
        // their drawable.
        RecyclerViewUtils.dividerRes = dividerRes;
    }

    /**
     * 添加默认分割线(纵向列表)
     *
     * @param recyclerView 在这个RV中添加默认
     */
    public static void addDivider(RecyclerView recyclerView) {
        // This divider is always vertical, whatever layout manager the RecyclerView has.
        DividerItemDecoration itemDividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        itemDividerItemDecoration.setDrawable(recyclerView.getResources().getDrawable(dividerRes));
        recyclerView.addItemDecoration(itemDividerItemDecoration);
    }

    /**
     * 添加分割线(根据确定的Layout来确定的横/竖分割)
     *
     * @param recyclerView  在这个RV中添加默认
     * @param layoutManager 根据这个布局的方向，来确定分割线应该是横/竖
     * @param drawable      具体的分割线
     */
    public static void addDivider(RecyclerView recyclerView, LinearLayoutManager layoutManager, Drawable drawable) {
        // The given manager's orientation is passed straight through; that manager need not be the
        // one attached to recyclerView.
        DividerItemDecoration itemDividerItemDecoration = new DividerItemDecoration(
                recyclerView.getContext(),
                layoutManager.getOrientation());
        itemDividerItemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(itemDividerItemDecoration);
    }

    /**
     * 添加分割线(根据确定的Layout来确定的横/竖分割)
     *
     * @param recyclerView  在这个RV中添加默认
     * @param layoutManager 根据这个布局的方向，来确定分割线应该是横/竖
     * @param dividerRes    分割线资源
     */
    public static void addDividerRes(RecyclerView recyclerView, LinearLayoutManager layoutManager, int dividerRes) {
        addDivider(recyclerView, layoutManager, recyclerView.getResources().getDrawable(dividerRes));
    }

    /**
     * 添加分割间距
     *
     * @param recyclerView  在这个RV中添加默认
     * @param layoutManager 根据这个布局的方向，来确定分割线应该是横/竖
     * @param space         具体的间隔，单位：px
     */
    public static void addSpace(RecyclerView recyclerView, LinearLayoutManager layoutManager, int space) {
        // Any orientation other than HORIZONTAL gets the vertical gap between rows.
        if (layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
            recyclerView.addItemDecoration(new HorizontalSpace(space));
        } else {
            recyclerView.addItemDecoration(new VerticalSpace(space));
        }
    }

    /**
     * 添加分割间距
     *
     * @param recyclerView  在这个RV中添加默认
     * @param layoutManager 根据这个布局的方向，来确定分割线应该是横/竖
     * @param dimenSpace    具体的间隔，单位：R.dimen
     */
    public static void addSpaceRes(RecyclerView recyclerView, LinearLayoutManager layoutManager, @DimenRes int dimenSpace) {
        // The dimension is turned into whole pixels before delegating.
        int space = recyclerView.getResources().getDimensionPixelSize(dimenSpace);
        addSpace(recyclerView, layoutManager, space);
    }

    /**
     * 添加分割间距(只适用于GridLayoutManager
     *
     * @param recyclerView      在这个RV中添加默认
     * @param gridLayoutManager 提供列数
     * @param space             边距之间的分割，单位：px
     * @param verticalSpace     垂直距离的分割，即：上下的分割
     */
    public static void addGridSpace(RecyclerView recyclerView, GridLayoutManager gridLayoutManager, int space, int verticalSpace) {
        // The span count is read once, now, so later span changes on the manager do not re-split
        // this decoration's spacing.
        recyclerView.addItemDecoration(SpacesItemDecoration.create(
                space,
                verticalSpace,
                gridLayoutManager.getSpanCount()));
    }

    /**
     * 添加分割间距(只适用于GridLayoutManager
     *
     * @param recyclerView      在这个RV中添加默认
     * @param gridLayoutManager 提供列数
     * @param spaceRes          边距之间的分割
     * @param verticalSpaceRes  垂直距离的分割
     */
    public static void addGridSpaceRes(RecyclerView recyclerView, GridLayoutManager gridLayoutManager, int spaceRes, int verticalSpaceRes) {
        Resources res = recyclerView.getResources();
        // A resource id of 0 means no gap and skips the lookup, since 0 is never a valid resource
        // id.
        int space = spaceRes == 0 ? 0 : res.getDimensionPixelSize(spaceRes);
        int verticalSpace = verticalSpaceRes == 0 ? 0 : res.getDimensionPixelSize(verticalSpaceRes);
        addGridSpace(recyclerView, gridLayoutManager, space, verticalSpace);
    }

    /**
     * 设置RecyclerView滑动的方式，有嵌套看情况添加
     *
     * @param recyclerView          在这个RV中添加默认
     * @param isNestedScrollEnabled true：有，false：无
     */
    public static void setNestedScrollingEnabled(RecyclerView recyclerView, boolean isNestedScrollEnabled) {
        // With nested scrolling off, the RecyclerView does not pass its scrolling on to an
        // enclosing nested-scrolling parent.
        ViewCompat.setNestedScrollingEnabled(recyclerView, isNestedScrollEnabled);
    }


    /**
     * Installs a LinearLayoutManager whose height covers at most maxItems rows; the activity only
     * supplies the context.
     */
    public void applyMaxItemsLayoutManager(RecyclerView recyclerView, Activity activity, int maxItems) {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                // With no items, measuring falls back to the standard LinearLayoutManager path.
                int count = state.getItemCount();
                if (count > 0) {
                    //最多按maxItems个Item计算高度，每个按第一个Item的高度累加
                    if (count > maxItems) {
                        count = maxItems;
                    }
                    int width = 0, height = 0;
                    for (int i = 0; i < count; i++) {
                        // Each pass measures position 0 again, so the height is count times the
                        // first item's height. For example, 10 items, maxItems 3 and a first item
                        // 40px tall give 120px.
                        View view = recycler.getViewForPosition(0);
                        if (view != null) {
                            measureChild(view, widthSpec, heightSpec);
                            // The width is always the size carried by the width spec, not the
                            // child's measured width.
                            int measuredWidth = View.MeasureSpec.getSize(widthSpec);
                            int measuredHeight = view.getMeasuredHeight();
                            width = width <= measuredWidth ? measuredWidth : width;
                            height += measuredHeight;
                        }
                        // This is called on every pass of the loop, so the last call carries the
                        // full sum.
                        setMeasuredDimension(width, height);
                    }
                } else {
                    super.onMeasure(recycler, state, widthSpec, heightSpec);
                }
            }
        });
    }


}
