/*
 * Checks how PushManager picks a push channel from the device manufacturer and how push events
 * reach app code as local broadcasts. Before each test, the PushManager singleton is cleared and a
 * Recorder is registered for six broadcast actions, so every delivered event lands in received as
 * "callback:title:content". Each test sets the manufacturer with ShadowBuild, calls init, and
 * idles the main looper before checking the order of received.
 */
package com.caltavio.pushlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.caltavio.pushlibrary.handle.BasePushReceiver;
import com.caltavio.pushlibrary.handle.LocalPushDispatcher;
import com.caltavio.pushlibrary.model.ReceiverInfo;
import com.caltavio.pushlibrary.rom.jiguang.JiguangChannel;
import com.caltavio.pushlibrary.rom.xiaomi.XiaomiPush;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class PushManagerTest {
    private Application app;
    /**
     * Filled by Recorder in delivery order; the assertions index into it, so the order of
     * broadcasts matters.
     */
    private final List<String> received = new ArrayList<>();

    /** Records each callback as "callback:title:content". */
    private class Recorder extends BasePushReceiver {
        private void add(String callback, ReceiverInfo info) {
            received.add(callback + ":" + info.getTitle() + ":" + info.getContent());
        }

        public void onInitResult(Context c, ReceiverInfo i) { add("init", i); }
        public void onNotification(Context c, ReceiverInfo i) { add("notification", i); }
        public void onNotificationClick(Context c, ReceiverInfo i) { add("click", i); }
        public void onMessage(Context c, ReceiverInfo i) { add("message", i); }
        public void onOtherOptions(Context c, ReceiverInfo i) { add("other", i); }
        public void onAlias(Context c, ReceiverInfo i) { add("alias", i); }
    }

    @Before
    public void registerReceiver() {
        app = RuntimeEnvironment.getApplication();
        // Clearing the singleton makes each test's init choose a channel afresh instead of reusing
        // the previous test's.
        PushManager.instance = null;
        IntentFilter filter = new IntentFilter();
        for (String action : new String[]{"ACTION_RECEIVE_INIT_RESULT", "ACTION_RECEIVE_MESSAGE",
                "ACTION_RECEIVE_NOTIFICATION", "ACTION_RECEIVE_NOTIFICATION_CLICK", "OTHER_OPTIONS",
                "ACTION_RECEIVE_ALIAS"}) {
            // Recorder only sees broadcasts whose actions match these prefixed names exactly.
            filter.addAction("com.gxx.pushlibrary." + action);
        }
        LocalBroadcastManager.getInstance(app).registerReceiver(new Recorder(), filter);
    }

    /** The push keys are read from the manifest meta-data under the code's (blank) key. */
    private void configurePushKey() {
        Bundle metaData = new Bundle();
        metaData.putString("", "app-key");
        // The meta-data is written into the shadow package info so the app reads it back through
        // PackageManager like a real manifest entry.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = metaData;
    }

    private static ReceiverInfo info(String title, String content) {
        ReceiverInfo info = new ReceiverInfo();
        info.setTitle(title);
        info.setContent(content);
        return info;
    }

    @Test
    public void xiaomiPhoneGetsMiPushAndResultsReachTheLocalReceivers() {
        configurePushKey();
        ShadowBuild.setManufacturer("Xiaomi");
        PushManager.getInstance().init(app);
        XiaomiPush channel = (XiaomiPush) PushManager.getInstance().getChannel();
        // The alias and topic calls come before the dispatches, so the alias result is the second
        // entry, after init.
        channel.setAlias("user-1");
        channel.subscribeTopic("news");
        LocalPushDispatcher.getInstance().dispatchMessage(app, info("m", "hello"));
        LocalPushDispatcher.getInstance().dispatchNotification(app, info("n", "arrived"));
        ReceiverInfo click = info("n", "{}");
        click.setExtra("{\"title\":\"0\"}"); // the app's JGBroadcastReceiver reads the click's payload
        LocalPushDispatcher.getInstance().dispatchNotificationClick(app, click);
        LocalPushDispatcher.getInstance().dispatchOtherOptions(app, info("o", null));
        // Events are only checked after the main looper is idled, so any delivery posted to it has
        // run.
        shadowOf(Looper.getMainLooper()).idle();

        // The init result carries the success tip as its title and no content, which the recorder
        // prints as "null".
        assertEquals("init:" + app.getString(R.string.tip_init_success) + ":null", received.get(0));
        assertEquals("alias:" + app.getString(R.string.tip_setalias) + ":user-1", received.get(1));
        // The four dispatched events follow the two channel results, in the order they were sent;
        // a null content prints as "null".
        assertEquals(List.of("message:m:hello", "notification:n:arrived", "click:n:{}", "other:o:null"),
                received.subList(2, 6));
    }

    @Test
    public void otherPhonesFallBackToJPushWhichGivesARegistrationId() {
        configurePushKey();
        // Any manufacturer without a dedicated channel should end up on JiguangChannel.
        ShadowBuild.setManufacturer("vivo");
        PushManager.getInstance().init(app);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(PushManager.getInstance().getChannel() instanceof JiguangChannel);
        // The init result's content must equal the registration ID that JPushInterface itself
        // reports.
        String registrationId = JPushInterface.getRegistrationID(app);
        assertEquals("init:" + app.getString(R.string.tip_init_success) + ":" + registrationId, received.get(0));
    }

    @Test
    public void withoutAPushKeyNoChannelStarts() {
        ShadowBuild.setManufacturer("HUAWEI");
        PushManager.getInstance().init(app);
        assertNull(PushManager.getInstance().getChannel());
    }
}
