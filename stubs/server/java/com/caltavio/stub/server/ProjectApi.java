/*
 * Part of the backend stand-in (see StubServer): the workbench's project screens: the
 * to-do list and the list of each pending action (Projects.Task), my projects, search, project
 * details with their progress, operation history and attachments, the uploaded files the app
 * registers after putting them in the media storage, the project submission from an application
 * (status 1) and its approval (1 -> 2, refused 21).
 */
package com.caltavio.stub.server;

import com.caltavio.stub.server.Projects.Task;
import com.caltavio.stub.server.StubServer.ApiError;
import com.caltavio.stub.server.StubServer.Call;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static com.caltavio.stub.server.HomeApi.number;
import static com.caltavio.stub.server.HomeApi.text;
import static com.caltavio.stub.server.StubServer.FAIL;
import static com.caltavio.stub.server.StubServer.LOGIN;

class ProjectApi {

    private static final String[] DETAIL = {"status", "projectId", "applyId", "enterpriseName", "creditCode", "percentileScore",
            "description", "suggestion", "updateTime", "meetingTime", "meetingAddress", "mettingDesc", "importantNotes", "cog", "makeLoans"};
    private static final String[] LI_XIANG = {"amount", "measure", "rate", "requirement", "timeLimit", "suggestion", "description"};

    static void register(StubServer server) {
        for (Task task : Task.values()) {
            server.route("POST", task.list, LOGIN, call -> list(call, p -> Projects.task(call.store, p, call.user()) == task));
        }
        server.route("POST", "/vouchfor/project/psw/manage", LOGIN, call -> list(call, p -> Projects.task(call.store, p, call.user()) == Task.PSH));
        server.route("POST", "/vouchfor/project/todo/taskList/my", LOGIN, call -> list(call, p -> Projects.task(call.store, p, call.user()) != null));
        server.route("POST", "/vouchfor/project/my", LOGIN, ProjectApi::my);
        server.route("POST", "/vouchfor/project/search", LOGIN, call -> list(call,
                p -> Projects.visible(call.store, p, call.user()) && text(p, "enterpriseName").contains(call.text("content"))));
        server.route("POST", "/vouchfor/project/detail", LOGIN, ProjectApi::detail);
        server.route("POST", "/vouchfor/project/progress", LOGIN, call -> history(call, r -> r.has("progress")));
        server.route("POST", "/vouchfor/project/history", LOGIN, call -> history(call, r -> true));
        server.route("POST", "/vouchfor/project/history/audit", LOGIN, ProjectApi::opinion);
        server.route("POST", "/vouchfor/project/accessories", LOGIN, call -> accessories(call, Projects.find(call)));
        server.route("POST", "/vouchfor/project/accessories/summary", LOGIN, ProjectApi::summary);
        server.route("POST", "/vouchfor/resource/add", LOGIN, ProjectApi::addResource);
        server.route("POST", "/vouchfor/project/add", LOGIN, ProjectApi::add);
        server.route("POST", "/vouchfor/project/audit", LOGIN, ProjectApi::audit);
    }

