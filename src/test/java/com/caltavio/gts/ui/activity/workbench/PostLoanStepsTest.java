/*
 * Drives the post-loan screens under Robolectric for projects at status 12. These cover the smart
 * summary and its risk bands, the post-loan check form, the check's audit and history, and the
 * guarantee release with its approval. Each test takes a project from a fresh WorkbenchFlow and
 * logs in as a numbered user; some preconditions are posted straight to the server through
 * flow.post instead of through a screen. Two helpers carry shared setup: check posts a complete
 * post-loan check, and portrait returns the stored enterprise record that the band test edits.
 * Outcomes are read from project status, the server store's tables and the activities started
 * next.
 */
package com.caltavio.gts.ui.activity.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltavio.gts.R;
import com.caltavio.gts.ui.activity.common.web.CommonWebActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Workbench 4: post-loan checks and their audit, the release of the guarantee and its approval. */
@RunWith(RobolectricTestRunner.class)
public class PostLoanStepsTest {

    private WorkbenchFlow flow;

    @Before
    public void setUp() throws Exception {
        flow = new WorkbenchFlow();
    }

    @After
    public void tearDown() {
        flow.close();
    }

    /**
     * Reads the text of a TextView by id under the given view. The view can be a whole window or a
     * single list row.
     */
    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void type(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The date field's picker opened and confirmed on the date it shows. */
    private void pickDate(android.app.Activity screen, int id) {
        flow.tap(screen, id);
        flow.pickerOk();
    }

    /**
     * Returns enterprise 1's "portrait" object from the server store. The band test writes its
     * "abnormal" count here and then reopens the summary screen.
     */
    private JsonObject portrait() {
        return flow.server.store().find("enterprises", "enterpriseId", 1).getAsJsonObject("portrait");
    }

    @Test
    public void smartSummaryGivesTheRiskLevelOfTheEnterprisesCounts() {
        int id = flow.projectAt(12);
        flow.login(1);
        AccordBaohouDetailsActivity screen = flow.open(AccordBaohouDetailsActivity.class, id);
        View root = screen.getWindow().getDecorView();
        // With the stored counts as they are, the summary must show the conclusion 关注 and low
        // risk.
        assertEquals("关注", text(root, R.id.tv_conclusion));
        assertEquals("低风险", text(root, R.id.tv_risk_level));
        // The tax entry opens CommonWebActivity, a web page rather than a native screen.
        flow.tap(screen, R.id.ll_tax);
        assertEquals(CommonWebActivity.class, WorkbenchFlow.next(screen));

        // Automatic creation opens the check form. The form must carry the summary's conclusion
        // and a loan term derived from the project's loanTime.
        flow.tap(screen, R.id.tv_automatic_creation);
        View form = flow.follow(screen, BaohouProjectDetailsActivity.class).getWindow().getDecorView();
        assertEquals("关注", text(form, R.id.tv_conclusion));
        // The first ten characters of loanTime are its yyyy-MM-dd date. The expected term joins
        // that date and the same day twelve months later with "——".
        java.time.LocalDate loaned = java.time.LocalDate.parse(flow.project(id).get("loanTime").getAsString().substring(0, 10));
        assertEquals(loaned + "——" + loaned.plusMonths(12), text(form, R.id.et_loan_term));
    }

    @Test
    public void riskBandsStartAtFiveTenFifteenAndTwenty() {
        int id = flow.projectAt(12);
        flow.login(1);
        // Each row holds a threshold, the expected conclusion and the expected risk level. The
        // threshold doubles as the assertion message, so a failure names its band.
        String[][] bands = {{"5", "可疑", "低风险"}, {"10", "不良", "中风险"}, {"15", "损失", "中风险"}, {"20", "损失", "高风险"}};
        for (String[] band : bands) {
            // Writes one below the threshold: for the band at 10 the count is 9, which must show
            // 不良 and medium risk. The screen is opened anew each round so it loads that round's
            // count.
            portrait().addProperty("abnormal", Integer.parseInt(band[0]) - 1);
            View root = flow.open(AccordBaohouDetailsActivity.class, id).getWindow().getDecorView();
            assertEquals(band[0], band[1], text(root, R.id.tv_conclusion));
            assertEquals(band[0], band[2], text(root, R.id.tv_risk_level));
        }
    }

    @Test
    public void checkFormIsSubmittedWithItsDatesConclusionAndFile() throws Exception {
        int id = flow.projectAt(12);
        flow.login(1);
        // Builds the check form directly with Robolectric instead of flow.open, with
        // Automatic_creation set to 0. flow.settle then runs before any tap.
        android.content.Intent intent = new android.content.Intent().putExtra("projectId", id).putExtra("Automatic_creation", 0);
        BaohouProjectDetailsActivity screen = org.robolectric.Robolectric.buildActivity(BaohouProjectDetailsActivity.class, intent).setup().get();
        flow.settle();
        View root = screen.getWindow().getDecorView();
        // With nothing filled in, submission must stop at the missing inspection time.
        flow.tap(screen, R.id.tv_submission);
        assertEquals("本次检查时间未填写。", WorkbenchFlow.lastToast());

        pickDate(screen, R.id.tv_inspection_time);
        type(root, R.id.et_company, "北京恒远科技有限公司");
        type(root, R.id.et_amount, "500");
        type(root, R.id.et_borrower, "冯雷");
        // The loan-term field takes two picker confirmations, one inside pickDate and one more
        // after it. The field must then show a range joined by "——".
        pickDate(screen, R.id.et_loan_term);
        flow.pickerOk();
        assertTrue(text(root, R.id.et_loan_term).contains("——"));
        type(root, R.id.et_credit_line, "800");
        type(root, R.id.et_insured_balance, "500");
        type(root, R.id.et_thye, "0");
        // The conclusion is chosen in a popup wheel. Clicking the wheel's right-hand view must set
        // the field to 正常.
        flow.tap(screen, R.id.fl_conclusion);
        android.widget.PopupWindow wheel = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        wheel.getContentView().findViewById(R.id.tv_popuwindow_wheel_right).performClick();
        assertEquals("正常", text(root, R.id.tv_conclusion));

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "visit.jpg");
        Files.write(photo.toPath(), "现场照片".getBytes(StandardCharsets.UTF_8));
        flow.tap(screen, R.id.tv_upload);
        // Delivers the storage permission grant by hand, with request code 123 and grant result 0,
        // which is PackageManager.PERMISSION_GRANTED.
        screen.onRequestPermissionsResult(123, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, new int[]{0});
        flow.pick(screen, photo);
        RecyclerView files = screen.findViewById(R.id.recycler_view);
        // The upload ends asynchronously. One drawn row in the file list shows the photo was
        // accepted.
        flow.await("the uploaded photo's row drawn in the check's file list", () -> files.getChildCount() == 1);

        flow.tap(screen, R.id.tv_submission);
        // Submission asks for a confirmation first. The check counts as stored once the "baohous"
        // table holds exactly one entry, which must keep the conclusion and the one resource.
        flow.confirm(screen);
        flow.await("the stored post-loan check", () -> flow.server.store().table("baohous").size() == 1);

        JsonObject check = flow.server.store().table("baohous").get(0).getAsJsonObject();
        assertEquals("正常", check.get("conclusion").getAsString());
        assertEquals(1, check.getAsJsonArray("resources").size());
        assertEquals(BaohouProjectResultActivity.class, WorkbenchFlow.next(screen));
    }

