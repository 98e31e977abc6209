/*
 * A vertical LinearLayout that, when its fitStatusBar attribute is true (the default), measures
 * itself against a height larger than its parent offers by the status bar height. On KitKat and
 * later, each onMeasure reads the platform "status_bar_height" dimen and passes the superclass a
 * height spec sized as the parent's size plus that height, with the parent's mode kept. If the
 * flag is off, the API level is lower or the dimen lookup throws, the parent's spec is used as
 * given. The javadoc's layout pairs it beneath a StatusHolderView.
 */
package com.caltavio.library.ui.widget.status;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltavio.library.R;

/**
 * <LinearLayout android:orientation="vertical">
 *     <StatusHolderView />
 *     <TopLinearLayout />
 * </LinearLayout>
 *
 * compare with {@link TopFrameLayout}
 * compare with {@link TopRelativeLayout}
 */
@SuppressWarnings("DuplicatedCode")
public class TopLinearLayout extends LinearLayout {

    /**
     * Comes from the layout attribute, default true; when false onMeasure leaves the height spec
     * untouched.
     */
    private boolean fitStatusBar;
    /**
     * Zero means no adjusted spec exists for the current pass.
     */
    private int statusBarMeasureSpec;

    public TopLinearLayout(@NonNull Context context) {
        this(context, null);
    }

    public TopLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Called after super has read the XML attributes, so this overrides any
        // android:orientation given in the layout.
        setOrientation(VERTICAL);
        fitStatusBar = true;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TopLinearLayout);
        fitStatusBar = typedArray.getBoolean(R.styleable.TopLinearLayout_fitStatusBar, true);
        // Recycle returns the array to the pool, so the attribute must be read before this line.
        typedArray.recycle();
        statusBarMeasureSpec = 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With this reset, the zero check below always holds and the bar is added afresh each
        // pass.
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
                        // If the platform lacks the dimen, getIdentifier yields 0 and this call
                        // throws, leaving the spec at zero.
                        int statusBarHeight = resources.getDimensionPixelSize(resourceId);

                        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
                        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
                        // Example: EXACTLY 1000 from the parent with a 63 px bar becomes EXACTLY
                        // 1063, so a match_parent child is 1063 px tall.
                        statusBarMeasureSpec = MeasureSpec.makeMeasureSpec(statusBarHeight + heightSpecSize, heightSpecMode);
                    } catch (Resources.NotFoundException ignored) {
                        // ignored
                    }
                }
            }
        }
        // A zero spec means the flag was off, the API level too low or the lookup failed.
        if (statusBarMeasureSpec != 0) {
            super.onMeasure(widthMeasureSpec, statusBarMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
