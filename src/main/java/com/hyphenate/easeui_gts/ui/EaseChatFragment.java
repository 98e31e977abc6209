/*
 * Base chat screen that reads its settings from the fragment arguments, shows the stored
 * conversation with a user or group, and sends text, image and file messages. onActivityCreated
 * copies identity values into static EaseUserUtils fields, which are shared by every screen in the
 * process. It then builds the title bar, list and input menu, and calls the no-op hooks that
 * subclasses override to load user or group data. Each send, and each incoming message for this
 * chat, reloads the whole conversation through refreshMessages. An optional EaseChatFragmentHelper
 * adds message attributes, sees extend-menu clicks first and receives bubble clicks.
 */
package com.hyphenate.easeui_gts.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui_gts.R;
import com.hyphenate.easeui_gts.model.GroupBean;
import com.hyphenate.easeui_gts.utils.EaseUserUtils;
import com.hyphenate.easeui_gts.widget.EaseChatInputMenu;
import com.hyphenate.easeui_gts.widget.EaseTitleBar;
import com.hyphenate.easeui_gts.widget.chatrow.EaseChatRowImage;
import com.hyphenate.easeui_gts.widget.chatrow.EaseChatRowText;
import com.hyphenate.easeui_gts.widget.chatrow.EaseCustomChatRowProvider;
import com.jay.daguerre.model.DaguerreMediaModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 单聊/群聊页: 标题栏(右侧举报)、消息列表、输入区。参数 userId(对方), nickName, userName(自己),
 * avatar(自己), avatarFrom(对方), chatType(1 单聊, 2 群聊), type(服务会话 1 平台客服, 2 服务商),
 * intelligent_service, groupBean
 */
public abstract class EaseChatFragment extends Fragment {

    /**
     * Item id of the picture entry in the extend menu, matched in extendMenuItemClickListener.
     */
    protected static final int ITEM_PICTURE = 1;
    /**
     * Its result is read as a parcelable list under modelResult in onActivityResult.
     */
    protected static final int REQUEST_CODE_PICTURE = 2;
    protected static final int REQUEST_CODE_FILE = 12;

    protected Bundle fragmentArgs;
    protected String toChatUsername;
    protected String toChatNickName;
    protected EaseTitleBar titleBar;
    protected EaseChatInputMenu inputMenu;
    protected EaseChatFragmentHelper chatFragmentHelper;
    protected SubscribeClick subscribeClick;
    /**
     * Cleared and refilled from the conversation on every refresh; MessageAdapter reads it
     * directly.
     */
    private final List<EMMessage> messages = new ArrayList<>();
    private MessageAdapter messageAdapter;
    private ListView messageList;

