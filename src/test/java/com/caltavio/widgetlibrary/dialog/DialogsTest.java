/*
 * Tests the dialogs in this package and the line progress bar by showing them on a set-up Activity
 * and reading their views or their drawing. Views are looked up after show(). The bars are drawn
 * onto a Robolectric shadow canvas that records each arc, line and text.
 */
package com.caltavio.widgetlibrary.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.caltavio.widgetlibrary.APPDownLoadProgressbar;
import com.caltavio.widgetlibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    @Test
    public void twoButtonDialogReportsLeftAndRightAndCanShowOneButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> clicks = new ArrayList<>();
        CommonTwoButtonDialog dialog = new CommonTwoButtonDialog(activity)
                .setTvTitleText("发现新版本").setTvContentText("修复问题")
                .setBtLeftText("取消").setBtRightText("立即更新")
                .setOnCommonButtonClickListener((tag, text) -> clicks.add(tag + text));
        dialog.show();
        dialog.findViewById(R.id.bt_dialog_common_twobutton_left).performClick();
        dialog.findViewById(R.id.bt_dialog_common_twobutton_right).performClick();
        assertEquals("[0取消, 1立即更新]", clicks.toString());
        assertEquals("发现新版本", ((TextView) dialog.findViewById(R.id.tv_dialog_common_twobutton_title)).getText().toString());

        dialog.dismiss();
        dialog.showButtonCount(1).show();
        // With one button, the right button is hidden as GONE rather than removed.
        assertEquals(View.GONE, dialog.findViewById(R.id.bt_dialog_common_twobutton_right).getVisibility());
    }

    @Test
    public void loadingAndProgressDialogsShowTheirValues() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingAlertDialog loading = new LoadingAlertDialog(activity);
        loading.show();
        loading.setTextMiddleValue("提交中");
        assertEquals("提交中", ((TextView) loading.findViewById(R.id.tv_view_dialog_loading_text)).getText().toString());

        DownCircleProgressDialog down = new DownCircleProgressDialog(activity);
        down.show();
        down.setProgressText("25%");
        down.setProgress(25);
        CustomCircleProgressBar bar = down.findViewById(R.id.pipixia_dialog_down_customcirclepregressbar);
        Canvas canvas = new Canvas();
        bar.draw(canvas);
        // Progress 25 gives a 90 degree sweep, a quarter of 360.
        assertEquals(90f, shadowOf(canvas).getDrawnArc(0).sweepAngle, 0.01f);
        // The text set with setProgressText is drawn on the bar as given.
        assertEquals("25%", shadowOf(canvas).getDrawnTextEvent(0).text);

        APPDownLoadProgressbar line = new APPDownLoadProgressbar(activity);
        line.layout(0, 0, 400, 20);
        // 30 of 120 is a quarter of the range.
        line.setCurrentValue(30, 120);
        canvas = new Canvas();
        line.draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        // The first line is the full 400 px track.
        assertEquals(400f, shadow.getDrawnLine(0).stopX, 0.01f);
        // The second line is the filled part, 400 * 30 / 120 = 100 px.
        assertEquals(100f, shadow.getDrawnLine(1).stopX, 0.01f);
        // Setting values while the dialogs were shown left both of them open.
        assertTrue(loading.isShowing() && down.isShowing());
    }
}
