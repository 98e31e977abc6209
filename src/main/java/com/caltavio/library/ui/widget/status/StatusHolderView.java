/*
 * A plain View whose measured height is forced to the system status bar height, so it can sit
 * above other content in a vertical layout and take up exactly that much space. Each constructor
 * reads the height once from the platform "status_bar_height" dimen into a field. onMeasure then
 * keeps the parent's width spec and passes an EXACTLY height spec of that size to the superclass,
 * or of zero before KitKat.
 */
package com.caltavio.library.ui.widget.status;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 *
 * <LinearLayout android:orientation="vertical">
 *     <StatusHolderView />
 *     <TopLinearLayout />
 * </LinearLayout>
 */
public class StatusHolderView extends View {

    @SuppressWarnings("unused")
    public StatusHolderView(Context context) {
        super(context);
        loadStatusBarHeight(context);
    }

    @SuppressWarnings("unused")
    public StatusHolderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadStatusBarHeight(context);
    }

    @SuppressWarnings("unused")
    public StatusHolderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadStatusBarHeight(context);
    }

    @SuppressWarnings("unused")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public StatusHolderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        loadStatusBarHeight(context);
    }

    /**
     * Pixel height of the status bar; stays 0 when the lookup below fails, which makes the view
     * measure zero tall.
     */
    private int statusBarHeight;

    private void loadStatusBarHeight(Context context) {
        try {
            Resources resources = context.getResources();
            // getIdentifier returns 0 when no such resource exists, and getDimensionPixelSize(0)
            // then throws the NotFoundException caught below.
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            statusBarHeight = resources.getDimensionPixelSize(resourceId);
        } catch (Resources.NotFoundException ignored) {
            // ignored
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMeasureSpecInner;
        // Before KitKat the view always collapses to zero height, whatever the stored value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // EXACTLY ignores the parent's height offer: with a 72 px bar the view is 72 px tall
            // even if the parent allows 1800 px.
            heightMeasureSpecInner = MeasureSpec.makeMeasureSpec(statusBarHeight, MeasureSpec.EXACTLY);
        } else {
            heightMeasureSpecInner = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpecInner);
    }
}
