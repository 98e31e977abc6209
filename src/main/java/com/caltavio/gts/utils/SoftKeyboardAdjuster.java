/*
 * Resizes an Activity's root content view by watching global layouts as the soft keyboard shows or
 * hides. assist builds an instance whose listener, registered on the content view's tree, keeps it
 * reachable. The first layout records the original height, and each layout compares the visible
 * window frame with the root view height. Call it after the content view is set, because the
 * constructor reads the first child of android.R.id.content and expects FrameLayout.LayoutParams.
 */
package com.caltavio.gts.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SoftKeyboardAdjuster {

    public static void assist(Activity activity) {
        new SoftKeyboardAdjuster(activity);
    }

    //view of the original layout
    private View contentView;
    //layout params of the container
    private FrameLayout.LayoutParams contentLayoutParams;
    private int statusBarHeight;
    private int originalHeight;
    /**
     * Starts at 0, so the first nonzero visible height triggers an adjustment.
     */
    private int lastVisibleHeight;
    private boolean firstLayout = true;

    private SoftKeyboardAdjuster(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);

        this.contentView = content.getChildAt(0);
        // statusBarHeight stays 0 when the system dimension is not found.
        int statusBarResId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarResId > 0) {
            statusBarHeight = activity.getResources().getDimensionPixelSize(statusBarResId);
        }

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (firstLayout) {
                            originalHeight = contentView.getHeight();
                            firstLayout = false;
                        }
                        adjustContentHeight();
                    }
                }
        );
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    /**
     * Acts only when the visible height has changed. A gap larger than a quarter of the root
     * height counts as the keyboard being shown. The height then becomes the visible height plus
     * the status bar height, since root - heightDifference equals visibleHeight. Example: root
     * 2000, visible 1200 and status bar 60 give a gap of 800, which is over 500, so the height is
     * 1260. Visible 1900 gives a gap of 100 and restores originalHeight.
     */
    private void adjustContentHeight() {
        int visibleHeight = getVisibleHeight();
        if (visibleHeight != lastVisibleHeight) {
            int root = contentView.getRootView().getHeight();
            int keyboardLikelyVisible = root - visibleHeight;
            int heightDifference = root - visibleHeight;
            boolean isHeightLeastQuarterScreen = keyboardLikelyVisible > root / 4;
            if (isHeightLeastQuarterScreen) {//键盘当前显示状态
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    contentLayoutParams.height = root - heightDifference + statusBarHeight;
                } else {
                    contentLayoutParams.height = root - heightDifference;
                }
            } else {//键盘未显示
                contentLayoutParams.height = originalHeight;
            }
            contentView.requestLayout();
            lastVisibleHeight = visibleHeight;
        }
    }

    private int getVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }
}
