/*
 * Eager singleton that keeps, for each message id, the list of users who acknowledged the message
 * and one update listener. Every lookup keys on EMMessage.getMsgId().
 */
package com.hyphenate.easeui_gts.model;

import com.hyphenate.chat.EMMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 群回执消息: 已读成员与其变化的监听
 */
public class EaseDingMessageHelper {

    private static final EaseDingMessageHelper INSTANCE = new EaseDingMessageHelper();

    private final Map<String, List<String>> ackUsers = new HashMap<>();
    private final Map<String, IAckUserUpdateListener> listeners = new HashMap<>();

    public static EaseDingMessageHelper get() {
        return INSTANCE;
    }

    public boolean isDingMessage(EMMessage message) {
        // A message counts as a receipt message only once an ack list exists for its id.
        return ackUsers.containsKey(message.getMsgId());
    }

    public List<String> getAckUsers(EMMessage message) {
        // Returns the stored list itself, or null when the id has none.
        return ackUsers.get(message.getMsgId());
    }

    public void setUserUpdateListener(EMMessage message, IAckUserUpdateListener listener) {
        // Keeps one listener per message id; setting another replaces the previous one.
        listeners.put(message.getMsgId(), listener);
    }

    public interface IAckUserUpdateListener {
        void onUpdate(List<String> list);
    }
}
