/*
 * Part of the backend stand-in (see StubServer): what the message tab and the chat need of the app's
 * users (MessagePresenter, AccountHomePresenter): the names and avatars of the people in the IM
 * conversations and the platform's customer-service account.
 */
package com.caltavio.stub.server;

import com.caltavio.stub.server.StubServer.ApiError;
import com.caltavio.stub.server.StubServer.Call;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.caltavio.stub.server.StubServer.FAIL;
import static com.caltavio.stub.server.StubServer.LOGIN;

class ChatApi {

    static void register(StubServer server) {
        server.route("POST", "/system/appuser/list/info", LOGIN, ChatApi::usersInfo);
        server.route("GET", "/system/customer/service/get", LOGIN, ChatApi::customerService);
    }

    /** {userList: [userId, ...]} -> [UserBean fields] of the users that exist, in the order asked. */
    static JsonElement usersInfo(Call call) {
        call.user();
        JsonArray out = new JsonArray();
        JsonElement ids = call.body.get("userList");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject user = call.store.find("users", "userId", id.getAsInt());
                if (user != null) {
                    out.add(Store.publicView(user));
                }
            }
        }
        return out;
    }

    /** -> UserBean fields of the customer-service user (the seed user marked customerService). */
    static JsonElement customerService(Call call) {
        call.user();
        JsonObject user = call.store.find("users", "customerService", 1);
        if (user == null) {
            throw new ApiError(FAIL, "暂无客服");
        }
        return Store.publicView(user);
    }
}
