/*
 * Stand-in for the phone: runs the app under Robolectric from its launcher activity and
 * plays a script of user actions, one a line:
 *   tap <view id name>            click the view
 *   press <shown text>            click the shown view with exactly this text, else (where it takes
 *                                 no taps) its nearest ancestor that does, or its row in a list
 *   type <view id name> <text>    set the text of an EditText (no text: clear it)
 *   sms <view id name>            type the code of the last SMS the phone received
 *   enter <view id name>          the keyboard's action key (search, done...) on a text field
 *   item <list id name> <n>       click item n (from 0) of a ListView, GridView or RecyclerView,
 *                                 or page n of a pager or banner
 *   pull <view id name>           pull to refresh a refresh layout
 *   more <view id name>           load more: a refresh layout's load more, else scroll to its end
 *   back                          the back key: to the top dialog or popup, else to the activity
 *   open <uri>                    another app opens a link (VIEW intent, e.g. gts://...)
 *   push <json>                   a JPush custom message {title, message, extras} arrives
 *   notify <json>                 a JPush notification {title, content, extras} arrives, the user opens it
 *   wechat <nickname>             the WeChat app's user of this nickname signs in and answers the app
 *   expire                        the server ends every session (tokens answer 10009), the app keeps its own
 *   show                          only waits and prints
 *   photo <name>                  the user takes a picture: a JPEG <name> in the gallery (Storage)
 *   file <name>                   a document <name> in the phone's Download folder (Storage)
 *   qr <name>                     the user photographs the QR code of a scan login that the server
 *                                 stand-in's web side starts: the picture <name> in the gallery
 *   pick <name>                   on a picker screen (Picker, Daguerre's), taps the file <name>
 * Blank lines and lines starting with # are skipped. Ids and texts are looked up on the top window
 * first (dialogs and popups of the top activity, then the activity), only among the views shown on
 * the current page (visible, of some size, not on a hidden tab or offscreen pager page), as a user
 * sees them. A singleTask activity (the manifest's launch mode) that is on the stack comes forward
 * when started again: the screens above it finish and it gets the intent (onNewIntent). After each
 * step the phone waits for the main looper and the app's background work (Rx io, newThread and
 * computation, which also run the Luban and OSS stand-ins), answers "allow"
 * to permission requests, follows started and finished activities (with their results), lets two
 * seconds of the clock pass, and prints the screen reached: activity, open dialog, visible texts
 * (and the texts of toasts shown and the SMS received during the step).
 * An intent to pick a picture or document (ACTION_PICK, GET_CONTENT, OPEN_DOCUMENT) opens the
 * picker screen of the phone's gallery or files app (Picker); `back` there cancels. Names in steps
 * are the rest of the line (spaces and non-ASCII included).
 */
package com.caltavio.stub.device;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.caltavio.stub.server.StubServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

public class Phone {

    /** One activity on the back stack, with the intent that started it. */
    private static class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final boolean forResult;
        boolean resumed = true;
        ShadowActivity.PermissionsRequest answered;

        Screen(ActivityController<? extends Activity> controller, Intent intent, boolean forResult) {
            this.controller = controller;
            this.intent = intent;
            this.forResult = forResult;
        }

