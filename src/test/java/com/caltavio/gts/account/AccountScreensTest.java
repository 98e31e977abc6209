/*
 * Drives the app through AppRun, one scripted step string at a time, from launch to the login
 * screen and then into the account pages of the personal tab. Each step's output is text showing
 * the screen, any dialog, the visible texts and toasts. Tests check both that text and the records
 * held in the test server's store, sms log and media storage. setUp points the upload, media and
 * WeChat endpoints at the test server before launch, so every request the screens make reaches
 * that server.
 */
package com.caltavio.gts.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;

import com.caltavio.baflibrary.activity.ActivityStack;
import com.caltavio.gts.AppRun;
import com.caltavio.gts.HomeRun;
import com.caltavio.gts.R;
import com.caltavio.gts.components.service.OssUploader;
import com.caltavio.gts.presenter.user.WechatLoginPresenter;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

/** The account screens of the "me" tab, each job from the app's start on the phone stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * Created again for each test in setUp and closed in tearDown, so no server or app state
     * carries over between tests.
     */
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        // Set before launch so that avatar uploads go to the test server's media path, which
        // profileNicknameAndAvatar later reads back by object key.
        OssUploader.BASE_URL = app.server.url() + "/WQ/app/";
        System.setProperty("gts.media.base", app.server.url());
        WechatLoginPresenter.WECHAT_API_BASE = app.server.url();
        // Must run after the endpoints above are set, since the launched app may begin requesting
        // at once; every test then begins on LoginActivity.
        app.launch();
        assertEquals("LoginActivity", AppRun.screen(app.play(AppRun.TO_LOGIN)));
    }

    @After
    public void tearDown() {
        // Cleared because it is a process-wide system property and would otherwise point later
        // tests at a server already closed.
        System.clearProperty("gts.media.base");
        app.close();
    }

    /** Logs the user in on the login screen and opens the "me" tab. */
    private String meTab(String phone) {
        // Accepts the user agreement first, because the login below is expected to reach
        // MainActivity only once it is ticked.
        String out = app.play("tap rb_accept_user", "type et_user " + phone, "type et_pwd TEST_PASSWORD", "tap btn_login");
        assertEquals("MainActivity", AppRun.screen(out));
        return app.play("tap rb_main_personal");
    }

    /**
     * Returns the store's own record, which tests read after a flow and also edit beforehand, such
     * as setting authStatus to -1 before logging in.
     */
    private JsonObject user(String phone) {
        return app.server.store().userByPhone(phone);
    }

    /**
     * The activity now in front, for reading views directly when the step output text is not
     * enough.
     */
    private static Activity top() {
        return ActivityStack.getInstance().getTopActivity().get();
    }

    @Test
    public void meTabShowsTheProfileOpensItsRowsAndLogsOut() {
        String out = meTab("13800000012");
        assertTrue(out, out.contains("徐刚(评审会主任) | 评审会主任 | 设置"));
        assertEquals("SetUpActivity", AppRun.screen(app.play("tap fl_set")));
        assertEquals("AboutUsActivity", AppRun.screen(app.play("back", "tap fl_about")));
        assertEquals("CommonWebActivity", AppRun.screen(app.play("tap fl_user_agreement")));
        app.play("back", "back");

        // Read before logging out, so the test can still check afterwards that the server revoked
        // this exact token.
        String token = UserSessionStore.getInstance().getToken();
        out = app.play("tap tv_login_exit");
        assertTrue(out, out.contains("确定要退出当前账号吗？"));
        out = app.play("tap bt_dialog_common_twobutton_right");
        assertEquals("LoginActivity", AppRun.screen(out));
        assertFalse(UserSessionStore.getInstance().isLoggedIn());
        assertTrue(app.server.store().isRevoked(token));
        // After logout, back returns to MainActivity, which must no longer show the logged-out
        // user's name.
        out = app.play("back");
        assertEquals("MainActivity", AppRun.screen(out));
        assertFalse(out, out.contains("徐刚"));
    }

    @Test
    public void profileNicknameAndAvatar() throws Exception {
        meTab("13800000013");
        app.play("tap iv_head_portrait", "tap fl_nickname");
        ((EditText) top().findViewById(R.id.et_nickname)).setText("");
        String out = app.play("tap tv_confirm");
        assertTrue(out, out.contains("toast: 昵称未输入"));
        out = app.play("type et_nickname 新的昵称", "tap tv_confirm");
        assertEquals("PersonalInformationActivity", AppRun.screen(out));
        assertTrue(out, out.contains("新的昵称"));
        // The edit is also checked in the server's record, not only on the screen.
        assertEquals("新的昵称", user("13800000013").get("nickName").getAsString());

        // A picture taken with the phone, picked from the gallery in the picker.
        out = app.play("photo 我的 头像.jpg", "tap fl_head_portrait");
        // The photo step puts a picture into the gallery, so the picker that opens lists it by its
        // file name.
        assertTrue(out, out.contains("activity: DaguerreActivity\ndialog: none\ntexts: 我的 头像.jpg"));
        assertEquals("PersonalInformationActivity", AppRun.screen(app.play("pick 我的 头像.jpg")));
        // Waits until the session's avatar begins with the upload base, which shows the picked
        // picture was uploaded and the session updated.
        HomeRun.settle("the uploaded avatar in the session", () -> UserSessionStore.getInstance().getLoginUser().getAvatar().startsWith(OssUploader.BASE_URL));
        String avatar = user("13800000013").get("avatar").getAsString();
        assertEquals(avatar, UserSessionStore.getInstance().getLoginUser().getAvatar());
        // The object key is the avatar URL with the server URL and one slash cut off: for a server
        // URL u, an avatar of u + "/WQ/app/x.jpg" gives the key "WQ/app/x.jpg".
        assertTrue(app.server.media().object(avatar.substring(app.server.url().length() + 1)).length > 0);
    }

    @Test
    public void personalRealNameFormGoesUnderReview() {
        // An authStatus of -1 makes this seed user uncertified, so the screen shows the entry form
        // rather than the certified panel.
        user("13900000001").addProperty("authStatus", -1);
        meTab("13900000001");
        String out = app.play("tap fl_authentication");
        assertEquals("PersonalAuthenticationActivity", AppRun.screen(out));
        assertTrue(out, out.contains("您尚未完成实名认证"));
        // A name alone is refused, because the ID number is still empty.
        out = app.play("type et_name 王五", "tap tv_confirm");
        assertTrue(out, out.contains("toast: 身份证号未输入"));
        out = app.play("type et_idcard 110101199001010011", "tap tv_confirm");
        assertEquals("MainActivity", AppRun.screen(out));
        // After submitting, the server record holds authStatus 0, which this test treats as under
        // review, together with the entered name.
        assertEquals(0, user("13900000001").get("authStatus").getAsInt());
        assertEquals("王五", user("13900000001").get("name").getAsString());
    }

    @Test
    public void certifiedUserSeesTheCertifiedPanel() {
        meTab("13800000003");
        String out = app.play("tap fl_authentication");
        assertEquals("PersonalAuthenticationActivity", AppRun.screen(out));
        assertTrue(out, out.contains("已完成实名认证"));
        assertFalse(out, out.contains("请输入名字"));
    }

    @Test
    public void certifiedCompanySeesTheCertifiedPanel() {
        meTab("13900000002");
        String out = app.play("tap fl_authentication");
        assertEquals("BusinessAuthenticationActivity", AppRun.screen(out));
        assertTrue(out, out.contains("已完成实名认证"));
        assertFalse(out, out.contains("请输入名称"));
    }

    @Test
    public void bindingChoiceLeadsToConsentAndServiceRealName() {
        user("13900000003").addProperty("authStatus", -1);
        meTab("13900000003");
        // The company binding choice opens BingdingActivity; back returns to the binding screen to
        // try the organisation choice.
        assertEquals("BingdingActivity", AppRun.screen(app.play("tap fl_set", "tap fl_wechat_binding", "tap fl_company_bingding")));
        app.play("back");
        // Confirming before the agreement box is ticked is refused with a toast.
        String out = app.play("tap fl_wechat_binding", "tap fl_organ_bingding", "tap tv_confirm");
        assertTrue(out, out.contains("toast: 请阅读并同意授权协议"));
        out = app.play("tap chb_agree", "tap tv_confirm");
        assertEquals("ServiceAuthenticationActivity", AppRun.screen(out));
        out = app.play("type et_name 远航服务社", "type et_idcard_number 91110000MA01", "type et_agent 赵六", "tap bt_next_step");
        assertTrue(out, out.contains("toast: 行业未选择"));
        // Picking row index 1 of the industry list makes the server store industryCode "C".
        out = app.play("tap tv_industry", "item rv_industry 1", "type et_business 咨询", "type et_agent_phone 13700000001", "tap bt_next_step");
        assertEquals("MainActivity", AppRun.screen(out));
        JsonObject user = user("13900000003");
        assertEquals(0, user.get("authStatus").getAsInt());
        assertEquals("C", user.get("industryCode").getAsString());
    }

    @Test
    public void settingsChangeTheLoginAndApprovalPasswords() {
        // needSetup set to 1 on the seed user before login, ahead of the settings flow below.
        user("13800000014").addProperty("needSetup", 1);
        meTab("13800000014");
        assertEquals("WeChatBindingActivity", AppRun.screen(app.play("tap fl_set", "tap fl_wechat_binding")));
        app.play("back");
        String out = app.play("tap fl_login_password",
                "type et_new_password abc123", "type et_confirm_password abc124", "tap tv_confirm");
        assertTrue(out, out.contains("toast: 两次输入的密码不一致"));
        out = app.play("type et_confirm_password abc123", "tap tv_confirm");
        assertEquals("MainActivity", AppRun.screen(out));
        assertEquals("abc123", user("13800000014").get("password").getAsString());

        // Asking for a code while the phone field is empty gives a toast; the title shows that no
        // approval password is set yet.
        out = app.play("tap fl_set", "tap fl_approve_password", "tap btn_get_vcode");
        assertTrue(out, out.contains("设置审批密码") && out.contains("toast: 手机号未输入"));
        app.play("type et_phone 13800000014", "tap btn_get_vcode");
        // The code is read from the server's sms log, as the user would read it from the message.
        String code = app.server.sms().lastCode("13800000014");
        out = app.play("type et_new_password 246810", "type et_confirm_password 246810",
                "type et_verification " + code, "tap tv_confirm");
        assertEquals("MainActivity", AppRun.screen(out));
        assertEquals("246810", user("13800000014").get("auditPassword").getAsString());
        out = app.play("tap fl_set", "tap fl_approve_password");
        // Once an approval password exists, the same entry opens in change mode.
        assertTrue(out, out.contains("修改审批密码"));
    }

    @Test
    public void cancelledAccountCannotLogInAgain() {
        meTab("13800000015");
        // Cancelling needs the notice agreement ticked first.
        String out = app.play("tap fl_set", "tap fl_cancellation", "tap tv_cancellation_confirm");
        assertTrue(out, out.contains("toast: 请阅读并同意注销须知"));
        out = app.play("tap chb_cancellation_agree", "tap tv_cancellation_confirm");
        assertEquals("AccountCancellationResultActivity", AppRun.screen(out));
        out = app.play("tap tv_cancellation_done");
        assertEquals("LoginActivity", AppRun.screen(out));
        // The same credentials that worked before now fail, because the account was cancelled.
        out = app.play("tap rb_accept_user", "type et_user 13800000015", "type et_pwd TEST_PASSWORD", "tap btn_login");
        assertTrue(out, out.contains("toast: 手机号或密码错误"));
    }

    @Test
    public void feedbackNeedsContentAndEndedSessionsGoToLogin() {
        meTab("13800000016");
        String out = app.play("tap fl_proposal", "tap tv_confirm");
        assertTrue(out, out.contains("toast: 内容未输入"));
        out = app.play("type et_feedback 希望增加夜间模式", "tap tv_confirm");
        assertEquals("MainActivity", AppRun.screen(out));
        assertEquals("希望增加夜间模式", app.server.store().table("feedbacks").get(0).getAsJsonObject().get("content").getAsString());

        // Ending the user's sessions on the server makes the next request fail, and the app goes
        // back to login.
        app.server.store().endSessions(user("13800000016"));
        out = app.play("tap fl_proposal", "type et_feedback 再提一条", "tap tv_confirm");
        assertEquals("LoginActivity", AppRun.screen(out));
        // An unknown token saved into the session must also end on the login screen.
        UserSessionStore.getInstance().saveToken("unknown");
        out = app.play("back", "type et_feedback 再提一条", "tap tv_confirm");
        assertEquals("LoginActivity", AppRun.screen(out));
    }

    @Test
    public void myQrCodeShowsTheUsersCodeAndSavesIt() throws Exception {
        meTab("13800000003");
        assertEquals("MyQRCodeActivity", AppRun.screen(app.play("tap iv_er_wei_ma")));
        // The shown bitmap is decoded with ZXing below and must give back the user's
        // qrCodeContent.
        Bitmap shown = ((BitmapDrawable) ((ImageView) top().findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        int[] pixels = new int[shown.getWidth() * shown.getHeight()];
        shown.getPixels(pixels, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
        assertEquals(user("13800000003").get("qrCodeContent").getAsString(), new MultiFormatReader().decode(new BinaryBitmap(
                new HybridBinarizer(new RGBLuminanceSource(shown.getWidth(), shown.getHeight(), pixels)))).getText());
        StringBuilder out = new StringBuilder(app.play("tap tv_keep"));
        // The builder gathers the output of each repeated show step until the save toast appears,
        // since saving finishes off the main thread.
        HomeRun.settle("the toast 保存成功", () -> out.append(app.play("show")).indexOf("toast: 保存成功") >= 0);
        // The picture is in the phone's gallery.
        try (Cursor saved = RuntimeEnvironment.getApplication().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            assertTrue(saved.moveToFirst());
            assertTrue(new File(saved.getString(0)).length() > 0);
        }
    }

    @Test
    public void scannedWebLoginIsConfirmedOnce() throws Exception {
        meTab("13800000004");
        // The user photographs the code of a web login and picks the photo from the album in the scanner.
        String out = app.play("qr 网页 登录.jpg", "tap rb_main_home", "tap iv_scan", "tap iv_open_albums", "tap tv_icon_select");
        assertTrue(out, out.contains("activity: Picker\ndialog: none\ntexts: 相册 | 网页 登录.jpg"));
        // The uuid follows the marker "web: scan login ", which is 16 characters long, and ends at
        // the next space.
        String uuid = out.substring(out.indexOf("web: scan login ") + 16).split(" ")[0];
        assertEquals("QrCodeResultActivity", AppRun.screen(app.play("pick 网页 登录.jpg")));
        assertTrue(app.play("tap tv_sign_in").contains("toast: 登陆成功"));
        // The scan login record for that uuid is confirmed in the store after one sign-in tap.
        assertEquals("confirmed", app.server.store().find("scanLogins", "uuid", uuid).get("status").getAsString());
    }

    @Test
    public void weChatSignInBindsAndStoresTheSession() throws Exception {
        // The wechat step completes the WeChat sign-in flow, and the app ends on MainActivity with
        // a session.
        String out = app.play("tap btn_login_weixin", "wechat 微信用户");
        assertEquals("MainActivity", AppRun.screen(out));
        assertTrue(out, UserSessionStore.getInstance().isLoggedIn());
        assertEquals("微信用户", UserSessionStore.getInstance().getLoginUser().getNickName());
        // The user the server created or bound has the openid "wx-" followed by the nickname, and
        // the session must hold that user's id.
        assertEquals(app.server.store().find("users", "wechatOpenid", "wx-微信用户").get("userId").getAsInt(),
                UserSessionStore.getInstance().getLoginUser().getUserId());
    }
}
