/*
 * Drives the review-stage screens under Robolectric for projects at statuses 2 to 7. These cover
 * report uploads, reviewer assignment, meeting creation, committee selection, the judges' votes
 * and the director's resolution. Each test gets a project from a fresh WorkbenchFlow and logs in
 * as a numbered user. Where the screen refuses an incomplete submission, the test first checks
 * that toast, then completes the step and waits for the status the project moves to. Uploads use
 * small files that report writes into the app's cache, and stored results are read back from the
 * project JSON or, for files, through a direct accessories request.
 */
package com.caltavio.gts.ui.activity.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caltavio.gts.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Workbench 2: the review steps of a project, from due diligence (2) to the resolution (8). */
@RunWith(RobolectricTestRunner.class)
public class ReviewStepsTest {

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
     * Writes a small UTF-8 file with the given name into the app's cache and returns it. Distinct
     * names let a test tell which upload the server kept.
     */
    private File report(String name) throws Exception {
        File file = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), ("报告 " + name).getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void dueDiligenceUploadsTheReportAndSubmitsIt() throws Exception {
        int id = flow.projectAt(2);
        flow.login(1);
        ResponsibleInvestigationDetailsActivity screen = flow.open(ResponsibleInvestigationDetailsActivity.class, id);

        flow.tap(screen, R.id.tv_submission);
        // The refusal toast says no report is uploaded, so the next step cannot start.
        assertEquals("未上传报告，不能进行下一步操作。", WorkbenchFlow.lastToast());

        flow.tap(screen, R.id.tv_submit_document);
        // Delivers the permission grant by hand after the upload tap: request code 123, grant
        // result 0, which is PERMISSION_GRANTED.
        screen.onRequestPermissionsResult(123, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, new int[]{0});
        flow.pick(screen, report("first.pdf"));
        View file = screen.findViewById(R.id.fl_resource_file);
        flow.await("the first uploaded report on the screen", () -> file.getVisibility() == View.VISIBLE);
        // Whatever file is picked, the screen must label it with the fixed name 尽职调查报告.
        assertEquals("尽职调查报告", ((TextView) screen.findViewById(R.id.tv_file_name)).getText().toString());

        // Deleting hides the file view at once, without an await. A second report is then uploaded
        // in its place.
        flow.tap(screen, R.id.iv_shanchu);
        assertEquals(View.GONE, file.getVisibility());
        flow.tap(screen, R.id.tv_submit_document);
        screen.onRequestPermissionsResult(123, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, new int[]{0});
        flow.pick(screen, report("second.pdf"));
        flow.await("the second uploaded report on the screen", () -> file.getVisibility() == View.VISIBLE);
        ((EditText) screen.findViewById(R.id.et_remark)).setText("经营正常");
        flow.tap(screen, R.id.tv_submission);
        flow.await("status 3 after the due diligence", () -> flow.status(id) == 3);

        assertEquals(3, flow.status(id));
        assertEquals(ResponsibleInvestigationResultActivity.class, WorkbenchFlow.next(screen));
        // The accessories request for type 3 must return exactly one file, and its url must end
        // with /second.pdf. This shows the deleted first report is not kept.
        JsonArray files = flow.post(1, "/vouchfor/project/accessories", "{\"projectId\":" + id + ",\"type\":3}").getAsJsonArray();
        assertEquals(1, files.size());
        assertEquals("尽职调查报告", files.get(0).getAsJsonObject().get("name").getAsString());
        assertTrue(files.get(0).getAsJsonObject().get("url").getAsString().endsWith("/second.pdf"));
    }

