// Stand-in for Hyphenate's IM cloud (not served): the IM server that the stand-in SDK talks to, kept in
// this process's memory. Accounts, messages and contacts of every user live here, so users who log in
// one after the other on this device (or in one test run) write to each other.
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class IMServer {

    private static final Map<String, String> accounts = new HashMap<>();
    private static final List<EMMessage> messages = new ArrayList<>();
    private static final Map<String, Set<String>> contacts = new HashMap<>();
    private static long lastTime;

    private IMServer() {
    }

    static synchronized void createAccount(String username, String password) throws HyphenateException {
        if (username == null || !username.matches("[A-Za-z0-9_.-]+") || password == null || password.isEmpty()) {
            throw new HyphenateException(EMError.USER_ILLEGAL_ARGUMENT, "Illegal user name");
        }
        if (accounts.containsKey(username)) {
            throw new HyphenateException(EMError.USER_ALREADY_EXIST, "User already exist");
        }
        accounts.put(username, password);
    }

    /** The account's password, or null when there is no such account. */
    static synchronized String password(String username) {
        return accounts.get(username);
    }

    /** Stores a sent message; its time is after every earlier one. */
    static synchronized void post(EMMessage message) {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        message.msgTime = lastTime;
        messages.add(message);
    }

    /** The messages between the two users, oldest first. */
    static synchronized List<EMMessage> between(String user, String peer) {
        List<EMMessage> out = new ArrayList<>();
        for (EMMessage m : messages) {
            if ((m.from.equals(user) && m.to.equals(peer)) || (m.from.equals(peer) && m.to.equals(user))) {
                out.add(m);
            }
        }
        return out;
    }

    /** Everyone the user has exchanged messages with. */
    static synchronized Set<String> peers(String user) {
        Set<String> out = new LinkedHashSet<>();
        for (EMMessage m : messages) {
            if (m.from.equals(user)) {
                out.add(m.to);
            } else if (m.to.equals(user)) {
                out.add(m.from);
            }
        }
        return out;
    }

    static synchronized void markRead(String user, String peer) {
        for (EMMessage m : messages) {
            if (m.to.equals(user) && m.from.equals(peer)) {
                m.unread = false;
            }
        }
    }

    /** The user's messages not yet handed to the user's client; they count as handed now. */
    static synchronized List<EMMessage> takeUndelivered(String user) {
        List<EMMessage> out = new ArrayList<>();
        for (EMMessage m : messages) {
            if (m.to.equals(user) && !m.delivered) {
                m.delivered = true;
                out.add(m);
            }
        }
        return out;
    }

    /** Makes the two users contacts of each other; false when they already are. */
    static synchronized boolean addContact(String user, String other) {
        contacts.computeIfAbsent(other, k -> new LinkedHashSet<>()).add(user);
        return contacts.computeIfAbsent(user, k -> new LinkedHashSet<>()).add(other);
    }

    static synchronized List<String> contacts(String user) {
        Set<String> set = contacts.get(user);
        return set == null ? new ArrayList<>() : new ArrayList<>(set);
    }
}
