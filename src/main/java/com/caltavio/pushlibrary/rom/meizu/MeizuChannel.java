/*
 * Registers with Meizu push in the constructor using two values from PushConfig. It then at once
 * dispatches whatever push id the SDK reports, with channel code 5.
 */
package com.caltavio.pushlibrary.rom.meizu;

import android.content.Context;

import com.caltavio.pushlibrary.log.PushConfig;
import com.caltavio.pushlibrary.rom.BaseRomPush;
import com.meizu.cloud.pushsdk.PushManager;

/**
 * 魅族推送
 */
public class MeizuChannel extends BaseRomPush {

    public MeizuChannel(Context context) {
        super(context);
        PushManager.register(context, PushConfig.getString(context, ""), PushConfig.getString(context, ""));
        dispatchInitResult(PushManager.getPushId(context), 5);
    }
}
