/*
 * Keeps one process-wide stack of Activity instances in push order and finishes, looks up or
 * removes them on request; exitApp finishes every entry and then ends the process. The stack holds
 * strong references and is created lazily on the first push or getActivityStack call, so every
 * method treats a null stack as empty. Lookups hand back WeakReference wrappers, or null when
 * nothing matches.
 */
package com.caltavio.baflibrary.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Stack;

/**
 * @desc : Activity栈管理工具类
 */
public class ActivityStack {

    /**
     * volatile so the double-checked lock in getInstance gives other threads a fully built
     * instance.
     */
    private static volatile ActivityStack instance;
    private Stack<Activity> activityStack;

    /**
     * 单一实例
     */
    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    private ActivityStack() {
    }

    /**
     * 添加Activity到堆栈
     */
    public void push(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        // Duplicates are not checked; pushing the same activity twice stores it twice.
        activityStack.add(activity);
    }

    /**
     * 获取栈顶Activity（从最后一个压入的开始查找，跳过已在结束中的Activity）
     */
    public WeakReference<Activity> getTopActivity() {
        Activity activity = null;
        if (activityStack != null) {
            // Walks from the newest entry down and returns the first one not already finishing, so
            // an activity that called finish() but was never removed is skipped.
            for (int i = activityStack.size() - 1; i >= 0; i--) {
                if (!activityStack.get(i).isFinishing()) {
                    activity = activityStack.get(i);
                    return new WeakReference<>(activity);
                }
            }
        }
        return null;
    }

    /**
     * 结束栈顶Activity
     */
    public void finishTopActivity() {
        if (activityStack != null && !activityStack.isEmpty()) {
            // Takes the newest entry even if it is already finishing; finishActivity then only
            // removes it.
            Activity activity = activityStack.lastElement();
            finishActivity(activity);
        }
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null && activityStack != null) {
            // Removes one occurrence, then calls finish() only when the activity is not already
            // finishing.
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishActivitiesOf(Class<?> cls) {
        if (activityStack != null) {
            // 遍历副本，finishActivity会从栈中移除元素
            for (Activity activity : new ArrayList<>(activityStack)) {
                // Matches the exact runtime class only; instances of subclasses of cls are left
                // alone.
                if (activity.getClass().equals(cls)) {
                    finishActivity(activity);
                }
            }
        }
    }

    /**
     * 结束所有的Activity
     */
    public void finishAllActivities() {
        if (activityStack != null) {
            for (int i = 0; i < activityStack.size(); i++) {
                if (activityStack.get(i) != null && !activityStack.get(i).isFinishing()) {
                    activityStack.get(i).finish();
                }
            }
            // Clears after the loop so no entries are removed while the index walks the stack.
            activityStack.clear();
        }
    }

    /**
     * 获取指定类的Activity实例
     */
    public WeakReference<Activity> getActivityOf(Class<?> cls) {
        Activity activity = null;

        if (activityStack != null) {
            for (int i = 0; i < activityStack.size(); i++) {
                // Scans from the oldest entry, so with several instances of cls the earliest
                // pushed one is returned.
                if (cls.equals(activityStack.get(i).getClass())) {
                    activity = activityStack.get(i);
                    break;
                }
            }
        }

        if (activity != null) {
            return new WeakReference<>(activity);
        }
        return null;
    }

    /**
     * 移除Activity栈中的Activity
     *
     * @param activity 传入移除的Activity
     */
    public void removeActivity(Activity activity) {
        if (activity != null && activityStack != null) {
            activityStack.remove(activity);
        }
    }

    /**
     * 获取所有的堆栈中的Activity
     */
    public Stack<Activity> getActivityStack() {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        // Returns the live stack, not a copy; changes the caller makes affect this manager.
        return activityStack;
    }

    /**
     * 退出应用程序
     */
    public void exitApp(Context context) {
        try {
            // Any exception along the way is swallowed, so the process keeps running if a step
            // before System.exit throws.
            finishAllActivities();
            ActivityManager activityMgr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            activityMgr.killBackgroundProcesses(context.getPackageName());
            System.exit(0);
        } catch (Exception ignored) {
        }
    }
}