    static JsonElement list(Call call, Predicate<JsonObject> filter) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject project : Projects.rows(call.store, "projects", filter)) {
            rows.add(Projects.listRow(project));
        }
        return Projects.page(call, rows);
    }

    /** {type 1 in progress (1-11) | 2 post-loan (12, 14) | 3 ended (13, 21-25), page, pageSize}: the caller's projects. */
    static JsonElement my(Call call) {
        int type = call.number("type", 1);
        return list(call, p -> {
            int status = number(p, "status");
            int group = status < 12 ? 1 : status == 12 || status == 14 ? 2 : 3;
            return group == type && Projects.visible(call.store, p, call.user());
        });
    }

    /**
     * {projectId, msgId (a message read with it), autoCreate (1: a post-loan check form filled from
     * the last one)} -> ResponsibleInvestigationDetails: the project, the caller's pending action
     * (btnShow, btnTitle, userType 0 business / 1 risk / 2 none, jieBaoBtnShow), the review votes.
     */
    static JsonElement detail(Call call) {
        JsonObject project = Projects.find(call);
        JsonObject message = call.store.find("messages", "msgId", call.number("msgId", 0));
        if (message != null && MessageApi.isFor(message, call.user().get("userId").getAsInt())) {
            message.addProperty("isRead", 1);
        }
        Task task = Projects.task(call.store, project, call.user());
        JsonObject out = new JsonObject();
        for (String field : DETAIL) {
            if (project.has(field)) {
                out.add(field, project.get(field));
            }
        }
        out.addProperty("userType", task == null ? 2 : task.userType);
        out.addProperty("btnShow", task == null ? 0 : 1);
        out.addProperty("btnTitle", task == null ? "" : task.title);
        out.addProperty("jieBaoBtnShow", task == Task.BAOHOU ? 1 : 0);
        int[] votes = Projects.count(project, Task.SHENYI.name(), 3);
        out.addProperty("refuseCount", String.valueOf(votes[0]));
        out.addProperty("agreeCount", String.valueOf(votes[1]));
        out.addProperty("reconsiderCount", String.valueOf(votes[2]));
        if (project.has("jiebao")) {
            JsonObject jiebao = project.getAsJsonObject("jiebao").deepCopy();
            jiebao.add("resources", Projects.resources(call.store, jiebao.getAsJsonArray("resources")));
            out.add("jiebao", jiebao);
        }
        out.add("baohou", PostLoanApi.baohou(call, project, task));
        return out;
    }

    /** {projectId, page, pageSize} -> the project's history rows that pass (ProgressBean), newest first. */
    static JsonElement history(Call call, Predicate<JsonObject> filter) {
        int projectId = number(Projects.find(call), "projectId");
        return Projects.page(call, Projects.rows(call.store, "histories", r -> number(r, "projectId") == projectId && filter.test(r)));
    }

    /** {historyId} -> the opinion given in that history row. */
    static JsonElement opinion(Call call) {
        JsonObject row = call.store.find("histories", "historyId", call.number("historyId", 0));
        if (row == null || number(row, "operateType") != 1) {
            throw new ApiError(FAIL, "审批意见不存在");
        }
        return row;
    }

    /** {projectId, type: category 1-10} -> the project's files of the category. */
    static JsonArray accessories(Call call, JsonObject project) {
        JsonArray out = new JsonArray();
        for (JsonObject resource : Projects.rows(call.store, "resources", r -> number(r, "projectId") == number(project, "projectId")
                && number(r, "category") == call.number("type", 0))) {
            out.add(resource);
        }
        return out;
    }

    /** {projectId, type} -> {content: the remarks given with the category's files}. */
    static JsonElement summary(Call call) {
        StringBuilder content = new StringBuilder();
        for (JsonElement resource : accessories(call, Projects.find(call))) {
            String remark = text(resource.getAsJsonObject(), "content");
            content.append(content.length() > 0 && !remark.isEmpty() ? "\n" : "").append(remark);
        }
        JsonObject out = new JsonObject();
        out.addProperty("content", content.toString());
        return out;
    }

    /**
     * {type: file type 0 image .. 6 text, url, name}: registers a file the app put in the media
     * storage (its size read from there) -> {resourceId}; a project step files it under a category.
     */
    static JsonElement addResource(Call call) {
        String url = call.required("url", "请先上传文件");
        byte[] bytes = call.server.media().object(URI.create(url).getPath().substring(1));
        JsonObject resource = new JsonObject();
        resource.addProperty("resourceId", call.store.nextId("resources", "resourceId"));
        resource.addProperty("name", call.required("name", "请输入文件名"));
        resource.addProperty("fileName", call.text("name"));
        resource.addProperty("url", url);
        resource.addProperty("type", call.number("type", 7));
        resource.addProperty("size", bytes == null ? 0 : bytes.length);
        resource.add("userId", call.user().get("userId"));
        resource.addProperty("projectId", 0);
        resource.addProperty("category", 0);
        resource.addProperty("createTime", Projects.now());
        call.store.table("resources").add(resource);
        JsonObject out = new JsonObject();
        out.add("resourceId", resource.get("resourceId"));
        return out;
    }

    /**
     * {applyId, enterpriseName, amount, measure, rate, requirement, timeLimit, suggestion,
     * description, businessType, bmman:[id], ywman:[id], fxman:[id]} by a business user: the
     * accepted application becomes a project waiting for its approval (status 1).
     */
    static JsonElement add(Call call) {
        JsonObject user = call.user();
        if (!Projects.hasRole(user, "ywman") && !Projects.hasRole(user, "bmman")) {
            throw new ApiError(FAIL, "您无权进行此操作");
        }
        JsonObject apply = ApplyApi.find(call);
        if (number(apply, "status") != 0) {
            throw new ApiError(FAIL, "该申请已处理");
        }
        JsonObject team = new JsonObject();
        team.add("bmman", Projects.users(call, "bmman", "bmman", "请选择业务主管"));
        team.add("ywman", Projects.users(call, "ywman", "ywman", "请选择业务负责人"));
        team.add("fxman", Projects.users(call, "fxman", "fxman", "请选择风控责任人"));
        JsonObject project = new JsonObject();
        project.addProperty("projectId", call.store.nextId("projects", "projectId"));
        project.add("applyId", apply.get("applyId"));
        project.add("enterpriseId", apply.get("enterpriseId"));
        project.add("userId", user.get("userId"));
        project.addProperty("enterpriseName", apply.get("enterpriseName").getAsString());
        project.add("creditCode", apply.get("creditCode"));
        project.addProperty("percentileScore", apply.get("percentileScore").getAsInt());
        project.addProperty("description", call.text("description"));
        project.addProperty("suggestion", call.text("suggestion"));
        project.addProperty("businessType", call.number("businessType", 1));
        JsonObject liXiang = new JsonObject();
        for (String field : LI_XIANG) {
            liXiang.add(field, call.body.get(field));
        }
        project.add("liXiang", liXiang);
        project.add("team", team);
        project.add("votes", new JsonObject());
        project.addProperty("createdTime", Projects.now());
        call.store.table("projects").add(project);
        apply.addProperty("status", 1);
        apply.add("projectId", project.get("projectId"));
        Projects.move(project, Projects.record(call, project, "提交立项申请", 0, null), 1);
        return new JsonObject();
    }

    /** {projectId, result 1 pass | 0 refuse, reason, auditPassword, userId (a department manager)}: 1 -> 2 | 21. */
    static JsonElement audit(Call call) {
        JsonObject project = Projects.act(call, Task.LX);
        JsonArray managers = call.number("userId", 0) > 0 ? Projects.users(call, "userId", "bmManager", "") : null;
        JsonObject row = Projects.opinion(call, project, Task.LX, Projects.APPROVE);
        if (managers != null) {
            project.getAsJsonObject("team").add("bmManager", managers);
        }
        Projects.move(project, row, call.number("result", 0) == 1 ? 2 : 21);
        return new JsonObject();
    }
}
