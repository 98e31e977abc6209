/*
 * A FrameLayout that, when its fitStatusBar attribute is true (the default), measures itself
 * against a height larger than its parent offers by the status bar height. On KitKat and later,
 * every measure pass reads the platform "status_bar_height" dimen and builds a height spec whose
 * size is the parent's size plus that height, keeping the parent's mode. If the flag is off, the
 * API level is lower or the dimen lookup throws, the parent's spec is passed through unchanged.
 * statusBarMeasureSpec only carries a value within a single onMeasure call.
 */
package com.caltavio.library.ui.widget.status;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltavio.library.R;

/**
 * Auto fit status bar.
 */
public class TopFrameLayout extends FrameLayout {

    /**
     * Read from the layout attribute with a default of true; false makes onMeasure hand the
     * parent's spec straight through.
     */
    private boolean fitStatusBar;
    /**
     * Zero means no adjusted spec was built in this pass.
     */
    private int statusBarMeasureSpec;

    public TopFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public TopFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TopFrameLayout);
        fitStatusBar = typedArray.getBoolean(R.styleable.TopFrameLayout_fitStatusBar, true);
        // The attribute is read before recycle, since the TypedArray must not be used afterwards.
        typedArray.recycle();
        statusBarMeasureSpec = 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Because of this reset, the zero check further down always passes.
        statusBarMeasureSpec = 0;
        if (fitStatusBar) {
            // fit status bar
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Recomputed on every pass from the current parent spec, so a rotation or
                // resize uses the new height plus the bar.
                if (statusBarMeasureSpec == 0) {
                    // fit status bar
                    try {
                        Resources resources = getResources();
                        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
                        int statusBarHeight = resources.getDimensionPixelSize(resourceId);

                        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
                        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
                        // Example: parent gives AT_MOST 1800 and the bar is 72 px, so the children
                        // see AT_MOST 1872; an UNSPECIFIED 0 spec becomes UNSPECIFIED 72.
                        statusBarMeasureSpec = MeasureSpec.makeMeasureSpec(statusBarHeight + heightSpecSize, heightSpecMode);
                    } catch (Resources.NotFoundException ignored) {
                        // ignored
                    }
                }
            }
        }
        // A spec of 0 (UNSPECIFIED, size 0) is treated as not computed, which gives the same
        // result as the parent's own spec in that case.
        if (statusBarMeasureSpec != 0) {
            super.onMeasure(widthMeasureSpec, statusBarMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
