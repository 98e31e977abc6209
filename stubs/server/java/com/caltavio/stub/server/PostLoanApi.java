/*
 * Part of the backend stand-in (see StubServer): the post-loan steps of a project: the
 * business user's periodic checks ("baohous" table) and their audit by the risk lead, the
 * enterprise's risk counts of the smart check (its "portrait" in the "enterprises" table), the
 * release application (12 -> 14) and its approval (14 -> 13, refused: back to 12).
 */
package com.caltavio.stub.server;

import com.caltavio.stub.server.Projects.Task;
import com.caltavio.stub.server.StubServer.ApiError;
import com.caltavio.stub.server.StubServer.Call;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static com.caltavio.stub.server.HomeApi.number;
import static com.caltavio.stub.server.HomeApi.text;
import static com.caltavio.stub.server.StubServer.FAIL;
import static com.caltavio.stub.server.StubServer.LOGIN;

class PostLoanApi {

    private static final String[] CHECK = {"lastCheckTime", "nowCheckTime", "enterpriseName", "amount", "borrower", "startTime", "endTime",
            "creditLimit", "warrantAmount", "otherBankAmount", "repaymentMethod", "checkDescription", "manageNormalization", "interview",
            "riskMeasure", "cosponsor", "conclusion"};

    static void register(StubServer server) {
        server.route("POST", "/vouchfor/project/baohou/create", LOGIN, PostLoanApi::check);
        server.route("POST", "/vouchfor/project/baohou/audit", LOGIN, PostLoanApi::audit);
        server.route("POST", "/vouchfor/project/baohou/audit/view", LOGIN, call -> opinions(call, Task.BAOHOU_AUDIT, "baoHouId"));
        server.route("POST", "/vouchfor/project/baohou/history", LOGIN, PostLoanApi::history);
        for (String kind : new String[]{"abnormal", "punishment", "tax_contravention"}) {
            server.route("GET", "/portrait/mr/" + kind, LOGIN, call -> {
                JsonObject enterprise = call.store.find("enterprises", "creditCode", call.text("credit_code"));
                if (enterprise == null) {
                    throw new ApiError(FAIL, "企业不存在");
                }
                JsonObject out = new JsonObject();
                out.add("total", enterprise.getAsJsonObject("portrait").get(kind));
                return out;
            });
        }
        server.route("POST", "/vouchfor/project/jiebao/create", LOGIN, PostLoanApi::release);
        server.route("POST", "/vouchfor/project/jiebao/audit", LOGIN, PostLoanApi::approveRelease);
        server.route("POST", "/vouchfor/project/jiebao/audit/view", LOGIN, call -> opinions(call, Task.JIEBAO_AUDIT, "jieBaoId"));
    }

    /**
     * The detail's post-loan part (BaohouBean): {have: checks so far, lastCheckTime, data: the check
     * to audit for the auditor, a new form filled from the last check (or the contract and the
     * loan: its term from the loan's day) for the business user asking autoCreate 1, else none}.
     */
    static JsonObject baohou(Call call, JsonObject project, Task task) {
        List<JsonObject> checks = checks(call, project);
        JsonObject last = checks.isEmpty() ? null : checks.get(0);
        JsonObject out = new JsonObject();
        out.addProperty("have", checks.size());
        out.addProperty("lastCheckTime", last == null ? "" : text(last, "nowCheckTime"));
        if (task == Task.BAOHOU_AUDIT) {
            out.add("data", view(call, Projects.pendingCheck(call.store, project)));
        } else if (task == Task.BAOHOU && call.number("autoCreate", 0) == 1) {
            JsonObject data = new JsonObject();
            for (String field : CHECK) {
                data.add(field, last == null ? null : last.get(field));
            }
            if (last == null) {
                data.add("enterpriseName", project.get("enterpriseName"));
                data.add("borrower", project.get("enterpriseName"));
                data.add("amount", project.getAsJsonObject("cog").get("loanAmount"));
                data.add("warrantAmount", project.getAsJsonObject("cog").get("warrantAmount"));
                LocalDate loaned = LocalDate.parse(text(project, "loanTime").substring(0, 10));
                data.addProperty("startTime", loaned.toString());
                data.addProperty("endTime", loaned.plusMonths(number(project.getAsJsonObject("cog"), "loanTimeLimit")).toString());
            }
            data.addProperty("lastCheckTime", text(out, "lastCheckTime"));
            data.addProperty("nowCheckTime", Projects.now().substring(0, 10));
            data.add("resources", new JsonArray());
            out.add("data", data);
        }
        return out;
    }

    private static List<JsonObject> checks(Call call, JsonObject project) {
        return Projects.rows(call.store, "baohous", c -> number(c, "projectId") == number(project, "projectId"));
    }

