// Stand-in for Hyphenate's IM SDK (cloud service, not served): a file message's file. Sender and
// receiver share this device, so both read it where the sender picked it.
package com.hyphenate.chat;

public class EMNormalFileMessageBody extends EMMessageBody {
    private final String localUrl;
    private final String fileName;

    EMNormalFileMessageBody(String localUrl, String fileName) {
        this.localUrl = localUrl;
        this.fileName = fileName;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getFileName() {
        return fileName;
    }
}
