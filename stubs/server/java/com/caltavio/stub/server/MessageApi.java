/*
 * Part of the backend stand-in (see StubServer): the system and business messages of the app's users
 * (a message with userId 0 is for everybody).
 */
package com.caltavio.stub.server;

import com.caltavio.stub.server.StubServer.Call;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.caltavio.stub.server.StubServer.LOGIN;

class MessageApi {

    static void register(StubServer server) {
        server.route("POST", "/system/index/msg/count", LOGIN, MessageApi::unreadCount);
    }

    static boolean isFor(JsonObject message, int userId) {
        int to = message.get("userId").getAsInt();
        return to == 0 || to == userId;
    }

    /** {userId (absent = the caller)} -> {count: the user's unread messages}. */
    static JsonElement unreadCount(Call call) {
        int userId = call.number("userId", call.user().get("userId").getAsInt());
        int count = 0;
        for (JsonElement element : call.store.table("messages")) {
            JsonObject message = element.getAsJsonObject();
            if (isFor(message, userId) && message.get("isRead").getAsInt() == 0) {
                count++;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", count);
        return out;
    }
}
