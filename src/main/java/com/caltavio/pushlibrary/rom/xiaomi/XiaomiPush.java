package com.caltavio.pushlibrary.rom.xiaomi;

import android.content.Context;
import android.text.TextUtils;

import com.caltavio.pushlibrary.R;
import com.caltavio.pushlibrary.log.PushConfig;
import com.caltavio.pushlibrary.handle.LocalPushDispatcher;
import com.caltavio.pushlibrary.model.ReceiverInfo;
import com.caltavio.pushlibrary.rom.BaseRomPush;
import com.xiaomi.mipush.sdk.j;

/**
 * 小米推送
 */
public class XiaomiPush extends BaseRomPush implements PushCommands {

    public XiaomiPush(Context context) {
        super(context);
        j.a(context, PushConfig.getConfigValue(context, ""),
                PushConfig.getConfigValue(context, ""));

        ReceiverInfo receiverInfo = new ReceiverInfo();
        receiverInfo.setTitle(context.getString(R.string.tip_init_success));
        receiverInfo.setPushTarget(3);
        LocalPushDispatcher.getInstance().dispatchInitResult(context, receiverInfo);
    }

    @Override
    public void setAlias(String alias) {
        if (!TextUtils.isEmpty(alias)) {
            j.b(context, alias, null);

            ReceiverInfo receiverInfo = new ReceiverInfo();
            receiverInfo.setTitle(context.getString(R.string.tip_setalias));
            receiverInfo.setContent(alias);
            receiverInfo.setPushTarget(3);
            LocalPushDispatcher.getInstance().dispatchAlias(context, receiverInfo);
        }
    }

    @Override
    public void subscribeTopic(String topic) {
        j.f(context, topic, null);
    }

    @Override
    public void unsubscribeTopic(String topic) {
        j.g(context, topic, null);
    }

    @Override
    public void setAccount(String account) {
        j.c(context, account, null);
    }
}