        Activity activity() {
            return controller.get();
        }
    }

    private static final Duration PAUSE = Duration.ofSeconds(2);
    private static final int WAIT_MS = 5;
    private static final int WAIT_ROUNDS = 6000;

    private final PrintStream out;
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    private final Deque<Screen> stack = new ArrayDeque<>();
    /** Every activity window opened, the top one's included: none of them is a dialog or popup. */
    private final List<View> decors = new ArrayList<>();
    private final AtomicInteger busy = new AtomicInteger();
    private final ExecutorService io = Executors.newCachedThreadPool();
    private final Storage storage;
    private final Outside outside;
    private int step;
    private int toasts;

    public Phone(PrintStream out, StubServer server) {
        this.out = out;
        storage = new Storage(out);
        this.outside = new Outside(app, server);
        // A phone's screen (360 x 740 dp, not the far smaller default), in touch mode as its user taps it: a
        // list shows the row selected before its first layout (ListView.setSelection).
        RuntimeEnvironment.setQualifiers("w360dp-h740dp");
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // The app's background work (network calls, Luban, OSS uploads) runs on Rx schedulers:
        // counted here, so a step waits for it. newThread work gets a new thread, as it would.
        Scheduler pooled = counted(io);
        Scheduler fresh = counted(task -> new Thread(task).start());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> pooled);
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> fresh);
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> pooled);
    }

    private Scheduler counted(Executor executor) {
        return Schedulers.from(task -> {
            busy.incrementAndGet();
            executor.execute(() -> {
                try {
                    task.run();
                } finally {
                    busy.decrementAndGet();
                }
            });
        });
    }

    /** Starts the activity that the manifest declares as MAIN / LAUNCHER and prints its screen. */
    public void launch() throws ClassNotFoundException {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest of " + app.getPackageName());
        }
        open(launch.getComponent().getClassName(), launch, false);
        out.println("-- 0 start");
        settle();
        print();
    }

    public void play(List<String> script) {
        for (String line : script) {
            line = line.trim();
            if (!line.isEmpty() && !line.startsWith("#")) {
                out.println("-- " + ++step + " " + line);
                perform(line);
                settle();
                print();
            }
        }
    }

    public void close() {
        RxJavaPlugins.setIoSchedulerHandler(null);
        RxJavaPlugins.setNewThreadSchedulerHandler(null);
        RxJavaPlugins.setComputationSchedulerHandler(null);
        outside.close();
        io.shutdownNow();
    }

    private void perform(String line) {
        String[] words = line.split("\\s+", 3);
        String rest = words.length > 1 ? line.substring(words[0].length()).trim() : "";
        if (stack.isEmpty() && !line.equals("show") && !words[0].equals("open")) {
            out.println("! the app is closed");
            return;
        }
        switch (words[0]) {
            case "tap": {
                View view = find(words, 2);
                if (view != null) {
                    view.performClick();
                }
                break;
            }
            case "press": {
                press(rest);
                break;
            }
            case "type":
            case "sms": {
                View view = find(words, 2);
                String text = words[0].equals("sms") ? outside.lastCode() : words.length > 2 ? words[2] : "";
                if (text == null) {
                    out.println("! no SMS received");
                } else if (view instanceof TextView) {
                    ((TextView) view).setText(text);
                } else if (view != null) {
                    out.println("! " + words[1] + " is not a text field");
                }
                break;
            }
            case "enter": {
                View view = find(words, 2);
                if (view instanceof TextView) {
                    int action = ((TextView) view).getImeOptions() & EditorInfo.IME_MASK_ACTION;
                    ((TextView) view).onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
                } else if (view != null) {
                    out.println("! " + words[1] + " is not a text field");
                }
                break;
            }
            case "item": {
                View list = find(words, 3);
                if (list != null) {
                    item(list, Integer.parseInt(words[2]));
                }
                break;
            }
            case "pull":
            case "more": {
                View view = find(words, 2);
                if (view != null) {
                    refresh(view, words[0].equals("pull"));
                }
                break;
            }
            case "back":
                back();
                break;
            case "open":
                outside.open(rest);
                break;
            case "push":
                outside.push(rest);
                break;
            case "notify":
                outside.notify(rest);
                break;
            case "wechat":
                try {
                    outside.weChat(rest);
                } catch (IOException e) {
                    out.println("! WeChat: " + e);
                }
                break;
            case "expire":
                outside.expire();
                break;
            case "show":
                break;
            case "photo":
            case "file":
            case "qr":
            case "pick":
                storage.perform(words[0], rest, top().activity());
                break;
            default:
                out.println("! unknown step: " + line);
        }
    }

    private void item(View list, int position) {
        list = listIn(list);
        if (list instanceof AdapterView) {
            AdapterView<?> adapterView = (AdapterView<?>) list;
            View child = adapterView.getChildAt(position - adapterView.getFirstVisiblePosition());
            adapterView.performItemClick(child, position, adapterView.getItemIdAtPosition(position));
        } else if (list instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) list;
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
            if (holder == null) {
                recyclerView.scrollToPosition(position);
                looper.idleFor(PAUSE);
                holder = recyclerView.findViewHolderForAdapterPosition(position);
            }
            if (holder == null) {
                out.println("! no item " + position + " in " + name(list.getClass()));
            } else {
                tapRow(holder.itemView);
            }
        } else if (list instanceof ViewPager) {
            ViewPager pager = (ViewPager) list;
            pager.setCurrentItem(position, false);
            looper.idle();
            View page = null;
            for (int i = 0; i < pager.getChildCount(); i++) {
                View child = pager.getChildAt(i);
                if (!((ViewPager.LayoutParams) child.getLayoutParams()).isDecor && !offPage(pager, child)) {
                    page = child;
                }
            }
            if (pager.getCurrentItem() != position || page == null) {
                out.println("! no page " + position + " in " + name(list.getClass()));
            } else {
                tapRow(page);
            }
        } else {
            out.println("! " + name(list.getClass()) + " is not a list");
        }
    }

    /** The list or pager itself, or the first one inside a wrapper such as a pull-to-refresh layout or banner. */
    private static View listIn(View view) {
        View list = first(view, AdapterView.class, RecyclerView.class, ViewPager.class);
        return list != null ? list : view;
    }

    /** The view itself or the first view inside it of one of the types, or null. */
    private static View first(View view, Class<?>... types) {
        for (Class<?> type : types) {
            if (type.isInstance(view)) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = first(group.getChildAt(i), types);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Pull to refresh, or load more: the refresh layout's own, else the list scrolled to its end. */
    private void refresh(View view, boolean pull) {
        SmartRefreshLayout refresh = (SmartRefreshLayout) first(view, SmartRefreshLayout.class);
        if (refresh != null && (pull ? refresh.autoRefresh() : refresh.autoLoadMore())) {
            return;
        }
        View list = listIn(view);
        if (pull || !(list instanceof RecyclerView || list instanceof AdapterView)) {
            out.println("! " + name(view.getClass()) + " does not " + (pull ? "refresh" : "load more"));
        } else if (list instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) list;
            recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
        } else {
            ((AdapterView<?>) list).setSelection(((AdapterView<?>) list).getCount() - 1);
        }
    }

    /** A row is tapped where it listens: itself, else its first shown part that takes taps. */
    private static boolean tapRow(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view.hasOnClickListeners()) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (tapRow(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The back key goes to the top window: a dialog cancels, a focusable popup closes, else the activity. */
    private void back() {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i > 0; i--) {
            Dialog dialog = dialogOf(windows.get(i));
            PopupWindow popup = popupOf(windows.get(i));
            if (dialog != null) {
                dialog.onBackPressed();
                return;
            } else if (popup != null && popup.isFocusable()) {
                popup.dismiss();
                return;
            }
        }
        top().activity().onBackPressed();
    }

    /** A PopupWindow's root view is its inner class PopupDecorView, which holds the window. */
    private static PopupWindow popupOf(View root) {
        if (root.getClass().getEnclosingClass() != PopupWindow.class) {
            return null;
        }
        try {
            Field owner = root.getClass().getDeclaredField("this$0");
            owner.setAccessible(true);
            return (PopupWindow) owner.get(root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The view of the step's id name, searched from the top-most window down; null when absent. */
    private View find(String[] words, int count) {
        if (words.length < count) {
            out.println("! missing words in: " + String.join(" ", words));
            return null;
        }
        int id = app.getResources().getIdentifier(words[1], "id", app.getPackageName());
        List<View> windows = windows();
        for (int i = windows.size() - 1; id != 0 && i >= 0; i--) {
            View view = shown(windows.get(i), id);
            if (view != null) {
                return view;
            }
        }
        out.println("! no view " + words[1] + " on the screen");
        return null;
    }

    /** The first view with this id that the user sees (pages in tabs and pagers share ids), or null. */
    private static View shown(View view, int id) {
        if (!seen(view)) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = offPage(group, group.getChildAt(i)) ? null : shown(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A page of a pager other than its current one: not shown. */
    private static boolean offPage(ViewGroup parent, View child) {
        if (!(parent instanceof ViewPager) || ((ViewPager.LayoutParams) child.getLayoutParams()).isDecor) {
            return false;
        }
        try {
            Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
            position.setAccessible(true);
            return position.getInt(child.getLayoutParams()) != ((ViewPager) parent).getCurrentItem();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the shown view with this text that takes taps, from the top window down. */
    private void press(String text) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            List<View> found = new ArrayList<>();
            showing(windows.get(i), text, found);
            for (View view : found) {
                if (tapWhereTaken(view)) {
                    return;
                }
            }
            if (!found.isEmpty()) {
                out.println("! \"" + text + "\" takes no taps");
                return;
            }
        }
        out.println("! no view shows \"" + text + "\"");
    }

    /** A view the user sees: shown (it and its parents visible) and of some width and height. */
    public static boolean seen(View view) {
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
    }

    /** The shown views under view whose text is this text, in order. */
    private static void showing(View view, String text, List<View> found) {
        if (!seen(view)) {
            return;
        }
        if (view instanceof TextView && text.equals(shownText((TextView) view))) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (!offPage(group, group.getChildAt(i))) {
                    showing(group.getChildAt(i), text, found);
                }
            }
        }
    }

    /** Taps the view where it takes taps (a listener, or a radio button or check box), else its nearest ancestor or its list row. */
    private static boolean tapWhereTaken(View view) {
        for (View at = view; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (at.hasOnClickListeners() || at instanceof CompoundButton) {
                at.performClick();
                return true;
            } else if (at.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) at.getParent();
                int position = list.getPositionForView(at);
                list.performItemClick(at, position, list.getItemIdAtPosition(position));
                return true;
            }
        }
        return false;
    }

    // ---- waiting and following the app ----

    private void settle() {
        round();
        looper.idleFor(PAUSE);
        round();
    }

    private void round() {
        boolean changed;
        do {
            idle();
            changed = answerPermissions() | followStarted() | dropFinished();
        } while (changed && !stack.isEmpty());
    }

    /** Runs the main looper until it and the app's background work are both idle. */
    private void idle() {
        for (int i = 0; i < WAIT_ROUNDS; i++) {
            looper.idle();
            if (busy.get() == 0 && looper.isIdle()) {
                return;
            }
            try {
                Thread.sleep(WAIT_MS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        out.println("! still waiting for background work after " + WAIT_ROUNDS * WAIT_MS / 1000 + " s");
    }

    /** The user allows what the top activity asks for. */
    private boolean answerPermissions() {
        if (stack.isEmpty()) {
            return false;
        }
        Screen screen = top();
        ShadowActivity.PermissionsRequest request = shadowOf(screen.activity()).getLastRequestedPermission();
        if (request == null || request == screen.answered) {
            return false;
        }
        screen.answered = request;
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        // The system's answer comes as the result of its permission screen, which also ends the request
        // (else the activity refuses the next one at once).
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        try {
            Method dispatch = Activity.class.getDeclaredMethod("dispatchRequestPermissionsResult", int.class, Intent.class);
            dispatch.setAccessible(true);
            dispatch.invoke(screen.activity(), request.requestCode, answer);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    private boolean followStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) {
            return false;
        }
        Screen below = stack.peek();
        ShadowActivity.IntentForResult request = below == null ? null
                : shadowOf(below.activity()).peekNextStartedActivityForResult();
        boolean forResult = request != null && request.intent == intent && request.requestCode >= 0;
        if (request != null && request.intent == intent) {
            shadowOf(below.activity()).getNextStartedActivityForResult();
        }
        ActivityInfo info = intent.resolveActivityInfo(app.getPackageManager(), 0);
        String screen = info != null && info.packageName.equals(app.getPackageName()) ? info.name : Picker.screenFor(intent);
        if (screen == null) {
            // The system's permission screen is answered by answerPermissions; other apps are absent.
            if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                out.println("! no app here for " + intent);
            }
            return true;
        }
        Screen existing = info != null && info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK ? instanceOf(screen) : null;
        if (existing != null) {
            // singleTask (MainActivity, WXEntryActivity, whose affinity is the app's: its one task here): the
            // screens above the instance finish, it comes forward (dropFinished resumes it) with the new intent.
            for (Screen above : stack) {
                if (above == existing) {
                    break;
                } else if (!above.activity().isFinishing()) {
                    above.activity().finish();
                }
            }
            existing.controller.newIntent(new Intent(intent));
            return true;
        }
        if (below != null && below.resumed) {
            below.controller.pause();
        }
        try {
            open(screen, intent, forResult);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity for " + intent, e);
        }
        if (below != null && below.resumed) {
            below.controller.stop();
            below.resumed = false;
        }
        return true;
    }

    /** The activity of this class on the stack, or null. */
    private Screen instanceOf(String name) {
        for (Screen screen : stack) {
            if (screen.activity().getClass().getName().equals(name) && !screen.activity().isFinishing()) {
                return screen;
            }
        }
        return null;
    }

    private void open(String name, Intent intent, boolean forResult) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        Screen screen = new Screen(Robolectric.buildActivity(type, new Intent(intent)).setup(), intent, forResult);
        decors.add(screen.activity().getWindow().getDecorView());
        stack.push(screen);
    }

    /** Finished activities leave the stack; a result goes to the activity below; that one resumes. */
    private boolean dropFinished() {
        boolean changed = false;
        for (Screen screen : new ArrayList<>(stack)) {
            if (!screen.activity().isFinishing()) {
                continue;
            }
            boolean wasTop = screen == stack.peek();
            if (screen.resumed) {
                screen.controller.pause().stop();
            }
            screen.controller.destroy();
            stack.remove(screen);
            Screen below = stack.peek();
            if (wasTop && below != null && !below.activity().isFinishing()) {
                if (screen.forResult) {
                    ShadowActivity finished = shadowOf(screen.activity());
                    shadowOf(below.activity()).receiveResult(screen.intent, finished.getResultCode(), finished.getResultIntent());
                }
                if (!below.resumed) {
                    below.controller.restart().resume();
                    below.resumed = true;
                }
            }
            changed = true;
        }
        return changed;
    }

    // ---- the screen ----

    private Screen top() {
        return stack.peek();
    }

    /** The windows of the top activity, bottom first: its own, then its dialogs and popups. */
    private List<View> windows() {
        Activity activity = top().activity();
        View decor = activity.getWindow().getDecorView();
        List<View> windows = new ArrayList<>();
        windows.add(decor);
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            Dialog dialog = dialogOf(root);
            Context context = dialog != null ? dialog.getContext() : root.getContext();
            if (!decors.contains(root) && root.getVisibility() == View.VISIBLE
                    && (activityOf(context) == activity || activityOf(context) == null)) {
                windows.add(root);
            }
        }
        return windows;
    }

    private static Dialog dialogOf(View root) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow().getDecorView() == root) {
                return dialog;
            }
        }
        return null;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void print() {
        if (stack.isEmpty()) {
            out.println("activity: none (the app is closed)");
            return;
        }
        out.println("activity: " + name(top().activity().getClass()));
        List<View> windows = windows();
        String open = "none";
        Set<String> texts = new LinkedHashSet<>();
        for (View window : windows) {
            Dialog dialog = dialogOf(window);
            if (dialog != null) {
                CharSequence title = dialog instanceof android.app.AlertDialog
                        ? ((ShadowAlertDialog) shadowOf(dialog)).getTitle() : shadowOf(dialog).getTitle();
                open = name(dialog.getClass()) + (title == null || title.length() == 0 ? "" : " \"" + title + "\"");
            } else if (window != windows.get(0)) {
                open = "popup" + (popupOf(window) == null ? " " + name(window.getClass()) : "");
            }
            collect(window, texts, false);
        }
        out.println("dialog: " + open);
        out.println("texts: " + String.join(" | ", texts));
        List<Toast> shown = shadowOf(app).getShownToasts();
        Set<String> toastTexts = new LinkedHashSet<>();
        for (Toast toast : shown.subList(toasts, shown.size())) {
            if (toast.getView() != null) {
                collect(toast.getView(), toastTexts, true);
            } else {
                toastTexts.add(ShadowToast.getTextOfLatestToast());
            }
        }
        toasts = shown.size();
        if (!toastTexts.isEmpty()) {
            out.println("toast: " + String.join(" | ", toastTexts));
        }
        outside.received().forEach(out::println);
    }

    /** Texts of the visible TextViews under view, in order; a toast's view is never attached. */
    private static void collect(View view, Set<String> texts, boolean detached) {
        if (detached ? view.getVisibility() != View.VISIBLE : !view.isShown()) {
            return;
        }
        if (view instanceof TextView && !shownText((TextView) view).isEmpty()) {
            texts.add(shownText((TextView) view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (!offPage(group, group.getChildAt(i))) {
                    collect(group.getChildAt(i), texts, detached);
                }
            }
        }
    }

    /** The text as printed: white space runs as one space. */
    private static String shownText(TextView view) {
        return view.getText().toString().replaceAll("\\s+", " ").trim();
    }

    private static String name(Class<?> type) {
        return type.getName().substring(type.getName().lastIndexOf('.') + 1);
    }
}
