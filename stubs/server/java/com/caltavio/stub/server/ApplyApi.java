/*
 * Part of the backend stand-in (see StubServer): the enterprises' guarantee applications of the
 * workbench: the list a business user accepts (ProjectApi.add) or refuses them from, an
 * application's enterprise data (the "enterprises" table: base info, shareholders, members, report
 * files) also shown with a project's approval (liXiang: the submitted project data).
 */
package com.caltavio.stub.server;

import com.caltavio.stub.server.StubServer.ApiError;
import com.caltavio.stub.server.StubServer.Call;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.caltavio.stub.server.HomeApi.number;
import static com.caltavio.stub.server.StubServer.FAIL;
import static com.caltavio.stub.server.StubServer.LOGIN;

class ApplyApi {

    private static final String[] NESTED = {"holderInfo", "memberInfo", "report", "reportFiles", "portrait"};

    static void register(StubServer server) {
        server.route("POST", "/vouchfor/apply/list", LOGIN, ApplyApi::list);
        server.route("POST", "/vouchfor/apply/detail", LOGIN, call -> detail(call, find(call)));
        server.route("POST", "/vouchfor/apply/refuse", LOGIN, ApplyApi::refuse);
        server.route("POST", "/vouchfor/apply/report", LOGIN, ApplyApi::report);
        server.route("POST", "/vouchfor/project/lx/detail", LOGIN, ApplyApi::projectDetail);
    }

    static JsonObject find(Call call) {
        JsonObject apply = call.store.find("applies", "applyId", call.number("applyId", 0));
        if (apply == null) {
            throw new ApiError(FAIL, "申请不存在");
        }
        return apply;
    }

    private static void checkBusiness(Call call) {
        if (!Projects.hasRole(call.user(), "ywman") && !Projects.hasRole(call.user(), "bmman")) {
            throw new ApiError(FAIL, "您无权进行此操作");
        }
    }

    /** {page, pageSize} -> the applications, newest first; an accepted one shows its project's status. */
    static JsonElement list(Call call) {
        checkBusiness(call);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject apply : Projects.rows(call.store, "applies", a -> true)) {
            JsonObject row = apply.deepCopy();
            JsonObject user = new JsonObject();
            user.add("userId", apply.get("userId"));
            row.add("user", user);
            JsonObject project = call.store.find("projects", "projectId", number(apply, "projectId"));
            row.addProperty("status", project == null ? 0 : number(project, "status"));
            rows.add(row);
        }
        return Projects.page(call, rows);
    }

    /** The application's enterprise (VouchforApplyDetailBean): baseInfo, holderInfo, memberInfo, report. */
    static JsonObject detail(Call call, JsonObject apply) {
        JsonObject enterprise = call.store.find("enterprises", "enterpriseId", number(apply, "enterpriseId"));
        JsonObject base = enterprise.deepCopy();
        for (String field : NESTED) {
            base.remove(field);
        }
        base.add("description", apply.get("description"));
        base.add("percentileScore", apply.get("percentileScore"));
        JsonObject out = new JsonObject();
        out.add("baseInfo", base);
        for (String field : new String[]{"holderInfo", "memberInfo", "report"}) {
            out.add(field, enterprise.get(field));
        }
        return out;
    }

    /** {applyId, reason}: a pending application is refused. */
    static JsonElement refuse(Call call) {
        checkBusiness(call);
        JsonObject apply = find(call);
        if (number(apply, "status") != 0) {
            throw new ApiError(FAIL, "该申请已处理");
        }
        apply.addProperty("status", 2);
        apply.addProperty("desc", "已拒绝");
        apply.addProperty("reason", call.text("reason"));
        return new JsonObject();
    }

    /** {enterpriseId, type} -> the enterprise's report files of the type (VouchforProjectAccessories). */
    static JsonElement report(Call call) {
        JsonObject enterprise = call.store.find("enterprises", "enterpriseId", call.number("enterpriseId", 0));
        if (enterprise == null) {
            throw new ApiError(FAIL, "企业不存在");
        }
        JsonArray out = new JsonArray();
        for (JsonElement file : enterprise.getAsJsonArray("reportFiles")) {
            if (number(file.getAsJsonObject(), "type") == call.number("type", 0)) {
                out.add(file);
            }
        }
        return out;
    }

    /** {projectId} -> the project's application as detail() gives it, with liXiang: the submitted project data. */
    static JsonElement projectDetail(Call call) {
        JsonObject project = Projects.find(call);
        JsonObject out = detail(call, call.store.find("applies", "applyId", number(project, "applyId")));
        out.add("liXiang", project.get("liXiang"));
        return out;
    }
}
