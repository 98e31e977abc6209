/*
 * Part of the backend stand-in (see StubServer): the guarantee issuance steps of a project: the
 * letter of intent (8 -> 9), the guarantee contract (cog) and its approval by the chosen
 * approvers (9 -> 10 once all passed, refused 24), the premium (10 -> 11), the loan documents
 * (makeLoans) and their approval by the chosen business and risk deputies (11 -> 12, refused 25).
 */
package com.caltavio.stub.server;

import com.caltavio.stub.server.Projects.Task;
import com.caltavio.stub.server.StubServer.ApiError;
import com.caltavio.stub.server.StubServer.Call;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.caltavio.stub.server.HomeApi.number;
import static com.caltavio.stub.server.StubServer.FAIL;
import static com.caltavio.stub.server.StubServer.LOGIN;

class ContractApi {

    private static final String[] COG_TEXTS = {"contractDate", "bankName", "warrantUserName", "counterGuarantee", "contractRegistry", "suggestion"};
    private static final String[] COG_NUMBERS = {"warrantAmount", "loanAmount", "warrantTimeLimit", "loanTimeLimit"};

    static void register(StubServer server) {
        server.route("POST", "/vouchfor/project/loi/upload", LOGIN, call -> ReviewApi.report(call, Task.LOI, 9, "上传担保意向书"));
        server.route("POST", "/vouchfor/project/contract/create", LOGIN, ContractApi::contract);
        server.route("POST", "/vouchfor/project/contract/audit", LOGIN, call -> approve(call, Task.CONTRACT_AUDIT, 10, 24, "vgm"));
        server.route("POST", "/vouchfor/project/contract/audit/view", LOGIN, call -> opinions(call, Task.CONTRACT_AUDIT));
        server.route("POST", "/vouchfor/project/finance/confirm", LOGIN, ContractApi::premium);
        server.route("POST", "/vouchfor/project/loan/create", LOGIN, ContractApi::loan);
        server.route("POST", "/vouchfor/project/loan/audit", LOGIN, call -> approve(call, Task.LOAN_AUDIT, 12, 25, "ywfz", "fxfz"));
        server.route("POST", "/vouchfor/project/loan/audit/view", LOGIN, call -> opinions(call, Task.LOAN_AUDIT));
    }

    /**
     * {projectId, contractDate, bankName, warrantUserName, warrantRate, warrantAmount, loanRate,
     * loanAmount, counterGuarantee, contractRegistry, suggestion, warrantTimeLimit, loanTimeLimit,
     * signedContract 1, vgm:[approver ids]}: the guarantee contract, then waiting for its approval.
     */
    static JsonElement contract(Call call) {
        JsonObject project = Projects.act(call, Task.CONTRACT);
        if (call.number("signedContract", 0) != 1) {
            throw new ApiError(FAIL, "请确认反担保合同已签订");
        }
        project.getAsJsonObject("team").add("vgm", Projects.users(call, "vgm", "fzjl", "请选择审批人"));
        JsonObject cog = new JsonObject();
        cog.addProperty("serialNumber", String.format("DB%05d", number(project, "projectId")));
        for (String field : COG_TEXTS) {
            cog.addProperty(field, call.text(field));
        }
        for (String field : COG_NUMBERS) {
            cog.addProperty(field, call.number(field, 0));
        }
        cog.addProperty("warrantRate", Double.parseDouble(call.required("warrantRate", "请输入担保费率")));
        cog.addProperty("loanRate", Double.parseDouble(call.required("loanRate", "请输入贷款利率")));
        cog.addProperty("signedContract", 1);
        project.add("cog", cog);
        Projects.record(call, project, "出具担保合同", 0, null);
        return new JsonObject();
    }

    /** {projectId, result 1 | 0, reason, auditPassword}: one approver's opinion; any refusal ends the project. */
    static JsonElement approve(Call call, Task task, int pass, int refused, String... roles) {
        JsonObject project = Projects.act(call, task);
        JsonObject row = Projects.opinion(call, project, task, Projects.APPROVE);
        int approvers = 0;
        for (String role : roles) {
            approvers += project.getAsJsonObject("team").getAsJsonArray(role).size();
        }
        int[] counts = Projects.count(project, task.name(), 2);
        if (counts[0] > 0 || counts[1] == approvers) {
            Projects.move(project, row, counts[0] > 0 ? refused : pass);
        }
        if (number(project, "status") == 12) {
            project.addProperty("loanTime", Projects.now());
        }
        return new JsonObject();
    }

    /** {projectId} -> the opinions of the step. */
    static JsonElement opinions(Call call, Task task) {
        return Projects.array(Projects.opinions(call, Projects.find(call), task.name(), r -> true));
    }

    /** {projectId, amount, receive 1}: the finance user confirms the premium received: 10 -> 11. */
    static JsonElement premium(Call call) {
        JsonObject project = Projects.act(call, Task.FINANCE);
        if (call.number("receive", 0) != 1) {
            throw new ApiError(FAIL, "请确认已收到保费");
        }
        double amount = Double.parseDouble(call.required("amount", "请输入保费金额"));
        project.addProperty("premium", amount);
        Projects.move(project, Projects.record(call, project, "保费确认：" + call.text("amount"), 0, null), 11);
        return new JsonObject();
    }

    /**
     * {projectId, counterGuarantee, projectName, suggestion, contract:[two signed contracts
     * {serialNumber, contractName, orderNumber, count, signedContract}], ywfz:[ids], fxfz:[ids]}:
     * the loan documents, then waiting for their approval.
     */
    static JsonElement loan(Call call) {
        JsonObject project = Projects.act(call, Task.LOAN);
        JsonArray contracts = call.body.getAsJsonArray("contract");
        if (contracts == null || contracts.size() != 2) {
            throw new ApiError(FAIL, "请填写两份合同");
        }
        for (JsonElement contract : contracts) {
            if (number(contract.getAsJsonObject(), "signedContract") != 1) {
                throw new ApiError(FAIL, "合同未签订");
            }
        }
        JsonObject team = project.getAsJsonObject("team");
        team.add("ywfz", Projects.users(call, "ywfz", "ywfz", "请选择业务分管领导"));
        team.add("fxfz", Projects.users(call, "fxfz", "fxfz", "请选择风险分管领导"));
        JsonObject loans = new JsonObject();
        loans.addProperty("serialNumber", String.format("FK%05d", number(project, "projectId")));
        for (String field : new String[]{"counterGuarantee", "projectName", "suggestion"}) {
            loans.addProperty(field, call.text(field));
        }
        loans.add("contract", contracts);
        project.add("makeLoans", loans);
        Projects.record(call, project, "提交放款申请", 0, null);
        return new JsonObject();
    }
}
