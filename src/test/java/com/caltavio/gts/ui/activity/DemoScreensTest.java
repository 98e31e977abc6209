/*
 * Starts WheelActivity and SannerActivity through the full Robolectric lifecycle and looks for a
 * known text in each, gathered from the decor view with HomeRun.texts. The wheel screen must also
 * have been measured to a non-zero height. The second test builds RichToolAdapter directly and
 * checks its count and the name in its last row.
 */
package com.caltavio.gts.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.caltavio.gts.HomeRun;
import com.caltavio.gts.R;
import com.caltavio.gts.ui.activity.auxiliary.SannerActivity;
import com.caltavio.gts.ui.activity.common.rich.RichToolAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DemoScreensTest {

    @Test
    public void wheelAndScannerDemosOpen() {
        WheelActivity wheel = Robolectric.buildActivity(WheelActivity.class).setup().get();
        assertTrue(HomeRun.texts(wheel.getWindow().getDecorView()).contains("滚动"));
        assertTrue(wheel.findViewById(R.id.activity_wheel).getMeasuredHeight() > 0);
        SannerActivity scanner = Robolectric.buildActivity(SannerActivity.class).setup().get();
        assertTrue(HomeRun.texts(scanner.getWindow().getDecorView()).contains("扫描二维码"));
    }

    @Test
    public void richToolbarListsEveryToolWithItsName() {
        RichToolAdapter tools = new RichToolAdapter(RuntimeEnvironment.getApplication());
        assertEquals(27, tools.getCount());
        // A null convertView makes the adapter produce a new row for index 26, the last of the 27
        // tools.
        TextView name = tools.getView(26, null, new FrameLayout(RuntimeEnvironment.getApplication())).findViewById(R.id.tvDes);
        assertEquals("OrderedList", name.getText().toString());
    }
}
