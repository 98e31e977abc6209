/*
 * Part of the backend stand-in (see StubServer): feedback and reports of users (FeedbackPresenter,
 * ReportPresenter: /system/fb/add), kept in the table "feedbacks".
 */
package com.caltavio.stub.server;

import com.caltavio.stub.server.StubServer.Call;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.caltavio.stub.server.StubServer.LOGIN;

class FeedbackApi {

    static void register(StubServer server) {
        server.route("POST", "/system/fb/add", LOGIN, FeedbackApi::add);
    }

    /** {contact, content} -> {id}: stored with the caller's userId. */
    static JsonElement add(Call call) {
        int userId = call.user().get("userId").getAsInt();
        String content = call.required("content", "请输入反馈内容");
        JsonObject row = new JsonObject();
        row.addProperty("id", call.store.nextId("feedbacks", "id"));
        row.addProperty("userId", userId);
        row.addProperty("contact", call.text("contact"));
        row.addProperty("content", content);
        call.store.table("feedbacks").add(row);
        JsonObject out = new JsonObject();
        out.addProperty("id", row.get("id").getAsInt());
        return out;
    }
}
