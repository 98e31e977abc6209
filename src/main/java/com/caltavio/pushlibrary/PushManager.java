/*
 * Picks one push channel for the device and holds it in a lazily created singleton. init turns on
 * logging and maps the ROM to a platform code. It keeps codes 1, 3 and 5 only when their
 * PushConfig lookup is non-empty. Otherwise it falls back to code 0 if a second lookup is
 * non-empty, or builds no channel. The final code picks which BaseRomPush subclass is built, and
 * getChannel hands that out.
 */
package com.caltavio.pushlibrary;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.caltavio.pushlibrary.log.PushConfig;
import com.caltavio.pushlibrary.log.PushLogger;
import com.caltavio.pushlibrary.log.RomDetector;
import com.caltavio.pushlibrary.rom.BaseRomPush;
import com.caltavio.pushlibrary.rom.huawei.HuaweiChannel;
import com.caltavio.pushlibrary.rom.jiguang.JiguangChannel;
import com.caltavio.pushlibrary.rom.meizu.MeizuChannel;
import com.caltavio.pushlibrary.rom.oppo.OppoChannel;
import com.caltavio.pushlibrary.rom.xiaomi.XiaomiPush;
import com.vivo.push.PushClient;

public class PushManager {

    public static PushManager instance;
    private BaseRomPush channel;


    /**
     * Double-checked locking: the second null check inside the lock stops two threads that both
     * saw null from each building an instance.
     */
    public static PushManager getInstance() {
        if (instance == null) {
            synchronized (PushManager.class) {
                if (instance == null) {
                    instance = new PushManager();
                }
            }
        }
        return instance;
    }

    public void init(Application application) {
        setLogEnabled(true);
        // reject stays true for codes 0, 2 and 4, because the first switch has no case for them,
        // so those codes always go through the fallback lookup.
        boolean reject = true;
        int platform = detectPlatform(application.getApplicationContext());
        switch (platform) {
            case 1:
                String hwClientId = PushConfig.getString(application, "");
                if (!TextUtils.isEmpty(hwClientId)) {
                    reject = false;
                }
                break;
            case 3:
                String miClientId = PushConfig.getString(application, "");
                if (!TextUtils.isEmpty(miClientId)) {
                    reject = false;
                }
                break;
            case 5:
                String mzClientId = PushConfig.getString(application, "");
                if (!TextUtils.isEmpty(mzClientId)) {
                    reject = false;
                }
                break;
        }
        if (reject) {
            String jgClientId = PushConfig.getString(application, "");
            if (TextUtils.isEmpty(jgClientId)) {
                // Returning here leaves channel unset, so getChannel keeps returning null if no
                // earlier init built one.
                return;
            }
            platform = 0;
        }
        switch (platform) {
            case 1:
                channel = new HuaweiChannel(application);
                break;
            case 2:
                channel = new OppoChannel(application);
                break;
            case 3:
                channel = new XiaomiPush(application);
                break;
            case 5:
                channel = new MeizuChannel(application);
                break;
            // Both code 0 and code 4 land here and get a JiguangChannel.
            default:
                channel = new JiguangChannel(application);
                break;
        }
    }


    /**
     * 是否需要打印日志
     */
    public void setLogEnabled(boolean enabled) {
        PushLogger.setEnabled(enabled);
    }


    /**
     * Checks run in order and the first match wins. For isOppo and isVivo the SDK support call
     * must also pass, or the check falls through to the later ones.
     */
    private int detectPlatform(Context context) {
        if (RomDetector.isOppo() && com.heytap.mcssdk.PushManager.isSupportPush(context)) {
            return 2; // OPPO

        } else if (RomDetector.isHuawei()) {
            return 1; // Huawei

        } else if (RomDetector.isXiaomi()) {
            return 3; // Xiaomi

        } else if (RomDetector.isVivo() && PushClient.getInstance(context).isSupport()) {
            return 4; // vivo

        } else if (RomDetector.isMeizu()) {
            return 5; // Meizu

        }
        return 0; // JPush
    }

    public BaseRomPush getChannel() {
        return channel;
    }
}