    @Test
    public void riskLeadAssignsTheReviewers() {
        int id = flow.projectAt(3);
        flow.login(6);
        AssignReviewersDetailsActivity screen = flow.open(AssignReviewersDetailsActivity.class, id);

        flow.tap(screen, R.id.tv_submission);
        // Before any reviewer is picked, submission is refused with a toast saying no reviewer is
        // assigned.
        assertEquals("未指派审查员，不能进行下一步操作。", WorkbenchFlow.lastToast());

        flow.tap(screen, R.id.tv_submit_document);
        // Users 4 and 5 are chosen from the "fxman" list and must be stored in that order in the
        // team's "fkscy" entry.
        flow.choose(screen, "fxman", 4, 5);
        flow.tap(screen, R.id.tv_submission);
        flow.await("status 4 after the reviewers' assignment", () -> flow.status(id) == 4);

        assertEquals(AssignReviewersResultActivity.class, WorkbenchFlow.next(screen));
        assertEquals("[4,5]", flow.project(id).getAsJsonObject("team").get("fkscy").toString());
    }

    @Test
    public void assignedReviewerUploadsTheRiskReport() throws Exception {
        int id = flow.projectAt(4);
        flow.login(4);
        RiskControlReviewDetailsActivity screen = flow.open(RiskControlReviewDetailsActivity.class, id);
        // The submit button must be visible to user 4.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_submission).getVisibility());

        // with the media storage out of reach the upload fails, and the screen says so
        String media = System.getProperty("gts.media.base");
        System.setProperty("gts.media.base", "http://127.0.0.1:1");
        flow.tap(screen, R.id.tv_submit_document);
        flow.pick(screen, report("risk.pdf"));
        flow.await("the failed upload told", () -> String.valueOf(WorkbenchFlow.lastToast()).contains("refused"));
        // Puts the saved value back before the second upload, which must then succeed with the
        // same file.
        System.setProperty("gts.media.base", media);

        flow.tap(screen, R.id.tv_submit_document);
        flow.pick(screen, report("risk.pdf"));
        flow.await("the uploaded risk report on the screen", () -> screen.findViewById(R.id.fl_resource_file).getVisibility() == View.VISIBLE);
        flow.tap(screen, R.id.tv_submission);
        flow.await("status 5 after the risk report", () -> flow.status(id) == 5);

        assertEquals(RiskControlReviewResultActivity.class, WorkbenchFlow.next(screen));
    }

