/*
 * Part of the backend stand-in (see StubServer): the home and community screens (HomePageFragment,
 * FindServiceFragment, ServiceProviderFragment, DoBusinessFragment, MakeFriendsFragment, search,
 * publishing, item and company pages, filter picker). Items (services: showType 1,
 * demands: showType 2) are the "indexes" table: contentType 1 is a published item, any other an
 * entry such as "publish a demand" (clickType 1) or "publish a service" (clickType 2).
 */
package com.caltavio.stub.server;

import com.caltavio.stub.server.StubServer.ApiError;
import com.caltavio.stub.server.StubServer.Call;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import static com.caltavio.stub.server.StubServer.FAIL;
import static com.caltavio.stub.server.StubServer.LOGIN;
import static com.caltavio.stub.server.StubServer.OPEN;

class HomeApi {

    static void register(StubServer server) {
        server.route("GET", "/system/advert/list", OPEN, call -> call.store.table("adverts"));
        server.route("GET", "/system/childapp/applist", OPEN, call -> call.store.table("childapps"));
        server.route("GET", "/system/index/module/list", OPEN, call -> call.store.table("labels"));
        server.route("GET", "/system/index/hot", OPEN, HomeApi::hotLabels);
        server.route("POST", "/system/index/list", OPEN, HomeApi::latest);
        server.route("POST", "/system/index/sift", OPEN, HomeApi::sift);
        server.route("POST", "/system/index/detail", OPEN, HomeApi::detail);
        server.route("POST", "/system/index/user/data", OPEN, HomeApi::userData);
        server.route("POST", "/system/index/search", OPEN, HomeApi::search);
        server.route("GET", "/system/index/search/recommend", OPEN, HomeApi::hotWords);
        server.route("POST", "/system/index/publish", LOGIN, HomeApi::publish);
        server.route("GET", "/system/circle/list", OPEN, HomeApi::circles);
        server.route("POST", "/system/circle/detail", OPEN, HomeApi::circle);
        server.route("GET", "/system/appuser/main/page/{}", OPEN, HomeApi::mainPage);
    }

    /** The top-level categories, without their children. */
    static JsonElement hotLabels(Call call) {
        JsonArray out = new JsonArray();
        for (JsonElement label : call.store.table("labels")) {
            JsonObject row = new JsonObject();
            row.add("id", label.getAsJsonObject().get("id"));
            row.add("name", label.getAsJsonObject().get("name"));
            out.add(row);
        }
        return out;
    }

    /** {page, pageSize} -> the newest published items of both kinds, each with its publisher. */
    static JsonElement latest(Call call) {
        return page(call, items(call, row -> isItem(row)));
    }

