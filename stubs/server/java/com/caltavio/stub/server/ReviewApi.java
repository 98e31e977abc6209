/*
 * Part of the backend stand-in (see StubServer): the review steps of a project: due
 * diligence report (2 -> 3), risk reviewers' assignment (3 -> 4), risk-control report (4 -> 5),
 * the review committee and meeting (5 -> 6), the members' votes (6 -> 7 once all voted) and the
 * director's resolution (7 -> 8, refused 23, reconsidered: back to 6 for a new round of votes).
 */
package com.caltavio.stub.server;

import com.caltavio.stub.server.Projects.Task;
import com.caltavio.stub.server.StubServer.Call;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import static com.caltavio.stub.server.HomeApi.number;
import static com.caltavio.stub.server.StubServer.LOGIN;

class ReviewApi {

    static void register(StubServer server) {
        server.route("POST", "/vouchfor/project/jd/upload", LOGIN, call -> report(call, Task.JD, 3, "上传尽职调查报告"));
        server.route("POST", "/vouchfor/project/assign/fxscy", LOGIN, ReviewApi::assign);
        server.route("POST", "/vouchfor/project/fk/upload", LOGIN, call -> report(call, Task.FK, 4, "上传风控审查报告"));
        server.route("POST", "/vouchfor/project/psw/submit", LOGIN, ReviewApi::committee);
        server.route("POST", "/vouchfor/project/psh/create", LOGIN, ReviewApi::meeting);
        server.route("POST", "/vouchfor/project/psh/audit", LOGIN, ReviewApi::vote);
        server.route("POST", "/vouchfor/project/psh/resolution", LOGIN, ReviewApi::resolution);
        server.route("POST", "/vouchfor/project/psh/view", LOGIN, ReviewApi::votes);
    }

    /** {projectId, resourceId, content}: the step's report, filed as attachment category 3 or 4; moves to the next status. */
    static JsonElement report(Call call, Task task, int category, String title) {
        JsonObject project = Projects.act(call, task);
        JsonObject resource = Projects.attach(call, project, call.number("resourceId", 0), category);
        resource.addProperty("content", call.text("content"));
        Projects.move(project, Projects.record(call, project, title, 2, resource.get("url").getAsString()), task.status + 1);
        return new JsonObject();
    }

    /** {projectId, userId:[risk reviewer ids]}: 3 -> 4. */
    static JsonElement assign(Call call) {
        JsonObject project = Projects.act(call, Task.ASSIGN);
        project.getAsJsonObject("team").add("fkscy", Projects.users(call, "userId", "fkscy", "请选择风控审查员"));
        Projects.move(project, Projects.record(call, project, "指派风控审查员", 0, null), 4);
        return new JsonObject();
    }

    /** {projectId, pshwy:[ids]}: the members of the project's review committee. */
    static JsonElement committee(Call call) {
        JsonObject project = Projects.act(call, Task.PSH);
        project.getAsJsonObject("team").add("pshwy", Projects.users(call, "pshwy", "pshwy", "请选择评审委员"));
        Projects.record(call, project, "选定评审委员", 0, null);
        return new JsonObject();
    }

    /** {projectId, meetingTime, meetingAddress, description, pshwy:[ids], pshzr:[id], importantNotes}: 5 -> 6. */
    static JsonElement meeting(Call call) {
        JsonObject project = Projects.act(call, Task.PSH);
        String time = call.required("meetingTime", "请选择会议时间");
        String address = call.required("meetingAddress", "请输入会议地点");
        JsonObject team = project.getAsJsonObject("team");
        team.add("pshwy", Projects.users(call, "pshwy", "pshwy", "请选择评审委员"));
        team.add("pshzr", Projects.users(call, "pshzr", "pshzr", "请选择评审会主任"));
        project.addProperty("meetingTime", time);
        project.addProperty("meetingAddress", address);
        project.addProperty("mettingDesc", call.text("description"));
        project.addProperty("importantNotes", call.text("importantNotes"));
        Projects.move(project, Projects.record(call, project, "创建评审会", 0, null), 6);
        return new JsonObject();
    }

    /** {projectId, result 0 against | 1 for | 2 reconsider, reason, auditPassword}: a member's vote; 6 -> 7 when all voted. */
    static JsonElement vote(Call call) {
        JsonObject project = Projects.act(call, Task.SHENYI);
        JsonObject row = Projects.opinion(call, project, Task.SHENYI, "不同意", "同意", "重新考虑");
        int[] counts = Projects.count(project, Task.SHENYI.name(), 3);
        if (counts[0] + counts[1] + counts[2] == project.getAsJsonObject("team").getAsJsonArray("pshwy").size()) {
            Projects.move(project, row, 7);
        }
        return new JsonObject();
    }

    /** {projectId, result 0 refuse | 1 pass | 2 reconsider, reason, auditPassword}: 7 -> 8 | 23 | 6 with the votes reset. */
    static JsonElement resolution(Call call) {
        JsonObject project = Projects.act(call, Task.JUEYI);
        JsonObject row = Projects.opinion(call, project, Task.JUEYI, "拒绝", "通过", "重新议案");
        int result = call.number("result", 0);
        if (result == 2) {
            project.getAsJsonObject("votes").remove(Task.SHENYI.name());
            project.addProperty("round", number(project, "round") + 1);
        }
        Projects.move(project, row, result == 1 ? 8 : result == 0 ? 23 : 6);
        return new JsonObject();
    }

    /** {projectId, type 0 all | 1 the current round, page, pageSize} -> the members' votes, newest first. */
    static JsonElement votes(Call call) {
        JsonObject project = Projects.find(call);
        boolean current = call.number("type", 0) == 1;
        List<JsonObject> rows = Projects.opinions(call, project, Task.SHENYI.name(),
                r -> !current || number(r, "round") == number(project, "round"));
        return Projects.page(call, rows);
    }
}