    /**
     * Posts a complete post-loan check as user 1, with the given conclusion and one resource. The
     * resource name takes the current size of "baohous", so the first check gets check0.pdf and
     * the second check1.pdf.
     */
    private void check(int id, String conclusion) {
        flow.post(1, "/vouchfor/project/baohou/create", "{\"projectId\":" + id + ",\"lastCheckTime\":\"\",\"nowCheckTime\":\"2026-12-18\","
                + "\"enterpriseName\":\"北京恒远科技有限公司\",\"amount\":500,\"borrower\":\"冯雷\",\"startTime\":\"2026-01-01\","
                + "\"endTime\":\"2026-12-31\",\"creditLimit\":800,\"warrantAmount\":500,\"otherBankAmount\":0,\"repaymentMethod\":\"按月\","
                + "\"checkDescription\":\"\",\"manageNormalization\":\"\",\"interview\":\"\",\"riskMeasure\":\"\",\"cosponsor\":\"\","
                + "\"conclusion\":\"" + conclusion + "\",\"resources\":[" + flow.resource(1, "check" + flow.server.store().table("baohous").size() + ".pdf") + "]}");
    }

    @Test
    public void auditorPassesTheCheckWithThePasswordAndTheOpinionShowsInTheHistory() {
        int id = flow.projectAt(12);
        check(id, "正常");
        flow.login(6);
        // Opened as user 6, the audit details must show the posted check's conclusion. Tapping
        // submit must lead to the approval input.
        BaohouApproveDetailsActivity details = flow.open(BaohouApproveDetailsActivity.class, id);
        assertEquals("正常", text(details.getWindow().getDecorView(), R.id.tv_conclusion));
        flow.tap(details, R.id.tv_submission);
        BaohouApprovalInputActivity input = flow.follow(details, BaohouApprovalInputActivity.class);
        type(input.getWindow().getDecorView(), R.id.et_comments, "核验无误");
        flow.tap(input, R.id.tv_approved);
        flow.password(WorkbenchFlow.PASSWORD);
        // Waits for the next screen to start before opening the check history.
        flow.await("the screen after the check's approval", () -> WorkbenchFlow.next(input) != null);

        BaohouCheckDetailsActivity history = flow.open(BaohouCheckDetailsActivity.class, id);
        RecyclerView audits = history.findViewById(R.id.recyclerview);
        // Rows are drawn only after the history loads, so the count is awaited before it is
        // asserted. The single row must show the auditor with the role in parentheses, and the
        // opinion typed above.
        flow.await("the audit row drawn", () -> audits.getChildCount() == 1);
        assertEquals("audit rows drawn", 1, audits.getChildCount());
        assertEquals("杨磊(风控负责人)", text(audits.getChildAt(0), R.id.tv_role));
        assertEquals("核验无误", text(audits.getChildAt(0), R.id.tv_opinion));
    }

