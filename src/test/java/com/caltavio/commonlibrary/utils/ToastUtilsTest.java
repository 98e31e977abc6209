/*
 * Checks ToastUtils under Robolectric. A failure toast shows its message in the tv_warmdialog text
 * of a custom view, and an empty or null message shows no toast at all.
 */
package com.caltavio.commonlibrary.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;

import com.caltavio.commonlibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilsTest {

    @Test
    public void failToastShowsTheMessageInTheWarmLayout() {
        Application app = RuntimeEnvironment.getApplication();
        ToastUtils.showFailToast(app, "密码错误");
        // The latest toast is the one just shown. Its view is the custom layout that holds
        // tv_warmdialog.
        Toast toast = ShadowToast.getLatestToast();
        View view = toast.getView();
        assertEquals("密码错误", ((TextView) view.findViewById(R.id.tv_warmdialog)).getText().toString());
    }

    @Test
    public void emptyMessageShowsNothing() {
        ToastUtils.showSuccessToast(RuntimeEnvironment.getApplication(), "");
        ToastUtils.showToast(RuntimeEnvironment.getApplication(), null);
        // Null means neither call showed a toast; Robolectric's toast record starts empty in each
        // test.
        assertNull(ShadowToast.getLatestToast());
    }
}
