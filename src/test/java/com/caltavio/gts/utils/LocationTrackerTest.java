/*
 * Shows the location notification once, then checks through the notification manager that its
 * channel was created and that the notification posted under LocationNotification.notificationId
 * carries that channel id.
 */
package com.caltavio.gts.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationTrackerTest {

    @Test
    public void locationNotificationShowsOnItsChannel() {
        // No context is passed, so the notification is expected on the Robolectric application's
        // manager read on the next line.
        new LocationNotification().showNotification();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

        assertNotNull(manager.getNotificationChannel(LocationNotification.CHANNEL_ID));
        assertEquals(LocationNotification.CHANNEL_ID, shadowOf(manager).getNotification(LocationNotification.notificationId).getChannelId());
    }
}
