/*
 * Registers a pay receiver with the app's LocalBroadcastManager and sends it two broadcasts, one
 * carrying the success status and one carrying no status. The receiver's listener records each
 * status it gets, and the test checks both the values and their order.
 */
package com.caltavio.gts.components.broadcaster;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayBroadcastReceiverTest {

    @Test
    public void payBroadcastReportsItsStatusAndZeroWithoutOne() {
        Application app = RuntimeEnvironment.getApplication();
        List<Integer> statuses = new ArrayList<>();
        PayBroadcastReceiver receiver = new PayBroadcastReceiver();
        receiver.setOnPayOrderListener((status, intent) -> statuses.add(status));
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(app);
        manager.registerReceiver(receiver, new IntentFilter(PayBroadcastReceiver.payBroadcastAction));

        manager.sendBroadcast(new Intent(PayBroadcastReceiver.payBroadcastAction)
                .putExtra(PayBroadcastReceiver.statusExtraKey, PayBroadcastReceiver.paySuccessStatus));
        // With no status extra, the receiver must report 0.
        manager.sendBroadcast(new Intent(PayBroadcastReceiver.payBroadcastAction));
        // LocalBroadcastManager.sendBroadcast hands delivery to the main looper, so the listener
        // runs only once the looper is idled here.
        shadowOf(Looper.getMainLooper()).idle();

        // Both statuses arrive in the order sent: 1 for success, then 0.
        assertEquals(List.of(1, 0), statuses);
    }
}
