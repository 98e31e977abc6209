// Stand-in for Hyphenate's IM SDK (cloud service, not served): one text, image or file message.
// Its direction is seen from the logged-in user.
package com.hyphenate.chat;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;

public class EMMessage {

    public enum Direct { SEND, RECEIVE }

    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

    public enum Type { TXT, IMAGE, FILE }

    public enum ChatType { Chat, GroupChat }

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
    ChatType chatType = ChatType.Chat;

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

    /** A local file, named by the last part of its path. */
    public static EMMessage createFileSendMessage(String filePath, String username) {
        return new EMMessage(Type.FILE, new EMNormalFileMessageBody(new File(filePath).getName()), username);
    }

    public static EMMessage createFileSendMessage(Uri fileUri, String username) {
        return new EMMessage(Type.FILE, new EMNormalFileMessageBody(fileName(fileUri.toString())), username);
    }

    /** A content uri's file is named by its provider (its display name), as the SDK reads it; a path by its last part. */
    private static String fileName(String filePath) {
        if (filePath.startsWith("content://")) {
            try {
                Application app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                try (Cursor cursor = app.getContentResolver().query(Uri.parse(filePath), new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        return cursor.getString(0);
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return new File(filePath).getName();
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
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
