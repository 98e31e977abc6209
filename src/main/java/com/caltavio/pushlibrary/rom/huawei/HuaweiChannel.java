/*
 * Registers with Huawei push in the constructor: it asks HmsInstanceId for a token under the "HCM"
 * scope and dispatches it at once with channel code 1.
 */
package com.caltavio.pushlibrary.rom.huawei;

import android.content.Context;

import com.caltavio.pushlibrary.log.PushConfig;
import com.caltavio.pushlibrary.rom.BaseRomPush;
import com.huawei.hms.aaid.HmsInstanceId;

/**
 * 华为推送
 */
public class HuaweiChannel extends BaseRomPush {

    public HuaweiChannel(Context context) {
        super(context);
        String token = HmsInstanceId.getInstance(context).getToken(PushConfig.getString(context, ""), "HCM");
        dispatchInitResult(token, 1);
    }
}
