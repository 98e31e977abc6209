/*
 * Exercises AppLauncher against Robolectric's shadow PackageManager. It covers launching an
 * installed package through its launcher activity, starting nothing for an installed package
 * without one, and falling back to a web page routed through ARouter when the package is absent.
 * It also checks the flags used to bring the main tab forward, and that dialling works without
 * permission while calling needs CALL_PHONE. getNextStartedActivity removes each intent it
 * returns, so every check sees only the activity started after the previous one.
 */
package com.caltavio.utilslibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

import com.caltavio.gts.ui.activity.common.web.CommonWebActivity;
import com.caltavio.commonlibrary.config.ApiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AppLauncherTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void launchesTheInstalledAppElseItsWebPageThroughTheRouter() throws Exception {
        // The package gets one activity with a MAIN/LAUNCHER filter so that a launch intent for
        // the package resolves to it.
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        PackageInfo meeting = new PackageInfo();
        meeting.packageName = "com.tencent.wemeet.app";
        pm.installPackage(meeting);
        ComponentName main = new ComponentName("com.tencent.wemeet.app", "com.tencent.wemeet.app.Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);

        AppLauncher.getInstance().launchApp(app, "com.tencent.wemeet.app", "/download/meeting");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(main, started.getComponent());
        // The launch starts from an application context, so NEW_TASK must be among the flags.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // an installed package without a launcher activity opens nothing
        PackageInfo service = new PackageInfo();
        service.packageName = "com.example.service";
        pm.installPackage(service);
        AppLauncher.getInstance().launchApp(app, "com.example.service", "/download/meeting");
        // An installed package with no launcher activity must not start anything, not even the web
        // fallback.
        assertNull(shadowOf(app).getNextStartedActivity());

        // The router keeps the first Application of the test process; this test's is another one.
        Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        // The field is set with a null target, so it is static; pointing it at this test's
        // Application makes the router start activities on the context being inspected.
        routerContext.setAccessible(true);
        routerContext.set(null, app);
        AppLauncher.getInstance().launchApp(app, "com.example.absent", "/download/meeting");
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        // The fallback page's address is the base URL followed by the path given to launchApp,
        // passed as the requestUrl extra.
        assertEquals(ApiConfig.API_BASE_URL + "/download/meeting", web.getStringExtra("requestUrl"));

        // the main tab comes forward over the screens above it: every flag is kept
        AppLauncher.getInstance().openMainTab(2);
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK;
        // Masking with the three flags checks that each one is set while allowing any others to be
        // present.
        assertEquals(flags, shadowOf(app).getNextStartedActivity().getFlags() & flags);
    }

    @Test
    public void dialsAndCallsWithPermission() {
        // Dialling needs no permission and opens the dialer with ACTION_DIAL.
        AppLauncher.getInstance().dialPhone(app, "10086");
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());

        // Without CALL_PHONE, callPhone returns false.
        assertEquals(false, AppLauncher.getInstance().callPhone(app, "10086"));
        shadowOf(app).grantPermissions(android.Manifest.permission.CALL_PHONE);
        // Once the permission is granted, it returns true and starts an ACTION_CALL intent.
        assertTrue(AppLauncher.getInstance().callPhone(app, "10086"));
        assertEquals(Intent.ACTION_CALL, shadowOf(app).getNextStartedActivity().getAction());
    }
}
