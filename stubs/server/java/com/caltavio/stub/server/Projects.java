/*
 * Part of the backend stand-in (see StubServer): the guarantee projects of the workbench and their
 * state machine, shared by the workbench areas (ProjectApi, ApplyApi, ReviewApi, ContractApi,
 * PostLoanApi, StatApi). A project ("projects" table) keeps its team (user ids by role key), its
 * status (1 to 14 on the main path, 21 to 25 when refused) and the opinions given in a voting step;
 * each action adds one row to "histories" (its operation history; a row that moved the status is
 * also a progress row). Task is the pending action a user has on a project in its status.
 */
package com.caltavio.stub.server;

import com.caltavio.stub.server.StubServer.ApiError;
import com.caltavio.stub.server.StubServer.Call;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static com.caltavio.stub.server.HomeApi.number;
import static com.caltavio.stub.server.StubServer.FAIL;

final class Projects {

    static final String[] APPROVE = {"驳回", "通过"};

    private Projects() {
    }

    interface Holder {
        boolean holds(Store store, JsonObject project, JsonObject user);
    }

    /** A pending action: the status it belongs to, its title, the userType of its actor, the list of its projects. */
    enum Task {
        LX(1, "立项审批", 1, "/vouchfor/project/my/lx/audit", (s, p, u) -> in(p, "bmman", u)),
        JD(2, "尽职调查", 0, "/vouchfor/project/my/jd", (s, p, u) -> in(p, "ywman", u)),
        ASSIGN(3, "指派审查员", 1, "/vouchfor/project/my/assign/fxscy", (s, p, u) -> in(p, "fxman", u)),
        FK(4, "风控审查", 1, "/vouchfor/project/fk/audit", (s, p, u) -> in(p, "fkscy", u)),
        PSH(5, "创建评审会", 1, "/vouchfor/project/psh/my", (s, p, u) -> hasRole(u, "fzjl")),
        SHENYI(6, "评审审议", 1, "/vouchfor/project/psh/my/shenyi", (s, p, u) -> in(p, "pshwy", u) && !voted(p, "SHENYI", u)),
        JUEYI(7, "评审决议", 1, "/vouchfor/project/psh/my/jueyi", (s, p, u) -> in(p, "pshzr", u)),
        LOI(8, "上传担保意向书", 0, "/vouchfor/project/loi/my", (s, p, u) -> in(p, "ywman", u)),
        CONTRACT(9, "出具合同", 0, "/vouchfor/project/contract/my", (s, p, u) -> !p.has("cog") && in(p, "ywman", u)),
        CONTRACT_AUDIT(9, "合同审批", 1, "/vouchfor/project/contract/audit/my",
                (s, p, u) -> p.has("cog") && in(p, "vgm", u) && !voted(p, "CONTRACT_AUDIT", u)),
        FINANCE(10, "保费确认", 1, "/vouchfor/project/finance/my", (s, p, u) -> hasRole(u, "finance")),
        LOAN(11, "放款准备", 0, "/vouchfor/project/loan/my", (s, p, u) -> !p.has("makeLoans") && in(p, "ywman", u)),
        LOAN_AUDIT(11, "放款审批", 1, "/vouchfor/project/loan/audit/my",
                (s, p, u) -> p.has("makeLoans") && (in(p, "ywfz", u) || in(p, "fxfz", u)) && !voted(p, "LOAN_AUDIT", u)),
        BAOHOU(12, "保后检查", 0, "/vouchfor/project/baohou/my", (s, p, u) -> in(p, "ywman", u)),
        BAOHOU_AUDIT(12, "保后核验", 1, "/vouchfor/project/baohou/audit/my", (s, p, u) -> in(p, "fxman", u) && pendingCheck(s, p) != null),
        JIEBAO_AUDIT(14, "解保审批", 1, "/vouchfor/project/jiebao/audit/my", (s, p, u) -> in(p, "bmman", u));

        final int status;
        final String title;
        final int userType;
        final String list;
        final Holder holder;