    @Test
    public void historyShowsOneCheckAPageWithOnlyItsOwnOpinionsAndItsFiles() {
        int id = flow.projectAt(12);
        check(id, "正常");
        // User 6 passes check 1 with the approval password. A second check is then posted with 关注,
        // so the project holds one audited and one unaudited check.
        flow.post(6, "/vouchfor/project/baohou/audit", "{\"projectId\":" + id + ",\"baoHouId\":1,\"result\":1,\"reason\":\"无误\",\"auditPassword\":\"123456\"}");
        check(id, "关注");
        flow.login(1);
        BaohouCheckDetailsActivity history = flow.open(BaohouCheckDetailsActivity.class, id);
        // The history's loan term joins the checks' startTime and endTime with "——". The page
        // shown first lists no opinions.
        assertEquals("2026-01-01——2026-12-31", text(history.getWindow().getDecorView(), R.id.tv_loan_term));
        assertEquals(0, WorkbenchFlow.rows(history, R.id.recyclerview));

        // The next page must list one opinion and the previous page none again, so each page shows
        // only its own check's opinions.
        flow.tap(history, R.id.bt_next_page);
        assertEquals(1, WorkbenchFlow.rows(history, R.id.recyclerview));
        flow.tap(history, R.id.bt_previous_page);
        assertEquals(0, WorkbenchFlow.rows(history, R.id.recyclerview));

        // The annex screen must list exactly one file. Clicking its download view must in the end
        // start an ACTION_VIEW activity.
        flow.tap(history, R.id.tv_annex);
        CheckAnnexActivity annex = flow.follow(history, CheckAnnexActivity.class);
        assertEquals(1, WorkbenchFlow.rows(annex, R.id.supersmartrefreshpreloadrecyclerview));
        WorkbenchFlow.row(annex, R.id.supersmartrefreshpreloadrecyclerview, 0).findViewById(R.id.tv_xiazai).performClick();
        org.robolectric.shadows.ShadowApplication app = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // The lambda can only capture effectively final locals, so the started intent is kept in a
        // one-element array filled inside the await condition. The last toast is the assertion
        // message, so a failure shows what the screen said.
        android.content.Intent[] opened = new android.content.Intent[1];
        flow.await("the downloaded file opened", () -> (opened[0] = app.getNextStartedActivity()) != null);
        assertEquals(WorkbenchFlow.lastToast(), android.content.Intent.ACTION_VIEW, opened[0] == null ? null : opened[0].getAction());
    }

