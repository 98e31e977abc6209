/*
 * Base for a full-width window that rises from the bottom of an Activity. A subclass builds its
 * content and passes it to initAbsPopuWindow. That method creates the PopupWindow, optionally
 * greys the content, and sets outside-touch and dismiss behaviour from the abstract hooks.
 * showPowuWindow then displays it if the Activity is still alive. Until initAbsPopuWindow runs,
 * popupWindow is null and showing does nothing.
 */
package com.caltavio.widgetlibrary.popuwindow.base;

import android.app.Activity;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.lang.ref.WeakReference;

/**
 * 宽度铺满屏幕、从页面底部弹出的PopupWindow父类。
 * 子类在自己的构造方法里调用 init()，init() 里填好内容后调用 initAbsPopuWindow(view)。
 */
public abstract class AbsHMatchPopuWindow {

    protected PopupWindow popupWindow;

    /**
     * 是否以灰色（丧文化模式）显示
     */
    public abstract boolean isOpenSadTheme();

    public abstract WeakReference<Activity> getActivityWeakReference();

    public abstract void init();

    /**
     * 点击弹窗以外的区域是否关闭弹窗
     */
    public abstract boolean isClickEmptyPlaceClose();

    /**
     * 弹窗关闭回调
     */
    public abstract void OnPopuWindowDissListener();

    protected void initAbsPopuWindow(View contentView) {
        if (isOpenSadTheme()) {
            Paint paint = new Paint();
            ColorMatrix matrix = new ColorMatrix();
            // Saturation 0 turns every colour grey, and the layer paint applies that filter to the
            // whole content view.
            matrix.setSaturation(0);
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
            contentView.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //可获取焦点，弹窗里的输入框才能弹出键盘
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(isClickEmptyPlaceClose());
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        if (!isClickEmptyPlaceClose()) {
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    //弹窗在底部且铺满宽度，点在弹窗上方即为空白处：吞掉事件，不关闭
                    return event.getAction() == MotionEvent.ACTION_OUTSIDE || event.getY() < 0;
                }
            });
        }
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Forwarded on every dismissal of the window.
                OnPopuWindowDissListener();
            }
        });
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * 在页面底部显示
     */
    public void showPowuWindow() {
        Activity activity = getActivityWeakReference().get();
        // Skips when the window was never built, the Activity is gone or finishing, or the window
        // is already up, so a second call cannot show it twice.
        if (popupWindow != null && activity != null && !activity.isFinishing() && !popupWindow.isShowing()) {
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }
}
