/*
 * Drives the app as the business handler with AppRun scripts of taps, typing and list clicks, and
 * checks both the screen each script ends on and the records the server keeps. setUp logs in from
 * the login screen and opens the workbench tab, so every test starts there, and tearDown closes
 * the run. One test refuses one application with a reason and accepts another into a project,
 * filling the submission form and choosing its team through the personnel picker. The other opens
 * the picker without a choice and then starts it directly with preset extras to read the list it
 * returns.
 */
package com.caltavio.gts.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.caltavio.baflibrary.activity.ActivityStack;
import com.caltavio.gts.AppRun;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.model.workbench.SelectPersonnelBean;
import com.caltavio.gts.ui.activity.workbench.SelectPersonnelActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Applications of enterprises with the personnel picker, by the business handler. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationsTest {

    /**
     * One AppRun per test, created in setUp; AppRun.screen reads the current activity name from
     * its play output, and its server holds the stored tables.
     */
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        app.launch();
        app.play(AppRun.TO_LOGIN);
        String out = app.play("tap rb_accept_user", "type et_user 13800006123", "type et_pwd TEST_PASSWORD", "tap btn_login");
        assertEquals("MainActivity", AppRun.screen(out));
        app.play("tap rb_main_work");
    }

    @After
    public void tearDown() {
        app.close();
    }

    private static Activity top() {
        // The activity on top of the app's own stack; pickers and lists are looked up on it after
        // each script.
        return ActivityStack.getInstance().getTopActivity().get();
    }

    /** Picks the first person of every department the picker shows, then confirms. */
    private String pickFirstOfEachGroup() {
        // Each child of ll_select_bmman is one group with its own recyclerview; the loop clicks
        // row 0 in each, so a group with no laid-out first row fails on a null holder.
        LinearLayout groups = top().findViewById(R.id.ll_select_bmman);
        for (int i = 0; i < groups.getChildCount(); i++) {
            RecyclerView list = ((ViewGroup) groups.getChildAt(i)).findViewById(R.id.recyclerview);
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fl_parent).performClick();
            // Idling the main looper runs what the click posted before the next group is touched.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Returns the play output after confirming, so the caller can check which screen the
        // picker went back to.
        return app.play("tap iv_determine");
    }

    private JsonObject apply(int id) {
        // Looks up an application record by its applyId in the server's applies table.
        return app.server.store().find("applies", "applyId", id);
    }

    @Test
    public void refusedWithAReasonAndAcceptedIntoANewProject() {
        String out = app.play("item recycler_matter_operation 1");
        assertEquals("ApplyTableActivity", AppRun.screen(out));
        assertTrue(out, out.contains("北京恒远物流有限公司"));
        out = app.play("item view_default_smartfresh_recyclerView 0");
        assertEquals("ApplyDetailsActivity", AppRun.screen(out));
        // The first listed row is application 2, which is why that record's stored reason is
        // checked after the refusal dialog.
        out = app.play("tap tv_refuse_apply", "type tv_dialog_common_twobutton_content 资料不全", "tap bt_dialog_common_twobutton_right");
        assertEquals("ProjectRefuseResultActivity", AppRun.screen(out));
        assertEquals("资料不全", apply(2).get("reason").getAsString());

        // Back on the list, row 1 is application 1, the one the created project refers to below.
        out = app.play("tap tv_back_workbench", "item recycler_matter_operation 1", "item view_default_smartfresh_recyclerView 1", "tap tv_accept_apply");
        assertEquals("ProjectSubmissionActivity", AppRun.screen(out));
        out = app.play("tap tv_submit_project_approval");
        // Submitting before any field is filled must stop on the guarantee-measures message.
        assertTrue(out, out.contains("担保措施未填写"));
        app.play("type et_guarantee_measures 法定代表人保证", "type et_briefing 流动资金", "type et_guarantee_rate 1.5",
                "type et_describe_requirements 补充流动资金", "type et_guarantee_period 12", "type et_operator_comments 同意立项",
                "type et_apply_amount 500", "tap rb_businesstype_1");
        assertEquals("SelectPersonnelActivity", AppRun.screen(app.play("tap tv_choose_leadership")));
        assertEquals("ProjectSubmissionActivity", AppRun.screen(pickFirstOfEachGroup()));
        // The control reviewer picker is confirmed the same way; the screen it returns to is not
        // checked.
        app.play("tap tv_control_reviewer");
        pickFirstOfEachGroup();
        out = app.play("tap tv_submit_project_approval");
        assertEquals("ProjectSubmissionResultActivity", AppRun.screen(out));

        JsonObject project = app.server.store().table("projects").get(0).getAsJsonObject();
        assertEquals(1, project.get("status").getAsInt());
        assertEquals(1, project.get("applyId").getAsInt());
        JsonObject team = project.getAsJsonObject("team");
        // Each team role holds a single id, since the first person of each group shown was picked.
        assertEquals("[2]", team.get("bmman").toString());
        assertEquals("[1]", team.get("ywman").toString());
        assertEquals("[6]", team.get("fxman").toString());
    }

    @Test
    public void pickerNeedsADepartmentHeadAndReturnsSeveralPreselectedMembers() {
        app.play("item recycler_matter_operation 1", "item view_default_smartfresh_recyclerView 1", "tap tv_accept_apply");
        // Confirming without ticking anyone keeps the picker open and shows the missing-head
        // message.
        String out = app.play("tap tv_choose_leadership", "tap iv_determine");
        assertEquals("SelectPersonnelActivity", AppRun.screen(out));
        assertTrue(out, out.contains("业务主管未选择"));
        app.play("back", "back");

        // The reviewer picker as its callers start it: several people, the current ones ticked.
        Bundle extras = new Bundle();
        extras.putString("TYPE", SelectPersonnelActivity.FKSCY_ROLE_KEY);
        extras.putInt(SelectPersonnelActivity.SINGLE_CHOICE_KEY, 2);
        // Id 4 is passed as already selected; the assertion below expects row 0 of the first group
        // to come up ticked.
        extras.putIntegerArrayList(SelectPersonnelActivity.SELECTED_PERSONNEL_KEY, new ArrayList<>(Arrays.asList(4)));
        ((BaseActivity) top()).startActivityForResult(SelectPersonnelActivity.class, 999, extras);
        // The show step lets the newly started picker appear before it is read from the top of the
        // stack.
        app.play("show");
        SelectPersonnelActivity picker = (SelectPersonnelActivity) top();
        RecyclerView list = ((ViewGroup) ((LinearLayout) picker.findViewById(R.id.ll_select_bmman)).getChildAt(0)).findViewById(R.id.recyclerview);
        assertTrue(((CheckBox) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_choice)).isChecked());
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.fl_parent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        app.play("tap iv_determine");
        Intent result = shadowOf(picker).getResultIntent();
        // The result holds the preselected member and the one ticked at row 1, in that order: two
        // entries, the second with user id 5.
        List<?> members = (List<?>) result.getSerializableExtra(SelectPersonnelActivity.RISK_MAN_KEY);
        assertEquals(2, members.size());
        assertEquals(5, ((SelectPersonnelBean.UserBean) members.get(1)).getUserId().intValue());
    }
}
