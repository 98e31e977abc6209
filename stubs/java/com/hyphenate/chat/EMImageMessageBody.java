// Stand-in for Hyphenate's IM SDK (cloud service, not served): an image message's picture. Sender
// and receiver share this device, so both read it from the sender's file.
package com.hyphenate.chat;

public class EMImageMessageBody extends EMMessageBody {
    private final String localUrl;

    EMImageMessageBody(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }
}
