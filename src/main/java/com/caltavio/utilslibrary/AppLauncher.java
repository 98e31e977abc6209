/*
 * Collects the app's navigation and hand-off helpers behind one lazily created shared instance,
 * which is the only state the class holds. In-app screens are reached through ARouter route paths
 * with task flags, while contacts, calls, SMS, web links and other apps are reached with system
 * intents started from the caller's Context or Activity. Installed-app checks walk the full
 * installed package list. launchApp and openMapNavigation call isAppInstalled first and then
 * either launch, fall back to an in-app web page, or show a toast. WeChat mini programs are opened
 * through the WeChat open SDK.
 */
package com.caltavio.utilslibrary;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.commonlibrary.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

/**
 * 应用启动器
 * 用于启动各种应用、页面跳转等
 */
public class AppLauncher {

    public static AppLauncher instance;

    /**
     * Lazily creates the single instance. The null check is repeated inside the class lock so that
     * two threads passing the first check together still construct only one object.
     */
    public static AppLauncher getInstance() {
        if (instance == null) {
            synchronized (AppLauncher.class) {
                if (instance == null) {
                    instance = new AppLauncher();
                }
            }
        }
        return instance;
    }

    /**
     * 判断是否安装应用
     */
    public boolean isPackageInstalled(Context context, String packageName) {
        // An empty name returns false before the package list is fetched. Otherwise the list is
        // walked with exact, case-sensitive matching, so "com.tencent.mm" matches but
        // "com.tencent.MM" does not, and a null list also ends in false.
        if (StringUtils.isEmpty(packageName)) {
            return false;
        }
        List<PackageInfo> list = context.getPackageManager().getInstalledPackages(0);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (packageName.equals(list.get(i).packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 跳转到登录页面
     */
    public void openLoginPage() {
        // CLEAR_TOP with SINGLE_TOP pops every activity above an existing login screen in its task
        // and hands it the new intent instead of stacking a second copy. NEW_TASK lets the start
        // succeed when navigation runs without an Activity context.
        ARouter.getInstance().build("/user/LoginActivity")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    /**
     * 打开主页面并选择Tab
     */
    public void openMainTab(int selectIndex) {
        // Uses the same flags as the login route, so an existing MainActivity is brought back and
        // reused rather than duplicated. The selectIndex extra is delivered with the intent, and
        // the receiving screen decides which tab that index selects.
        ARouter.getInstance().build("/app/MainActivity")
                .withInt("selectIndex", selectIndex)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    /**
     * 打开主页面（新任务）
     */
    public void openMainPageNewTask() {
        // NEW_TASK together with CLEAR_TASK empties the whole task before MainActivity starts, so
        // it becomes the root and Back leaves the app instead of returning to earlier screens.
        ARouter.getInstance().build("/app/MainActivity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
    }

    /**
     * 编辑联系人
     */
    public void editContact(Context context, long contactId) {
        Intent intent = new Intent(Intent.ACTION_EDIT);
        // Appends the id to the contacts content URI, so contactId 42 yields the contacts URI
        // followed by "/42". Both editContact and viewContact use this form and differ only in the
        // intent action.
        Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
        intent.setData(uri);
        // No NEW_TASK flag is set here, so the platform expects the context to be an Activity; a
        // plain application context makes startActivity throw.
        context.startActivity(intent);
    }

    /**
     * 查看联系人
     */
    public void viewContact(Context context, long contactId) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * 直接拨打电话
     */
    public boolean callPhone(Context context, String phoneNum) {
        // The call is placed only when CALL_PHONE is already granted, and this method never asks
        // for it. Without the grant it returns false and starts nothing, so the caller must
        // request the permission and try again.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            String callPhoneNum = "" + phoneNum;
            Uri uri = Uri.parse(callPhoneNum);
            Intent intent = new Intent(Intent.ACTION_CALL, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * 打开拨号界面
     */
    public void dialPhone(Context context, String phoneNmber) {
        String phoneNumberUrl = "" + phoneNmber;
        Uri uri = Uri.parse(phoneNumberUrl);
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 发送短信
     */
    public void sendSms(Activity activity, String phoneNum, String content) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("smsto:"));
        intent.setType("vnd.android-dir/mms-sms");
        // The number travels in the "address" extra. The "sms_body" extra is attached only when
        // content is non-empty, so the messaging screen opens with a blank body otherwise.
        intent.putExtra("address", phoneNum);
        if (!StringUtils.isEmpty(content)) {
            intent.putExtra("sms_body", content);
        }
        activity.startActivity(intent);
    }

    /**
     * 打开微信
     */
    public void openWeChat(Activity activity) {
        // WeChat counts as present only when its exact package name appears in the installed list.
        // The launch then targets its launcher activity explicitly with MAIN/LAUNCHER and
        // NEW_TASK, as a home-screen tap would.
        boolean hasThisApp = false;
        PackageManager pm = activity.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                String getPackName = packages.get(i).packageName;
                if (getPackName.equals("com.tencent.mm")) {
                    // 有这个APP
                    hasThisApp = true;
                    break;
                }
            }
        }
        if (hasThisApp) {
            Intent intent = new Intent();
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 打开支付宝
     */
    public void openAlipay(Activity activity) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Presence of Alipay is judged by whether any activity resolves the alipays scheme URI.
        // The launch itself then sends a separate VIEW intent for an https address rather than the
        // scheme URI.
        ComponentName componentName = intent.resolveActivity(activity.getPackageManager());
        boolean hasAliPay = componentName != null;
        if (hasAliPay) {
            Uri alipayUri = Uri.parse("https://d.alipay.com");
            activity.startActivity(new Intent("android.intent.action.VIEW", alipayUri));
        } else {
            Toast.makeText(activity, "", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 打开网页链接
     */
    public void openWebUrl(String url, Activity activity) {
        try {
            String EXTERNAL = ("" + url + "&version=1");
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(EXTERNAL));
            activity.startActivity(intent);
        } catch (Exception e) {
            // Any failure to start, such as no app able to view the URI, ends here with a toast
            // and a stack trace instead of propagating to the caller.
            ToastUtils.showToast(activity, "");
            e.printStackTrace();
        }
    }

    /**
     * 判断是否安装了目标应用
     */
    public boolean isAppInstalled(Context context, String targetApp) {
        // Null or empty targetApp returns false before the package list is fetched. A null or
        // empty package list also returns false, and otherwise the match is exact.
        if (targetApp == null || targetApp.isEmpty()) return false;
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packages = packageManager.getInstalledPackages(0);
        if (packages != null && !packages.isEmpty()) {
            for (int i = 0; i < packages.size(); i++) {
                String packageName = packages.get(i).packageName;
                if (targetApp.equals(packageName)) {
                    return true;
                }
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * 启动目标应用
     *
     * @param appPackageName 启动应用包名
     * @param httpUrl        未安装时用H5打开的地址
     */
    public void launchApp(Context context, String appPackageName, String httpUrl) {
        // Three outcomes: an installed app with a launch intent is started; an installed app
        // without a launcher activity makes getLaunchIntentForPackage return null and nothing
        // happens; a missing app opens httpUrl in the in-app web route when it is non-empty.
        if (isAppInstalled(context, appPackageName)) {
            PackageManager packageManager = context.getPackageManager();
            Intent launchIntent = packageManager.getLaunchIntentForPackage(appPackageName);
            if (launchIntent != null) {
                // setFlags replaces any flags on the launch intent. RESET_TASK_IF_NEEDED brings an
                // existing task of that app forward the way the home launcher does, instead of
                // starting a fresh copy on top.
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                context.startActivity(launchIntent);
            }
        } else {
            // An empty httpUrl leaves the call with no visible effect. Otherwise the url is passed
            // through toAbsoluteUrl and handed to the web page route as the "requestUrl" string
            // extra.
            if (!StringUtils.isEmpty(httpUrl)) {
                ARouter.getInstance().build("/common/CommonWebX5Html")
                        .withString("requestUrl", StringUtils.toAbsoluteUrl(httpUrl))
                        .navigation();
            }
        }
    }

    /**
     * 打开微信小程序
     */
    public void openMiniProgram(Context context, String appId, String userName, String path) {
        // A new API object is created for appId on every call, and the request is sent at once
        // with userName and path passed through unchanged.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = 0;
        api.sendReq(req);
    }

    /*************   关联地图    ***********/
    public static final int MAP_TYPE_AMAP = 1; //高德
    public static final int MAP_TYPE_BAIDU = 2;   //百度
    public static final int MAP_TYPE_TENCENT = 3;  //腾讯

    /**
     * @param mapType     2 百度  3 腾讯  1  高德
     * @param latitude    目的地纬度
     * @param longitude   目的地经度
     * @param destination 终点名称  目的地地址
     */
    public void openMapNavigation(Context context, int mapType, double latitude, double longitude, String destination) {

        // Only the literals 1, 2 and 3 are handled, matching MAP_TYPE_AMAP, MAP_TYPE_BAIDU and
        // MAP_TYPE_TENCENT, and any other value does nothing. Each branch first checks that the
        // map app's package is installed and shows a toast if it is missing. The AMap intent is
        // pinned to its package with setPackage, while the Tencent and Baidu intents are resolved
        // only by their URI scheme. Destination and coordinates are concatenated straight into
        // each scheme's route query.
        if (mapType == 1) {  //高德路径规划
            if (isAppInstalled(context, "com.autonavi.minimap")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setPackage("com.autonavi.minimap");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("androidamap://route?sourceApplication=" + R.string.app_name +
                        "" + latitude + "&dlon=" + longitude + "&dname=" + destination + "&dev=0&m=0&t=1"));
                context.startActivity(intent);
            } else {
                ToastUtils.showToast(context, "高德地图未安装");
            }
        } else if (mapType == 3) {  //腾讯路径规划
            if (isAppInstalled(context, "com.tencent.map")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("qqmap://map/routeplan?type=bus&from=我的位置&fromcoord=0,0&to="
                        + destination + "&tocoord=" + latitude + "," + longitude +
                        "&policy=1&referer=myapp"));
                context.startActivity(intent);
            } else {
                ToastUtils.showToast(context, "腾讯地图未安装");
            }

        } else if (mapType == 2) {  //百度路径规划
            if (isAppInstalled(context, "com.baidu.BaiduMap")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("baidumap://map/direction?origin=我的位置&destination=name:"
                        + destination + "|latlng:" +
                        latitude + "," + longitude +
                        "&mode=transit&sy=3&index=0&target=1"));
                context.startActivity(intent);
            } else {
                ToastUtils.showToast(context, "百度地图未安装");
            }
        }
    }
}