        Task(int status, String title, int userType, String list, Holder holder) {
            this.status = status;
            this.title = title;
            this.userType = userType;
            this.list = list;
            this.holder = holder;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static boolean hasRole(JsonObject user, String roleKey) {
        JsonArray keys = user.getAsJsonArray("roleKeys");
        return keys != null && keys.contains(new JsonPrimitive(roleKey));
    }

    /** Whether the user is in the project's team under this role. */
    static boolean in(JsonObject project, String role, JsonObject user) {
        JsonArray ids = project.getAsJsonObject("team").getAsJsonArray(role);
        return ids != null && ids.contains(user.get("userId"));
    }

    static boolean voted(JsonObject project, String step, JsonObject user) {
        JsonObject votes = project.getAsJsonObject("votes").getAsJsonObject(step);
        return votes != null && votes.has(user.get("userId").getAsString());
    }

    /** The check of a post-loan project still waiting for its audit, or null. */
    static JsonObject pendingCheck(Store store, JsonObject project) {
        for (JsonElement e : store.table("baohous")) {
            JsonObject check = e.getAsJsonObject();
            if (number(check, "projectId") == number(project, "projectId") && number(check, "status") == 0) {
                return check;
            }
        }
        return null;
    }

    /** The user's pending action on the project, or null. */
    static Task task(Store store, JsonObject project, JsonObject user) {
        for (Task task : Task.values()) {
            if (task.status == number(project, "status") && task.holder.holds(store, project, user)) {
                return task;
            }
        }
        return null;
    }

    /** Whether the user is on the project's team or has an action on it. */
    static boolean visible(Store store, JsonObject project, JsonObject user) {
        for (Map.Entry<String, JsonElement> role : project.getAsJsonObject("team").entrySet()) {
            if (role.getValue().getAsJsonArray().contains(user.get("userId"))) {
                return true;
            }
        }
        return task(store, project, user) != null;
    }

    static JsonObject find(Call call) {
        JsonObject project = call.store.find("projects", "projectId", call.number("projectId", 0));
        if (project == null) {
            throw new ApiError(FAIL, "项目不存在");
        }
        return project;
    }

    /** The project of the call, when the caller may do this task on it now. */
    static JsonObject act(Call call, Task task) {
        JsonObject project = find(call);
        if (number(project, "status") != task.status) {
            throw new ApiError(FAIL, "项目当前状态不能进行此操作");
        }
        if (task(call.store, project, call.user()) != task) {
            throw new ApiError(FAIL, "您无权进行此操作");
        }
        return project;
    }

    /** Checks {auditPassword} against the caller's approval password. */
    static void checkPassword(Call call) {
        JsonElement password = call.user().get("auditPassword");
        if (password == null) {
            throw new ApiError(FAIL, "请先设置审批密码");
        }
        if (!password.getAsString().equals(call.text("auditPassword"))) {
            throw new ApiError(FAIL, "审批密码错误");
        }
    }

    /** Adds a row to the project's operation history: operateType 0 plain, 1 opinion, 2 report (url). */
    static JsonObject record(Call call, JsonObject project, String title, int operateType, String url) {
        JsonObject row = new JsonObject();
        row.addProperty("historyId", call.store.nextId("histories", "historyId"));
        row.add("projectId", project.get("projectId"));
        row.add("userId", call.user().get("userId"));
        row.addProperty("name", HomeApi.text(call.user(), "name"));
        row.addProperty("title", title);
        row.addProperty("operateType", operateType);
        row.addProperty("url", url == null ? "" : url);
        row.addProperty("createdTime", now());
        row.addProperty("updateTime", now());
        call.store.table("histories").add(row);
        project.addProperty("updateTime", now());
        return row;
    }

    /**
     * The caller's opinion {result, reason, auditPassword} on the task's step, kept as the opinion
     * lists read it (result: the text of the result, resultDesc: the opinion typed); in a voting
     * step it counts as the caller's vote.
     */
    static JsonObject opinion(Call call, JsonObject project, Task task, String... results) {
        int result = call.number("result", -1);
        if (result < 0 || result >= results.length) {
            throw new ApiError(FAIL, "审批结果错误");
        }
        checkPassword(call);
        JsonObject row = record(call, project, task.title + "：" + results[result], 1, null);
        row.addProperty("step", task.name());
        row.addProperty("round", number(project, "round"));
        row.addProperty("result", results[result]);
        row.addProperty("resultDesc", call.text("reason"));
        row.addProperty("reason", call.text("reason"));
        JsonObject votes = project.getAsJsonObject("votes");
        if (!votes.has(task.name())) {
            votes.add(task.name(), new JsonObject());
        }
        votes.getAsJsonObject(task.name()).addProperty(call.user().get("userId").getAsString(), result);
        return row;
    }

    /** Moves the project to the status; the history row of the action becomes a progress row. */
    static void move(JsonObject project, JsonObject row, int status) {
        project.addProperty("status", status);
        row.addProperty("progress", true);
    }

    /** The votes given in the step: {result: count}. */
    static int[] count(JsonObject project, String step, int results) {
        int[] counts = new int[results];
        JsonObject votes = project.getAsJsonObject("votes").getAsJsonObject(step);
        if (votes != null) {
            votes.entrySet().forEach(e -> counts[e.getValue().getAsInt()]++);
        }
        return counts;
    }

    /** The opinions of the project's step that pass (rows of the history), newest first. */
    static List<JsonObject> opinions(Call call, JsonObject project, String step, Predicate<JsonObject> filter) {
        return rows(call.store, "histories", r -> number(r, "projectId") == number(project, "projectId")
                && step.equals(HomeApi.text(r, "step")) && filter.test(r));
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }

    /** The rows of a table that pass, newest (highest first field) first. */
    static List<JsonObject> rows(Store store, String table, Predicate<JsonObject> filter) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.table(table)) {
            if (filter.test(e.getAsJsonObject())) {
                rows.add(0, e.getAsJsonObject());
            }
        }
        return rows;
    }

