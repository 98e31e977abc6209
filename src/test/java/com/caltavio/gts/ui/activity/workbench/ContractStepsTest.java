/*
 * Drives the workbench screens for a guarantee project from status 8 through 12 under Robolectric.
 * Each test takes a project at a given status, logs in as a numbered user, opens that step's
 * activity for the project and works its views. Most tests first submit an incomplete form and
 * check the toast that refuses it. They then complete the form and wait until the stored project
 * or its status shows the submission. A fresh WorkbenchFlow is built before every test and closed
 * after it, and results are read back through flow.project, flow.status and the activity each
 * screen starts next.
 */
package com.caltavio.gts.ui.activity.workbench;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.caltavio.gts.R;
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

/** Workbench 3: letter of intent (8), contract (9), premium (10) and loan (11) up to the post-loan status 12. */
@RunWith(RobolectricTestRunner.class)
public class ContractStepsTest {

    /**
     * The two approval tests pass these paths to projectAt along with the status. The tests that
     * fill the contract or loan form themselves pass the status alone.
     */
    private static final String CREATE_CONTRACT = "/vouchfor/project/contract/create";
    private static final String CREATE_LOAN = "/vouchfor/project/loan/create";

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
     * Casts whatever view has the id to EditText. An id naming another widget type fails with a
     * ClassCastException, and an id not found fails with a NullPointerException.
     */
    private static void type(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void businessSideUploadsTheLetterOfIntent() throws Exception {
        int id = flow.projectAt(8);
        flow.login(1);
        IssuanceIntentDetailsActivity screen = flow.open(IssuanceIntentDetailsActivity.class, id);
        // Submitting before any upload must be refused: the toast says no file is uploaded, so the
        // next step cannot start.
        flow.tap(screen, R.id.tv_submission);
        assertEquals("未上传文件，不能进行下一步操作。", WorkbenchFlow.lastToast());

        // The letter is a small UTF-8 file in the app's cache directory, and flow.pick then hands
        // it to the screen as the chosen document.
        File letter = new File(RuntimeEnvironment.getApplication().getCacheDir(), "letter.pdf");
        Files.write(letter.toPath(), "意向书".getBytes(StandardCharsets.UTF_8));
        flow.tap(screen, R.id.tv_submit_document);
        flow.pick(screen, letter);
        // The upload ends asynchronously, so submitting before the resource view turns visible
        // would meet the same refusal as above.
        flow.await("the uploaded letter of intent on the screen", () -> screen.findViewById(R.id.fl_resource_file).getVisibility() == View.VISIBLE);
        flow.tap(screen, R.id.tv_submission);
        // Waits for the status to change before asserting it, and before asserting the result
        // screen started next.
        flow.await("status 9 after the letter's submission", () -> flow.status(id) == 9);

        assertEquals(9, flow.status(id));
        assertEquals(IssuanceIntentResultActivity.class, WorkbenchFlow.next(screen));
    }

    @Test
    public void contractFormTakesItsDateFromThePickerAndItsApproverFromThePersonnelPicker() {
        int id = flow.projectAt(9);
        flow.login(1);
        ContractIssuanceDetailsActivity screen = flow.open(ContractIssuanceDetailsActivity.class, id);
        View root = screen.getWindow().getDecorView();
        flow.tap(screen, R.id.ll_signing_date);
        // The picker is confirmed on whatever date it shows. The test therefore reads the date
        // from the field afterwards and later compares it with the stored contractDate.
        flow.pickerOk();
        String date = ((TextView) screen.findViewById(R.id.tv_signing_date)).getText().toString();
        type(root, R.id.et_loan_bank, "工商银行");
        type(root, R.id.et_insured, "北京恒远科技有限公司");
        type(root, R.id.et_guarantee_rate, "1.5");
        type(root, R.id.et_guarantee_amount, "500");
        type(root, R.id.et_time_limit, "12");
        type(root, R.id.et_Loan_rate, "4.35");
        type(root, R.id.et_loan_term, "12");
        type(root, R.id.et_loan_amount, "500");
        type(root, R.id.et_counter_guarantee_measures, "法定代表人连带责任保证");
        type(root, R.id.et_other_situations, "已登记");
        type(root, R.id.et_operators_comments, "同意出具");

        // Every text field is filled but the counter-guarantee box is unchecked. Submission is
        // therefore refused with a toast asking whether the counter-guarantee contract is signed.
        flow.tap(screen, R.id.tv_submission);
        assertEquals("反担保措施是否已签合同", WorkbenchFlow.lastToast());

        ((CheckBox) screen.findViewById(R.id.cb_counter_guarantee_contract)).setChecked(true);
        // User 12 is chosen from the personnel picker's "fxman" list. The final assertion expects
        // that id in the team's "vgm" entry, printed as the one-element array [12].
        flow.tap(screen, R.id.fl_select_fzjl);
        flow.choose(screen, "fxman", 12);
        flow.tap(screen, R.id.tv_submission);
        // The form counts as stored once the project gains a "cog" object, whose contractDate must
        // equal the date read from the screen.
        flow.await("the stored contract form", () -> flow.project(id).has("cog"));

        assertEquals(ContractIssuanceResultActivity.class, WorkbenchFlow.next(screen));
        JsonObject cog = flow.project(id).getAsJsonObject("cog");
        assertEquals(date, cog.get("contractDate").getAsString());
        assertEquals("[12]", flow.project(id).getAsJsonObject("team").get("vgm").toString());
    }

    @Test
    public void contractApprovalListsTheContractAndPassesOrRefusesIt() {
        int passed = flow.projectAt(9, CREATE_CONTRACT);
        flow.login(12);
        // The table is opened with 0 instead of a project id. With one contract project made, it
        // must list exactly one row for user 12.
        ContractApprovalTableActivity table = flow.open(ContractApprovalTableActivity.class, 0);
        assertEquals(1, WorkbenchFlow.rows(table, R.id.supersmartrefreshpreloadrecyclerview));

        ContractApprovalInputActivity input = flow.open(ContractApprovalInputActivity.class, passed);
        type(input.getWindow().getDecorView(), R.id.et_comments, "同意");
        // Approval asks for the approval password before it takes effect, and the project must
        // then reach status 10.
        flow.tap(input, R.id.tv_approved);
        flow.password(WorkbenchFlow.PASSWORD);
        flow.await("status 10 after the contract's approval", () -> flow.status(passed) == 10);
        assertEquals(ContractApprovalResultActivity.class, WorkbenchFlow.next(input));

        // A second project at status 9 is refused by the same user and must end at status 24.
        int refused = flow.projectAt(9, CREATE_CONTRACT);
        ContractApprovalInputActivity second = flow.open(ContractApprovalInputActivity.class, refused);
        flow.tap(second, R.id.tv_rejection);
        flow.password(WorkbenchFlow.PASSWORD);
        flow.await("status 24 after the contract's refusal", () -> flow.status(refused) == 24);
        assertEquals(24, flow.status(refused));
    }

    @Test
    public void financeConfirmsThePremium() {
        int id = flow.projectAt(10);
        flow.login(15);
        PremiumRecognitionDetailsActivity screen = flow.open(PremiumRecognitionDetailsActivity.class, id);
        // An amount alone is not enough. Until the received flag is tapped, submission is refused
        // with a toast asking whether the premium was received.
        type(screen.getWindow().getDecorView(), R.id.et_amount, "7.5");
        flow.tap(screen, R.id.tv_submission);
        assertEquals("是否收到保费？", WorkbenchFlow.lastToast());

        flow.tap(screen, R.id.fl_received);
        flow.tap(screen, R.id.tv_submission);
        flow.await("status 11 after the premium's confirmation", () -> flow.status(id) == 11);
        assertEquals(PremiumRecognitionResultActivity.class, WorkbenchFlow.next(screen));
    }

    @Test
    public void loanPreparationNeedsBothContractsSignedAndItsApprovers() {
        int id = flow.projectAt(11);
        flow.login(1);
        LoanProvisionDetailsActivity screen = flow.open(LoanProvisionDetailsActivity.class, id);
        View root = screen.getWindow().getDecorView();
        type(root, R.id.et_contract_number, "1");
        type(root, R.id.et_contract_name, "保证合同");
        type(root, R.id.et_contract_identifier, "HT-1");
        type(root, R.id.et_contract_quantity, "2");
        // Only the first contract's sign flag is tapped. The second contract's fields are filled
        // but its flag is not, so submission is refused asking whether contract two is signed.
        flow.tap(screen, R.id.fl_sign_contract);
        type(root, R.id.et_contract_number_1, "2");
        type(root, R.id.et_contract_name_1, "借款合同");
        type(root, R.id.et_contract_identifier_1, "HT-2");
        type(root, R.id.et_contract_quantity_1, "2");
        type(root, R.id.et_entry_name, "恒远担保");
        type(root, R.id.et_opinion_ywjl, "同意放款");
        type(root, R.id.et_fdbjtcs, "保证");
        flow.tap(screen, R.id.tv_submission);
        assertEquals("合同二是否签订。", WorkbenchFlow.lastToast());

        flow.tap(screen, R.id.fl_sign_contract_1);
        // Both approvers must be picked: "ywfz" user 7 and "fxfz" user 8, the same two users who
        // approve the loan in the next test.
        flow.tap(screen, R.id.tv_ywfgfz);
        flow.choose(screen, "ywfz", 7);
        flow.tap(screen, R.id.tv_fkfgfz);
        flow.choose(screen, "fxfz", 8);
        flow.tap(screen, R.id.tv_submission);
        flow.await("the stored loan form", () -> flow.project(id).has("makeLoans"));

        assertEquals(LoanProvisionResultActivity.class, WorkbenchFlow.next(screen));
        // Both contract rows must reach the stored makeLoans object: the plain fields and the "_1"
        // set.
        assertEquals(2, flow.project(id).getAsJsonObject("makeLoans").getAsJsonArray("contract").size());
    }

    @Test
    public void loanApprovalShowsBothContractsAndEveryApproverMustPass() {
        int id = flow.projectAt(11, CREATE_LOAN);
        flow.login(7);
        LoanApprovalDetailsActivity details = flow.open(LoanApprovalDetailsActivity.class, id);
        // The approval details must show the second contract's name from the loan form.
        assertEquals("借款合同", ((TextView) details.findViewById(R.id.tv_contract_name_1)).getText().toString());

        // Users 7 and 8 approve in turn. Each round waits for the next screen rather than a
        // status, and the status is checked only after both have passed, when it must be 12.
        for (int approver : new int[]{7, 8}) {
            flow.login(approver);
            LoanApprovalInputActivity input = flow.open(LoanApprovalInputActivity.class, id);
            flow.tap(input, R.id.tv_approved);
            flow.password(WorkbenchFlow.PASSWORD);
            flow.await("the screen after the loan approval", () -> WorkbenchFlow.next(input) != null);
        }
        assertEquals(12, flow.status(id));

        // A second loan project refused by user 8 alone must reach status 25. The refusal then
        // starts the contract approval result screen.
        int refused = flow.projectAt(11, CREATE_LOAN);
        flow.login(8);
        LoanApprovalInputActivity input = flow.open(LoanApprovalInputActivity.class, refused);
        flow.tap(input, R.id.tv_rejection);
        flow.password(WorkbenchFlow.PASSWORD);
        flow.await("status 25 after the loan's refusal", () -> flow.status(refused) == 25);
        assertEquals(ContractApprovalResultActivity.class, WorkbenchFlow.next(input));
    }
}
