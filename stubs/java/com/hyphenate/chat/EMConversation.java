// Stand-in for Hyphenate's IM SDK (cloud service, not served): the messages between the logged-in
// user and one other user, as the in-memory IMServer holds them.
package com.hyphenate.chat;

import java.util.List;

public class EMConversation {

    private final String user;
    private final String peer;

    EMConversation(String user, String peer) {
        this.user = user;
        this.peer = peer;
    }

    /** The other user's name. */
    public String conversationId() {
        return peer;
    }

    /** Oldest first. */
    public List<EMMessage> getAllMessages() {
        return IMServer.between(user, peer);
    }

    public EMMessage getLastMessage() {
        List<EMMessage> messages = getAllMessages();
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage m : getAllMessages()) {
            if (m.to.equals(user) && m.unread) {
                count++;
            }
        }
        return count;
    }

    public void markAllMessagesAsRead() {
        IMServer.markRead(user, peer);
    }
}
