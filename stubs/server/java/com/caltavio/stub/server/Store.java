/*
 * Part of the backend stand-in (see StubServer): the server's state in memory. It holds the seed
 * file's tables as they are (users, departments, applies, adverts, labels, circles, messages,
 * childapps, industries, ...: JSON arrays of objects with the field names the app's beans read),
 * which the endpoints read and change, and the tokens handed out at login.
 */
package com.caltavio.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Store {

    /** User fields only the user sees. */
    private static final Set<String> SECRET = new HashSet<>(Arrays.asList("password", "auditPassword"));
    /** User fields anyone sees. */
    private static final Set<String> PUBLIC = new HashSet<>(Arrays.asList(
            "userId", "name", "nickName", "avatar", "introduction", "grade", "type"));

    private final JsonObject data;
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Set<String> revoked = new HashSet<>();

    private Store(JsonObject data) {
        this.data = data;
    }

    static Store load(Path seed) throws IOException {
        return new Store(JsonParser.parseString(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject());
    }

    /** A table of the seed (created empty when the seed has none). */
    public JsonArray table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** A single object of the seed, e.g. "version". */
    public JsonObject object(String name) {
        return data.getAsJsonObject(name);
    }

    /** The first row whose field has this value (compared as text), or null. */
    public JsonObject find(String table, String field, Object value) {
        for (JsonElement row : table(table)) {
            JsonElement e = row.getAsJsonObject().get(field);
            if (e != null && e.isJsonPrimitive() && e.getAsString().equals(String.valueOf(value))) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** One more than the largest number in this field of the table. */
    public int nextId(String table, String field) {
        int max = 0;
        for (JsonElement row : table(table)) {
            JsonElement e = row.getAsJsonObject().get(field);
            if (e != null && e.isJsonPrimitive()) {
                max = Math.max(max, e.getAsInt());
            }
        }
        return max + 1;
    }

    public JsonObject userByPhone(String phone) {
        return find("users", "phone", phone);
    }

    public JsonObject userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : find("users", "userId", id);
    }

    /** Logs the user in: a new access token and refresh token, as AuthAppRegister reads them. */
    public JsonObject issueTokens(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("userId").getAsInt());
        JsonObject out = new JsonObject();
        out.addProperty("access_token", token);
        out.addProperty("refreshToken", UUID.randomUUID().toString().replace("-", ""));
        return out;
    }

    /** Ends every session of the user. */
    public void revokeTokens(JsonObject user) {
        tokens.values().removeIf(id -> id == user.get("userId").getAsInt());
    }

    /** Logs the user out: its sessions end and their tokens answer 10009 from then on. */
    public void endSessions(JsonObject user) {
        tokens.entrySet().removeIf(e -> e.getValue() == user.get("userId").getAsInt() && revoked.add(e.getKey()));
    }

    /** Whether the token's session was ended by endSessions. */
    public boolean isRevoked(String token) {
        return token != null && revoked.contains(token);
    }

    /** The user as the user sees itself (LoginUserBean fields), without secrets. */
    public static JsonObject ownView(JsonObject user) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : user.entrySet()) {
            if (!SECRET.contains(e.getKey())) {
                out.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return out;
    }

    /** The user as others see it (UserBean fields). */
    public static JsonObject publicView(JsonObject user) {
        JsonObject out = new JsonObject();
        for (String field : PUBLIC) {
            if (user.has(field)) {
                out.add(field, user.get(field).deepCopy());
            }
        }
        return out;
    }
}
