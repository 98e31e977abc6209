/*
 * A RelativeLayout that, when its fitStatusBar attribute is true (the default), measures itself
 * against a height larger than its parent offers by the status bar height. On KitKat and later,
 * each onMeasure reads the platform "status_bar_height" dimen and passes the superclass a height
 * spec whose size is the parent's size plus that height, with the parent's mode kept. When the
 * flag is off, the API level is lower or the dimen cannot be found, the parent's spec is passed on
 * unchanged. statusBarMeasureSpec is cleared at the start of each pass, so it holds nothing
 * between calls.
 */
package com.caltavio.library.ui.widget.status;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltavio.library.R;

/**
 * Auto fit status bar.
 * compare with {@link TopLinearLayout}
 */
public class TopRelativeLayout extends RelativeLayout {

    /**
     * The initializer is overwritten in the constructor by the attribute value, whose default is
     * also true.
     */
    private boolean fitStatusBar = true;
    /**
     * Zero stands for no adjusted spec in this pass.
     */
    private int statusBarMeasureSpec;

    public TopRelativeLayout(@NonNull Context context) {
        this(context, null);
    }

    public TopRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TopRelativeLayout);
        fitStatusBar = typedArray.getBoolean(R.styleable.TopRelativeLayout_fitStatusBar, true);
        // The flag is read before recycle, since the TypedArray is invalid afterwards.
        typedArray.recycle();
        statusBarMeasureSpec = 0;
    }

    /**
     * Adds the status bar height to the height spec of each measure pass.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The reset makes the zero check below always true.
        statusBarMeasureSpec = 0;
        if (fitStatusBar) {
            // fit status bar
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The adjusted spec is computed again from the incoming spec on every
                // measure pass.
                if (statusBarMeasureSpec == 0) {
                    // fit status bar
                    try {
                        Resources resources = getResources();
                        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
                        // Throws NotFoundException when the identifier lookup returned 0; the
                        // catch leaves the spec at zero.
                        int statusBarHeight = resources.getDimensionPixelSize(resourceId);

                        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
                        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
                        // Example: AT_MOST 2000 with a 96 px bar becomes AT_MOST 2096; the mode is
                        // copied, so only the size grows.
                        statusBarMeasureSpec = MeasureSpec.makeMeasureSpec(statusBarHeight + heightSpecSize, heightSpecMode);
                    } catch (Resources.NotFoundException ignored) {
                        // ignored
                    }
                }
            }
        }
        // A zero spec (also produced by UNSPECIFIED with a total of 0) falls back to the parent's
        // spec.
        if (statusBarMeasureSpec != 0) {
            super.onMeasure(widthMeasureSpec, statusBarMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