    /** A check as the screens read it (DataBean, CheckHistoryBean.ListsBean): its files in full. */
    private static JsonObject view(Call call, JsonObject check) {
        JsonObject out = check.deepCopy();
        out.add("resources", Projects.resources(call.store, check.getAsJsonArray("resources")));
        return out;
    }

    /** {projectId, the CHECK fields, resources:[ids]}: a post-loan check, waiting for its audit. */
    static JsonElement check(Call call) {
        JsonObject project = Projects.act(call, Task.BAOHOU);
        if (Projects.pendingCheck(call.store, project) != null) {
            throw new ApiError(FAIL, "上次保后检查尚未核验");
        }
        call.required("nowCheckTime", "请选择本次检查日期");
        call.required("conclusion", "请选择检查结论");
        JsonObject check = new JsonObject();
        check.addProperty("baoHouId", call.store.nextId("baohous", "baoHouId"));
        check.add("projectId", project.get("projectId"));
        for (String field : CHECK) {
            check.add(field, call.body.get(field));
        }
        JsonArray resources = call.body.has("resources") ? call.body.getAsJsonArray("resources") : new JsonArray();
        for (JsonElement id : resources) {
            Projects.attach(call, project, id.getAsInt(), 8);
        }
        check.add("resources", resources);
        check.add("audit", new JsonArray());
        check.addProperty("status", 0);
        call.store.table("baohous").add(check);
        Projects.record(call, project, "提交保后检查", 0, null);
        return new JsonObject();
    }

    /**
     * {projectId, baoHouId, result 1 | 0, reason, auditPassword}: the risk lead's audit of the check,
     * kept as BaohouAuditAdapter shows it (roleKey: who audited, by nickname; resultDesc: the opinion typed).
     */
    static JsonElement audit(Call call) {
        JsonObject project = Projects.act(call, Task.BAOHOU_AUDIT);
        JsonObject check = Projects.pendingCheck(call.store, project);
        if (number(check, "baoHouId") != call.number("baoHouId", 0)) {
            throw new ApiError(FAIL, "检查记录不存在");
        }
        JsonObject row = Projects.opinion(call, project, Task.BAOHOU_AUDIT, Projects.APPROVE);
        row.add("baoHouId", check.get("baoHouId"));
        check.addProperty("status", call.number("result", 0) == 1 ? 1 : 2);
        JsonObject audit = new JsonObject();
        audit.add("roleKey", call.user().get("nickName"));
        audit.add("resultDesc", row.get("resultDesc"));
        audit.add("reason", row.get("reason"));
        check.getAsJsonArray("audit").add(audit);
        return new JsonObject();
    }

    /** {projectId, page, pageSize} -> the project's checks, newest first, with their audits. */
    static JsonElement history(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject check : checks(call, Projects.find(call))) {
            rows.add(view(call, check));
        }
        return Projects.page(call, rows);
    }

    /** {projectId, description, resources:[ids]}: the business user applies for the release: 12 -> 14. */
    static JsonElement release(Call call) {
        JsonObject project = Projects.act(call, Task.BAOHOU);
        String description = call.required("description", "请输入解保说明");
        JsonArray resources = call.body.has("resources") ? call.body.getAsJsonArray("resources") : new JsonArray();
        for (JsonElement id : resources) {
            Projects.attach(call, project, id.getAsInt(), 10);
        }
        JsonObject row = Projects.record(call, project, "申请解保", 0, null);
        JsonObject jiebao = new JsonObject();
        jiebao.add("jieBaoId", row.get("historyId"));
        jiebao.addProperty("description", description);
        jiebao.add("resources", resources);
        project.add("jiebao", jiebao);
        Projects.move(project, row, 14);
        return new JsonObject();
    }

    /** {projectId, jieBaoId, result 1 | 0, reason, auditPassword}: 14 -> 13 (released) | 12. */
    static JsonElement approveRelease(Call call) {
        JsonObject project = Projects.act(call, Task.JIEBAO_AUDIT);
        JsonElement id = project.getAsJsonObject("jiebao").get("jieBaoId");
        if (id.getAsInt() != call.number("jieBaoId", 0)) {
            throw new ApiError(FAIL, "解保申请不存在");
        }
        JsonObject row = Projects.opinion(call, project, Task.JIEBAO_AUDIT, Projects.APPROVE);
        row.add("jieBaoId", id);
        Projects.move(project, row, call.number("result", 0) == 1 ? 13 : 12);
        return new JsonObject();
    }

    /** {projectId, baoHouId | jieBaoId} -> the opinions given on that check or release application. */
    static JsonElement opinions(Call call, Task task, String key) {
        return Projects.array(Projects.opinions(call, Projects.find(call), task.name(), r -> number(r, key) == call.number(key, 0)));
    }
}
