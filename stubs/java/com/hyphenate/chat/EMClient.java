// Stand-in for Hyphenate's IM SDK (cloud service, not served): the IM client of this device. It
// keeps the logged-in IM user and talks to the in-memory IMServer; messages sent to a user while
// logged out reach that user's message listeners at the next login.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {

    private static final EMClient INSTANCE = new EMClient();

    private volatile String currentUser;
    private final EMChatManager chatManager = new EMChatManager();
    private final EMContactManager contactManager = new EMContactManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    /** The logged-in IM user, or null. */
    public String getCurrentUser() {
        return currentUser;
    }

    public void createAccount(String username, String password) throws HyphenateException {
        IMServer.createAccount(username, password);
    }

    public void login(String username, String password, EMCallBack callback) {
        if (currentUser != null) {
            callback.onError(EMError.USER_ALREADY_LOGIN, "User is already login");
            return;
        }
        String stored = IMServer.password(username);
        if (stored == null) {
            callback.onError(EMError.USER_NOT_FOUND, "User does not exist");
            return;
        }
        if (!stored.equals(password)) {
            callback.onError(EMError.USER_AUTHENTICATION_FAILED, "Username or password is wrong");
            return;
        }
        currentUser = username;
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        callback.onSuccess();
        chatManager.deliver(username);
    }

    public void logout(boolean unbindToken) {
        currentUser = null;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }
}
