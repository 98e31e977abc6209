/*
 * Base row for one message. The constructor stores the message and adapter, then runs a fixed
 * sequence of subclass hooks (inflate, find views, set up, update) around the shared view lookups
 * and avatar loading.
 */
package com.hyphenate.easeui_gts.widget.chatrow;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui_gts.R;
import com.hyphenate.easeui_gts.utils.EaseUserUtils;

/**
 * 一条消息的行: 子类填入收/发布局与内容; 头像、发送进度、失败标记、回执数由这里找出
 */
public abstract class EaseChatRow extends LinearLayout {

    protected LayoutInflater inflater;
    protected Context context;
    protected Activity activity;
    protected BaseAdapter adapter;
    protected EMMessage message;
    protected int position;
    protected ImageView userAvatarView;
    protected TextView ackedView;
    protected ProgressBar progressBar;
    protected ImageView statusView;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        // The context must be an Activity, or this cast throws.
        this.activity = (Activity) context;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        inflater = LayoutInflater.from(context);
        onInflateView();
        // These common views are looked up after inflation; a layout without one of these ids
        // leaves that field null.
        userAvatarView = findViewById(R.id.iv_userhead);
        ackedView = findViewById(R.id.tv_ack);
        progressBar = findViewById(R.id.progress_bar);
        statusView = findViewById(R.id.msg_status);
        onFindViewById();
        // The avatar is chosen by the sender id.
        EaseUserUtils.setUserAvatar(context, message.getFrom(), userAvatarView);
        // These hooks run inside the superclass constructor, so subclass field initializers run
        // afterwards and overwrite anything the hooks stored in those fields.
        onSetUpView();
        onViewUpdate(message);
    }

    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    protected abstract void onSetUpView();

    protected abstract void onViewUpdate(EMMessage msg);
}
