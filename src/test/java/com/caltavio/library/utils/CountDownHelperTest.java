/*
 * Runs a CountDownHelper of ten one-second steps on Robolectric's paused main looper, cancels it
 * partway and then resumes it. It checks that the finish callback is the last thing recorded.
 */
package com.caltavio.library.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CountDownHelperTest {
    @Test
    public void resumedCountdownFinishesAfterTheSecondsThatWereLeft() {
        List<String> events = new ArrayList<>();
        CountDownHelper helper = new CountDownHelper(10, 1, TimeUnit.SECONDS) {
            @Override
            public void onTick2(long millisUntilFinished) {
                events.add("tick");
            }

            @Override
            public void onFinish2() {
                events.add("finish");
            }
        };
        helper.start2();
        // Simulated time moves 3.5 s, so some ticks have fired and part of the ten seconds is used
        // up before cancel stops the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        helper.cancel();

        // resume is expected to continue from what was left rather than restart, so 8 more seconds
        // is enough for it to reach the finish.
        helper.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));

        // Only the final event is asserted; the number of ticks before it is not pinned.
        assertEquals("finish", events.get(events.size() - 1));
    }
}
