/*
 * Covers small helpers: date and grouped number formatting, an MD5 hex digest, a
 * DecimalInputFilter that limits decimal places, and TextChangeDebouncer. The debouncer's timer
 * runs on RxJava's computation scheduler, which is swapped for a TestScheduler so time only moves
 * when the test advances it.
 */
package com.caltavio.utilslibrary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.text.SpannableString;
import android.widget.EditText;

import com.caltavio.utilslibrary.digest.Md5Hasher;
import com.caltavio.utilslibrary.format.NumberFormatter;
import com.caltavio.utilslibrary.input.DecimalInputFilter;
import com.caltavio.utilslibrary.input.TextChangeDebouncer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void datesAndNumbers() {
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.MARCH, 5);
        // Only year, month and day are set; the current time of day stays in the Calendar but does
        // not appear in the formatted day.
        assertEquals("2024-03-05", DateUtils.getInstance().formatDay(day.getTime()));
        // The string is grouped by thousands and padded to two decimals, so 1234567.8 becomes
        // 1,234,567.80.
        assertEquals("1,234,567.80", NumberFormatter.getInstance().formatGrouped("1234567.8"));
        // The digest is returned as 32 lowercase hex characters.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", new Md5Hasher().md5Hex("abc"));
    }

    @Test
    public void amountInputKeepsTwoDecimalsAndTypingIsDebounced() throws Exception {
        DecimalInputFilter filter = new DecimalInputFilter(2);
        // Typing 5 at the end of "12.34" would give three decimals, so the filter returns an empty
        // replacement to block it.
        assertEquals("", filter.filter("5", 0, 1, new SpannableString("12.34"), 5, 5).toString());
        // At the end of "12.3", the 5 makes 12.35 with two decimals, so null lets the input
        // through unchanged.
        assertEquals(null, filter.filter("5", 0, 1, new SpannableString("12.3"), 4, 4));
        // A dot typed into an empty field is replaced by "0.".
        assertEquals("0.", filter.filter(".", 0, 1, new SpannableString(""), 0, 0));

        List<String> typed = new ArrayList<>();
        EditText search = new EditText(app);
        // The debounce's clock is the test's: the typing is never slower than the interval.
        TestScheduler clock = new TestScheduler();
        // The handler replaces the computation scheduler for every caller; the finally block
        // restores the default so later tests are not left on this clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            new TextChangeDebouncer().watchText(search, 500, typed::add);
            // Typing only starts once a TextWatcher is attached to the field, otherwise the
            // changes below could be missed.
            Loopback.waitFor("the debouncer watching the field", () -> !shadowOf(search).getWatchers().isEmpty());
            search.setText("gu");
            // Two quick changes are made; only the latest text should come out once the interval
            // passes.
            search.setText("guarantee");
            // At 499 ms after the last change, the 500 ms interval has not passed, so nothing
            // arrives even after the main looper runs.
            clock.advanceTimeBy(499, TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of(), typed);
            // One more millisecond reaches 500 ms, and the latest text is delivered exactly once.
            clock.advanceTimeBy(1, TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of("guarantee"), typed);
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }
}
