/*
 * Reports screen, status bar, action bar and navigation bar sizes. The static screenWidth and
 * screenHeight are filled only by init, which getInstance(Context) calls, while the instance
 * methods query the WindowManager on every call. Navigation bar height is resolved per brand:
 * DeviceBrand picks the check, the Huawei check combines a framework resource, a system property
 * and a setting, the Xiaomi and Vivo checks read one global setting, and ImmersionBar supplies the
 * height itself.
 */
package com.caltavio.utilslibrary;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.Method;

public class ScreenUtils {
    private static ScreenUtils instance;

    public static ScreenUtils getInstance() {
        if (instance == null) {
            synchronized (ScreenUtils.class) {
                if (instance == null) {
                    instance = new ScreenUtils();
                }
            }
        }
        return instance;
    }

    /** The screen's size in pixels, set by init. */
    public static int screenWidth;
    public static int screenHeight;

    /**
     * The fields stay 0 until this runs; they come from the resources' DisplayMetrics, not the
     * real display metrics used by getScreenWidth and getScreenHeight.
     */
    public static void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public static ScreenUtils getInstance(Context context) {
        init(context);
        return getInstance();
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension by name; 0 when no such identifier
        // exists.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // From API 17, the real metrics cover the whole display, system bars included; older
        // versions fall back to the app-area metrics.
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealMetrics(outMetrics);
        } else {
            display.getMetrics(outMetrics);
        }
        return outMetrics.widthPixels;
    }

    /**
     * 获取标题栏的高度
     */
    public int getActionBarHeight(Activity activity) {
        return ImmersionBar.getActionBarHeight(activity);
    }

    public int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealMetrics(outMetrics);
        } else {
            display.getMetrics(outMetrics);
        }
        return outMetrics.heightPixels;
    }

    /**
     * 获取底部导航栏的高度
     * @param notchHeight 华为机型上从屏幕高度中减去的高度
     */
    public int getNavigationBarHeight(int notchHeight , Activity activity) {
        // On Huawei, the result is the full real screen height minus notchHeight whenever a bar is
        // shown, so the caller's argument sets the value. Xiaomi and Vivo take ImmersionBar's
        // height when their gesture setting reads 0, and other brands take it when it is above 0;
        // every other case returns 0.
        int navigationBarHeight = 0;
        if (DeviceBrand.getInstance().isHuawei()) {
            if (checkNavigationBarShown(activity)) {
                navigationBarHeight = getScreenHeight(activity) - notchHeight;
            }
        } else if (DeviceBrand.getInstance().isXiaomi()) {
            if (isNavBarForcedOff(activity)) {
                navigationBarHeight = ImmersionBar.getNavigationBarHeight(activity);
            }
        } else if (DeviceBrand.getInstance().isVivo()) {
            if (isNavigationGestureOff(activity)) {
                navigationBarHeight = ImmersionBar.getNavigationBarHeight(activity);
            }
        } else {
            // On non-Huawei devices hasNavigationBar reports a bar when its height is above 0.
            if (hasNavigationBar(activity)) {
                navigationBarHeight = ImmersionBar.getNavigationBarHeight(activity);
            }
        }

        return navigationBarHeight;
    }

    public int getDisplayHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Uses getMetrics rather than getRealMetrics, so on devices with on-screen bars this can
        // be smaller than getScreenHeight.
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * 判断是否显示导航栏，非华为机型按导航栏高度是否大于 0 判断
     */
    public boolean hasNavigationBar(Activity activity) {
        boolean result = false;
        if (DeviceBrand.getInstance().isHuawei()) {
            result = checkNavigationBarShown(activity);
        } else {
            result = ImmersionBar.getNavigationBarHeight(activity) > 0;
        }
        return result;
    }

    /**
     * 小米 判断手势操作是否开启
     */
    public boolean isNavBarForcedOff(Context context) {
        // A missing or 0 force_fsg_nav_bar value returns true, meaning full-screen gestures are
        // off and the bar counts as present.
        int result = Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0);
        return result == 0 ? true : false;
    }

    /**
     * VIVO判断手势操作是否开启,是否显示底部导航栏
     */
    public boolean isNavigationGestureOff(Context context) {
        // Same rule for navigation_gesture_on: 0 or missing returns true, and
        // getNavigationBarHeight then counts the bar.
        int result = Settings.Global.getInt(context.getContentResolver(), "navigation_gesture_on", 0);
        return result == 0 ? true : false;
    }

    /**
     * Huawei 判断是否显示了虚拟键
     */
    public boolean checkNavigationBarShown(Context context) {
        // Three steps refine the result, each able to override the one before: the framework's
        // config_showNavigationBar resource, then the qemu.hw.mainkeys property read by reflection
        // ("1" hides, "0" shows, anything else keeps the prior value), then navigationbar_is_min
        // equal to 1 forcing false.
        boolean result = false;
        Resources resources = context.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            result = resources.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                result = false;
            } else if ("0".equals(navBarOverride)) {
                result = true;
            }


            //判断华为手机是否开启全面屏显示效果
            int navigationbar_is_min = 0;
            // Before API 21 the flag is read from Settings.System, and from then on from
            // Settings.Global.
            if (Build.VERSION.SDK_INT < 21) {
                navigationbar_is_min = Settings.System.getInt(context.getContentResolver(),
                        "navigationbar_is_min", 0);
            } else {
                navigationbar_is_min = Settings.Global.getInt(context.getContentResolver(),
                        "navigationbar_is_min", 0);
            }
            if (1 == navigationbar_is_min) {
                result = false;
            }

        } catch (Exception e) {

        }

        // If reflection or a settings read throws, the exception is swallowed and the value
        // reached so far is returned.
        return result;
    }
}
