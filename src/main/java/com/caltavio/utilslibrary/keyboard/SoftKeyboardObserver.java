/*
 * Detects whether the soft keyboard is showing by comparing the window's visible frame with a
 * stored screen height, and tells listeners each time that state flips. The constructor holds the
 * activity weakly and hooks a global layout listener onto its decor view. That same step creates
 * the listener list, so listeners can only be added after construction. Callbacks fire on an open
 * or close transition, not on every layout pass, and release clears the listeners and unhooks the
 * layout listener while the activity is still reachable.
 */
package com.caltavio.utilslibrary.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * SoftKeyboardObserver
 * 软键盘状态监听器
 */
public class SoftKeyboardObserver {
    //  activity的弱引用，防止内存泄漏
    private WeakReference<Activity> activityRef;
    //  屏幕高度
    int screenHeight = 0;
    //  键盘软件盘是否弹起
    private boolean keyboardOpen;
    //  监听器列表
    private ArrayList<SoftKeyboardChangedListener> listeners;
    //  监听软件盘弹出用的layout监听器
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public SoftKeyboardObserver(Activity activityRef) {
        if (this.activityRef == null) {
            this.activityRef = new WeakReference<>(activityRef);
        }
        registerLayoutListener();
    }

    //  监听接口
    public interface SoftKeyboardChangedListener {
        /**
         * keyboardOpen is the new state and keyboardHeight is the screen height minus the visible
         * frame height; the last two arguments are the visible frame's bottom and top edges.
         */
        void onSoftKeyboardChanged(boolean keyboardOpen, int keyboardHeight, int activityRoot, int statusBarHeight);
    }

    //增加软键盘监听
    public void addSoftKeyboardChangedListener(SoftKeyboardChangedListener listener) {
        if (null != listener) {
            // ArrayList accepts duplicates, so a listener added twice is notified twice per
            // change.
            listeners.add(listener);
        }
    }

    //移除软键盘监听
    public void removeSoftKeyboardChangedListener(SoftKeyboardChangedListener listener) {
        if (null != listener) {
            listeners.remove(listener);
        }
    }

    //注册layout变化监听
    private void registerLayoutListener() {
        WindowManager wm = (WindowManager) activityRef.get().getSystemService(Activity.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay()
                .getMetrics(metrics);

        screenHeight = metrics.heightPixels;
        keyboardOpen = false;
        listeners = new ArrayList<>();
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                activityRef.get().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                // 进行判断当前键盘时显示还是隐藏状态
                // 键盘的高度
                int keyboardHeight = screenHeight - (r.bottom - r.top);
                // Open means the hidden part is more than a third of the screen, using integer
                // division. With screenHeight 1920 the threshold is 640: a frame from 60 to 1100
                // hides 880 and counts as open, while a frame from 60 to 1920 hides 60 and counts
                // as closed.
                if (screenHeight / 3 < keyboardHeight) {
                    if (!keyboardOpen) {
                        keyboardOpen = true;
                        //通知键盘的高度
                        notifyKeyboardHeightChanged(keyboardHeight, r.bottom, r.top);
                    }
                } else {
                    //键盘关闭后
                    if (keyboardOpen) {
                        keyboardOpen = false;
                        notifyKeyboardHeightChanged(keyboardHeight, r.bottom, r.top);
                    }
                }
            }
        };
        activityRef.get().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    //移除layout变化监听
    public void release() {
        if (listeners != null) {
            listeners.clear();
        }
        if (activityRef != null && activityRef.get() != null) {
            activityRef.get().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    //给每个监听器广播当前状态
    private void notifyKeyboardHeightChanged(int height, int activityRoot, int StatusBarHeight) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onSoftKeyboardChanged(keyboardOpen, height, activityRoot, StatusBarHeight);
        }
    }

    /**
     * 设置屏幕高度
     */
    public void setScreenHeight(int screenHeight) {
        // Replaces the display-metrics height, which shifts both the keyboard height and the
        // one-third threshold from the next layout pass on.
        this.screenHeight = screenHeight;
    }
}
