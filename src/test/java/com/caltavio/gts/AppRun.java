package com.caltavio.gts;

import com.caltavio.baflibrary.activity.ActivityStack;
import com.caltavio.commonlibrary.config.ApiConfig;
import com.caltavio.gts.components.service.remote.binder.RemoteServiceManager;
import com.caltavio.sharepreferencelibrary.manager.system.SysConfigManager;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;
import com.caltavio.utilslibrary.ClickUtils;
import com.caltavio.stub.device.Phone;
import com.caltavio.stub.server.StubServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Test helper: the app from its launcher on the phone stand-in, against a fresh server stand-in.
 * Each call returns what the phone printed for its steps.
 */
public class AppRun implements Closeable {

    /** The steps from the first start to the login screen: agree, decline the update, "me" tab. */
    public static final String[] TO_LOGIN = {"tap btn_check", "tap bt_dialog_common_twobutton_left", "tap rb_main_personal"};

    public final StubServer server;
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final Phone phone;

    public AppRun() throws IOException {
        // Singletons of the app's process outlive a test's application: start each run afresh.
        UserSessionStore.instance = null;
        SysConfigManager.instance = null;
        RemoteServiceManager.instance = null;
        ActivityStack.getInstance().getActivityStack().clear();
        // The tap debounce keeps the last tap's time; each test's clock starts again from zero.
        for (String field : new String[]{"lastClickTime", "lastDoubleClickTime"}) {
            try {
                Field time = ClickUtils.class.getDeclaredField(field);
                time.setAccessible(true);
                time.setLong(null, 0);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        server = new StubServer(0).start();
        ApiConfig.API_BASE_URL = server.url();
        phone = new Phone(new PrintStream(bytes, true, "UTF-8"), server);
    }

    public String launch() throws ClassNotFoundException {
        phone.launch();
        return take();
    }

    public String play(String... steps) {
        phone.play(Arrays.asList(steps));
        return take();
    }

    /** The activity of the last screen printed in out. */
    public static String screen(String out) {
        int at = out.lastIndexOf("activity: ");
        return out.substring(at + 10, out.indexOf('\n', at));
    }

    private String take() {
        String out = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        bytes.reset();
        // The phone goes on when a step's background work outlasts its wait: the run fails here instead.
        if (out.contains("! still waiting for background work")) {
            throw new AssertionError("a step's background work did not finish in the phone's wait:\n" + out);
        }
        return out;
    }

    @Override
    public void close() {
        phone.close();
        server.stop();
    }
}
