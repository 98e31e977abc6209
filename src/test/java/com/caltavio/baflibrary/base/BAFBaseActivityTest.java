/*
 * Drives BAFBaseActivity through a minimal subclass, Screen, and a Presenter that records the view
 * it is attached to, with AppHelper as the application. The first test covers presenter attach and
 * detach across the lifecycle, the header title and right text, and the back control finishing the
 * activity with the left-in transition. The second covers the loading dialog, the failure toast,
 * the right-in transition on startActivity, grey mode driven by a saved system config, and a local
 * login-change broadcast reaching loginChange.
 */
package com.caltavio.baflibrary.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.caltavio.baflibrary.R;
import com.caltavio.modellibrary.model.service.SysConfigBean;
import com.caltavio.sharepreferencelibrary.manager.system.SysConfigManager;
import com.caltavio.widgetlibrary.HeaderViewLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppHelper.class)
public class BAFBaseActivityTest {

    public static class Presenter extends BasePresenter<Screen> {
        /**
         * Set on attach and cleared on detach, so the tests can see both calls.
         */
        Screen view;

        @Override
        public void attachView(Screen view) {
            this.view = view;
        }

        @Override
        public void detachView() {
            view = null;
        }
    }

    public static class Screen extends BAFBaseActivity<Screen, Presenter> {
        /**
         * Counts loginChange callbacks so the broadcast test can assert that exactly one arrived.
         */
        int loginChanges;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The root is built in code with a HeaderViewLayout, because getLayoutId returns 0.
            // init is called only after this content is set.
            LinearLayout root = new LinearLayout(this);
            // The right text starts as "保存" from the attribute set, and the test later replaces it
            // with "完成".
            root.addView(new HeaderViewLayout(this, Robolectric.buildAttributeSet()
                    .addAttribute(R.attr.headerRightText, "保存").build()));
            setContentView(root);
            init();
        }

        @Override
        public void initData() {
            // The title asserted right after setup comes from here.
            setTitleHeader("项目详情");
        }

        @Override
        protected void initView() {
        }

        @Override
        protected Presenter createPresenter() {
            return new Presenter();
        }

        @Override
        protected int getLayoutId() {
            return 0;
        }

        @Override
        public void loginChange() {
            loginChanges++;
        }
    }

    @Test
    public void headerPresenterAndBackWithSlideTransition() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();
        // Kept in a local because destroy clears mPresenter, and the detach is checked on this
        // reference.
        Presenter presenter = screen.mPresenter;
        assertSame(screen, presenter.view);
        assertEquals("项目详情", screen.titleHeader.getText().toString());
        screen.setHeaderRightText("完成");
        assertEquals("完成", screen.tvHeaderRight.getText().toString());

        screen.frameHeaderBackLayout.performClick();
        assertTrue(screen.isFinishing());
        // Once finish() has run, the recorded pending enter animation must be activity_left_in.
        screen.finish();
        assertEquals(R.anim.activity_left_in, shadowOf(screen).getPendingTransitionEnterAnimationResourceId());
        // Destroying must detach the presenter and also null the activity's mPresenter field.
        controller.destroy();
        assertNull(presenter.view);
        assertNull(screen.mPresenter);
    }

    @Test
    public void loadingToastsStartTransitionGreyModeAndLoginChange() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        screen.showLoading();
        assertTrue(screen.loadDingDialog.isShowing());
        screen.hideLoading();
        assertFalse(screen.loadDingDialog.isShowing());
        screen.showFailedToast("提交失败");
        // Robolectric's toast count covers only this test, so exactly one toast was shown.
        assertEquals(1, ShadowToast.shownToastCount());

        // The Class overload of startActivity leaves activity_right_in as the pending enter
        // animation.
        screen.startActivity(Activity.class);
        assertEquals(R.anim.activity_right_in, shadowOf(screen).getPendingTransitionEnterAnimationResourceId());

        SysConfigBean config = new SysConfigBean();
        config.setSpecial_pattern("dark");
        // The config is saved before openSadTheme, which must find special_pattern "dark" and put
        // the decor view on a hardware layer.
        SysConfigManager.getInstance().saveSysConfig(config);
        screen.openSadTheme();
        assertEquals(View.LAYER_TYPE_HARDWARE, screen.getWindow().getDecorView().getLayerType());

        screen.initLoginBrocastReceiver();
        // LocalBroadcastManager delivers through a main-thread handler, so the main looper must be
        // idled before loginChanges can be counted.
        LocalBroadcastManager.getInstance(screen).sendBroadcast(new Intent("gxxloginChange"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, screen.loginChanges);
    }
}
