/*
 * Checks how TopFrameLayout measures its height. Built with no attributes, it adds the platform's
 * status bar height to an exact height spec. With the fitStatusBar attribute set to "false", it
 * keeps the spec's height as given.
 */
package com.caltavio.library.ui.widget.status;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TopFrameLayoutTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void growsByTheStatusBarUnlessTheAttributeSaysNo() {
        // The expected extra height comes from the framework's own status_bar_height dimen, so the
        // assertion follows whatever value the test configuration supplies.
        int statusBar = app.getResources().getDimensionPixelSize(
                app.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        int spec = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY);

        TopFrameLayout fitting = new TopFrameLayout(app);
        fitting.measure(spec, spec);
        // With an exact 100 px spec, the measured height must be 100 plus the status bar height,
        // even though EXACTLY normally pins the size.
        assertEquals(100 + statusBar, fitting.getMeasuredHeight());

        TopFrameLayout plain = new TopFrameLayout(app, Robolectric.buildAttributeSet()
                .addAttribute(com.caltavio.library.R.attr.fitStatusBar, "false").build());
        plain.measure(spec, spec);
        // The same 100 px spec with the attribute off gives exactly 100, so the status bar
        // addition is switched off by the attribute alone.
        assertEquals(100, plain.getMeasuredHeight());
    }
}
