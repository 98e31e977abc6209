/*
 * Sends the push SDK's broadcast intents straight to the application under Robolectric and checks
 * what the app's handling does with them. An opened notification whose JSON extra has a title and
 * a status must start ProjectDetailsActivity with that status as projectId. A received custom
 * message must be re-sent on LocalBroadcastManager with a ReceiverInfo that holds its text. The
 * second test sends opened notifications with no extras, or with no title, and expects no screen
 * to start.
 */
package com.caltavio.gts.components.broadcaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.caltavio.gts.ui.activity.workbench.ProjectDetailsActivity;
import com.caltavio.pushlibrary.model.ReceiverInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/** The JPush broadcasts reach the manifest's JGPushMessageReceiver, which hands messages to LocalPushDispatcher. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiversTest {

    @Test
    public void notificationOpensProjectAndMessageReachesLocalReceivers() {
        Application app = RuntimeEnvironment.getApplication();
        // The payload carries both a title and a status; the status 42 is the value the test then
        // expects under projectId in the started intent.
        String payload = "{\"title\":\"1\",\"status\":42}";
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, payload));
        // Broadcasts are delivered on the main looper. Until it is idled no receiver has run, and
        // getNextStartedActivity would still find nothing.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ProjectDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(42, started.getIntExtra("projectId", 0));

        List<ReceiverInfo> messages = new ArrayList<>();
        // This receiver is registered only after the notification part, so it sees just the
        // message broadcast. Its action must equal the one the app re-broadcasts under, or
        // messages stays empty.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                messages.add((ReceiverInfo) intent.getSerializableExtra("receiverInfo"));
            }
        }, new IntentFilter("com.gxx.pushlibrary.ACTION_RECEIVE_MESSAGE"));
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_TITLE, "t").putExtra(JPushInterface.EXTRA_MESSAGE, "hello"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, messages.size());
        assertEquals("hello", messages.get(0).getContent());
    }

    @Test
    public void notificationWithoutExtrasOrTitleOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED));
        // One broadcast has no extras at all and the other has a status but no title. A single
        // idle delivers both before the one null check.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, "{\"status\":42}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
