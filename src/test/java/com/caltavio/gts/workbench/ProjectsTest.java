/*
 * Workbench project tests that prepare server state over HTTP before driving the app. setUp logs
 * in as the business handler with a direct POST and adds project 1 from application 1, then
 * launches the app and goes to the login screen; each test then logs in by phone through workbench
 * and works from the workbench tab. Some tests post further steps, such as the head's audit or an
 * investigation upload, before opening the screens, and others change stored records directly.
 * Assertions read both the play output and the server's projects, histories and messages tables.
 */
package com.caltavio.gts.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.caltavio.baflibrary.activity.ActivityStack;
import com.caltavio.gts.AppRun;
import com.caltavio.gts.R;
import com.caltavio.gts.ui.fragment.workbench.BaohouFragment;
import com.caltavio.gts.ui.fragment.workbench.HasEndedFragment;
import com.caltavio.gts.ui.fragment.workbench.HaveInHandFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Projects on the workbench: approval, details and their history. */
@RunWith(RobolectricTestRunner.class)
public class ProjectsTest {

    /**
     * Created per test; setUp uses its server URL before launching the app, so the server answers
     * as soon as AppRun is constructed.
     */
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        // The business handler has accepted application 1: project 1 waits for its approval (status 1).
        String token = post("", "/auth/login", "{'phone':'13800006123','type':0,'password':'TEST_PASSWORD'}")
                .getAsJsonObject().get("access_token").getAsString();
        // The login's token goes in the token header; the body names application 1 and a team of
        // one id per role.
        post(token, "/vouchfor/project/add", "{'applyId':1,'enterpriseName':'北京恒远科技有限公司','amount':500.0,'rate':1.5,"
                + "'timeLimit':12.0,'measure':'保证','requirement':'流动资金','suggestion':'同意','description':'简介','businessType':1,"
                + "'bmman':[2],'ywman':[1],'fxman':[6]}");
        app.launch();
        app.play(AppRun.TO_LOGIN);
    }

    @After
    public void tearDown() {
        app.close();
    }

    private JsonElement post(String token, String path, String body) throws IOException {
        // Sends one POST to the app's server, with the token in a header named token; logins pass
        // an empty token.
        HttpURLConnection c = (HttpURLConnection) new URL(app.server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("token", token);
        c.setDoOutput(true);
        try (OutputStream os = c.getOutputStream()) {
            // Single quotes in the body become double quotes, which lets callers write JSON
            // inline; no value may itself hold a quote.
            os.write(body.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        }
        // Returns only the data member of the JSON reply; a non-2xx status makes getInputStream
        // throw, failing the test with an IOException.
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("data");
    }

    private String workbench(String phone) {
        // Logs in from the login screen that setUp reached, checks that the main screen came up,
        // and opens the workbench tab.
        String out = app.play("tap rb_accept_user", "type et_user " + phone, "type et_pwd TEST_PASSWORD", "tap btn_login");
        assertEquals("MainActivity", AppRun.screen(out));
        return app.play("tap rb_main_work");
    }

    private static Activity top() {
        return ActivityStack.getInstance().getTopActivity().get();
    }

    /** The rows the tab's list shows. */
    private static int rows(Class<?> tab) {
        // Searches the fragments of the top activity's support manager and counts the adapter rows
        // of the first one of the given class.
        for (Fragment fragment : ((FragmentActivity) top()).getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                RecyclerView list = fragment.getView().findViewById(R.id.view_default_smartfresh_recyclerView);
                return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
            }
        }
        // A tab whose fragment is not attached yet fails with its class as the message.
        throw new AssertionError(tab);
    }

    private JsonObject project() {
        // The returned object is the stored one, so addProperty on it changes what the server
        // serves, which two tests below rely on.
        return app.server.store().find("projects", "projectId", 1);
    }

    @Test
    public void departmentHeadPassesTheProjectWithTheApprovalPassword() {
        workbench("13800000003");
        String out = app.play("item recycler_matter_examine 0");
        assertEquals("ProjectApprovalTableActivity", AppRun.screen(out));
        out = app.play("item view_default_smartfresh_recyclerView 0");
        assertEquals("ProjectApprovalDetailsActivity", AppRun.screen(out));
        assertTrue(out, out.contains("北京恒远科技有限公司"));
        out = app.play("press 股东信息");
        // The shareholder tab must show 70% once, with no doubled percent sign left over from
        // formatting.
        assertTrue(out, out.contains("70%") && !out.contains("70%%"));
        // With password 000000 the server refuses the approval and the status stays 1; 123456
        // below is the one accepted.
        out = app.play("tap tv_issue_opinion", "type et_approval_comments 材料齐全同意立项", "tap tv_approved",
                "type et_audit_password 000000", "tap tv_password_confirm");
        assertTrue(out, out.contains("审批密码错误"));
        assertEquals(1, project().get("status").getAsInt());

        out = app.play("tap tv_approved", "type et_audit_password 123456", "tap tv_password_confirm");
        assertEquals("ProjectSubmissionResultActivity", AppRun.screen(out));
        // Passing moves the project from status 1 to 2 and stores the opinion as a history with
        // operateType 1.
        assertEquals(2, project().get("status").getAsInt());
        JsonObject opinion = app.server.store().find("histories", "operateType", 1);
        assertEquals("材料齐全同意立项", opinion.get("reason").getAsString());
    }

    @Test
    public void departmentHeadsRefusalEndsTheProject() {
        workbench("13800000003");
        String out = app.play("item recycler_matter_examine 0", "item view_default_smartfresh_recyclerView 0", "tap tv_issue_opinion",
                "type et_approval_comments 资料不全", "tap tv_approval_rejection", "type et_audit_password 123456", "tap tv_password_confirm");
        assertEquals(out, "ProjectSubmissionResultActivity", AppRun.screen(out));
        // A refusal by the head moves the project to status 21 instead of 2.
        assertEquals(21, project().get("status").getAsInt());
    }

    @Test
    public void businessMessageOpensItsProjectAndTheMessageTabCountsItRead() {
        // Marking message 1 read before logging in is what makes both unread counters hidden after
        // returning from the details.
        app.server.store().find("messages", "msgId", 1).addProperty("isRead", 1);
        workbench("13800000003");
        app.play("tap rb_main_message", "tap fl_yewu_xiaoxi");
        String out = app.play("item recyclerview 0");
        assertEquals("ProjectDetailsActivity", AppRun.screen(out));
        assertTrue(out, out.contains("北京恒远科技有限公司") && !out.contains("项目不存在"));
        // Two back presses return to the main screen, whose counters are checked.
        app.play("back", "back");
        assertEquals(View.GONE, top().findViewById(R.id.tv_yw_amount).getVisibility());
        assertEquals(View.GONE, top().findViewById(R.id.tv_main_unread).getVisibility());
    }

    @Test
    public void detailsTimelineAndHistoryShowTheStepsAndTheirOpinions() throws IOException {
        String head = post("", "/auth/login", "{'phone':'13800000003','type':0,'password':'TEST_PASSWORD'}")
                .getAsJsonObject().get("access_token").getAsString();
        // The head's pass is posted directly, so the handler's details below show the label of the
        // next stage.
        post(head, "/vouchfor/project/audit", "{'projectId':1,'result':1,'reason':'材料齐全','auditPassword':'123456'}");
        workbench("13800006123");
        String out = app.play("tap tv_see_all", "item view_default_smartfresh_recyclerView 0");
        assertEquals("ProjectDetailsActivity", AppRun.screen(out));
        assertTrue(out, out.contains("北京恒远科技有限公司") && out.contains("尽职调查中"));

        // The timeline's opinion row opens the opinions of that step.
        RecyclerView timeline = top().findViewById(R.id.view_default_smartfresh_recyclerView);
        View opinion = null;
        // Only rows the timeline has laid out are searched; the outer loop stops after the first
        // row with a visible opinion link in either of its two operation views.
        for (int i = 0; i < timeline.getChildCount() && opinion == null; i++) {
            for (int id : new int[]{R.id.tv_operation, R.id.tv_operation1}) {
                TextView operation = timeline.getChildAt(i).findViewById(id);
                if (operation != null && operation.getVisibility() == View.VISIBLE && operation.getText().toString().equals("点击查看审核意见")) {
                    opinion = operation;
                }
            }
        }
        assertTrue(out, opinion != null);
        opinion.performClick();
        // The click starts the comments screen; show lets it appear before its text is read.
        out = app.play("show");
        assertEquals("ViewCommentsTableActivity", AppRun.screen(out));
        // The expected text pairs the head's name and reason with the pass result, all from the
        // audit posted above.
        assertTrue(out, out.contains("王芳 | 材料齐全") && out.contains("| 通过 | 立项审批：通过"));

        out = app.play("back", "tap tv_operation_history");
        assertEquals("OperationHistoryActivity", AppRun.screen(out));
        assertTrue(out, out.contains("立项审批：通过"));
        out = app.play("back", "tap tv_submission");
        assertEquals("ResponsibleInvestigationDetailsActivity", AppRun.screen(out));
    }

    @Test
    public void myProjectsTabsListTheProjectByItsStage() {
        workbench("13800006123");
        String out = app.play("item recycler_matter_operation 0");
        assertEquals("ProjectTableActivity", AppRun.screen(out));
        assertTrue(out, out.contains("北京恒远科技有限公司 | 等待立项审核"));
        ViewPager pager = top().findViewById(R.id.viewpager);
        // Switches to page 2 and runs show before counting, since rows fails if a tab's fragment
        // is not yet attached.
        pager.setCurrentItem(2);
        app.play("show");
        assertEquals(1, rows(HaveInHandFragment.class));
        assertEquals(0, rows(BaohouFragment.class));
        assertEquals(0, rows(HasEndedFragment.class));
        // Back on the first page, the first row opens the project's details.
        pager.setCurrentItem(0);
        out = app.play("item view_default_smartfresh_recyclerView 0");
        assertEquals("ProjectDetailsActivity", AppRun.screen(out));
    }

    @Test
    public void searchFindsTheProjectByName() {
        workbench("13800006123");
        EditText input = top().findViewById(R.id.input);
        input.setText("物流");
        // The search is started through the editor action, as a keyboard would start it, and the
        // first query must not match project 1.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        String out = app.play("show");
        assertEquals("ProjectSearchResultActivity", AppRun.screen(out));
        assertTrue(out, !out.contains("北京恒远科技有限公司"));
        // Searching again on the result screen with part of the name finds the project.
        out = app.play("type input 恒远科技", "enter input");
        assertTrue(out, out.contains("北京恒远科技有限公司"));
        assertEquals("ProjectDetailsActivity", AppRun.screen(app.play("item view_default_smartfresh_recyclerView 0")));
    }

    @Test
    public void statisticsSumTheLoanedProjects() {
        // LocalDate prints as yyyy-MM-dd, so the loan time is dated today; with it set, the
        // statistics are expected to show the 500 from setUp.
        project().addProperty("loanTime", java.time.LocalDate.now() + " 10:00:00");
        workbench("13800000003");
        // Row 9 of the examine menu is the statistics entry.
        String out = app.play("item recycler_matter_examine 9");
        assertEquals("StatisticsActivity", AppRun.screen(out));
        assertTrue(out, out.contains("500") && out.contains("业务部"));
    }

    @Test
    public void attachmentsByCategoryShowTheSummaryAndDownload() throws IOException {
        // Stored as the OSS SDK puts it (the name percent-encoded), fetched as the app registers it.
        HttpURLConnection put = (HttpURLConnection) new URL(app.server.media().url() + "/WQ/app/"
                + java.net.URLEncoder.encode("尽职调查报告.pdf", StandardCharsets.UTF_8)).openConnection();
        // The upload must return 200 before the resource is registered under the same path with
        // the name unencoded.
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        try (OutputStream os = put.getOutputStream()) {
            os.write("%PDF-1.4 report".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, put.getResponseCode());
        String handler = post("", "/auth/login", "{'phone':'13800006123','type':0,'password':'TEST_PASSWORD'}")
                .getAsJsonObject().get("access_token").getAsString();
        String head = post("", "/auth/login", "{'phone':'13800000003','type':0,'password':'TEST_PASSWORD'}")
                .getAsJsonObject().get("access_token").getAsString();
        // The resource id from this reply is what the upload below attaches to project 1 along
        // with its content text.
        int resource = post(handler, "/vouchfor/resource/add", "{'type':3,'url':'" + app.server.media().url() + "/WQ/app/尽职调查报告.pdf','name':'尽职调查报告'}")
                .getAsJsonObject().get("resourceId").getAsInt();
        post(head, "/vouchfor/project/audit", "{'projectId':1,'result':1,'reason':'同意','auditPassword':'123456'}");
        post(handler, "/vouchfor/project/jd/upload", "{'projectId':1,'resourceId':" + resource + ",'content':'经营正常'}");

        workbench("13800006123");
        String out = app.play("item recycler_matter_operation 0", "item view_default_smartfresh_recyclerView 0", "tap tv_see_enclosure",
                "tap tv_responsible_investigation");
        assertEquals("ProjectAnnexActivity", AppRun.screen(out));
        assertTrue(out, out.contains("尽职调查报告"));
        out = app.play("item view_default_smartfresh_recyclerView 0");
        assertEquals(out, "AnnexDetailsActivity", AppRun.screen(out));
        // The content sent with the upload must show on the attachment details.
        assertTrue(out, out.contains("经营正常"));
        out = app.play("tap tv_download");
        // Download fetches the file through the registered URL and must report success.
        assertTrue(out, out.contains("下载成功"));
    }
}