    protected EaseChatInputMenu.EaseChatExtendMenuItemClickListener extendMenuItemClickListener = (itemId, view) -> {
        // The helper sees every extend-menu click first, and returning true skips the default
        // handling below.
        if (chatFragmentHelper != null && chatFragmentHelper.onExtendMenuItemClick(itemId, view)) {
            return;
        }
        if (itemId == ITEM_PICTURE) {
            oppenImage();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ease_fragment_chat, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        // getArguments() must be non-null here, since every setting below is read from it.
        Bundle args = getArguments();
        toChatUsername = args.getString("userId");
        toChatNickName = args.getString("nickName");
        // Opening another chat screen overwrites these static fields; missing keys become empty
        // strings.
        EaseUserUtils.MYID = args.getString("userName", "");
        EaseUserUtils.AVATAR = args.getString("avatar", "");
        EaseUserUtils.AVATAR_FORM = args.getString("avatarFrom", "");
        EaseUserUtils.TOCHAT_USER = toChatUsername;
        // Runs before the adapter exists, so the null check in updateUserUtils skips the notify
        // step.
        updateUserUtils((GroupBean) args.getSerializable("groupBean"));
        // This hook runs before any click listener can fire, so clicks see the helper it sets.
        setChatFragmentHelper();

        titleBar = view.findViewById(R.id.title_bar);
        titleBar.setTitle(toChatNickName);
        view.findViewById(R.id.tv_ease_back).setOnClickListener(v -> getActivity().finish());
        view.findViewById(R.id.tv_ease_right).setOnClickListener(v -> titleBarOnCliked());

        messageList = view.findViewById(R.id.message_list);
        messageAdapter = new MessageAdapter();
        messageList.setAdapter(messageAdapter);
        // Needs messageList and messageAdapter, both assigned just above.
        refreshMessages();

        inputMenu = view.findViewById(R.id.input_menu);
        // inputMenu must be assigned first, because registration adds a view to it.
        registerExtendMenuItem();
        final EditText editText = view.findViewById(R.id.et_sendmessage);
        view.findViewById(R.id.btn_send).setOnClickListener(v -> {
            String content = editText.getText().toString();
            // Whitespace-only input is ignored, but accepted text is sent untrimmed; the box is
            // cleared before sending.
            if (!content.trim().isEmpty()) {
                editText.setText("");
                sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
            }
        });

        // Only 2 means group chat; 1, any other value, or a missing key (read as 0) takes the
        // single-chat path.
        if (args.getInt("chatType") == 2) {
            getImGroupBind(toChatUsername);
        } else {
            getUserInfo();
        }
        // For example, type 2 with intelligent_service 0 calls toProgressDetails(2); a missing
        // type reads as 0 and skips the call.
        if (args.getInt("type") != 0 && args.getInt("intelligent_service") != 1) {
            toProgressDetails(args.getInt("type"));
        }
    }

    public void setOnSubscribeClick(SubscribeClick subscribeClick) {
        this.subscribeClick = subscribeClick;
    }

    public void setChatFragmentHelper(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    /** 子类在此设置 chatFragmentHelper */
    protected void setChatFragmentHelper() {
    }

    /** 标题栏右侧按钮 */
    protected void titleBarOnCliked() {
    }

    /** 扩展功能"图片" */
    public void oppenImage() {
    }

    /** 群聊: 取群与成员信息 */
    protected void getImGroupBind(String hxChatgroupId) {
    }

    /** 单聊: 取对方信息 */
    public void getUserInfo() {
    }

    /** 服务会话(type 1 平台客服, 2 服务商)打开时 */
    protected void toProgressDetails(int type) {
    }

    /** 扩展功能: 图片 */
    protected void registerExtendMenuItem() {
        inputMenu.registerExtendMenuItem(R.string.ease_attach_picture, R.drawable.ease_chat_image_selector, ITEM_PICTURE, extendMenuItemClickListener);
    }

    /** 群成员资料变化: 头像与昵称按新的群信息显示 */
    protected void updateUserUtils(GroupBean groupBean) {
        // Static, so the rows of every chat screen see the latest group info.
        EaseUserUtils.GROUP_BEAN = groupBean;
        if (messageAdapter != null) {
            messageAdapter.notifyDataSetChanged();
        }
    }

    /** 收到的消息: 来自当前聊天对象或发往当前群的刷新列表 */
    public void onMessageReceived(List<EMMessage> list) {
        // Stops at the first message for this chat, because one refresh reloads the whole
        // conversation. The refresh is posted to the UI thread and skipped once the fragment has
        // no Activity.
        for (EMMessage message : list) {
            if ((message.getFrom().equals(toChatUsername)
                    || (message.getTo() != null && message.getTo().equals(toChatUsername))) && getActivity() != null) {
                getActivity().runOnUiThread(this::refreshMessages);
                return;
            }
        }
    }

    protected void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        // A null bundle starts the Activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and empty results are dropped.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_PICTURE) {
            ArrayList<DaguerreMediaModel> picked = data.getParcelableArrayListExtra("modelResult");
            // Only the first picked image is sent.
            if (picked != null && !picked.isEmpty()) {
                sendMessage(EMMessage.createImageSendMessage(picked.get(0).getPath(), false, toChatUsername));
            }
        } else if (requestCode == REQUEST_CODE_FILE && data.getData() != null) {
            sendMessage(EMMessage.createFileSendMessage(data.getData(), toChatUsername));
        }
    }

    protected void sendMessage(EMMessage message) {
        // The chat type and helper attributes are set before the send so they travel with the
        // message.
        if (getArguments() != null && getArguments().getInt("chatType") == 2) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        // Reloads so the outgoing message appears at once.
        refreshMessages();
    }

    private void refreshMessages() {
        messages.clear();
        // With no stored conversation yet, the list ends up empty.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
        if (conversation != null) {
            messages.addAll(conversation.getAllMessages());
            // Opening or refreshing the screen marks everything shown as read.
            conversation.markAllMessagesAsRead();
        }
        messageAdapter.notifyDataSetChanged();
        if (!messages.isEmpty()) {
            // Scrolls to the newest message.
            messageList.setSelection(messages.size() - 1);
        }
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = messages.get(position);
            // IMAGE messages get an image row, and every other type, file included, uses the text
            // row; a new row is built on every call.
            View row = message.getType() == EMMessage.Type.IMAGE
                    ? new EaseChatRowImage(getActivity(), message, position, this)
                    : new EaseChatRowText(getActivity(), message, position, this);
            // Bubble clicks reach the helper only when one is set.
            if (chatFragmentHelper != null) {
                row.setOnClickListener(v -> chatFragmentHelper.onMessageBubbleClick(message));
            }
            return row;
        }
    }

    public interface EaseChatFragmentHelper {
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        boolean onExtendMenuItemClick(int itemId, View view);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }

    /**
     * Takes one int type; an instance is stored through setOnSubscribeClick.
     */
    public interface SubscribeClick {
        void click(int type);
    }
}
