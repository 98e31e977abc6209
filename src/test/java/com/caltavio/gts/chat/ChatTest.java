/*
 * Tests the chat screens against a test server started fresh for each test, with the real IM
 * client held by IMHelper. Each test logs a seed user in on the real login screen, then builds the
 * next screen from the intent the app started, checking it through intents, views, toasts and the
 * server's store. The clock is pushed ahead so the app's fast-tap guard never drops a tap, and
 * each test ends any IM session left open before it starts.
 */
package com.caltavio.gts.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.caltavio.commonlibrary.config.ApiConfig;
import com.caltavio.gts.HomeRun;
import com.caltavio.gts.R;
import com.caltavio.gts.model.user.UserBean;
import com.caltavio.gts.ui.activity.chat.ChatActivity;
import com.caltavio.gts.ui.activity.chat.UserReportActivity;
import com.caltavio.gts.ui.activity.main.MainActivity;
import com.caltavio.gts.ui.fragment.chat.ChatFrament;
import com.caltavio.gts.ui.activity.user.LoginActivity;
import com.caltavio.gts.utils.IMHelper;
import com.caltavio.stub.device.Gallery;
import com.caltavio.stub.device.Phone;
import com.caltavio.stub.server.StubServer;
import com.google.gson.JsonArray;
import com.hyphenate.chat.EMClient;
import com.jay.daguerre.activity.DaguerreActivity;
import com.jay.daguerre.model.DaguerreMediaModel;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * Counts tests in this process, so each start moves the clock a further hour beyond any
     * earlier test.
     */
    private static int runs;
    /**
     * A new server on a free port for each test; stop closes it.
     */
    private StubServer server;

    @Before
    public void start() throws Exception {
        // The app's fast-tap guard keeps the last tap's time across tests while each test's clock
        // starts again: move past it.
        ShadowSystemClock.advanceBy(Duration.ofHours(++runs));
        // The IM client lives as long as the process: end the session other tests' logins began.
        IMHelper.getInstance().logout2();
        server = new StubServer(0).start();
        ApiConfig.API_BASE_URL = server.url();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Moving two seconds ahead before each tap keeps taps within one test apart for the guard;
     * only a view the user can see may be tapped, and idle runs the work the click posts.
     */
    private static void tap(Activity activity, int id) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        View view = activity.findViewById(id);
        assertTrue("a user sees the view", Phone.seen(view));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app started that is of this class. */
    private static Intent started(Activity from, Class<?> cls) {
        // Pops started intents until one names this class, so any intents skipped are consumed;
        // returns null when none is left.
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && !cls.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    /** Logs a seed user in on the login screen; the app then logs the user in to IM. */
    private LoginActivity logIn(String phone, String userId) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.ll_accept_user_agreement);
        ((EditText) login.findViewById(R.id.et_user)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText("TEST_PASSWORD");
        tap(login, R.id.btn_login);
        // Waits until the IM client reports this user as current, which happens only after the
        // server login succeeds.
        HomeRun.settle("the IM login of user " + userId, () -> userId.equals(EMClient.getInstance().getCurrentUser()));
        return login;
    }

    private static UserBean user(int userId) {
        UserBean user = new UserBean();
        user.setUserId(userId);
        return user;
    }

    /** User 101 (13900000001) logs in and opens the chat with this user. */
    private ActivityController<ChatActivity> chatWith(int userId) throws Exception {
        LoginActivity a = logIn("13900000001", "101");
        // openChat only starts ChatActivity; the activity is built below from the intent it
        // started.
        IMHelper.openChat(a, user(userId));
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, started(a, ChatActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return chat;
    }

    @Test
    public void userAWritesToBAndBSeesIt() throws Exception {
        ActivityController<ChatActivity> chat = chatWith(102);
        ((EditText) chat.get().findViewById(R.id.et_sendmessage)).setText("你好");
        tap(chat.get(), R.id.btn_send);
        // Sending adds one message to the list straight away.
        assertEquals(1, ((ListView) chat.get().findViewById(R.id.message_list)).getAdapter().getCount());
        chat.pause().stop().destroy();
        // IM logout lets the second user log in on the same client.
        IMHelper.getInstance().logout2();

        logIn("13900000002", "102");
        // selectIndex 3 opens the main screen on the tab with the conversation list and the system
        // message row.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("selectIndex", 3)).setup().get();
        RecyclerView list = main.findViewById(R.id.recyclerview);
        View messages = main.getWindow().getDecorView();
        // The system row is filled by another request (/system/sysmsg/recently): wait for its answer too.
        HomeRun.settle("the conversation row from 郑小明 and the system message row", () -> list.getChildCount() == 1
                && "郑小明".equals(text(list.getChildAt(0), R.id.tv_conversation_name))
                && !main.getString(R.string.chat_no_message).equals(text(messages, R.id.tv_xt_content)));
        assertEquals("你好", text(list.getChildAt(0), R.id.tv_conversation_content));
        // The unread count is 1, for the single message sent.
        assertEquals("1", text(list.getChildAt(0), R.id.tv_conversation_unread));
        assertEquals("欢迎使用本平台", text(messages, R.id.tv_xt_content));
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void reportNeedsAReasonAndIsSentFromTheChat() throws Exception {
        ChatActivity chat = chatWith(102).get();
        tap(chat, R.id.tv_ease_right);
        UserReportActivity report = Robolectric.buildActivity(UserReportActivity.class, started(chat, UserReportActivity.class)).setup().get();
        // The store's feedbacks table, checked empty before sending and holding one record after.
        JsonArray feedbacks = server.store().table("feedbacks");

        tap(report, R.id.btn_user_report);
        // The warning is a toast with its own view, so its text is read from that view's text
        // field.
        assertEquals("举报事项未选择", ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.caltavio.commonlibrary.R.id.tv_warmdialog)).getText().toString());
        assertEquals(0, feedbacks.size());

        // The record's content is built from the chosen reason and the typed text, joined by a
        // colon.
        tap(report, R.id.rb_user_other);
        ((EditText) report.findViewById(R.id.et_user_report)).setText("冒充客服");
        tap(report, R.id.btn_user_report);
        // Waits until the screen finishes, which follows the server's answer to the report.
        HomeRun.settle("the report screen closed", report::isFinishing);
        assertEquals("其他：冒充客服", feedbacks.get(0).getAsJsonObject().get("content").getAsString());
        assertEquals(101, feedbacks.get(0).getAsJsonObject().get("userId").getAsInt());
    }

    @Test
    public void messageTabOpensTheCustomerServiceChat() throws Exception {
        logIn("13900000001", "101");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("selectIndex", 3)).setup().get();
        tap(main, R.id.iv_kefu);
        // A one-slot array lets the lambda keep the first matching intent, since started consumes
        // intents while searching.
        Intent[] intent = new Intent[1];
        HomeRun.settle("the customer service chat started", () -> intent[0] != null || (intent[0] = started(main, ChatActivity.class)) != null);
        // The customer service chat opens with user id 16.
        assertEquals("16", intent[0].getStringExtra("toUserId"));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent[0]).setup().get();
        // Waits until the chat fragment is in customer service mode and has its view.
        HomeRun.settle("the customer service chat's view", () -> ChatFrament.instance.getArguments().getInt("intelligent_service") == 1 && ChatFrament.instance.getView() != null);
        assertEquals("平台客服", text(chat.getWindow().getDecorView(), R.id.tv_ease_title));
    }

    @Test
    public void pictureFromThePickerIsSentAsAnImageMessage() throws Exception {
        ChatActivity chat = chatWith(103).get();
        // Permissions are granted before the first extend-menu item is tapped, which opens the
        // picture picker.
        shadowOf(chat.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        ((ViewGroup) chat.findViewById(R.id.ll_ease_extend_menu)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = started(chat, DaguerreActivity.class);
        // An 8 by 8 PNG file is enough to be sent as an image message.
        File file = File.createTempFile("picture", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<DaguerreMediaModel> picked = new ArrayList<>();
        picked.add(new DaguerreMediaModel(file.getName(), file.getPath(), Uri.fromFile(file).toString()));
        // The picker's answer carries the picked items under the key modelResult.
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("modelResult", picked));
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = chat.findViewById(R.id.message_list);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.image).getVisibility());
    }

    @Test
    public void fileFromThePickerIsSentUnderItsName() throws Exception {
        ChatActivity chat = chatWith(2).get();
        ((ViewGroup) chat.findViewById(R.id.ll_ease_extend_menu)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The next started intent is the file chooser itself, so no search by class is needed.
        Intent picker = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The files app answers with the document's content uri in the phone's media store.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "代理记账合同.pdf");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("%PDF-1.4".getBytes());
        }
        // Registering the media store provider gives the file a content uri, which is what the
        // chooser returns.
        Uri document = Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY).scan(file, "application/pdf");
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(document));
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = chat.findViewById(R.id.message_list);
        assertEquals(1, list.getAdapter().getCount());
        // The file message shows a file prefix and the document's name.
        assertEquals("[文件] 代理记账合同.pdf", text(list.getChildAt(0), R.id.tv_chatcontent));
    }
}
