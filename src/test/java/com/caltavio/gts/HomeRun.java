package com.caltavio.gts;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.caltavio.commonlibrary.AppContextHolder;
import com.caltavio.commonlibrary.config.ApiConfig;
import com.caltavio.modellibrary.model.user.LoginUserBean;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.base.AbsSuperRefreshRecyclerView;
import com.caltavio.stub.server.StubServer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * The app against the server stand-in in-process, for the home and community screens' tests.
 */
public final class HomeRun {

    /** The app's requests in flight (its Rx io work), counted while a run lasts. */
    private static final AtomicInteger BUSY = new AtomicInteger();
    private static final ExecutorService IO = Executors.newCachedThreadPool();
    private static final Scheduler COUNTED = Schedulers.from(task -> {
        BUSY.incrementAndGet();
        IO.execute(() -> {
            try {
                task.run();
            } finally {
                BUSY.decrementAndGet();
            }
        });
    });

    public final StubServer server;

    public HomeRun() throws IOException {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> COUNTED);
        server = new StubServer(0).start();
        ApiConfig.API_BASE_URL = server.url();
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        UserSessionStore.instance = null;
    }

    /** Logs the seed user of this phone in, as the login screen stores it. */
    public void login(String phone) {
        JsonObject user = server.store().userByPhone(phone);
        LoginUserBean bean = new LoginUserBean();
        bean.setUserId(user.get("userId").getAsInt());
        bean.setNickName(user.get("nickName").getAsString());
        bean.setShowWorkingTable(user.get("showWorkingTable").getAsInt());
        bean.setToken(server.store().issueTokens(user).get("access_token").getAsString());
        bean.setIsLogin(1);
        UserSessionStore.getInstance().saveLoginUser(bean, false);
    }

    /**
     * Runs the main looper while the app's requests come back, until done holds and the requests in
     * flight are answered (60 s at most); fails naming what did not arrive.
     */
    public static void settle(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 60000;
        while (!(done.getAsBoolean() && BUSY.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle())) {
            assertTrue("waited 60 s for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Ends the run: the server stops, the app's requests run uncounted again. */
    public void stop() {
        RxJavaPlugins.setIoSchedulerHandler(null);
        server.stop();
    }

    /** The list under this id: a RecyclerView, or the one inside a refresh layout. */
    public static RecyclerView list(View root, int id) {
        View view = root.findViewById(id);
        return view instanceof AbsSuperRefreshRecyclerView ? ((AbsSuperRefreshRecyclerView) view).getRecyclerView() : (RecyclerView) view;
    }

    public static RecyclerView list(Activity screen, int id) {
        return list(screen.getWindow().getDecorView(), id);
    }

    /** The rows of data a list shows (without a load-more footer). */
    public static int rows(RecyclerView list) {
        if (list.getAdapter() instanceof BaseQuickAdapter) {
            return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
        }
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Row n of a list, laid out. */
    public static View row(RecyclerView list, int n) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(n).itemView;
    }

    /** The texts of a view and the views under it. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The text of the last toast, plain or with a view. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        return toast.getView() != null ? texts(toast.getView()) : ShadowToast.getTextOfLatestToast();
    }
}
