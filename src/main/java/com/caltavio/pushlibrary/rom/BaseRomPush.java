/*
 * Base for the maker push channels: each subclass registers with its SDK, either in its
 * constructor or in a later SDK callback, and passes the resulting id to dispatchInitResult. That
 * method wraps the id in a ReceiverInfo and hands it to LocalPushDispatcher.
 */
package com.caltavio.pushlibrary.rom;

import android.content.Context;

import com.caltavio.pushlibrary.R;
import com.caltavio.pushlibrary.handle.LocalPushDispatcher;
import com.caltavio.pushlibrary.model.ReceiverInfo;

/**
 * 各厂商推送通道的基类
 */
public abstract class BaseRomPush {
    /**
     * Kept for dispatchInitResult, which may run after the constructor has returned, from an SDK
     * callback.
     */
    protected Context context;

    public BaseRomPush(Context context) {
        this.context = context;
    }

    /**
     * Hands the channel's registration result to the local receivers.
     */
    protected void dispatchInitResult(String registerId, int pushTarget) {
        ReceiverInfo receiverInfo = new ReceiverInfo();
        receiverInfo.setTitle(context.getString(R.string.tip_init_success));
        receiverInfo.setContent(registerId);
        receiverInfo.setPushTarget(pushTarget);
        LocalPushDispatcher.getInstance().dispatchInitResult(context, receiverInfo);
    }
}
