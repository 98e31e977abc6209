package com.caltavio.stub.server;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** The workbench's project state machine through the stand-in's endpoints, step by step by the right users. */
public class WorkbenchServerTest {

    private static final String PASS = "'result':1,'reason':'同意','auditPassword':'123456'";
    private static final Map<Integer, String> PHONES = new HashMap<>();

    static {
        String[] phones = {"13800006123", "13800000003", "13800000004", "13800000005", "13800000006", "13800000007", "13800000008",
                "13800000009", "13800000010", "13800000011", "13800000012", "13800000013"};
        for (int i = 0; i < phones.length; i++) {
            PHONES.put(i + 1, phones[i]);
        }
        PHONES.put(15, "13800000016");
    }

    private StubServer server;
    private final Map<Integer, String> tokens = new HashMap<>();

    @Before
    public void start() throws IOException {
        server = new StubServer(0).start();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Answers the reply of a call by the user (its id in the seed); ' stands for " in the body. */
    private JsonObject call(int user, String method, String path, String body) throws IOException {
        if (!tokens.containsKey(user)) {
            tokens.put(user, "");
            String login = "{\"phone\":\"" + PHONES.get(user) + "\",\"type\":0,\"password\":\"TEST_PASSWORD\"}";
            tokens.put(user, call(user, "POST", "/auth/login", login).getAsJsonObject("data").get("access_token").getAsString());
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("token", tokens.get(user));
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
            }
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private JsonObject post(int user, String path, String body) throws IOException {
        return answer(user, path, body).getAsJsonObject();
    }

    private JsonElement answer(int user, String path, String body) throws IOException {
        JsonObject reply = call(user, "POST", path, body);
        assertEquals(reply.toString(), 200, reply.get("status").getAsInt());
        return reply.get("data");
    }

    private String refused(int user, String path, String body) throws IOException {
        JsonObject reply = call(user, "POST", path, body);
        assertEquals(reply.toString(), 500, reply.get("status").getAsInt());
        return reply.get("msg").getAsString();
    }

    private JsonObject detail(int user, int project) throws IOException {
        return post(user, "/vouchfor/project/detail", "{'projectId':" + project + "}");
    }

    private int status(int project) throws IOException {
        return detail(1, project).get("status").getAsInt();
    }

    /** The business handler (user 1) accepts the application: a new project in status 1. */
    private int submit(int applyId) throws IOException {
        post(1, "/vouchfor/project/add", "{'applyId':" + applyId + ",'enterpriseName':'x','amount':500.0,'rate':1.5,'timeLimit':12.0,"
                + "'measure':'保证','requirement':'流动资金','suggestion':'同意','description':'简介','businessType':1,"
                + "'bmman':[2],'ywman':[1],'fxman':[6]}");
        return server.store().table("projects").size();
    }

    private int upload(int user, String name) throws IOException {
        String body = "{'type':3,'url':'" + server.url() + "/WQ/app/" + name + "','name':'" + name + "'}";
        return post(user, "/vouchfor/resource/add", body).get("resourceId").getAsInt();
    }

    /** Takes the project along the main path, each step by its actor, until it reaches the status. */
    private void walk(int project, int to) throws IOException {
        String id = "{'projectId':" + project + ",";
        for (int status = status(project); status < to; status = status(project)) {
            switch (status) {
                case 1: post(2, "/vouchfor/project/audit", id + PASS + "}"); break;
                case 2: post(1, "/vouchfor/project/jd/upload", id + "'resourceId':" + upload(1, "jd.pdf") + ",'content':'经营正常'}"); break;
                case 3: post(6, "/vouchfor/project/assign/fxscy", id + "'userId':[4]}"); break;
                case 4: post(4, "/vouchfor/project/fk/upload", id + "'resourceId':" + upload(4, "fk.pdf") + "}"); break;
                case 5:
                    post(12, "/vouchfor/project/psh/create", id + "'meetingTime':'2026-12-20 10:00:00','meetingAddress':'三楼',"
                            + "'description':'','pshwy':[9,10],'pshzr':[11],'importantNotes':''}");
                    break;
                case 6: post(9, "/vouchfor/project/psh/audit", id + PASS + "}"); post(10, "/vouchfor/project/psh/audit", id + PASS + "}"); break;
                case 7: post(11, "/vouchfor/project/psh/resolution", id + PASS + "}"); break;
                case 8: post(1, "/vouchfor/project/loi/upload", id + "'resourceId':" + upload(1, "loi.pdf") + "}"); break;
                case 9:
                    post(1, "/vouchfor/project/contract/create", id + "'contractDate':'2026-12-21','bankName':'银行','warrantUserName':'x',"
                            + "'warrantRate':1.5,'warrantAmount':'500','loanRate':4.35,'loanAmount':'450','warrantTimeLimit':'12',"
                            + "'loanTimeLimit':'12','signedContract':1,'vgm':[12]}");
                    post(12, "/vouchfor/project/contract/audit", id + PASS + "}");
                    break;
                case 10: post(15, "/vouchfor/project/finance/confirm", id + "'amount':'7.5','receive':1}"); break;
                default:
                    String contract = "{'serialNumber':'1','contractName':'合同','orderNumber':'1','count':2,'signedContract':1}";
                    post(1, "/vouchfor/project/loan/create", id + "'projectName':'x','suggestion':'','counterGuarantee':'',"
                            + "'contract':[" + contract + "," + contract + "],'ywfz':[7],'fxfz':[8]}");
                    post(7, "/vouchfor/project/loan/audit", id + PASS + "}");
                    post(8, "/vouchfor/project/loan/audit", id + PASS + "}");
            }
        }
        assertEquals(to, status(project));
    }

    @Test
    public void acceptedApplicationIsApprovedByItsDepartmentHead() throws IOException {
        int project = submit(1);
        assertEquals(1, post(1, "/vouchfor/apply/list", "{'page':'1','pageSize':10}").getAsJsonArray("lists").get(1)
                .getAsJsonObject().get("status").getAsInt());
        assertEquals(project, post(2, "/vouchfor/project/todo/taskList/my", "{'type':1,'page':1,'pageSize':3}")
                .getAsJsonArray("lists").get(0).getAsJsonObject().get("projectId").getAsInt());
        assertEquals("立项审批", detail(2, project).get("btnTitle").getAsString());
        assertEquals("审批密码错误", refused(2, "/vouchfor/project/audit", "{'projectId':1,'result':1,'auditPassword':'000000'}"));

        walk(project, 2);
        assertEquals(0, detail(1, project).get("userType").getAsInt());
        assertEquals(1, post(1, "/vouchfor/project/my", "{'type':1,'page':'1','pageSize':10}").get("total").getAsInt());
        JsonObject opinion = post(1, "/vouchfor/project/progress", "{'projectId':1,'page':1,'pageSize':10}")
                .getAsJsonArray("lists").get(0).getAsJsonObject();
        JsonObject given = post(1, "/vouchfor/project/history/audit", "{'historyId':" + opinion.get("historyId") + "}");
        assertEquals("通过", given.get("result").getAsString());
        assertEquals("同意", given.get("resultDesc").getAsString());
    }

    @Test
    public void reviewStepsTakeTheProjectToTheLetterOfIntent() throws IOException {
        int project = submit(2);
        walk(project, 6);
        post(9, "/vouchfor/project/psh/audit", "{'projectId':1," + PASS + "}");
        assertEquals(6, status(project));
        assertEquals("1", detail(11, project).get("agreeCount").getAsString());
        post(10, "/vouchfor/project/psh/audit", "{'projectId':1," + PASS + "}");
        walk(project, 8);
        assertEquals("jd.pdf", answer(1, "/vouchfor/project/accessories", "{'projectId':1,'type':3}").getAsJsonArray()
                .get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("经营正常", post(1, "/vouchfor/project/accessories/summary", "{'projectId':1,'type':3}").get("content").getAsString());
        assertEquals(2, post(11, "/vouchfor/project/psh/view", "{'projectId':1,'type':0,'page':'1','pageSize':10}").get("total").getAsInt());
    }

    @Test
    public void issuanceStepsTakeTheProjectToItsLoan() throws IOException {
        int project = submit(1);
        walk(project, 12);
        JsonObject detail = detail(1, project);
        assertEquals(450, detail.getAsJsonObject("cog").get("loanAmount").getAsInt());
        assertEquals(2, detail.getAsJsonObject("makeLoans").getAsJsonArray("contract").size());
        assertEquals(2, answer(7, "/vouchfor/project/loan/audit/view", "{'projectId':1}").getAsJsonArray().size());
        JsonObject stat = post(12, "/vouchfor/stat", "{'type':0}");
        assertEquals("500", stat.get("totalAmount").getAsString());
        assertEquals("业务部", stat.getAsJsonArray("dept").get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void postLoanChecksAreAuditedAndTheReleaseEndsTheProject() throws IOException {
        int project = submit(2);
        walk(project, 12);
        JsonObject form = detail(1, project).getAsJsonObject("baohou");
        assertEquals(0, form.get("have").getAsInt());
        assertEquals(1, post(1, "/vouchfor/project/detail", "{'projectId':1,'autoCreate':1}").get("jieBaoBtnShow").getAsInt());
        post(1, "/vouchfor/project/baohou/create", "{'projectId':1,'nowCheckTime':'2026-12-22','amount':450.0,'conclusion':'正常',"
                + "'resources':[" + upload(1, "check.jpg") + "]}");
        JsonObject check = detail(6, project).getAsJsonObject("baohou").getAsJsonObject("data");
        post(6, "/vouchfor/project/baohou/audit", "{'projectId':1,'baoHouId':" + check.get("baoHouId") + "," + PASS + "}");
        JsonObject history = post(1, "/vouchfor/project/baohou/history", "{'projectId':1,'page':1,'pageSize':1}");
        assertEquals("同意", history.getAsJsonArray("lists").get(0).getAsJsonObject().getAsJsonArray("audit").get(0)
                .getAsJsonObject().get("resultDesc").getAsString());
        assertEquals(3, call(1, "GET", "/portrait/mr/punishment?credit_code=91110101MA01EFGH2Y", null).getAsJsonObject("data")
                .get("total").getAsInt());

        post(1, "/vouchfor/project/jiebao/create", "{'projectId':1,'description':'贷款已结清','resources':[]}");
        assertEquals(14, status(project));
        int release = detail(2, project).getAsJsonObject("jiebao").get("jieBaoId").getAsInt();
        post(2, "/vouchfor/project/jiebao/audit", "{'projectId':1,'jieBaoId':" + release + "," + PASS + "}");
        assertEquals(13, status(project));
        assertEquals(1, post(1, "/vouchfor/project/my", "{'type':3,'page':'1','pageSize':10}").get("total").getAsInt());
    }

    @Test
    public void wrongRoleOrStatusIsRefusedAndRefusalsEndTheProject() throws IOException {
        int first = submit(1);
        assertEquals("您无权进行此操作", refused(1, "/vouchfor/project/audit", "{'projectId':1," + PASS + "}"));
        assertEquals("项目当前状态不能进行此操作", refused(1, "/vouchfor/project/jd/upload", "{'projectId':1,'resourceId':1}"));
        post(2, "/vouchfor/project/audit", "{'projectId':1,'result':0,'reason':'','auditPassword':'123456'}");
        assertEquals(21, status(first));

        int second = submit(2);
        walk(second, 7);
        post(11, "/vouchfor/project/psh/resolution", "{'projectId':2,'result':2,'reason':'','auditPassword':'123456'}");
        assertEquals("0", detail(9, second).get("agreeCount").getAsString());
        walk(second, 7);
        post(11, "/vouchfor/project/psh/resolution", "{'projectId':2,'result':0,'reason':'','auditPassword':'123456'}");
        assertEquals(23, status(second));
    }
}