    /**
     * {page, pageSize, type 1 services | 2 demands | 3 service providers, bigId, smallId (0 = any),
     * provinceIds ([] = any)} -> {lists}. Entries (contentType other than 1) of the type come
     * first and are not filtered; type 3 lists each publisher of matching services once.
     */
    static JsonElement sift(Call call) {
        int type = call.number("type", 1);
        int bigId = call.number("bigId", 0);
        int smallId = call.number("smallId", 0);
        Set<Integer> provinces = new HashSet<>();
        JsonElement ids = call.body.get("provinceIds");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                provinces.add(id.getAsInt());
            }
        }
        Predicate<JsonObject> matches = row -> isItem(row)
                && (bigId <= 0 || number(row, "bigModuleId") == bigId)
                && (smallId <= 0 || number(row, "smallModuleId") == smallId)
                && (provinces.isEmpty() || provinces.contains(number(row, "provinceId")));
        List<JsonObject> rows;
        if (type == 3) {
            rows = new ArrayList<>();
            Set<Integer> seen = new HashSet<>();
            for (JsonObject item : items(call, row -> number(row, "showType") == 1 && matches.test(row))) {
                JsonObject user = call.store.find("users", "userId", number(item, "userId"));
                if (user != null && seen.add(number(item, "userId"))) {
                    JsonObject provider = new JsonObject();
                    provider.add("userId", user.get("userId"));
                    provider.add("name", user.get("name"));
                    provider.add("logo", user.get("avatar"));
                    provider.add("star", user.get("grade"));
                    provider.add("bigModuleName", item.get("bigModuleName"));
                    rows.add(provider);
                }
            }
        } else {
            rows = items(call, row -> number(row, "showType") == type && !isItem(row));
            rows.addAll(items(call, row -> number(row, "showType") == type && matches.test(row)));
        }
        return lists(page(call, rows));
    }

    /** {type, id} -> the item with its publisher and category and region names. */
    static JsonElement detail(Call call) {
        JsonObject item = call.store.find("indexes", "id", call.number("id", 0));
        if (item == null || !isItem(item)) {
            throw new ApiError(FAIL, "信息不存在");
        }
        JsonObject out = withUser(call, item);
        out.add("bigName", item.get("bigModuleName"));
        out.add("smallName", item.get("smallModuleName"));
        return out;
    }

    /** {type, userId, page, pageSize} -> {lists: the user's items of that kind, with moduleName}. */
    static JsonElement userData(Call call) {
        int type = call.number("type", 1);
        int userId = call.number("userId", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject item : items(call, row -> isItem(row) && number(row, "showType") == type && number(row, "userId") == userId)) {
            JsonObject row = item.deepCopy();
            row.add("moduleName", item.get("bigModuleName"));
            rows.add(row);
        }
        return lists(page(call, rows));
    }

    /**
     * {content, type, page, pageSize} -> {lists: items of the kind whose title or description holds
     * the words}; the words count as one more search among the hot words.
     */
    static JsonElement search(Call call) {
        String content = call.text("content");
        int type = call.number("type", 1);
        if (!content.isEmpty() && call.number("page", 1) == 1) {
            JsonObject word = call.store.find("hotwords", "name", content);
            if (word == null) {
                word = new JsonObject();
                word.addProperty("id", call.store.nextId("hotwords", "id"));
                word.addProperty("name", content);
                word.addProperty("count", 0);
                call.store.table("hotwords").add(word);
            }
            word.addProperty("count", number(word, "count") + 1);
        }
        return lists(page(call, items(call, row -> isItem(row) && number(row, "showType") == type
                && (text(row, "title").contains(content) || text(row, "description").contains(content)))));
    }

    /** The ten words searched most often. */
    static JsonElement hotWords(Call call) {
        List<JsonObject> words = new ArrayList<>();
        for (JsonElement word : call.store.table("hotwords")) {
            words.add(word.getAsJsonObject());
        }
        words.sort((a, b) -> number(b, "count") - number(a, "count"));
        JsonArray out = new JsonArray();
        for (JsonObject word : words.subList(0, Math.min(10, words.size()))) {
            out.add(word);
        }
        return out;
    }

    /**
     * {type 1 demand | other service, title, description, bigModuleId, bigModuleName, smallModuleId,
     * smallModuleName, provinceId, provinceName} -> {id}: the caller's new item, first in the lists.
     */
    static JsonElement publish(Call call) {
        JsonObject user = call.user();
        JsonObject item = new JsonObject();
        item.addProperty("id", call.store.nextId("indexes", "id"));
        item.addProperty("showType", call.number("type", 0) == 1 ? 2 : 1);
        item.addProperty("contentType", 1);
        item.addProperty("clickType", 0);
        item.addProperty("clickUrl", "");
        item.addProperty("title", call.required("title", "标题未填写"));
        item.addProperty("description", call.text("description"));
        item.add("userId", user.get("userId"));
        for (String field : new String[]{"bigModuleId", "smallModuleId", "provinceId"}) {
            item.addProperty(field, call.number(field, 0));
        }
        for (String field : new String[]{"bigModuleName", "smallModuleName", "provinceName"}) {
            item.addProperty(field, call.text(field));
        }
        item.addProperty("picUrl", "");
        item.addProperty("updateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        call.store.table("indexes").add(item);
        JsonObject out = new JsonObject();
        out.add("id", item.get("id"));
        return out;
    }

    static JsonElement circles(Call call) {
        JsonArray out = new JsonArray();
        for (JsonElement circle : call.store.table("circles")) {
            JsonObject row = circle.getAsJsonObject().deepCopy();
            row.remove("member");
            out.add(row);
        }
        return out;
    }

    /** {id} -> the circle with its members (UserBean) and their count. */
    static JsonElement circle(Call call) {
        JsonObject circle = call.store.find("circles", "id", call.number("id", 0));
        if (circle == null) {
            throw new ApiError(FAIL, "圈子不存在");
        }
        JsonObject out = circle.deepCopy();
        JsonArray members = new JsonArray();
        for (JsonElement id : circle.getAsJsonArray("member")) {
            JsonObject user = call.store.find("users", "userId", id.getAsInt());
            if (user != null) {
                members.add(Store.publicView(user));
            }
        }
        out.add("member", members);
        out.addProperty("memberCount", members.size());
        return out;
    }

    /** /{userId} -> {content: the company's own page text, "" when it has none}. */
    static JsonElement mainPage(Call call) {
        JsonObject user = call.store.find("users", "userId", call.pathParam);
        if (user == null) {
            throw new ApiError(FAIL, "用户不存在");
        }
        JsonObject out = new JsonObject();
        out.addProperty("content", user.has("mainPage") ? text(user, "mainPage") : "");
        return out;
    }

    private static boolean isItem(JsonObject row) {
        return number(row, "contentType") == 1;
    }

    /** The items that pass, newest first. */
    private static List<JsonObject> items(Call call, Predicate<JsonObject> filter) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : call.store.table("indexes")) {
            if (filter.test(e.getAsJsonObject())) {
                rows.add(withUser(call, e.getAsJsonObject()));
            }
        }
        rows.sort((a, b) -> text(b, "updateTime").compareTo(text(a, "updateTime")));
        return rows;
    }

    private static JsonObject withUser(Call call, JsonObject item) {
        JsonObject row = item.deepCopy();
        JsonObject user = call.store.find("users", "userId", number(item, "userId"));
        if (user != null) {
            row.add("user", Store.publicView(user));
        }
        return row;
    }

    /** The rows of {page (from 1), pageSize}. */
    static JsonArray page(Call call, List<JsonObject> rows) {
        int size = Math.max(1, call.number("pageSize", 10));
        int from = (Math.max(1, call.number("page", 1)) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    static JsonObject lists(JsonArray rows) {
        JsonObject out = new JsonObject();
        out.add("lists", rows);
        return out;
    }

    static int number(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static String text(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
