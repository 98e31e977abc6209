package com.caltavio.gts.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.caltavio.gts.AppRun;
import com.caltavio.sharepreferencelibrary.manager.system.SysConfigManager;
import com.caltavio.utilslibrary.share.StoragePaths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void firstRunAsksForPrivacyConsentThenLaterRunsGoStraightToMain() throws Exception {
        String out = app.launch();
        assertEquals("SplashActivity", AppRun.screen(out));
        assertTrue(out.contains("dialog: ConfirmDialog"));

        assertEquals("MainActivity", AppRun.screen(app.play("tap btn_check")));
        // Agreeing stores isFirstLoadApp as 1, which is why the second launch skips the dialog;
        // declining, in the next test, leaves it at 0.
        assertEquals(1, SysConfigManager.getInstance().getAppBean().getIsFirstLoadApp());

        out = app.launch();
        assertEquals("MainActivity", AppRun.screen(out));
        assertFalse(out.contains("ConfirmDialog"));
    }

    @Test
    public void declinedPrivacyConsentClosesTheApp() throws Exception {
        app.launch();
        String out = app.play("tap btn_cancel");
        assertTrue(out.contains("the app is closed"));
        assertEquals(0, SysConfigManager.getInstance().getAppBean().getIsFirstLoadApp());
    }

    @Test
    public void updateCheckOffersTheNewVersionAndDownloadsIt() throws Exception {
        app.launch();
        String out = app.play("tap btn_check");
        // Once consent is given, the update check offers a new version in a dialog.
        assertTrue(out.contains("发现新版本"));

        // The right button of the two-button dialog starts the download. The saved file must be
        // larger than 256 KiB, which is 262144 bytes.
        app.play("tap bt_dialog_common_twobutton_right");
        File apk = new File(StoragePaths.getInstance().getDownloadDir(RuntimeEnvironment.getApplication()), "apkfile.apk");
        assertTrue(apk.length() > 256 * 1024);
    }

    @Test
    public void deepLinkOpensTheSplashWhenTheAppIsNotRunning() {
        String out = app.play("open gts://app/main");
        assertEquals(out, "SplashActivity", AppRun.screen(out));
    }

    @Test
    public void deepLinkToMainWhileTheAppRunsReturnsToTheMainScreen() throws Exception {
        app.launch();
        assertEquals("LoginActivity", AppRun.screen(app.play(AppRun.TO_LOGIN)));
        assertEquals("MainActivity", AppRun.screen(app.play("open gts://app/main")));
        // The test expects back from the main screen reached by the deep link to close the app, so
        // the login screen opened before must not remain beneath it.
        assertTrue(app.play("back").contains("the app is closed"));
    }

    @Test
    public void findCustomerTitleShowsItsPageWhoseRowsOpen() throws Exception {
        app.launch();
        // Agree to consent, dismiss the update offer with the left button, press 找客户, then open
        // item 1 of its list. The transcript must show the details of a demand.
        String out = app.play("tap btn_check", "tap bt_dialog_common_twobutton_left", "press 找客户", "item supersmartrefreshrecyclerview 1");
        assertEquals(out, "HomePageDetailsActivity", AppRun.screen(out));
        assertTrue(out, out.contains("需求详情 | 寻求500万元流动资金贷款"));
    }
}
