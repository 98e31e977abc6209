package com.caltavio.gts.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import com.caltavio.baflibrary.activity.ActivityStack;
import com.caltavio.gts.AppRun;
import com.caltavio.gts.HomeRun;
import com.caltavio.gts.R;
import com.caltavio.gts.components.service.OssUploader;
import com.caltavio.gts.presenter.user.WechatLoginPresenter;
import com.caltavio.gts.utils.BitmapUtils;
import com.caltavio.gts.ui.activity.home.QrCodeResultActivity;
import com.caltavio.gts.ui.activity.home.ScanActivity;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.jay.daguerre.activity.DaguerreActivity;
import com.jay.daguerre.model.DaguerreMediaModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/** The account screens of the "me" tab (issue 7), each job from the app's start on the phone stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        OssUploader.BASE_URL = app.server.url() + "/WQ/app/";
        System.setProperty("gts.media.base", app.server.url());
        WechatLoginPresenter.WECHAT_API_BASE = app.server.url();
        app.launch();
        assertEquals("LoginActivity", AppRun.screen(app.play(AppRun.TO_LOGIN)));
    }

    @After
    public void tearDown() {
        System.clearProperty("gts.media.base");
        app.close();
    }

    /** Logs the user in on the login screen and opens the "me" tab. */
    private String meTab(String phone) {
        String out = app.play("tap rb_accept_user", "type et_user " + phone, "type et_pwd TEST_PASSWORD", "tap btn_login");
        assertEquals("MainActivity", AppRun.screen(out));
        return app.play("tap bt_dialog_common_twobutton_left", "tap rb_main_personal");
    }

    private JsonObject user(String phone) {
        return app.server.store().userByPhone(phone);
    }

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

        String token = UserSessionStore.getInstance().getToken();
        out = app.play("tap tv_login_exit");
        assertTrue(out, out.contains("确定要退出当前账号吗？"));
        out = app.play("tap bt_dialog_common_twobutton_right");
        assertEquals("LoginActivity", AppRun.screen(out));
        assertFalse(UserSessionStore.getInstance().isLoggedIn());
        assertTrue(app.server.store().isRevoked(token));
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
        assertEquals("新的昵称", user("13800000013").get("nickName").getAsString());

        // The picker (a stand-in) hands back a picture of the device, as a user's pick does.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.png");
        try (OutputStream stream = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        ArrayList<DaguerreMediaModel> picked = new ArrayList<>();
        picked.add(new DaguerreMediaModel("avatar.png", picture.getPath(), Uri.fromFile(picture).toString()));
        Activity profile = top();
        assertEquals("DaguerreActivity", AppRun.screen(app.play("tap fl_head_portrait")));
        shadowOf(profile).receiveResult(new Intent(profile, DaguerreActivity.class), Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("modelResult", picked));
        HomeRun.settle(() -> UserSessionStore.getInstance().getLoginUser().getAvatar().startsWith(OssUploader.BASE_URL));
        String avatar = user("13800000013").get("avatar").getAsString();
        assertEquals(avatar, UserSessionStore.getInstance().getLoginUser().getAvatar());
        assertTrue(app.server.media().object(avatar.substring(app.server.url().length() + 1)).length > 0);
    }

    @Test
    public void personalRealNameFormGoesUnderReview() {
        user("13900000001").addProperty("authStatus", -1);
        meTab("13900000001");
        assertEquals("PersonalAuthenticationActivity", AppRun.screen(app.play("tap fl_authentication")));
        String out = app.play("type et_name 王五", "tap tv_confirm");
        assertTrue(out, out.contains("toast: 身份证号未输入"));
        out = app.play("type et_idcard 110101199001010011", "tap tv_confirm");
        assertEquals("MainActivity", AppRun.screen(out));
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
    public void bindingChoiceLeadsToConsentAndServiceRealName() {
        user("13900000003").addProperty("authStatus", -1);
        meTab("13900000003");
        assertEquals("BingdingActivity", AppRun.screen(app.play("tap fl_set", "tap fl_wechat_binding", "tap fl_company_bingding")));
        app.play("back");
        String out = app.play("tap fl_set", "tap fl_wechat_binding", "tap fl_organ_bingding", "tap tv_confirm");
        assertTrue(out, out.contains("toast: 请阅读并同意授权协议"));
        out = app.play("tap chb_agree", "tap tv_confirm");
        assertEquals("ServiceAuthenticationActivity", AppRun.screen(out));
        out = app.play("type et_name 远航服务社", "type et_idcard_number 91110000MA01", "type et_agent 赵六", "tap bt_next_step");
        assertTrue(out, out.contains("toast: 行业未选择"));
        out = app.play("tap tv_industry", "item rv_industry 1", "type et_business 咨询", "type et_agent_phone 13700000001", "tap bt_next_step");
        assertEquals("MainActivity", AppRun.screen(out));
        JsonObject user = user("13900000003");
        assertEquals(0, user.get("authStatus").getAsInt());
        assertEquals("C", user.get("industryCode").getAsString());
    }

    @Test
    public void settingsChangeTheLoginAndApprovalPasswords() {
        meTab("13800000014");
        assertEquals("WeChatBindingActivity", AppRun.screen(app.play("tap fl_set", "tap fl_wechat_binding")));
        app.play("back");
        String out = app.play("tap fl_set", "tap fl_login_password",
                "type et_new_password abc123", "type et_confirm_password abc124", "tap tv_confirm");
        assertTrue(out, out.contains("toast: 两次输入的密码不一致"));
        out = app.play("type et_confirm_password abc123", "tap tv_confirm");
        assertEquals("MainActivity", AppRun.screen(out));
        assertEquals("abc123", user("13800000014").get("password").getAsString());

        out = app.play("tap fl_set", "tap fl_approve_password", "tap btn_get_vcode");
        assertTrue(out, out.contains("修改审批密码") && out.contains("toast: 手机号未输入"));
        app.play("type et_phone 13800000014", "tap btn_get_vcode");
        String code = app.server.sms().lastCode("13800000014");
        out = app.play("type et_new_password 246810", "type et_confirm_password 246810",
                "type et_verification " + code, "tap tv_confirm");
        assertEquals("MainActivity", AppRun.screen(out));
        assertEquals("246810", user("13800000014").get("auditPassword").getAsString());
    }

    @Test
    public void cancelledAccountCannotLogInAgain() {
        meTab("13800000015");
        String out = app.play("tap fl_set", "tap fl_cancellation", "tap tv_cancellation_confirm");
        assertTrue(out, out.contains("toast: 请阅读并同意注销须知"));
        out = app.play("tap chb_cancellation_agree", "tap tv_cancellation_confirm");
        assertEquals("AccountCancellationResultActivity", AppRun.screen(out));
        out = app.play("tap tv_cancellation_done");
        assertEquals("LoginActivity", AppRun.screen(out));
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

        app.server.store().endSessions(user("13800000016"));
        out = app.play("tap fl_proposal", "type et_feedback 再提一条", "tap tv_confirm");
        assertEquals("LoginActivity", AppRun.screen(out));
        UserSessionStore.getInstance().saveToken("unknown");
        out = app.play("back", "tap fl_proposal", "type et_feedback 再提一条", "tap tv_confirm");
        assertEquals("LoginActivity", AppRun.screen(out));
    }

    @Test
    public void myQrCodeShowsTheUsersCodeAndSavesIt() throws Exception {
        meTab("13800000003");
        assertEquals("MyQRCodeActivity", AppRun.screen(app.play("tap iv_er_wei_ma")));
        Bitmap shown = ((BitmapDrawable) ((ImageView) top().findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        int[] pixels = new int[shown.getWidth() * shown.getHeight()];
        shown.getPixels(pixels, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
        assertEquals(user("13800000003").get("qrCodeContent").getAsString(), new MultiFormatReader().decode(new BinaryBitmap(
                new HybridBinarizer(new RGBLuminanceSource(shown.getWidth(), shown.getHeight(), pixels)))).getText());
        StringBuilder out = new StringBuilder(app.play("tap tv_keep"));
        HomeRun.settle(() -> out.append(app.play("show")).indexOf("toast: 保存成功") >= 0);
    }

    @Test
    public void scannedWebLoginIsConfirmedOnce() throws Exception {
        meTab("13800000004");
        JsonObject web = JsonParser.parseString(new String(new URL(app.server.url() + "/auth/scan/uuid").openStream().readAllBytes(),
                StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
        String uuid = web.get("uuid").getAsString();
        // A photo of the web page's code, picked from the album, is decoded by the scanner.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "code.png");
        try (OutputStream stream = new FileOutputStream(photo)) {
            BitmapUtils.createQrCode(web.get("qrCode").getAsString()).compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        scan.findViewById(R.id.iv_open_albums).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_icon_select).performClick();
        shadowOf(scan).receiveResult(shadowOf(scan).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();
        Intent result = shadowOf(scan).getNextStartedActivity();
        assertEquals(uuid, result.getStringExtra("qr_code_results"));

        ActivityController<QrCodeResultActivity> confirm = Robolectric.buildActivity(QrCodeResultActivity.class, result).setup();
        confirm.get().findViewById(R.id.tv_sign_in).performClick();
        HomeRun.settle(() -> confirm.get().isFinishing());
        assertEquals("confirmed", app.server.store().find("scanLogins", "uuid", uuid).get("status").getAsString());
    }

    @Test
    public void weChatSignInBindsAndStoresTheSession() throws Exception {
        String out = app.play("tap btn_login_weixin", "wechat 微信用户");
        assertTrue(out, UserSessionStore.getInstance().isLoggedIn());
        assertEquals("微信用户", UserSessionStore.getInstance().getLoginUser().getNickName());
        assertEquals(app.server.store().find("users", "wechatOpenid", "wx-微信用户").get("userId").getAsInt(),
                UserSessionStore.getInstance().getLoginUser().getUserId());
    }
}
