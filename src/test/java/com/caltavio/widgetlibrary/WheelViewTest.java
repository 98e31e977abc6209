package com.caltavio.widgetlibrary;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

    private static void touch(WheelView view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, y, 0));
    }

    @Test
    public void dragSnapsToTheNearestRowAndReportsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WheelView wheel = new WheelView(activity);
        wheel.setOffset(2);
        wheel.setItems(Arrays.asList("正常", "关注", "可疑", "不良", "损失"));
        List<String> selected = new ArrayList<>();
        wheel.setOnWheelViewListener((index, item) -> selected.add(index + item));
        activity.setContentView(wheel);
        wheel.measure(0, 0);
        int row = wheel.getMeasuredHeight() / 5;

        touch(wheel, MotionEvent.ACTION_DOWN, 300);
        touch(wheel, MotionEvent.ACTION_MOVE, 300 - row * 1.6f);
        touch(wheel, MotionEvent.ACTION_UP, 300 - row * 1.6f);
        touch(wheel, MotionEvent.ACTION_DOWN, 100);
        touch(wheel, MotionEvent.ACTION_MOVE, 100 - row * 10);
        touch(wheel, MotionEvent.ACTION_UP, 100 - row * 10);
        assertEquals("[2可疑, 4损失]", selected.toString());
    }
}
