/*
 * Part of the backend stand-in (see StubServer): the system and business messages of the app's users
 * (a message with userId 0 is for everybody; "readBy" holds the users who have read it; a business
 * message with "applyId" tells of that application and names the project made from it).
 */
package com.caltavio.stub.server;

import com.caltavio.stub.server.StubServer.Call;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.caltavio.stub.server.StubServer.LOGIN;

class MessageApi {

    static void register(StubServer server) {
        server.route("POST", "/system/index/msg/count", LOGIN, MessageApi::unreadCount);
        server.route("POST", "/system/sysmsg/list", LOGIN, MessageApi::list);
        server.route("GET", "/system/sysmsg/recently", LOGIN, MessageApi::recently);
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
            if (isFor(message, userId) && !isRead(message, userId)) {
                count++;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", count);
        return out;
    }

    static boolean isRead(JsonObject message, int userId) {
        if (message.get("isRead").getAsInt() == 1) {
            return true;
        }
        JsonArray readBy = message.getAsJsonArray("readBy");
        if (readBy != null) {
            for (JsonElement id : readBy) {
                if (id.getAsInt() == userId) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * {type 0 system | 1 business, page, pageSize} -> {lists: the caller's messages of the type,
     * newest first, isRead as they were, projectId of the message's application as it is now}; the
     * listed messages are read from then on.
     */
    static JsonElement list(Call call) {
        int userId = call.user().get("userId").getAsInt();
        int type = call.number("type", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : call.store.table("messages")) {
            JsonObject message = element.getAsJsonObject();
            if (isFor(message, userId) && message.get("type").getAsInt() == type) {
                rows.add(message);
            }
        }
        rows.sort((a, b) -> b.get("updatedTime").getAsString().compareTo(a.get("updatedTime").getAsString()));
        JsonArray page = HomeApi.page(call, rows);
        JsonArray out = new JsonArray();
        for (JsonElement element : page) {
            JsonObject message = element.getAsJsonObject();
            JsonObject row = message.deepCopy();
            row.remove("readBy");
            if (message.has("applyId")) {
                JsonObject apply = call.store.find("applies", "applyId", HomeApi.number(message, "applyId"));
                row.addProperty("projectId", apply == null ? 0 : HomeApi.number(apply, "projectId"));
            }
            row.addProperty("isRead", isRead(message, userId) ? 1 : 0);
            out.add(row);
            if (!isRead(message, userId)) {
                if (!message.has("readBy")) {
                    message.add("readBy", new JsonArray());
                }
                message.getAsJsonArray("readBy").add(userId);
            }
        }
        return HomeApi.lists(out);
    }

    /** -> [system (type 0), business (type 1)]: each {content, updatedTime of the newest message, count of unread}. */
    static JsonElement recently(Call call) {
        int userId = call.user().get("userId").getAsInt();
        JsonArray out = new JsonArray();
        for (int type = 0; type <= 1; type++) {
            JsonObject newest = null;
            int count = 0;
            for (JsonElement element : call.store.table("messages")) {
                JsonObject message = element.getAsJsonObject();
                if (!isFor(message, userId) || message.get("type").getAsInt() != type) {
                    continue;
                }
                if (!isRead(message, userId)) {
                    count++;
                }
                if (newest == null || message.get("updatedTime").getAsString().compareTo(newest.get("updatedTime").getAsString()) > 0) {
                    newest = message;
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("content", newest == null ? "" : newest.get("content").getAsString());
            row.addProperty("updatedTime", newest == null ? "" : newest.get("updatedTime").getAsString());
            row.addProperty("count", count);
            out.add(row);
        }
        return out;
    }
}
