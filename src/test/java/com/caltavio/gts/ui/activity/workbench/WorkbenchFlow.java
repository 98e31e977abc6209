package com.caltavio.gts.ui.activity.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.caltavio.baflibrary.activity.ActivityStack;
import com.caltavio.commonlibrary.config.ApiConfig;
import com.caltavio.gts.components.service.OssUploader;
import com.caltavio.gts.components.service.remote.binder.RemoteServiceManager;
import com.caltavio.sharepreferencelibrary.manager.system.SysConfigManager;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;
import com.caltavio.stub.device.Phone;
import com.caltavio.stub.server.StubServer;
import com.caltavio.utilslibrary.ClickUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Test helper: a fresh server stand-in, a project taken along the workbench's steps through the
 * server's own endpoints (as the users whose step it is), and the app logged in as a seed user.
 * Seed users: 1 ywman, 2 bmman, 4 fkscy, 6 fxman, 7 ywfz, 8 fxfz, 9/10 pshwy, 11 pshzr, 12 fzjl,
 * 15 finance; approval password 123456.
 */
public class WorkbenchFlow implements Closeable {

    static final String PASSWORD = "123456";

    final StubServer server;
    private final String mediaBase = OssUploader.BASE_URL;
    private final AtomicInteger busy = new AtomicInteger();
    private final ExecutorService io = Executors.newCachedThreadPool();

