/*
 * Starts the app to the login screen and, per test, logs in by phone and opens the workbench tab.
 * The tests check that each menu entry opens its list screen and that approval entries first
 * demand an approval password.
 */
package com.caltavio.gts.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.caltavio.gts.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The workbench tab, from the app's start as a staff user, on the phone stand-in; its search box is in ProjectsTest. */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchTest {

    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        app.launch();
        // setUp checks that the login screen is reached, so a failure there is reported before any
        // test body runs.
        assertEquals("LoginActivity", AppRun.screen(app.play(AppRun.TO_LOGIN)));
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** Logs the user in and opens the workbench tab. */
    private String workbench(String phone) {
        String out = app.play("tap rb_accept_user", "type et_user " + phone, "type et_pwd TEST_PASSWORD", "tap btn_login");
        assertEquals("MainActivity", AppRun.screen(out));
        return app.play("tap rb_main_work");
    }

    @Test
    public void menuOpensTheLists() {
        String out = workbench("13800000003");
        assertTrue(out, out.contains("我的项目") && out.contains("立项审核"));
        // Operation rows 0, 1 and 4 and examine rows 0, 2, 3 and 9 are each opened from the
        // workbench, with back returning there before the next.
        assertEquals("ProjectTableActivity", AppRun.screen(app.play("item recycler_matter_operation 0")));
        assertEquals("ApplyTableActivity", AppRun.screen(app.play("back", "item recycler_matter_operation 1")));
        assertEquals("ProjectApprovalTableActivity", AppRun.screen(app.play("back", "item recycler_matter_examine 0")));
        assertEquals("ReviewMeetingTableActivity", AppRun.screen(app.play("back", "item recycler_matter_examine 2")));
        assertEquals("ReviewMeetingResolutionTableActivity", AppRun.screen(app.play("back", "item recycler_matter_examine 3")));
        out = app.play("back", "item recycler_matter_operation 4");
        assertTrue(out, out.contains("管理"));
        // Row 4 opens a screen whose right header button leads to the committee management list,
        // so two back presses are needed before the statistics entry.
        assertEquals("ReviewCommitteeManagementTableActivity", AppRun.screen(app.play("tap base_header_framelayout_right")));
        assertEquals("StatisticsActivity", AppRun.screen(app.play("back", "back", "item recycler_matter_examine 9")));
    }

    @Test
    public void approvalEntriesAskForTheApprovalPasswordUntilItIsSet() {
        // This user has no approval password yet, so the examine entry keeps the main screen and
        // shows the prompt.
        workbench("13800000018");
        String out = app.play("item recycler_matter_examine 0");
        assertEquals("MainActivity", AppRun.screen(out));
        assertTrue(out, out.contains("您尚未设置审核密码"));
        out = app.play("tap bt_dialog_common_twobutton_right", "type et_new_password 135790", "type et_confirm_password 135790",
                "type et_phone 13800000018", "tap btn_get_vcode", "sms et_verification", "tap tv_confirm");
        assertEquals("MainActivity", AppRun.screen(out));
        assertEquals("ProjectApprovalTableActivity", AppRun.screen(app.play("item recycler_matter_examine 0")));
    }
}
