/*
 * Adapts the Xiaomi MiPush client to the PushCommands interface. Construction registers with
 * MiPush using two values read from PushConfig and reports an init result through
 * LocalPushDispatcher. setAlias also reports its result, while the topic and account commands only
 * forward to MiPushClient and report nothing.
 */
package com.caltavio.pushlibrary.rom.xiaomi;

import android.content.Context;
import android.text.TextUtils;

import com.caltavio.pushlibrary.R;
import com.caltavio.pushlibrary.log.PushConfig;
import com.caltavio.pushlibrary.handle.LocalPushDispatcher;
import com.caltavio.pushlibrary.model.ReceiverInfo;
import com.caltavio.pushlibrary.rom.BaseRomPush;
import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * 小米推送
 */
public class XiaomiPush extends BaseRomPush implements PushCommands {

    public XiaomiPush(Context context) {
        super(context);
        // Registration runs inside the constructor, so each new instance registers again. Both
        // arguments are read from PushConfig with the same key.
        MiPushClient.registerPush(context, PushConfig.getConfigValue(context, ""),
                PushConfig.getConfigValue(context, ""));

        // The init result is dispatched right after registerPush returns, without waiting for any
        // MiPush callback.
        ReceiverInfo receiverInfo = new ReceiverInfo();
        receiverInfo.setTitle(context.getString(R.string.tip_init_success));
        receiverInfo.setPushTarget(3);
        LocalPushDispatcher.getInstance().dispatchInitResult(context, receiverInfo);
    }

    @Override
    public void setAlias(String alias) {
        // A null or empty alias is ignored: nothing is sent to MiPush and no alias result is
        // dispatched. Both dispatched results use push target 3.
        if (!TextUtils.isEmpty(alias)) {
            MiPushClient.setAlias(context, alias, null);

            ReceiverInfo receiverInfo = new ReceiverInfo();
            receiverInfo.setTitle(context.getString(R.string.tip_setalias));
            receiverInfo.setContent(alias);
            receiverInfo.setPushTarget(3);
            LocalPushDispatcher.getInstance().dispatchAlias(context, receiverInfo);
        }
    }

    @Override
    public void subscribeTopic(String topic) {
        MiPushClient.subscribe(context, topic, null);
    }

    @Override
    public void unsubscribeTopic(String topic) {
        MiPushClient.unsubscribe(context, topic, null);
    }

    @Override
    public void setAccount(String account) {
        MiPushClient.setUserAccount(context, account, null);
    }
}