    @Test
    public void meetingIsCreatedWithTimePlaceTopicsJudgesAndDirector() {
        int id = flow.projectAt(5);
        flow.login(12);
        CreateReviewMeetingDetailsActivity screen = flow.open(CreateReviewMeetingDetailsActivity.class, id);

        flow.tap(screen, R.id.ll_meeting_time);
        flow.pickerOk();
        String time = ((TextView) screen.findViewById(R.id.tv_meeting_time)).getText().toString();
        // The picker is confirmed on whatever it shows, so only the shape is checked: date, hours
        // and minutes, with seconds fixed at 00. The same text must come back as the stored
        // meetingTime.
        assertTrue(time, time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:00"));
        ((EditText) screen.findViewById(R.id.et_meeting_place)).setText("三楼会议室");
        ((EditText) screen.findViewById(R.id.et_matters_considered)).setText("担保审议");

        flow.tap(screen, R.id.tv_submission);
        // With time, place and topics filled but no judges chosen, submission is refused with a
        // toast asking for the judges.
        assertEquals("请选择评委委员", WorkbenchFlow.lastToast());

        flow.tap(screen, R.id.fl_select_participants);
        // Judges 9 and 10 must be stored in "pshwy" and director 11 in "pshzr", each as an array
        // in the team.
        flow.choose(screen, "pshwy", 9, 10);
        flow.tap(screen, R.id.fl_choice_director);
        flow.choose(screen, "pshzr", 11);
        flow.tap(screen, R.id.tv_submission);
        flow.await("status 6 after the meeting's creation", () -> flow.status(id) == 6);

        assertEquals(CreateReviewMeetingResultActivity.class, WorkbenchFlow.next(screen));
        JsonObject project = flow.project(id);
        assertEquals(time, project.get("meetingTime").getAsString());
        assertEquals("三楼会议室", project.get("meetingAddress").getAsString());
        assertEquals("[9,10]", project.getAsJsonObject("team").get("pshwy").toString());
        assertEquals("[11]", project.getAsJsonObject("team").get("pshzr").toString());
    }

    @Test
    public void committeeIsPickedTheFirstTimeAndShownWhenOpenedAgain() {
        int id = flow.projectAt(5);
        flow.login(12);
        ReviewCommitteeManagementActivity screen = flow.open(ReviewCommitteeManagementActivity.class, id);
        // The committee list starts empty for this project.
        assertEquals(0, WorkbenchFlow.rows(screen, R.id.recyclerview));

        flow.tap(screen, R.id.fl_select_participants);
        // The screen starts the picker for a result, so the test builds the picker from that
        // intent itself. It then clicks the first two judges of the picker's single group,
        // confirms, and hands the result intent back with request code 999.
        android.content.Intent asked = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        SelectPersonnelActivity picker = org.robolectric.Robolectric.buildActivity(SelectPersonnelActivity.class, asked).setup().get();
        android.view.ViewGroup groups = picker.findViewById(R.id.ll_select_bmman);
        flow.await("the judges' groups drawn", () -> groups.getChildCount() > 0);
        assertEquals("judges' groups drawn", 1, groups.getChildCount());
        androidx.recyclerview.widget.RecyclerView judges = groups.getChildAt(0).findViewById(R.id.recyclerview);
        for (int i = 0; i < 2; i++) {
            judges.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.fl_parent).performClick();
            flow.settle();
        }
        flow.tap(picker, R.id.iv_determine);
        org.robolectric.Shadows.shadowOf(screen).receiveResult(asked, 999, org.robolectric.Shadows.shadowOf(picker).getResultIntent());
        androidx.recyclerview.widget.RecyclerView members = screen.findViewById(R.id.recyclerview);
        // The two picked judges must be drawn before submission. After submission the team's
        // "pshwy" must hold 9 and 10.
        flow.await("the two judges' rows drawn", () -> members.getChildCount() == 2);
        flow.tap(screen, R.id.tv_submission);
        flow.await("the two stored judges", () -> flow.project(id).getAsJsonObject("team").get("pshwy").getAsJsonArray().size() == 2);

        assertEquals(ReviewCommitteeManagementResultActivity.class, WorkbenchFlow.next(screen));
        assertEquals("[9,10]", flow.project(id).getAsJsonObject("team").get("pshwy").toString());
        // Reopening the screen must list the two stored judges, and the status must still be 5.
        assertEquals(2, WorkbenchFlow.rows(flow.open(ReviewCommitteeManagementActivity.class, id), R.id.recyclerview));
        assertEquals(5, flow.status(id));
    }

