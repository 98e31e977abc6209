/*
 * Tests the ActivityStack singleton with three real Robolectric activities: two of class Activity
 * and one of its subclass Other. The asserts fix several rules. Push order decides the top, and
 * lookup by class returns the earliest pushed match. Finishing by class finishes only exact-class
 * matches and leaves the subclass on top. Finishing everything finishes the rest and empties the
 * stack.
 */
package com.caltavio.baflibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityStackTest {

    /**
     * Other gives one activity a class distinct from plain Activity.
     */
    public static class Other extends Activity {
    }

    @Test
    public void pushTopFinishByClassAndFinishAll() {
        ActivityStack stack = ActivityStack.getInstance();
        // The singleton outlives single tests, so it is emptied first to make the sizes and the
        // top predictable.
        stack.getActivityStack().clear();
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        Activity second = Robolectric.buildActivity(Other.class).setup().get();
        Activity third = Robolectric.buildActivity(Activity.class).setup().get();
        stack.push(first);
        stack.push(second);
        stack.push(third);
        assertSame(third, stack.getTopActivity().get());
        // first, not third, comes back: lookup returns the earliest pushed activity of that class.
        assertSame(first, stack.getActivityOf(Activity.class).get());

        stack.finishActivitiesOf(Activity.class);
        assertTrue(first.isFinishing() && third.isFinishing());
        // Other extends Activity yet is not finished, so matching is by exact class rather than by
        // instanceof.
        assertFalse(second.isFinishing());
        assertSame(second, stack.getTopActivity().get());

        stack.finishAllActivities();
        assertTrue(second.isFinishing());
        assertEquals(0, stack.getActivityStack().size());
    }
}
