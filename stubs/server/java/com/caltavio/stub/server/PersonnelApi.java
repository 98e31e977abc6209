/*
 * Part of the backend stand-in (see StubServer): the personnel picker of the workbench
 * (SelectPersonnelPresenter): the users holding a role, grouped by department and role
 * key (SelectPersonnelBean), and the review committee members chosen for a project.
 */
package com.caltavio.stub.server;

import com.caltavio.stub.server.StubServer.Call;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.caltavio.stub.server.HomeApi.number;
import static com.caltavio.stub.server.StubServer.LOGIN;

class PersonnelApi {

    static void register(StubServer server) {
        String[][] lists = {{"bm/lead", "bmman", "ywman"}, {"bm/manager", "bmManager"}, {"fk/lead", "fxman"}, {"fk/scy", "fkscy"},
                {"psh/director", "pshzr"}, {"psh/pshwy", "pshwy"}, {"vgm", "fzjl"}, {"biz/fz", "ywfz"}, {"fk/fz", "fxfz"}};
        for (String[] list : lists) {
            server.route("GET", "/system/user/" + list[0], LOGIN, call -> {
                JsonArray out = new JsonArray();
                for (int i = 1; i < list.length; i++) {
                    for (JsonElement dept : call.store.table("departments")) {
                        add(out, call, dept.getAsJsonObject(), list[i], null);
                    }
                }
                return out;
            });
        }
        server.route("POST", "/vouchfor/project/psw/select/get", LOGIN, PersonnelApi::committee);
    }

    /**
     * Adds the group of the department's users holding the role, if any; with ids, the group lists
     * only those of them in ids (none when ids is empty).
     */
    private static void add(JsonArray out, Call call, JsonObject dept, String roleKey, JsonArray ids) {
        JsonArray users = new JsonArray();
        JsonArray chosen = new JsonArray();
        for (JsonElement e : call.store.table("users")) {
            JsonObject user = e.getAsJsonObject();
            if (number(user, "deptId") == number(dept, "id") && Projects.hasRole(user, roleKey)) {
                JsonObject row = new JsonObject();
                row.add("userId", user.get("userId"));
                row.add("nickName", user.get("nickName"));
                row.add("name", user.get("name"));
                users.add(row);
                if (ids != null && ids.contains(user.get("userId"))) {
                    chosen.add(row);
                }
            }
        }
        if (users.size() > 0) {
            JsonObject group = new JsonObject();
            group.add("name", dept.get("name"));
            group.addProperty("roleKey", roleKey);
            group.add("user", ids == null ? users : chosen);
            out.add(group);
        }
    }

    /**
     * {projectId} -> the review committee members chosen for the project, as the picker's groups:
     * every group of members, with no one in it before a committee is chosen (the picker draws its
     * rows only on a non-empty answer).
     */
    static JsonElement committee(Call call) {
        JsonArray ids = Projects.find(call).getAsJsonObject("team").getAsJsonArray("pshwy");
        JsonArray out = new JsonArray();
        for (JsonElement dept : call.store.table("departments")) {
            add(out, call, dept.getAsJsonObject(), "pshwy", ids == null ? new JsonArray() : ids);
        }
        return out;
    }
}
