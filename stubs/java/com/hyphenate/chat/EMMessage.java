// Stand-in for Hyphenate's IM SDK (cloud service, not served): one text, image or file message.
// Its direction is seen from the logged-in user.
package com.hyphenate.chat;

import java.io.File;

public class EMMessage {

    public enum Direct { SEND, RECEIVE }

    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

    public enum Type { TXT, IMAGE, FILE }

    private static int lastId;

    private final String msgId;
    private final Type type;
    private final EMMessageBody body;
    final String to;
    String from = "";
    long msgTime;
    Status status = Status.CREATE;
    boolean unread = true;
    boolean delivered;

    private EMMessage(Type type, EMMessageBody body, String to) {
        synchronized (EMMessage.class) {
            msgId = String.valueOf(++lastId);
        }
        this.type = type;
        this.body = body;
        this.to = to;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(Type.TXT, new EMTextMessageBody(content), username);
    }

    public static EMMessage createImageSendMessage(String imagePath, boolean sendOriginalImage, String username) {
        return new EMMessage(Type.IMAGE, new EMImageMessageBody(imagePath), username);
    }

    public static EMMessage createFileSendMessage(String filePath, String username) {
        return new EMMessage(Type.FILE, new EMNormalFileMessageBody(new File(filePath).getName()), username);
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public Type getType() {
        return type;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public Status status() {
        return status;
    }

    public Direct direct() {
        return from.equals(EMClient.getInstance().getCurrentUser()) ? Direct.SEND : Direct.RECEIVE;
    }

    /** No caller sets extension attributes, so every one is absent. */
    public String getStringAttribute(String name, String defaultValue) {
        return defaultValue;
    }
}
