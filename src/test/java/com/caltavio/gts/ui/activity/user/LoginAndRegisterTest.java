/*
 * Walks the login, registration, real-name and password-reset flows through AppRun. Each test
 * starts from LoginActivity, reached in setUp by launching and playing AppRun.TO_LOGIN. Commands
 * name views by id: tap clicks a view, type enters text and item picks a list row. SMS codes are
 * read back from app.server.sms().lastCode for the phone number and typed in. After each flow the
 * tests check the transcript's screen and toasts, the user rows in the server store and the
 * session in UserSessionStore.
 */
package com.caltavio.gts.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.caltavio.gts.AppRun;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginAndRegisterTest {

    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        app.launch();
        // setUp fails right away if the route does not reach the login screen, before any flow
        // runs.
        assertEquals("LoginActivity", AppRun.screen(app.play(AppRun.TO_LOGIN)));
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void passwordLoginStoresTheSessionAndOpensMain() {
        // The agreement radio button is tapped first. The wrong password must then keep the user
        // on LoginActivity with the error toast.
        String out = app.play("tap rb_accept_user", "type et_user 13800006123", "type et_pwd wrong", "tap btn_login");
        assertTrue(out.contains("toast: 手机号或密码错误"));
        assertEquals("LoginActivity", AppRun.screen(out));

        // The phone number typed before stays in its field, so only the password is typed again.
        out = app.play("type et_pwd TEST_PASSWORD", "tap btn_login");
        assertEquals("MainActivity", AppRun.screen(out));
        assertTrue(UserSessionStore.getInstance().isLoggedIn());
        assertEquals(1, UserSessionStore.getInstance().getLoginUser().getUserId());
        // The token saved in the session must lead, in the store, to the same user row as the
        // phone number.
        assertEquals(app.server.store().userByPhone("13800006123"),
                app.server.store().userByToken(UserSessionStore.getInstance().getToken()));
    }

    @Test
    public void smsCodeLoginOpensMain() {
        app.play("tap tv_vcode_login", "type et_phone 13900000001", "tap btn_get_vcode");
        String code = app.server.sms().lastCode("13900000001");
        // The code sent to the number is typed back, and the session's user id must be 101.
        String out = app.play("type et_vcode " + code, "tap btn_vcode_login");
        assertEquals("MainActivity", AppRun.screen(out));
        assertEquals(101, UserSessionStore.getInstance().getLoginUser().getUserId());
    }

    @Test
    public void registerThenPersonalRealNameOpensMain() {
        String out = app.play("tap bt_new_user_register", "tap fl_personal_register",
                "type et_phone 13700000009", "tap btn_get_vcode");
        assertTrue(out, out.contains("sms: 13700000009: "));
        // Without the agreement accepted, the next-step button only shows a toast; accepting it
        // lets the same step move on to AuthenticationActivity.
        out = app.play("sms et_vcode", "type et_password secret1", "tap bt_next_step");
        assertTrue(out.contains("toast: 请阅读并同意用户协议与隐私政策"));

        out = app.play("tap rb_accept_user", "tap bt_next_step");
        assertEquals("AuthenticationActivity", AppRun.screen(out));

        out = app.play("type et_name 李四", "type et_idcard_number 110101199202021234", "tap bt_next_step");
        assertEquals("MainActivity", AppRun.screen(out));
        JsonObject user = app.server.store().userByPhone("13700000009");
        assertEquals("李四", user.get("name").getAsString());
        // Personal real-name stores the typed name, and authStatus is 0 right after it.
        assertEquals(0, user.get("authStatus").getAsInt());
    }

    @Test
    public void organisationRealNameTakesItsIndustryFromThePicker() {
        // Here the agreement is accepted before the code is sent, so the first next-step already
        // leads to OrganAuthenticationActivity.
        app.play("tap bt_new_user_register", "tap fl_organ_register", "tap rb_accept_user",
                "type et_phone 13700000008", "tap btn_get_vcode");
        String code = app.server.sms().lastCode("13700000008");
        String out = app.play("type et_vcode " + code, "type et_password secret1", "tap bt_next_step");
        assertEquals("OrganAuthenticationActivity", AppRun.screen(out));

        out = app.play("type et_name 某某协会", "type et_idcard_number 51100000MJ0000000X", "type et_agent 王五",
                "type et_business 行业服务", "type et_agent_phone 13700000007", "tap bt_next_step");
        // All typed fields are filled, but the industry can only be set from its picker, so the
        // step stops with a toast.
        assertTrue(out.contains("toast: 行业未选择"));

        // Picking row 1 of rv_industry stores industryCode C, and the new user's type becomes 3.
        out = app.play("tap tv_industry", "item rv_industry 1", "tap bt_next_step");
        assertEquals("MainActivity", AppRun.screen(out));
        JsonObject user = app.server.store().userByPhone("13700000008");
        assertEquals("C", user.get("industryCode").getAsString());
        assertEquals(3, user.get("type").getAsInt());
    }

    @Test
    public void forgottenPasswordIsResetAndThenLogsIn() {
        app.play("tap tv_forget_pwd", "type et_phone 13900000001", "tap btn_get_vcode");
        String code = app.server.sms().lastCode("13900000001");
        String out = app.play("type et_vcode " + code, "type et_password newpass1",
                "type et_id_number 110101199001011234", "tap bt_next_step");
        assertEquals("RetrievePasswordResultActivity", AppRun.screen(out));

        // bt_complete returns to the login screen, where the new password must log in.
        out = app.play("tap bt_complete", "tap rb_accept_user", "type et_user 13900000001",
                "type et_pwd newpass1", "tap btn_login");
        assertEquals("MainActivity", AppRun.screen(out));
    }

    @Test
    public void agreementLinkOpensTheWebPage() {
        // Tapping the agreement text opens the web page screen.
        assertEquals("CommonWebActivity", AppRun.screen(app.play("tap tv_accept_user_agreement")));
    }
}
