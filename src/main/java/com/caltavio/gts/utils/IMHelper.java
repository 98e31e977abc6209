/*
 * Wraps the Hyphenate IM client for the signed-in app user. It logs in with an id-derived password
 * and creates the IM account when login reports the user missing. It retries both with growing
 * delays, and after the last failed login it sends the user to LoginActivity. Once per process it
 * attaches a connection listener, a message listener that forwards new messages over EventBus, and
 * a contact listener that only logs. Other helpers open ChatActivity with peer and own profile
 * extras, and read conversations, messages, unread counts and contacts; the blocking reads run on
 * new threads and report through callbacks. The retry counters, the listener flag and the context
 * are static, so all callers share them.
 */
package com.caltavio.gts.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;
import android.widget.Toast;

import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseApplication;
import com.caltavio.gts.chat.ImConnectionListener;
import com.caltavio.gts.model.user.UserBean;
import com.caltavio.gts.ui.activity.chat.ChatActivity;
import com.caltavio.gts.ui.activity.user.LoginActivity;
import com.caltavio.modellibrary.model.user.LoginUserBean;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;
import com.caltavio.utilslibrary.ResourceUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMContactListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class IMHelper {

    /**
     * Application context used for the failure toast, the LoginActivity launch and the connection
     * listener; it must be set through setContext before login2 can fail or first registers
     * listeners, or those calls receive null.
     */
    private static Context context;
    private IMHelper() {
    }

    public static void setContext(Context context) {
        IMHelper.context = context;
    }
    /**
     * Eager singleton; the instance holds no state of its own, since every mutable field in the
     * class is static.
     */
    private static final IMHelper INSTANCE = new IMHelper();

    public static IMHelper getInstance() {
        return INSTANCE;
    }
    //判断用户是否已经登录过IM服务器
    public boolean isLoggedIn() {
        // Reports whether the SDK still holds a session from an earlier login, not whether the
        // connection is up right now.
        return EMClient.getInstance().isLoggedInBefore();
    }
    //登录IM服务器
    private static int retryCount = 0;
    /**
     * Logs in with the session user's id as username and the fixed prefix plus that id as
     * password, and skips the server call when the id is 0. Failures other than user-not-found and
     * already-logged-in are retried after 1 s, 2 s and so on up to 10 s (delay = 1000 ×
     * retryCount). The eleventh consecutive failure resets the counter, shows the error and opens
     * LoginActivity. Listener registration runs on every call but takes effect only once.
     */
    public void login2() {
        int userId = UserSessionStore.getInstance().getLoginUser().getUserId();
        Log.e("IMHelper", String.valueOf(userId));
        if (userId != 0) {
            EMClient.getInstance().login(userId + "", "IM_PASSWORD_PREFIX" + userId, new EMCallBack() {
                @Override
                public void onSuccess() {
                    Log.e("IMHelper", "IM登录成功:" + userId);
                    // A success ends the current retry sequence, so a later failure starts again
                    // from a 1 s delay.
                    retryCount = 0;
                    // IM登录成功之后加载群组和会话列表
                    EMClient.getInstance().groupManager().loadAllGroups();
                    // Loads stored groups and conversations once the session exists;
                    // getConversations and loadMessages read conversations from this same chat
                    // manager.
                    EMClient.getInstance().chatManager().loadAllConversations();
                    LogUtils.log("main","登录IM聊天服务器成功！");
                }

                @Override
                public void onError(final int code, final String message) {
                    Log.e("IMHelper", "IM登录失败");
                    Log.e("IMHelper", message + "|" + String.valueOf(code));
                    // A missing account is created instead of retried; register calls login2 again
                    // after creating it, so this path leaves retryCount unchanged.
                    if(message.equals("User dosn't exist")|| code == EMError.USER_NOT_FOUND) {
                        register(userId,"IM_PASSWORD_PREFIX"+userId);
                        return;
                    }
                    // Being logged in already counts as done, so no retry or redirect follows.
                    if (code == EMError.USER_ALREADY_LOGIN) {
                        return;
                    }
                    // Posted to the main looper so that the bare new Handler() inside binds to the
                    // main thread's looper, whatever thread delivered onError.
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            retryCount++;
                            // Example: the third consecutive failure makes retryCount 3 and
                            // schedules login2 after 3000 ms; failures 1 to 10 wait 1 s to 10 s in
                            // turn.
                            if (retryCount <= 10) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        login2();
                                    }
                                }, 1000 * retryCount);
                            } else {
                                retryCount = 0;
                                // Skips the redirect when the server text says the user is already
                                // logged in, even if the error code was different.
                                if (message.contains("User is already login")) {
                                    return;
                                }
                                // Duration 1 is Toast.LENGTH_LONG.
                                Toast.makeText(context, "登录服务器失败，请重新登录！[" + message + "]", 1).show();
                                Intent intent = new Intent(context, LoginActivity.class);
                                // NEW_TASK is required because the stored context need not be an
                                // Activity, and starting an activity from a non-Activity context
                                // needs it.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Log.e("IMHelper", "save token");
                                context.startActivity(intent);
                            }
                        }
                    };
                    new Handler(Looper.getMainLooper()).post(runnable);
                }

                @Override
                public void onProgress(int progress, String status) {
                }
            });
        }
        registerContactListener();
    }

    /**
     * Opens a one-to-one chat (chatType 1) with the given user. toUserId and uid carry the peer id
     * as a string and as an int, and nickName takes the peer's name, falling back to the nickname
     * when the name is empty. avatar is the signed-in user's picture and avatarFrom the peer's,
     * and userName is the signed-in user's id.
     */
    public static void openChat(Context mContext, UserBean uinfo) {
        LoginUserBean userInfo = UserSessionStore.getInstance().getLoginUser();
        Intent intent = new Intent(mContext, ChatActivity.class);
        intent.putExtra("toUserId", uinfo.getUserId() +"");
        if(!StringUtils.isEmpty(uinfo.getName())) {
            intent.putExtra("nickName", uinfo.getName());
        } else {
            intent.putExtra("nickName", uinfo.getNickName());
        }
        intent.putExtra("avatar", userInfo.getAvatar());
        intent.putExtra("avatarFrom", uinfo.getAvatar());
        intent.putExtra("userName", userInfo.getUserId() +"");
        intent.putExtra("chatType", 1);
        intent.putExtra("uid", uinfo.getUserId());
        mContext.startActivity(intent);
    }

    /**
     * Puts the same extras as openChat, plus fwsId and type passed through unchanged for
     * ChatActivity.
     */
    public static void openServiceChat(Context mContext, UserBean uinfo, int fwsId, int type) {
        LoginUserBean userInfo = UserSessionStore.getInstance().getLoginUser();
        Intent intent = new Intent(mContext, ChatActivity.class);
        intent.putExtra("toUserId", uinfo.getUserId() + "");

        if(!StringUtils.isEmpty(uinfo.getName())) {
            intent.putExtra("nickName", uinfo.getName());
        } else {
            intent.putExtra("nickName", uinfo.getNickName());
        }
        intent.putExtra("avatar", userInfo.getAvatar());
        intent.putExtra("avatarFrom", uinfo.getAvatar());
        intent.putExtra("userName", userInfo.getUserId()+"");
        intent.putExtra("chatType", 1);
        intent.putExtra("uid", uinfo.getUserId());

        intent.putExtra("fwsId", fwsId);
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }

    /**
     * Sends a contact request on a new thread because the SDK call blocks; any exception is
     * dropped, so the caller gets no result either way.
     */
    public void addContact2(String username, String reason) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    EMClient.getInstance().contactManager().addContact(username, reason);
                    LogUtils.log("main_addConract","添加好友"+username);
                } catch (Exception e) {
                }
            }
        }).start();
    }

    /**
     * Reads the conversation with toUserId on a new thread and hands its messages to callback on
     * that same worker thread, so UI work in the callback has to be posted to the main thread. An
     * unknown conversation yields an empty list.
     */
    public void loadMessages(String toUserId, MessagesCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toUserId);
                List<EMMessage> messages = conversation != null ? conversation.getAllMessages() : new ArrayList<EMMessage>();
                callback.onMessagesLoaded(messages);
            }
        }).start();
    }

    /**
     * Uses the same threading as loadMessages; the count is 0 when no conversation with toUserId
     * exists.
     */
    public void loadUnreadCount(String toUserId, UnreadCountCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toUserId);
                int unread = 0;
                if (conversation != null) {
                    unread = conversation.getUnreadMsgCount();
                }
                callback.onUnreadCount(unread);
            }
        }).start();
    }

    /**
     * Returns the conversations that hold at least one message, with the newest last message
     * first. It runs on the caller's thread and holds the map's monitor only while copying pairs,
     * so the sort runs outside the lock. If sorting throws, the trace is printed and the list
     * comes back in map iteration order.
     */
    public List<EMConversation> getConversations() {
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        /**
         * 通过对会话的最后一条消息体的消息时间排序
         */
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                // Conversations with no messages are skipped, so getLastMessage is only read when
                // a message exists.
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        try {
            sortConversations(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<EMConversation> res = new ArrayList<>();
        //按排序后的顺序取出会话
        for (Pair pair: sortList) {
            res.add((EMConversation) pair.second);
        }
        return res;
    }

    /**
     * Sorts by the paired timestamp in descending order. For times 200 and 100, compare(100-pair,
     * 200-pair) returns 1, so the 200 pair comes first. Equal times return 0 and keep their
     * relative order, because Collections.sort is stable.
     */
    private void sortConversations(List<Pair<Long, EMConversation>> sortList) {
        Collections.sort(sortList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {

                // first is a boxed Long, so equals compares values where == would compare
                // references.
                if (con1.first.equals(con2.first)) {
                    return 0;
                } else if (con2.first > con1.first) {
                    return 1;
                } else {
                    return -1;
                }
            }

        });
    }


    /**
     * Called on the worker thread started by loadMessages.
     */
    public interface MessagesCallback {
        void onMessagesLoaded(List<EMMessage> messages);
    }

    /**
     * Called on the worker thread started by loadUnreadCount.
     */
    public interface UnreadCountCallback {
        void onUnreadCount(int count);
    }

    //注册IM
    public void register(final int userId, final String password) {
        // Creates the IM account on a new thread, since createAccount blocks. On success the
        // register retry counter is cleared and login2 runs again. Network errors and unlisted
        // codes are retried through retryRegister, while already-exists, authentication failure,
        // illegal name and code 4 are only logged.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //调用sdk注册方法
                    EMClient.getInstance().createAccount(userId +"", password);
                    // Resetting here makes a later registration sequence start again from a 1 s
                    // delay.
                    registerRetryCount = 0;
                    //注册成功之后登录IM
                    login2();
                } catch (final HyphenateException e) {
                    //注册失败
                    int errorCode = e.getErrorCode();
                    if (errorCode == EMError.NETWORK_ERROR) {
                        LogUtils.log("main", ResourceUtils.getString(BaseApplication.getInstance().getBaseContext(),R.string.network_anomalies)
                             );
                        // retryRegister sleeps on this worker thread and then starts a fresh
                        // thread, so each pending attempt occupies one thread while it waits.
                        retryRegister(userId,password);
                    } else if (errorCode == EMError.USER_ALREADY_EXIST) {
                        LogUtils.log("main",ResourceUtils.getString(BaseApplication.getInstance().getBaseContext(),R.string.User_already_exists) );
                    } else if (errorCode == EMError.USER_AUTHENTICATION_FAILED) {
                        LogUtils.log("main", "IM注册失败，无权限！");
                    } else if (errorCode == EMError.USER_ILLEGAL_ARGUMENT) {
                        LogUtils.log("main",ResourceUtils.getString(BaseApplication.getInstance().getBaseContext(),R.string.illegal_user_name )
                           );
                    }else if (errorCode == 4) {
                        LogUtils.log("main","您的App用户注册数量已达上限,请升级至企业版");
                    }
                    else{
                        LogUtils.log("main", "IM注册失败");
                        retryRegister(userId,password);
                    }
                }
            }
        }).start();
    }
    private static int registerRetryCount = 0;
    /**
     * Waits 1000 × n ms before the n-th retry, for n from 1 to 10 (1 s up to 10 s), and gives up
     * on the 11th call. Only a successful createAccount resets the counter, and an interrupt
     * during the sleep abandons the retry.
     */
    private void retryRegister(int userId, String password) {
        registerRetryCount++;
        if (registerRetryCount > 10) {
            return;
        }
        try {
            Thread.sleep(1000L * registerRetryCount);
        } catch (InterruptedException ie) {
            return;
        }
        register(userId, password);
    }
    //退出IM
    public void logout2() {
        // Passing true asks the SDK to unbind the device push token as part of logout.
        EMClient.getInstance().logout(true);
    }
    /**
     * Fetches the contact list from the server on a new thread and reports to callback on that
     * thread; a HyphenateException is printed and its message passed to onError2.
     */
    public void loadContacts(ContactCallback callback) {
        new Thread() {
            @Override
            public void run() {
                try {
                    List<String> usernames = EMClient.getInstance().contactManager().getAllContactsFromServer();
                    for (String username: usernames) {
                    }
                    callback.onContactsLoaded(usernames);
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    callback.onError2(e.getMessage());
                }
            }
        }.start();
    }


    /**
     * Both methods are called from the loadContacts worker thread.
     */
    public interface ContactCallback {
        void onContactsLoaded(List<String> contacts);
        void onError2(String error);
    }


    private static boolean listenersRegistered = false;
    /**
     * Attaches the listeners at most once per process; the static flag is set before adding them
     * and never cleared, so a logout and later login keep the same listeners.
     */
    private void registerContactListener() {
        if (listenersRegistered) {
            return;
        }
        listenersRegistered = true;
        // The connection listener receives the static context as it stands at this first call.
        EMClient.getInstance().addConnectionListener(new ImConnectionListener(context));
        EMClient.getInstance().chatManager().addMessageListener(new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                // Incoming messages go to EventBus's default bus as an android.os.Message, with
                // what set to 1001 and the received list as obj.
                Message message = new Message();
                message.what = 1001;
                message.obj = messages;
                EventBus.getDefault().post(message);
            }
        });
        // Contact events are only logged; none of them changes any state here.
        EMClient.getInstance().contactManager().setContactListener(new EMContactListener() {
            @Override
            public void onContactAdded(String username) {
                LogUtils.log("main",username+"增加了联系人时回调此方法");
            }

            @Override
            public void onContactDeleted(String username) {
                LogUtils.log("main",username+"删除");
            }

            //收到好友邀请
            @Override
            public void onContactInvited(String username, String reason) {
                LogUtils.log("main", "收到"+username+"好友邀请");
            }

            @Override
            public void onFriendRequestAccepted(String username) {
                LogUtils.log("main",username+"同意添加好友");
            }

            //被拒绝添加好友
            @Override
            public void onFriendRequestDeclined(String username) {
                LogUtils.log("main",username+"拒接了添加好友");

            }
        });
    }
}