    @Test
    public void judgesVoteWithTheirPasswordAndTheLastVoteEndsTheRound() {
        int id = flow.projectAt(6);
        flow.login(9);
        ReviewMeetingDetailsActivity screen = flow.open(ReviewMeetingDetailsActivity.class, id);
        flow.tap(screen, R.id.tv_agree);
        // Agreeing without an opinion is refused with a toast asking for the deliberation opinion.
        assertEquals("填写审议意见", WorkbenchFlow.lastToast());

        ((EditText) screen.findViewById(R.id.et_deliberation_opinions)).setText("风险可控");
        flow.tap(screen, R.id.tv_agree);
        // A wrong password is refused with the toast 审批密码错误, and the vote is then tapped again
        // with the right one.
        flow.password("000000");
        assertEquals("审批密码错误", WorkbenchFlow.lastToast());
        flow.tap(screen, R.id.tv_agree);
        flow.password(WorkbenchFlow.PASSWORD);
        // The first vote counts as done once a next screen starts or the project's "votes" object
        // has an entry. With one judge voted, the status must still be 6.
        flow.await("the first judge's vote", () -> WorkbenchFlow.next(screen) != null || flow.project(id).getAsJsonObject("votes").size() > 0);
        assertEquals(6, flow.status(id));

        flow.login(10);
        ReviewMeetingDetailsActivity second = flow.open(ReviewMeetingDetailsActivity.class, id);
        ((EditText) second.findViewById(R.id.et_deliberation_opinions)).setText("再议担保措施");
        flow.tap(second, R.id.tv_reconsideration);
        flow.password(WorkbenchFlow.PASSWORD);
        // User 10's reconsideration is the last vote and must move the project to status 7.
        flow.await("status 7 after the last vote", () -> flow.status(id) == 7);
        assertEquals(ReviewMeetingResultActivity.class, WorkbenchFlow.next(second));

        flow.login(11);
        ReviewMeetingResolutionDetailsActivity counts = flow.open(ReviewMeetingResolutionDetailsActivity.class, id);
        // Director 11 must then see the tallies: one agreement, one reconsideration and no votes
        // against.
        assertEquals("1", ((TextView) counts.findViewById(R.id.tv_consent)).getText().toString());
        assertEquals("1", ((TextView) counts.findViewById(R.id.tv_reconsideration)).getText().toString());
        assertEquals("0", ((TextView) counts.findViewById(R.id.tv_disagreements)).getText().toString());
    }

    @Test
    public void directorsResolutionPassesRefusesOrSendsBackToVoting() {
        // Each result indexes the button array in the loop: 0 refuses, 1 approves and 2 asks for
        // reconsideration. So approval must give status 8, refusal 23, and reconsideration 6, back
        // to voting.
        int[] results = {1, 0, 2};
        int[] statuses = {8, 23, 6};
        for (int i = 0; i < results.length; i++) {
            // Each round takes a new project at status 7.
            int id = flow.projectAt(7);
            flow.login(11);
            ReviewMeetingResolutionDetailsActivity details = flow.open(ReviewMeetingResolutionDetailsActivity.class, id);
            flow.tap(details, R.id.tv_resolution);
            // Tapping the resolution must start ResolutionInputActivity, which the test then opens
            // itself for the project.
            assertEquals(ResolutionInputActivity.class, WorkbenchFlow.next(details));

            ResolutionInputActivity input = flow.open(ResolutionInputActivity.class, id);
            androidx.recyclerview.widget.RecyclerView opinions = input.findViewById(R.id.recycler);
            // Both judges' opinions must be drawn before the director's comment is typed.
            flow.await("the two judges' opinions drawn", () -> opinions.getChildCount() == 2);
            ((EditText) input.findViewById(R.id.et_comments)).setText("决议" + i);
            flow.tap(input, new int[]{R.id.tv_rejection, R.id.tv_approved, R.id.tv_reconsideration}[results[i]]);
            flow.password(WorkbenchFlow.PASSWORD);
            // Copied into a local so the await lambda captures an effectively final value.
            int status = statuses[i];
            flow.await("status " + status + " after the resolution", () -> flow.status(id) == status);
            assertEquals(status, flow.status(id));
            assertEquals(ReviewMeetingResolutionResultActivity.class, WorkbenchFlow.next(input));
        }
    }

    @Test
    public void opinionsShowWhatTheJudgesEntered() {
        int id = flow.projectAt(7);
        flow.login(11);
        ViewCommentsTableActivity screen = flow.open(ViewCommentsTableActivity.class, id);
        // User 11 must see two opinion rows. The first adapter item is cast to the list's bean
        // type so its reason can be read, and the reason must be 同意.
        assertEquals(2, WorkbenchFlow.rows(screen, R.id.supersmartrefreshpreloadrecyclerview));
        com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView list =
                screen.findViewById(R.id.supersmartrefreshpreloadrecyclerview);
        assertEquals("同意", ((com.caltavio.gts.model.workbench.VouchforProjectPshViewBean.ListsBean)
                ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(0)).getReason());
    }
}
