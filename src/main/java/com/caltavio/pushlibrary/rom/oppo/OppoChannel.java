/*
 * Registers with OPPO push from the constructor. The id arrives later through PushCallback, so
 * dispatch happens after construction, using the context the base class stored.
 */
package com.caltavio.pushlibrary.rom.oppo;

import android.content.Context;

import com.caltavio.pushlibrary.log.PushConfig;
import com.caltavio.pushlibrary.rom.BaseRomPush;
import com.heytap.mcssdk.PushManager;
import com.heytap.mcssdk.callback.PushCallback;

/**
 * OPPO 推送
 */
public class OppoChannel extends BaseRomPush {

    public OppoChannel(Context context) {
        super(context);
        PushManager.getInstance().register(context, PushConfig.getString(context, ""),
                PushConfig.getString(context, ""), new PushCallback() {
                    @Override
                    public void onRegister(int responseCode, String registerId) {
                        // Only response code 0 dispatches, with channel code 2; any other code
                        // sends nothing to the receivers.
                        if (responseCode == 0) {
                            dispatchInitResult(registerId, 2);
                        }
                    }
                });
    }
}
