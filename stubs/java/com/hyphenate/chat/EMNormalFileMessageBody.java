// Stand-in for Hyphenate's IM SDK (cloud service, not served): a file message's file (its name).
package com.hyphenate.chat;

public class EMNormalFileMessageBody extends EMMessageBody {
    private final String fileName;

    EMNormalFileMessageBody(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }
}
