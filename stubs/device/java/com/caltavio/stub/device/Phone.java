/*
 * Stand-in for the phone (issue 6): runs the app under Robolectric from its launcher activity and
 * plays a script of user actions, one a line:
 *   tap <view id name>            click the view
 *   type <view id name> <text>    set the text of an EditText
 *   enter <view id name>          the keyboard's action key (search, done...) on a text field
 *   item <list id name> <n>       click item n (from 0) of a ListView, GridView or RecyclerView
 *   back                          the back key: to the top dialog or popup, else to the activity
 *   show                          only waits and prints
 *   photo <name>                  the user takes a picture: a JPEG <name> in the gallery (Storage)
 *   file <name>                   a document <name> in the phone's Download folder (Storage)
 *   qr <name>                     the user photographs the QR code of a scan login that the server
 *                                 stand-in's web side starts: the picture <name> in the gallery
 *   pick <name>                   on a picker screen (Picker, Daguerre's), taps the file <name>
 * Blank lines and lines starting with # are skipped. Ids are looked up by name on the top window
 * first (dialogs and popups of the top activity, then the activity). After each step the phone
 * waits for the main looper and the app's background (Rx io) work, answers "allow" to permission
 * requests, follows started and finished activities (with their results), lets two seconds of the
 * clock pass, and prints the screen reached: activity, open dialog, visible texts (and the texts
 * of toasts shown during the step). An intent to pick a picture or document (ACTION_PICK,
 * GET_CONTENT, OPEN_DOCUMENT) opens the picker screen of the phone's gallery or files app (Picker);
 * `back` there cancels. Names in steps are the rest of the line (spaces and non-ASCII included).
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
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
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
    private int step;
    private int toasts;

    public Phone(PrintStream out) {
        this.out = out;
        storage = new Storage(out);
        // The app's network calls run on Schedulers.io(): counted here, so a step waits for them.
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
        io.shutdownNow();
    }

    private void perform(String line) {
        String[] words = line.split("\\s+", 3);
        if (stack.isEmpty() && !line.equals("show")) {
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
            case "type": {
                View view = find(words, 3);
                if (view instanceof TextView) {
                    ((TextView) view).setText(words[2]);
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
            case "back":
                back();
                break;
            case "show":
                break;
            case "photo":
            case "file":
            case "qr":
            case "pick":
                storage.perform(words[0], line.substring(words[0].length()).trim(), top().activity());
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
        } else {
            out.println("! " + name(list.getClass()) + " is not a list");
        }
    }

    /** The list itself, or the first list inside a wrapper such as a pull-to-refresh layout. */
    private static View listIn(View view) {
        if (view instanceof AdapterView || view instanceof RecyclerView || !(view instanceof ViewGroup)) {
            return view;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View list = listIn(group.getChildAt(i));
            if (list instanceof AdapterView || list instanceof RecyclerView) {
                return list;
            }
        }
        return view;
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
            if (view == null) {
                view = windows.get(i).findViewById(id);
            }
            if (view != null) {
                return view;
            }
        }
        out.println("! no view " + words[1] + " on the screen");
        return null;
    }

    /** The first view with this id that the user sees (pages in tabs and pagers share ids), or null. */
    private static View shown(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = shown(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
        screen.activity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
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
            if (wasTop && below != null) {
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
    }

    /** Texts of the visible TextViews under view, in order; a toast's view is never attached. */
    private static void collect(View view, Set<String> texts, boolean detached) {
        if (detached ? view.getVisibility() != View.VISIBLE : !view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().replaceAll("\\s+", " ").trim();
            if (!text.isEmpty()) {
                texts.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts, detached);
            }
        }
    }

    private static String name(Class<?> type) {
        return type.getName().substring(type.getName().lastIndexOf('.') + 1);
    }
}
