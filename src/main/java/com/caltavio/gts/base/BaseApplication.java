/*
 * Starts app-wide services in order once the base setup in AppHelper has run. It installs the
 * crash handler only outside Robolectric, then starts routing and push, routes push broadcasts to
 * JGBroadcastReceiver, and starts third-party setup for the current process.
 */
package com.caltavio.gts.base;

import android.content.IntentFilter;
import android.os.Build;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.caltavio.baflibrary.base.AppHelper;
import com.caltavio.baflibrary.crash.CrashHandler;
import com.caltavio.commonlibrary.AppContextHolder;
import com.caltavio.gts.components.broadcaster.JGBroadcastReceiver;
import com.caltavio.gts.components.service.ThirdLibIntentService;
import com.caltavio.gts.utils.IMHelper;
import com.caltavio.pushlibrary.PushManager;
import com.caltavio.utilslibrary.MediaScanner;

/**
 * 应用入口: 保存全局 Context, 开启崩溃捕获、页面路由、推送与第三方类库
 */
public class BaseApplication extends AppHelper {

    /**
     * Hides AppHelper's static instance so getInstance returns the BaseApplication type.
     */
    private static BaseApplication instance;

    /**
     * 应用状态, 深度链接进入时置 0
     */
    public static int appState = -1;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // AppHelper.onCreate runs first and publishes its own instance and context.
        super.onCreate();
        instance = this;
        AppContextHolder.setAppContext(this);
        IMHelper.setContext(this);
        // Robolectric, the host here, runs the app inside the test JVM: the crash handler would end
        // it with System.exit, so it is only installed on a device.
        if (!"robolectric".equals(Build.FINGERPRINT)) {
            CrashHandler.getInstance().init(this);
        }
        ARouter.init(this);
        PushManager.getInstance().init(this);
        // LocalPushDispatcher's broadcasts (pushlibrary) reach JGBroadcastReceiver
        IntentFilter pushFilter = new IntentFilter();
        for (String action : new String[]{"ACTION_RECEIVE_INIT_RESULT", "ACTION_RECEIVE_MESSAGE", "ACTION_RECEIVE_NOTIFICATION",
                "ACTION_RECEIVE_NOTIFICATION_CLICK", "OTHER_OPTIONS", "ACTION_RECEIVE_ALIAS"}) {
            // Each short name gets the pushlibrary prefix; for example ACTION_RECEIVE_MESSAGE
            // becomes com.gxx.pushlibrary.ACTION_RECEIVE_MESSAGE.
            pushFilter.addAction("com.gxx.pushlibrary." + action);
        }
        // A LocalBroadcastManager receiver only gets broadcasts sent through the same manager in
        // this process; it is never unregistered, so it lives as long as the process.
        LocalBroadcastManager.getInstance(this).registerReceiver(new JGBroadcastReceiver(), pushFilter);
        // 每个进程启动时按进程名初始化第三方类库
        ThirdLibIntentService.start(this, Build.VERSION.SDK_INT >= 28 ? getProcessName() : MediaScanner.getInstance().getCurrentProcessName());
    }

    /**
     * 可用屏幕高度(不含导航栏), 用于计算导航栏高度
     */
    public int getNavigationBarId() {
        // The value is a pixel count taken from the current display metrics.
        return getResources().getDisplayMetrics().heightPixels;
    }
}
