/*
 * Requests runtime permissions through RxPermissions. When a permission is refused with no
 * rationale left, it sends the user to a permission or app-details screen chosen by the device
 * manufacturer. requestPermissions resets the shared grantedCount and settingsOpened fields, then
 * counts results as they arrive and reports them through PermissionCallback.
 * openPermissionSettings dispatches to one opener per manufacturer, and several of those openers
 * fall back to openAppDetailSettings when their own screen cannot be started. The openers all
 * dereference contextRef, so the context given to the constructor must still be alive when a
 * settings screen is opened.
 */
package com.caltavio.gts.utils;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.caltavio.utilslibrary.MediaScanner;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AppUtils {
    /**
     * Held weakly so this helper does not keep an Activity alive; get() returns null once the
     * context has been collected.
     */
    private WeakReference<Context> contextRef;
    /**
     * Sent to the vendor screens as the target package, either as an extra or as the intent
     * action. openAppDetailSettings uses the context's own package name instead.
     */
    private String packageName = "com.caltavio.gts";
    /**
     * Limits the settings jump to once per requestPermissions call, even when several permissions
     * are refused with no rationale.
     */
    private boolean settingsOpened = false;
    /**
     * Counts granted results for the current request; it is compared with the requested count to
     * decide when onAllGranted fires.
     */
    private int grantedCount = 0;

    public AppUtils(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * Requests each permission and reports results through callback as they arrive. It returns the
     * subscription for the caller to dispose. If the list is null or empty, it returns null and
     * fires onAllGranted at once. onAllGranted fires only when every permission comes back
     * granted, and each permission that can still show a rationale fires onDenied. A permission
     * refused with no rationale opens settings instead of calling the callback. Example: three
     * permissions, two granted and one with a rationale, give grantedCount 2 of 3, one onDenied
     * call and no onAllGranted.
     */
    public Disposable requestPermissions(AppCompatActivity activity, List<String> permissions, PermissionCallback callback) {

        if (permissions != null && permissions.size() > 0) {
            //重置
            grantedCount = 0;
            settingsOpened = false;
            // Captured before subscribing so the lambda compares against the size at request time.
            int count = permissions.size();

            // requestEach emits one Permission per requested name, so grantedCount can reach count
            // only once the last grant has arrived.
            return new RxPermissions(activity).requestEach(permissions.toArray(new String[permissions.size()]))
                    .subscribe(permission -> {
                                if (permission.granted) {
                                    grantedCount++;
                                    //完全同意，走下一条
                                    if (grantedCount == count) {
                                        if (callback != null) {
                                            callback.onAllGranted();
                                        }
                                    }
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    //部分授权，尝试去获取
                                    if (callback != null) {
                                        callback.onDenied(permission);
                                    }
                                } else {
                                    //未授权，引导打开应用设置去设置
                                    if (!settingsOpened) {
                                        // Set before opening so that later no-rationale refusals
                                        // in the same request do not open a second screen.
                                        settingsOpened = true;
                                        openPermissionSettings();
                                    }
                                }
                            }
                    );
        }
        //没有需要申请的权限
        if (callback != null) {
            // Reached only when there was nothing to request, because the non-empty branch returns
            // above.
            callback.onAllGranted();
        }
        return null;
    }

    /**
     * Receives the results of requestPermissions; onDenied may fire several times per request, and
     * onAllGranted at most once.
     */
    public interface PermissionCallback {
        void onDenied(Permission permission);

        void onAllGranted();
    }

    /**
     * Builds the list of permissions to request for the SDK level reported by MediaScanner. At 29
     * and above the filter excludes all three entries, so the list is empty and requestPermissions
     * then calls onAllGranted directly. Below 29, all three are returned in array order.
     */
    public List<String> getMissingPermissions() {
        String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
        };

        List<String> list = new ArrayList<>();

        if (MediaScanner.getInstance().getSdkVersion() >= 29) {
            //Android 10 及以上不再申请这些权限
            for (int i = 0; i < permissions.length; i++) {
                if (!permissions[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE)
                        && !permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        && !permissions[i].equals(Manifest.permission.READ_PHONE_STATE)
                ) {
                    list.add(permissions[i]);
                }
            }
        } else {

            for (int i = 0; i < permissions.length; i++) {
                list.add(permissions[i]);
            }
        }

        return list;
    }

    /**
     * Build.MANUFACTURER is matched exactly and case-sensitively, so a manufacturer string in any
     * other casing falls to the default app-details screen.
     */
    public void openPermissionSettings() {
        switch (Build.MANUFACTURER) {
            case "HUAWEI":
                openHuaweiSettings();
                break;
            case "vivo":
                openVivoSettings();
                break;
            case "OPPO":
                openOppoSettings();
                break;
            case "Coolpad":
                openCoolpadSettings();
                break;
            case "Meizu":
                openMeizuSettings();
                break;
            case "Xiaomi":
                openXiaomiSettings();
                break;
            case "samsung":
                openSamsungSettings();
                break;
            case "Sony":
                openSonySettings();
                break;
            case "LG":
                openLgSettings();
                break;
            default:
                //其他手机默认跳转到官方的设置
                openAppDetailSettings();
                break;
        }
    }

    private void openLgSettings() {
        try {
            // The intent action is the packageName field, and the explicit component decides which
            // activity starts. Any exception, including a missing component, shows a toast and
            // falls back to the app-details screen.
            Intent intent = new Intent(packageName);
            ComponentName comp = new ComponentName("com.android.settings",
                    "com.android.settings.Settings$AccessLockSummaryActivity");
            intent.setComponent(comp);
            contextRef.get().startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(contextRef.get(), "跳转失败", Toast.LENGTH_LONG).show();
            e.printStackTrace();
            openAppDetailSettings();
        }
    }

    private void openSonySettings() {
        try {
            Intent intent = new Intent(packageName);
            ComponentName comp = new ComponentName("com.sonymobile.cta",
                    "com.sonymobile.cta.SomcCTAMainActivity");
            intent.setComponent(comp);
            contextRef.get().startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(contextRef.get(), "跳转失败", Toast.LENGTH_LONG).show();
            e.printStackTrace();
            openAppDetailSettings();
        }
    }

    private void openHuaweiSettings() {
        try {
            Intent intent = new Intent(packageName);
            // Only this opener sets FLAG_ACTIVITY_NEW_TASK, which the platform requires when
            // starting an activity from a non-Activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");
            intent.setComponent(comp);
            contextRef.get().startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(contextRef.get(), "跳转失败", Toast.LENGTH_LONG).show();
            e.printStackTrace();
            openAppDetailSettings();
        }
    }

    /**
     * Runs getprop for the ROM version property and returns the first line of its output. It
     * returns null when exec or the read throws IOException, or when there is no output. The
     * reader is closed again in finally, so a failed read still releases it.
     */
    private static String getMiuiVersion() {
        String getext = "getprop " + "ro.miui.ui.version.name";
        String line = null;
        BufferedReader input = null;
        try {
            java.lang.Process p = Runtime.getRuntime().exec(getext);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return line;
    }

    private void openXiaomiSettings() {
        String rom = getMiuiVersion();

        //匹配rom版本设置
        Intent intent = new Intent();
        // The version string is compared as-is. V6 and V7 map to one editor activity, V8 and V9 to
        // another, and any other value, including null, goes to app details.
        if ("V6".equals(rom) || "V7".equals(rom)) {
            intent.setAction("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter",
                    "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
            intent.putExtra("extra_pkgname", packageName);
        } else if ("V8".equals(rom) || "V9".equals(rom)) {
            intent.setAction("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity");
            intent.putExtra("extra_pkgname", packageName);
        } else {
            //其他rom跳转系统设置页面
            openAppDetailSettings();
            return;
        }
        contextRef.get().startActivity(intent);
    }

    private void openMeizuSettings() {
        try {
            Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // The target package travels under the packageName extra key for the security screen
            // to select.
            intent.putExtra("packageName", packageName);
            contextRef.get().startActivity(intent);
        } catch (ActivityNotFoundException localActivityNotFoundException) {
            localActivityNotFoundException.printStackTrace();
            openAppDetailSettings();
        }
    }

    /**
     * No vendor screen is tried for this manufacturer; it goes straight to the app-details page.
     */
    private void openSamsungSettings() {
        openAppDetailSettings();
    }

    /**
     * Opens the system app-details page through a package: URI built from the context's own
     * package name. A failed start is only logged, since this is the final fallback and nothing
     * else is tried.
     */
    private void openAppDetailSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", contextRef.get().getPackageName(), null));
        try {
            contextRef.get().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openOppoSettings() {
        openPackageLauncher("com.coloros.safecenter");
    }

    private void openCoolpadSettings() {
        openPackageLauncher("com.yulong.android.security:remote");
    }

    private void openVivoSettings() {
        openPackageLauncher("com.bairenkeji.icaller");
    }

    /**
     * Starts the launcher activity of the given package. If the package is not installed, the
     * method returns without opening anything. If the package has no launcher activity, or the
     * start throws, it falls back to app details. The parameter shadows the packageName field.
     */
    private void openPackageLauncher(String packageName){
        PackageInfo packageInfo = null;
        try {
            packageInfo = contextRef.get().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return;
        }

        Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        resolveIntent.setPackage(packageInfo.packageName);

        List<ResolveInfo> resolveinfoList = contextRef.get().getPackageManager()
                .queryIntentActivities(resolveIntent, 0);
        // Logs the match count, then each match's package and class name, at error level under a
        // fixed tag.
        Log.e("PermissionPageManager", "resolveinfoList" + resolveinfoList.size());
        for (int i = 0; i < resolveinfoList.size(); i++) {
            Log.e("PermissionPageManager", resolveinfoList.get(i).activityInfo.packageName + resolveinfoList.get(i).activityInfo.name);
        }

        if (resolveinfoList.isEmpty()) {
            openAppDetailSettings();
            return;
        }
        // When several launcher activities match, only the first is started.
        ResolveInfo resolveinfo = resolveinfoList.iterator().next();
        if (resolveinfo != null) {
            String packageName_result = resolveinfo.activityInfo.packageName;
            String className = resolveinfo.activityInfo.name;
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            ComponentName cn = new ComponentName(packageName_result, className);

            intent.setComponent(cn);
            try {
                contextRef.get().startActivity(intent);
            } catch (Exception e) {
                openAppDetailSettings();
                e.printStackTrace();
            }
        }
    }

}