    @Test
    public void releaseApplicationOnAProjectWithoutReleaseDataGoesToApproval() throws Exception {
        int id = flow.projectAt(12);
        flow.login(1);
        UnprotectedDetailsActivity screen = flow.open(UnprotectedDetailsActivity.class, id);
        // The submit button must be visible to user 1 on a project with no release data yet.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_submission).getVisibility());

        type(screen.getWindow().getDecorView(), R.id.et_description, "贷款已结清");
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "release.pdf");
        Files.write(file.toPath(), "结清证明".getBytes(StandardCharsets.UTF_8));
        flow.tap(screen, R.id.tv_submit_document);
        flow.pick(screen, file);
        RecyclerView files = screen.findViewById(R.id.recycler_view);
        // One drawn file row shows the upload is done before submission. The project must then
        // reach status 14, with the description and the one resource in "jiebao".
        flow.await("the release file row drawn", () -> files.getChildCount() == 1);
        assertEquals("release file row drawn", 1, files.getChildCount());
        flow.tap(screen, R.id.tv_submission);
        flow.await("status 14 after the release application", () -> flow.status(id) == 14);
        assertEquals(UnprotectedResultActivity.class, WorkbenchFlow.next(screen));
        assertEquals("贷款已结清", flow.project(id).getAsJsonObject("jiebao").get("description").getAsString());
        assertEquals(1, flow.project(id).getAsJsonObject("jiebao").getAsJsonArray("resources").size());
    }

    @Test
    public void releaseApprovalEndsTheProjectOrSendsItBackToPostLoan() {
        int id = flow.projectAt(12);
        // The release application is posted directly as user 1 so user 2 can open its approval.
        // The details must show the description and its one file row.
        flow.post(1, "/vouchfor/project/jiebao/create", "{\"projectId\":" + id + ",\"description\":\"贷款已结清\",\"resources\":["
                + flow.resource(1, "release.pdf") + "]}");
        flow.login(2);
        UnprotectedApproveDetailsActivity details = flow.open(UnprotectedApproveDetailsActivity.class, id);
        assertEquals("贷款已结清", text(details.getWindow().getDecorView(), R.id.tv_description));
        RecyclerView files = details.findViewById(R.id.recycler_view);
        flow.await("the release file row on the approval details", () -> files.getChildCount() == 1);
        assertEquals("release file row drawn", 1, files.getChildCount());
        flow.tap(details, R.id.tv_submission);
        UnprotectedApprovalInputActivity input = flow.follow(details, UnprotectedApprovalInputActivity.class);
        // Refusing with the password must return the project to status 12 and start the post-loan
        // result screen.
        flow.tap(input, R.id.tv_rejection);
        flow.password(WorkbenchFlow.PASSWORD);
        flow.await("status 12 after the release's refusal", () -> flow.status(id) == 12);
        assertEquals(BaohouApproveResultActivity.class, WorkbenchFlow.next(input));

        // A second application, with no files, is posted and reopened, and approving it must reach
        // status 13.
        flow.post(1, "/vouchfor/project/jiebao/create", "{\"projectId\":" + id + ",\"description\":\"再次申请\",\"resources\":[]}");
        UnprotectedApproveDetailsActivity again = flow.open(UnprotectedApproveDetailsActivity.class, id);
        flow.tap(again, R.id.tv_submission);
        UnprotectedApprovalInputActivity pass = flow.follow(again, UnprotectedApprovalInputActivity.class);
        flow.tap(pass, R.id.tv_approved);
        flow.password(WorkbenchFlow.PASSWORD);
        flow.await("status 13 after the release's approval", () -> flow.status(id) == 13);
        // The ended project must come first in user 2's project list of type 3.
        JsonObject ended = flow.post(2, "/vouchfor/project/my", "{\"type\":3,\"page\":\"1\",\"pageSize\":10}").getAsJsonObject();
        assertEquals(id, ended.getAsJsonArray("lists").get(0).getAsJsonObject().get("projectId").getAsInt());
    }
}
