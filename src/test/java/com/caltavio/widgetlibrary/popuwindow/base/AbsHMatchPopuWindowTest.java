package com.caltavio.widgetlibrary.popuwindow.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;

@RunWith(RobolectricTestRunner.class)
public class AbsHMatchPopuWindowTest {

    static class Popup extends AbsHMatchPopuWindow {
        final WeakReference<Activity> activity;
        int dismissed;
        View content;

        Popup(Activity activity) {
            this.activity = new WeakReference<>(activity);
            init();
        }

        @Override
        public boolean isOpenSadTheme() {
            return true;
        }

        @Override
        public WeakReference<Activity> getActivityWeakReference() {
            return activity;
        }

        @Override
        public void init() {
            content = new TextView(activity.get());
            initAbsPopuWindow(content);
        }

        @Override
        public boolean isClickEmptyPlaceClose() {
            return false;
        }

        @Override
        public void OnPopuWindowDissListener() {
            dismissed++;
        }
    }

    @Test
    public void showsFullWidthAtTheBottomGreyAndReportsDismiss() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Popup popup = new Popup(activity);
        popup.showPowuWindow();
        assertTrue(popup.getPopupWindow().isShowing());
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) popup.content.getRootView().getLayoutParams();
        assertEquals(Gravity.BOTTOM, params.gravity & Gravity.VERTICAL_GRAVITY_MASK);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, popup.getPopupWindow().getWidth());
        assertEquals(View.LAYER_TYPE_HARDWARE, popup.content.getLayerType());
        assertFalse(popup.getPopupWindow().isOutsideTouchable());

        popup.getPopupWindow().dismiss();
        assertEquals(1, popup.dismissed);
    }
}