    /** A page {lists, page, pageCount, total} of the rows. */
    static JsonObject page(Call call, List<JsonObject> rows) {
        JsonObject out = HomeApi.lists(HomeApi.page(call, rows));
        int size = Math.max(1, call.number("pageSize", 10));
        out.addProperty("page", Math.max(1, call.number("page", 1)));
        out.addProperty("pageCount", (rows.size() + size - 1) / size);
        out.addProperty("total", rows.size());
        return out;
    }

    /** A project as the list screens read it (VouchforApplyListBean.ListsBean). */
    static JsonObject listRow(JsonObject project) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"projectId", "applyId", "enterpriseName", "createdTime", "status", "updateTime"}) {
            row.add(field, project.get(field));
        }
        return row;
    }

    /** User ids of a body field ([int] or int) who hold the role; placeholders (0) left out. */
    static JsonArray users(Call call, String name, String roleKey, String message) {
        JsonArray ids = new JsonArray();
        JsonElement field = call.body.get(name);
        JsonArray given = field == null ? new JsonArray() : field.isJsonArray() ? field.getAsJsonArray() : single(field);
        for (JsonElement id : given) {
            JsonObject user = call.store.find("users", "userId", id.getAsInt());
            if (user != null && hasRole(user, roleKey)) {
                ids.add(id.getAsInt());
            } else if (id.getAsInt() > 0) {
                throw new ApiError(FAIL, "所选人员无此角色");
            }
        }
        if (ids.size() == 0) {
            throw new ApiError(FAIL, message);
        }
        return ids;
    }

    private static JsonArray single(JsonElement id) {
        JsonArray out = new JsonArray();
        out.add(id);
        return out;
    }

    /** The caller's uploaded file {resourceId}, filed under the project's attachment category (1 to 10). */
    static JsonObject attach(Call call, JsonObject project, int resourceId, int category) {
        JsonObject resource = call.store.find("resources", "resourceId", resourceId);
        if (resource == null || number(resource, "userId") != call.user().get("userId").getAsInt()) {
            throw new ApiError(FAIL, "请先上传附件");
        }
        resource.add("projectId", project.get("projectId"));
        resource.addProperty("category", category);
        return resource;
    }

    /** Files as ReportBean lists read them. */
    static JsonArray resources(Store store, JsonArray ids) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject resource = store.find("resources", "resourceId", id.getAsInt());
            if (resource != null) {
                out.add(resource);
            }
        }
        return out;
    }
}