    WorkbenchFlow() throws IOException {
        UserSessionStore.instance = null;
        SysConfigManager.instance = null;
        RemoteServiceManager.instance = null;
        ActivityStack.getInstance().getActivityStack().clear();
        for (String field : new String[]{"lastClickTime", "lastDoubleClickTime"}) {
            try {
                Field time = ClickUtils.class.getDeclaredField(field);
                time.setAccessible(true);
                time.setLong(null, 0);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        clearFileProviderRoots();
        // The app's requests run on Schedulers.io(): counted here, so settle waits for their answers.
        Scheduler counted = Schedulers.from(task -> {
            busy.incrementAndGet();
            io.execute(() -> {
                try {
                    task.run();
                } finally {
                    busy.decrementAndGet();
                }
            });
        });
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> counted);
        server = new StubServer(0).start();
        ApiConfig.API_BASE_URL = server.url();
        System.setProperty("gts.media.base", server.url());
        OssUploader.BASE_URL = server.url() + "/WQ/app/";
    }

    /** The app's session becomes the user's. */
    void login(int userId) {
        JsonObject tokens = server.store().issueTokens(user(userId));
        UserSessionStore.getInstance().saveToken(tokens.get("access_token").getAsString());
    }

    JsonObject user(int userId) {
        return server.store().find("users", "userId", userId);
    }

    JsonObject project(int projectId) {
        return server.store().find("projects", "projectId", projectId);
    }

    int status(int projectId) {
        return project(projectId).get("status").getAsInt();
    }

    /** The server's answer's data to a POST of the user; fails on an error answer. */
    JsonElement post(int userId, String path, String json) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Authorization", "Bearer "
                    + server.store().issueTokens(user(userId)).get("access_token").getAsString());
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                assertEquals(path + ": " + answer, 200, answer.get("status").getAsInt());
                return answer.get("data");
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A file of the user put into the media storage and registered: its resource id. */
    int resource(int userId, String name) {
        try {
            HttpURLConnection put = (HttpURLConnection) new URL(OssUploader.BASE_URL + name).openConnection();
            put.setRequestMethod("PUT");
            put.setDoOutput(true);
            try (OutputStream out = put.getOutputStream()) {
                out.write(("report " + name).getBytes(StandardCharsets.UTF_8));
            }
            assertEquals(200, put.getResponseCode());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return post(userId, "/vouchfor/resource/add", "{\"type\":3,\"url\":\"" + OssUploader.BASE_URL + name
                + "\",\"name\":\"" + name + "\"}").getAsJsonObject().get("resourceId").getAsInt();
    }

    /** A project from the first seed application, taken through the steps until it has the status. */
    int projectAt(int status) {
        return projectAt(status, null);
    }

    /**
     * A project taken through the steps until it has the status, and then through the step of the
     * path (the contract or loan form of status 9 or 11, whose approval follows in the same status).
     */
    int projectAt(int status, String through) {
        JsonObject apply = server.store().find("applies", "applyId", 1).deepCopy();
        apply.addProperty("applyId", server.store().nextId("applies", "applyId"));
        apply.addProperty("status", 0);
        server.store().table("applies").add(apply);
        post(1, "/vouchfor/project/add", "{\"applyId\":" + apply.get("applyId") + ",\"enterpriseName\":\"北京恒远科技有限公司\",\"amount\":500,"
                + "\"measure\":\"保证\",\"rate\":2,\"requirement\":\"流动资金\",\"timeLimit\":12,\"suggestion\":\"同意\","
                + "\"description\":\"担保500万元\",\"businessType\":1,\"bmman\":[2],\"ywman\":[1],\"fxman\":[6]}");
        JsonArray projects = server.store().table("projects");
        int id = projects.get(projects.size() - 1).getAsJsonObject().get("projectId").getAsInt();
        String p = "{\"projectId\":" + id;
        String audit = p + ",\"result\":1,\"reason\":\"同意\",\"auditPassword\":\"" + PASSWORD + "\"}";
        String[][] steps = {
                {"2", "/vouchfor/project/audit", audit},
                {"1", "/vouchfor/project/jd/upload", p + ",\"resourceId\":" + resource(1, "jd.pdf") + ",\"content\":\"尽调\"}"},
                {"6", "/vouchfor/project/assign/fxscy", p + ",\"userId\":[4]}"},
                {"4", "/vouchfor/project/fk/upload", p + ",\"resourceId\":" + resource(4, "fk.pdf") + "}"},
                {"12", "/vouchfor/project/psh/create", p + ",\"meetingTime\":\"2026-12-20 10:00:00\",\"meetingAddress\":\"三楼会议室\","
                        + "\"description\":\"担保审议\",\"pshwy\":[9,10],\"pshzr\":[11],\"importantNotes\":\"\"}"},
                {"9", "/vouchfor/project/psh/audit", audit},
                {"10", "/vouchfor/project/psh/audit", audit},
                {"11", "/vouchfor/project/psh/resolution", audit},
                {"1", "/vouchfor/project/loi/upload", p + ",\"resourceId\":" + resource(1, "loi.pdf") + "}"},
                {"1", "/vouchfor/project/contract/create", p + ",\"contractDate\":\"2026-12-21\",\"bankName\":\"工商银行\","
                        + "\"warrantUserName\":\"北京恒远科技有限公司\",\"warrantRate\":1.5,\"warrantAmount\":\"500\",\"loanRate\":4.5,"
                        + "\"loanAmount\":\"500\",\"counterGuarantee\":\"保证\",\"contractRegistry\":\"已登记\",\"suggestion\":\"同意\","
                        + "\"warrantTimeLimit\":\"12\",\"signedContract\":1,\"loanTimeLimit\":\"12\",\"vgm\":[12]}"},
                {"12", "/vouchfor/project/contract/audit", audit},
                {"15", "/vouchfor/project/finance/confirm", p + ",\"amount\":\"7.5\",\"receive\":1}"},
                {"1", "/vouchfor/project/loan/create", p + ",\"counterGuarantee\":\"保证\",\"projectName\":\"恒远担保\","
                        + "\"suggestion\":\"同意\",\"contract\":[{\"serialNumber\":\"HT-1\",\"contractName\":\"保证合同\","
                        + "\"orderNumber\":\"1\",\"count\":2,\"signedContract\":1},{\"serialNumber\":\"HT-2\","
                        + "\"contractName\":\"借款合同\",\"orderNumber\":\"2\",\"count\":2,\"signedContract\":1}],"
                        + "\"ywfz\":[7],\"fxfz\":[8]}"},
                {"7", "/vouchfor/project/loan/audit", audit},
                {"8", "/vouchfor/project/loan/audit", audit},
        };
        for (String[] step : steps) {
            if (status(id) == status && !step[1].equals(through)) {
                break;
            }
            post(Integer.parseInt(step[0]), step[1], step[2]);
            if (step[1].equals(through)) {
                break;
            }
        }
        return id;
    }

    /** The screen created, started and resumed with the project's id, its first loads answered. */
    <T extends Activity> T open(Class<T> type, int projectId) {
        Intent intent = new Intent().putExtra("projectId", projectId);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller.get();
    }

    /**
     * A tap on the view, past the screens' fast-tap guard, and the answers to what it asked; as on
     * the phone, only a view the user sees (shown, of some size) takes it.
     */
    void tap(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        View view = activity.findViewById(id);
        if (view == null || !Phone.seen(view)) {
            fail("no view " + activity.getResources().getResourceEntryName(id) + " on the screen");
        }
        view.performClick();
        settle();
    }

    /** Idles the main looper until the app's requests in flight (its Rx io work) are answered. */
    void settle() {
        until("the app's requests in flight to be answered", () -> busy.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /**
     * Idles until the condition holds (a request, an upload answered), then until the requests in
     * flight are answered (the server stores before it answers); fails naming what did not arrive.
     */
    void await(String what, BooleanSupplier condition) {
        until(what, condition);
        settle();
    }

    private static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("waited 60 s for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The approval password typed into the open password popup and confirmed. */
    void password(String password) {
        android.widget.PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        ((android.widget.EditText) content.findViewById(com.caltavio.gts.R.id.et_audit_password)).setText(password);
        content.findViewById(com.caltavio.gts.R.id.tv_password_confirm).performClick();
        settle();
    }

    /** The texts of the last toast shown (the app's toasts carry their own view). */
    static String lastToast() {
        java.util.List<android.widget.Toast> shown = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts();
        if (shown.isEmpty()) {
            return null;
        }
        android.widget.Toast toast = shown.get(shown.size() - 1);
        if (toast.getView() == null) {
            return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        }
        StringBuilder texts = new StringBuilder();
        collect(toast.getView(), texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view instanceof android.widget.TextView) {
            texts.append(((android.widget.TextView) view).getText());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The file picked in the document picker the screen opened (request code) after the tap. */
    void pick(Activity activity, java.io.File file) {
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file)));
        settle();
    }

    /** A picker's answer: the chosen users (id and name) under the key, as the personnel picker returns them. */
    void choose(Activity activity, String key, int... userIds) {
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        java.util.ArrayList<com.caltavio.gts.model.workbench.SelectPersonnelBean.UserBean> users = new java.util.ArrayList<>();
        for (int id : userIds) {
            com.caltavio.gts.model.workbench.SelectPersonnelBean.UserBean user = new com.caltavio.gts.model.workbench.SelectPersonnelBean.UserBean();
            user.setUserId(id);
            user.setNickName(user(id).get("nickName").getAsString());
            users.add(user);
        }
        shadowOf(activity).receiveResult(picker, 999, new Intent().putExtra(key, users));
        settle();
    }

    /** The screen that the screen started next (it must be of the type), opened with its intent. */
    <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return screen;
    }

    /** The right-hand (confirm) button of the two-button dialog the screen shows. */
    void confirm(androidx.fragment.app.FragmentActivity screen) {
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment)
                screen.getSupportFragmentManager().findFragmentByTag("dialog");
        dialog.requireView().findViewById(com.caltavio.gts.R.id.bt_dialog_common_twobutton_right).performClick();
        settle();
    }

    /** The date picker the screen opened, confirmed on the date it shows. */
    void pickerOk() {
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** The rows of the screen's list (a RecyclerView or the paged list view). */
    static int rows(Activity screen, int id) {
        View list = screen.findViewById(id);
        Object adapter = list instanceof androidx.recyclerview.widget.RecyclerView
                ? ((androidx.recyclerview.widget.RecyclerView) list).getAdapter()
                : ((com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView) list).getAdapter();
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) adapter).getData().size();
    }

    /** The row view at the position of the screen's list, laid out as on a phone screen. */
    static View row(Activity screen, int id, int position) {
        View list = screen.findViewById(id);
        androidx.recyclerview.widget.RecyclerView recycler = list instanceof androidx.recyclerview.widget.RecyclerView
                ? (androidx.recyclerview.widget.RecyclerView) list : find(list);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler.getLayoutManager().findViewByPosition(position);
    }

    private static androidx.recyclerview.widget.RecyclerView find(View view) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            return (androidx.recyclerview.widget.RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                androidx.recyclerview.widget.RecyclerView found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The class of the next activity the screen started, or null. */
    static Class<?> next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() == null ? null : classOf(intent.getComponent().getClassName());
    }

    private static Class<?> classOf(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void close() {
        clearFileProviderRoots();
        System.clearProperty("gts.media.base");
        OssUploader.BASE_URL = mediaBase;
        RxJavaPlugins.setIoSchedulerHandler(null);
        io.shutdownNow();
        server.stop();
    }

    /** FileProvider keeps each authority's roots for good; each test's files live in a new folder. */
    public static void clearFileProviderRoots() {
        try {
            Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            synchronized (cache.get(null)) {
                ((java.util.Map<?, ?>) cache.get(null)).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
