// Stand-in for Hyphenate's IM SDK (cloud service, not served): contacts of the logged-in user. An
// invitation to an existing IM user is accepted at once: both become contacts of each other.
package com.hyphenate.chat;

import com.hyphenate.EMContactListener;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;

public class EMContactManager {

    private EMContactListener contactListener;

    public void addContact(String username, String reason) throws HyphenateException {
        String user = loggedIn();
        if (IMServer.password(username) == null) {
            throw new HyphenateException(EMError.USER_NOT_FOUND, "User does not exist");
        }
        if (IMServer.addContact(user, username) && contactListener != null) {
            contactListener.onContactAdded(username);
        }
    }

    public List<String> getAllContactsFromServer() throws HyphenateException {
        return IMServer.contacts(loggedIn());
    }

    public void setContactListener(EMContactListener listener) {
        contactListener = listener;
    }

    private static String loggedIn() throws HyphenateException {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "User is not logged in");
        }
        return user;
    }
}
