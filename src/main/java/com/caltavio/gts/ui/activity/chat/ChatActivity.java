/*
 * Hosts one chat conversation inside a fragment container. initView reads the peer, service and
 * group details from the intent extras, cancels that peer's notification and adds a ChatFrament
 * built from those values. openIntelligentService swaps that fragment for a fresh one aimed at a
 * given user. sendMessage forwards text to whichever fragment is current, through the
 * MessageSender it implements, and handleAction asks the ChatPresenter for data. A static instance
 * points to the live screen and is cleared on destroy only if it still points here.
 */
package com.caltavio.gts.ui.activity.chat;

import android.app.NotificationManager;
import android.os.Bundle;
import android.os.Message;

import androidx.annotation.Nullable;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.chat.presenter.ChatPresenter;
import com.caltavio.gts.model.user.UserBean;
import com.caltavio.gts.ui.activity.main.MainActivity;
import com.caltavio.gts.ui.fragment.chat.ChatFrament;
import com.caltavio.gts.utils.SoftKeyboardAdjuster;
import com.caltavio.modellibrary.model.user.LoginUserBean;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;
import com.hyphenate.easeui_gts.model.GroupBean;
import com.hyphenate.easeui_gts.ui.EaseChatFragment;

import org.greenrobot.eventbus.EventBus;

public class ChatActivity extends BaseActivity {

    /**
     * Created lazily by restartApp, which createPresenter calls; later calls return the same
     * object.
     */
    public ChatPresenter presenter;

    private MessageSender messageSender;

    private EaseChatFragment chatFragment;

    private String toUserId = "none", nickName = "none";

    private int fwsId = 0;

    private int chatType = 1;

    private int uid = 0;

    private int type = 0;

    private GroupBean groupBean;

    /**
     * Set in clearNotifications and cleared in onDestroy.
     */
    public static ChatActivity instance;

    @Override
    protected BasePresenter createPresenter() {
        return restartApp();
    }

    protected ChatPresenter restartApp() {
        if (presenter == null) {
            presenter = new ChatPresenter();
        }
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // type is read here before init() and read again from the extras in initView; both reads
        // default to 0.
        type = getIntent().getIntExtra("type", 0);
        init();
    }

    @Override
    public void initView() {
        groupBean = (GroupBean) getIntent().getSerializableExtra("groupBean");
        toUserId = getIntent().getExtras().getString("toUserId");
        nickName = getIntent().getExtras().getString("nickName");
        fwsId = getIntent().getExtras().getInt("fwsId");
        type = getIntent().getExtras().getInt("type");
        chatType = getIntent().getExtras().getInt("chatType");
        uid = getIntent().getExtras().getInt("uid");

        clearNotifications();

        chatFragment = new ChatFrament(this);
        // The cast requires the fragment to implement MessageSender and fails with a
        // ClassCastException otherwise.
        messageSender = (MessageSender) chatFragment;

        //传入参数
        Bundle args = new Bundle();
        args.putString("userId", toUserId);
        args.putString("nickName", nickName);
        args.putString("avatar", getIntent().getExtras().getString("avatar"));
        args.putString("avatarFrom", getIntent().getExtras().getString("avatarFrom"));
        args.putString("userName", getIntent().getExtras().getString("userName"));
        args.putString("fwsId", String.valueOf(fwsId));
        args.putInt("type", type);
        if (groupBean != null) {
            args.putSerializable("groupBean", groupBean);
        }
        args.putInt("chatType", chatType);
        args.putInt("uid", uid);

        chatFragment.setArguments(args);
        // The fragment is added into fl_container, not swapped in with a replace.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, chatFragment).commit();
    }

    /**
     * Codes: 1 loads customer service, 2 loads the profile for fwsId, and any other value does
     * nothing.
     */
    public void handleAction(int type) {
        if (type == 1) {
            presenter.loadCustomerService();
        } else if (type == 2) {
            presenter.loadUserProfile(fwsId);
        }
    }

    public void openIntelligentService(UserBean userBean) {
        // The old fragment is removed first so only the new one sits in fl_container, and
        // messageSender is repointed so sendMessage reaches the new one.
        getSupportFragmentManager().beginTransaction().remove(chatFragment).commit();
        LoginUserBean loginUserBean = UserSessionStore.getInstance().getLoginUser();

        toUserId = userBean.getUserId() + "";
        nickName = userBean.getNickName();

        clearNotifications();

        chatFragment = new ChatFrament();
        messageSender = (MessageSender) chatFragment;
        //传入参数
        Bundle args = new Bundle();
        args.putString("userId", toUserId);
        args.putString("nickName", nickName);
        // Here the logged-in user supplies avatar and userName, while the target user supplies
        // avatarFrom.
        args.putString("avatar", loginUserBean.getAvatar());
        args.putString("avatarFrom", userBean.getAvatar());
        args.putString("userName", loginUserBean.getUserId() + "");
        args.putString("fwsId", String.valueOf(fwsId));
        args.putInt("type", type);
        args.putInt("intelligent_service", 1);  // 为"智能客服"时的判断字段
        if(groupBean != null){
            args.putSerializable("groupBean", groupBean);
        }
        args.putInt("chatType", chatType);
        args.putInt("uid", uid);

        chatFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, chatFragment).commit();
    }

    protected void clearNotifications() {

        instance = this;

        if (MainActivity.instance != null) {

            NotificationManager notificationManager = MainActivity.instance.restartApp();

            if (notificationManager != null) {

                // IDs shorter than 10 characters are cancelled as a numeric notification id,
                // longer ones by tag with id 2. Example: "8731" cancels id 8731; "1234567890"
                // cancels tag "1234567890" with id 2.
                if (toUserId.length() < 10) {
                    notificationManager.cancel(Integer.parseInt(toUserId));

                } else {

                    notificationManager.cancel(toUserId, 2);

                }
            }
        }
        // Runs whether or not a notification was cancelled.
        SoftKeyboardAdjuster.assist(this);
    }

    public void sendMessage(String msg) {

        messageSender.send(msg);
    }

    public interface MessageSender {
        void send(String content);
    }

    /**
     * Returns the uid read from the extras, or 0 if it was absent.
     */
    public int getUid() {
        return uid;
    }

    @Override
    protected void onDestroy() {
        // The event with what = 1002 is posted before the base teardown runs.
        Message message = new Message();
        message.what = 1002;
        EventBus.getDefault().post(message);

        super.onDestroy();

        // Both static references are cleared only while this screen is still the current instance.
        if (instance == this) {
            instance = null;
            if (ChatFrament.instance != null) {
                ChatFrament.instance = null;
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void initData() {

    }
}
