/*
 * Starts the JPush SDK in the constructor, then immediately dispatches its current registration id
 * with channel code 0.
 */
package com.caltavio.pushlibrary.rom.jiguang;

import android.content.Context;

import com.caltavio.pushlibrary.rom.BaseRomPush;
import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送（其他手机）
 */
public class JiguangChannel extends BaseRomPush {

    public JiguangChannel(Context context) {
        super(context);
        JPushInterface.init(context);
        dispatchInitResult(JPushInterface.getRegistrationID(context), 0);
    }
}
