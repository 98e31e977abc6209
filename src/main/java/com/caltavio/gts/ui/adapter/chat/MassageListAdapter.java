/*
 * Builds one row per chat conversation, showing the other party's name and avatar, a preview of
 * the last message, its time and the unread count. Names and avatars come from a user map keyed by
 * user id as a string, which updateUsers fills. A conversation whose id has no entry gets a
 * placeholder user built from the id. Clicking a row passes that row's user, real or placeholder,
 * to the optional listener.
 */
package com.caltavio.gts.ui.adapter.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.model.user.UserBean;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 会话列表: 对方的名称与头像(由 updateUsers 给出), 最后一条消息, 时间, 未读数
 */
public class MassageListAdapter extends RecyclerView.Adapter<MassageListAdapter.ViewHolder> {

    private final Context context;
    private final List<EMConversation> conversations;
    /**
     * Keys are user ids as strings so they can be looked up with a conversation id directly.
     */
    private final Map<String, UserBean> users = new HashMap<>();
    private OnReceiveOnClickListener listener;

    public MassageListAdapter(Context context, List<EMConversation> conversations) {
        this.context = context;
        this.conversations = conversations;
    }

    public void setOnReceiveOnClickListener(OnReceiveOnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Merges into the map: an id already present is replaced, and entries are never removed. No
     * refresh is triggered, so the caller must notify the adapter to redraw rows.
     */
    public void updateUsers(List<UserBean> userList) {
        for (UserBean user : userList) {
            users.put(String.valueOf(user.getUserId()), user);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_conversation, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EMConversation conversation = conversations.get(position);
        // A missing user falls back to a placeholder built from the conversation id.
        UserBean user = users.get(conversation.conversationId());
        if (user == null) {
            user = new UserBean();
            // Requires conversation ids to be numeric, since parseInt throws NumberFormatException
            // otherwise. The placeholder's name is the id itself, so the row shows the id, for
            // example "1024".
            user.setUserId(Integer.parseInt(conversation.conversationId()));
            user.setName(conversation.conversationId());
        }
        // An empty name falls back to the nickname.
        holder.tvName.setText(StringUtils.isEmpty(user.getName()) ? user.getNickName() : user.getName());
        Glide.with(context).load(user.getAvatar()).placeholder(R.drawable.chat_default_avatar).into(holder.ivAvatar);
        EMMessage last = conversation.getLastMessage();
        // Text bodies show their content; image bodies show "[图片]", and every other body type
        // shows "[文件]". The code assumes each conversation has a last message.
        if (last.getBody() instanceof EMTextMessageBody) {
            holder.tvContent.setText(((EMTextMessageBody) last.getBody()).getMessage());
        } else {
            holder.tvContent.setText(last.getBody() instanceof EMImageMessageBody ? "[图片]" : "[文件]");
        }
        // The time is formatted month-day hour:minute in the China locale, without a year.
        holder.tvTime.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(last.getMsgTime())));
        int unread = conversation.getUnreadMsgCount();
        holder.tvUnread.setText(String.valueOf(unread));
        // A count of 0 hides the badge completely, so it also takes up no space.
        holder.tvUnread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        // A final copy is needed because user is reassigned above and the lambda can capture only
        // an effectively final value.
        final UserBean item = user;
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onReceiveClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return conversations.size();
    }

    public interface OnReceiveOnClickListener {
        void onReceiveClick(UserBean item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivAvatar;
        final TextView tvName;
        final TextView tvContent;
        final TextView tvTime;
        final TextView tvUnread;

        ViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_conversation_avatar);
            tvName = itemView.findViewById(R.id.tv_conversation_name);
            tvContent = itemView.findViewById(R.id.tv_conversation_content);
            tvTime = itemView.findViewById(R.id.tv_conversation_time);
            tvUnread = itemView.findViewById(R.id.tv_conversation_unread);
        }
    }
}
