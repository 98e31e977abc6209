// Stand-in for Hyphenate's IM SDK (cloud service, not served): conversations and messages of the
// logged-in user, read from and sent to the in-memory IMServer.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    /** Conversations are read from the server on each call, so there is nothing to load. */
    public void loadAllConversations() {
    }

    /** The conversation with this user, or null when they have exchanged no message. */
    public EMConversation getConversation(String username) {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null || IMServer.between(user, username).isEmpty()) {
            return null;
        }
        return new EMConversation(user, username);
    }

    /** The logged-in user's conversations by the other user's name. */
    public Map<String, EMConversation> getAllConversations() {
        Map<String, EMConversation> out = new HashMap<>();
        String user = EMClient.getInstance().getCurrentUser();
        if (user != null) {
            for (String peer : IMServer.peers(user)) {
                out.put(peer, new EMConversation(user, peer));
            }
        }
        return out;
    }

    /** Sends from the logged-in user; the message fails when nobody is logged in. */
    public void sendMessage(EMMessage message) {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) {
            message.status = EMMessage.Status.FAIL;
            return;
        }
        message.from = user;
        IMServer.post(message);
        message.status = EMMessage.Status.SUCCESS;
        if (message.to.equals(user)) {
            deliver(user);
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        messageListeners.add(listener);
    }

    /** Hands the user's new messages to the message listeners. */
    void deliver(String user) {
        List<EMMessage> messages = IMServer.takeUndelivered(user);
        if (!messages.isEmpty()) {
            for (EMMessageListener listener : messageListeners) {
                listener.onMessageReceived(messages);
            }
        }
    }
}
