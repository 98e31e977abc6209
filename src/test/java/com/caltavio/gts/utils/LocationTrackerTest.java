package com.caltavio.gts.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.caltavio.gts.inter.LocationListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationTrackerTest {

    @After
    public void clearSetting() {
        System.clearProperty("gts.location");
    }

    @Test
    public void trackerReportsTheSetLocationUntilStopped() {
        System.setProperty("gts.location", "22.54,114.05");
        List<BDLocation> received = new ArrayList<>();
        LocationTracker tracker = new LocationTracker(RuntimeEnvironment.getApplication(), new LocationListener() {
            @Override
            public void onCityChanged(String city) {
            }

            @Override
            public void onLocationReceived(List<Poi> pois, BDLocation result) {
                received.add(result);
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(5000));
        tracker.stopLocation();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10000));

        assertEquals(2, received.size());
        assertEquals(22.54, received.get(0).getLatitude(), 1e-9);
        assertEquals(114.05, received.get(0).getLongitude(), 1e-9);
        assertEquals("bd09ll", received.get(0).getCoorType());
    }

    @Test
    public void locationNotificationShowsOnItsChannel() {
        new LocationNotification().showNotification();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

        assertNotNull(manager.getNotificationChannel(LocationNotification.CHANNEL_ID));
        assertEquals(LocationNotification.CHANNEL_ID, shadowOf(manager).getNotification(LocationNotification.notificationId).getChannelId());
    }
}
