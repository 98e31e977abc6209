/*
 * Renders a chat message as a shared-user card. onSetUpView reads the user id, avatar, nickname
 * and influence fields from message attributes and fills the nick, tag and medal views. The avatar
 * comes from BitmapUtil's local store, or else is downloaded with Glide and saved there. Tapping
 * the card passes the user id to ModuleService.openUrl. onViewUpdate maps the message status onto
 * the progress bar and status view, and for ding messages shows a read-ack count that a registered
 * listener keeps updated.
 */
package com.hyphenate.easeui_gts.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.caltavio.library.service.ModuleService;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui_gts.R;
import com.hyphenate.easeui_gts.model.EaseDingMessageHelper;
import com.hyphenate.easeui_gts.utils.BitmapUtil;
import com.hyphenate.easeui_gts.utils.EaseSmileUtils;
import com.hyphenate.easeui_gts.widget.chatrow.EaseChatRow;

import java.util.List;

import io.github.prototypez.appjoint.AppJoint;

/**
 * 共享人
 */
public class ShareUserCardView extends EaseChatRow {

    /**
     * Looked up in onFindViewById from whichever layout onInflateView chose, so both
     * row_received_share and row_sent_share need these ids for onSetUpView to fill them.
     */
    private TextView tvNick;
    private ImageView img;
    private LinearLayout ll_content;
    private TextView tv_item_friends_tag1;
    private TextView tv_item_friends_tag2;
    private ImageView iv_item_friends_medal1;
    /**
     * Pending Glide avatar download, kept so the next onSetUpView can cancel it; it stays null
     * when the avatar was found in the local store.
     */
    private SimpleTarget<Bitmap> avatarTarget;

    public ShareUserCardView(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // Received messages get the received layout; any other direction gets the sent layout.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                        R.layout.row_received_share : R.layout.row_sent_share,
                this);
    }

    @Override
    protected void onFindViewById() {
        tvNick = (TextView) findViewById(R.id.tv_nick);
        img = (ImageView) findViewById(R.id.image);
        tv_item_friends_tag1 = (TextView) findViewById(R.id.tv_item_friends_tag1);
        tv_item_friends_tag2 = (TextView) findViewById(R.id.tv_item_friends_tag2);
        iv_item_friends_medal1 = (ImageView) findViewById(R.id.iv_item_friends_medal1);
        ll_content = (LinearLayout) findViewById(R.id.ll_content);
    }

    @Override
    public void onSetUpView() {
        // The body is cast to a text body, so a message with another body type throws
        // ClassCastException here.
        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
        EaseSmileUtils.getSmiledText(context, txtBody.getMessage());
        // 设置内容
        String userid = message.getStringAttribute("userId", "0");//用户
        String avatar = message.getStringAttribute("avatar", "0");//头像
        String nickName = message.getStringAttribute("nickName", "0");//昵称
        String influenceNum = message.getStringAttribute("influenceNum", "0");
        String influenceName = message.getStringAttribute("influence_name", "0");
        String influenceUrl = message.getStringAttribute("influence_url", "0");//勋章
        tvNick.setText(nickName);
        tv_item_friends_tag1.setText(influenceNum);
        // A missing tag hides the view instead of showing "0"; a present tag shows it again.
        if (!influenceName.equals("0")) {
            tv_item_friends_tag2.setText(influenceName);
            tv_item_friends_tag2.setVisibility(View.VISIBLE);
        } else {
            tv_item_friends_tag2.setVisibility(View.GONE);
        }

        // The medal is shown and loaded only when a URL was sent; otherwise it is removed from the
        // layout.
        if (!influenceUrl.equals("0")) {
            iv_item_friends_medal1.setVisibility(View.VISIBLE);
            Glide.with(context).load(influenceUrl)
                    .into(iv_item_friends_medal1);
        } else {
            iv_item_friends_medal1.setVisibility(View.GONE);

        }
        //显示本地图片
        Bitmap bitmap = BitmapUtil.getIconBitmap(avatar, Integer.valueOf(userid));
        if (avatarTarget != null) {
            Glide.with(context).clear(avatarTarget);
            avatarTarget = null;
        }

        if (bitmap != null) {
            img.setImageBitmap(bitmap);
        } else {
            //没有找到本地图片
            avatarTarget = Glide.with(context).asBitmap()
                    .load(avatar)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull
                                                            Bitmap bitmapUrl, @Nullable Transition<? super Bitmap> transition) {
                            //保存本地
                            BitmapUtil.saveIconBitmap(bitmapUrl, avatar, Integer.valueOf(userid));
                            img.setImageDrawable(new BitmapDrawable(bitmapUrl));
                        }
                    });
        }
        // The raw userId string, which can be "0", is what gets handed to openUrl.
        ll_content.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppJoint.service(ModuleService.class).openUrl(context, userid);
            }
        });
    }


    @Override
    protected void onViewUpdate(EMMessage msg) {
        // Statuses not listed leave the progress bar and status view unchanged.
        switch (msg.status()) {
            case CREATE:
                onMessageCreate();
                break;
            case SUCCESS:
                onMessageSuccess();
                break;
            case FAIL:
                onMessageError();
                break;
            case INPROGRESS:
                onMessageInProgress();
                break;
            default:
                break;
        }
    }

    /**
     * Posting queues the change on the view's message queue, so it runs on the UI thread whichever
     * thread reports the count.
     */
    public void onAckUserUpdate(final int count) {
        if (ackedView != null) {
            ackedView.post(new Runnable() {
                @Override
                public void run() {
                    ackedView.setVisibility(View.VISIBLE);
                    ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), count));
                }
            });
        }
    }

    private void onMessageCreate() {
        progressBar.setVisibility(View.VISIBLE);

        statusView.setVisibility(View.GONE);
    }
    /**
     * Turns the ack-user list into a count: a list of 4 ids shows 4.
     */
    private EaseDingMessageHelper.IAckUserUpdateListener userUpdateListener = new EaseDingMessageHelper.IAckUserUpdateListener() {
        @Override
        public void onUpdate(List<String> userList) {
            onAckUserUpdate(userList.size());
        }
    };

    private void onMessageSuccess() {
        progressBar.setVisibility(View.GONE);
        statusView.setVisibility(View.GONE);

        // For ding messages the count is filled in at once. A null ack list counts as 0, and 3
        // acked users put 3 into group_ack_read_count.
        if (EaseDingMessageHelper.get().isDingMessage(message)) {
            if (ackedView != null) {
                ackedView.setVisibility(View.VISIBLE);
                int userCount = 0;
                List<String> userList = EaseDingMessageHelper.get().getAckUsers(message);
                if (userList != null) {
                    userCount = userList.size();
                }
                ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), userCount));
            }
        }
        // The listener is registered on every success, whether or not the message is a ding
        // message.
        EaseDingMessageHelper.get().setUserUpdateListener(message, userUpdateListener);
    }

    private void onMessageError() {
        progressBar.setVisibility(View.GONE);
        // Failure hides the spinner and shows the status view.
        statusView.setVisibility(View.VISIBLE);

    }

    private void onMessageInProgress() {
        progressBar.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.GONE);
    }

}
