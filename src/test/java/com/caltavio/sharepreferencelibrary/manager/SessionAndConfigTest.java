/*
 * Saves a login user and system configuration through UserSessionStore and SysConfigManager, then
 * drops each singleton and reads again. The values must therefore come back from storage rather
 * than from the object in memory. setUp sets the app context and clears both singletons, so every
 * test starts from a fresh instance.
 */
package com.caltavio.sharepreferencelibrary.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.caltavio.commonlibrary.AppContextHolder;
import com.caltavio.modellibrary.model.AppBean;
import com.caltavio.modellibrary.model.service.SysConfigBean;
import com.caltavio.modellibrary.model.user.LoginUserBean;
import com.caltavio.sharepreferencelibrary.manager.system.SysConfigManager;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionAndConfigTest {

    @Before
    public void setUp() {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        UserSessionStore.instance = null;
        SysConfigManager.instance = null;
    }

    @Test
    public void loginUserIsSavedReloadedAndLoggedOut() {
        LoginUserBean user = new LoginUserBean();
        user.setIsLogin(1);
        user.setUserId(7);
        user.setType(2);
        user.setAuthStatus(1);
        user.setRole(3);
        user.setIsLoginOut(1);
        user.setNickName("张三");
        user.setToken("tk");
        // Every field set above is compared after the reload, so each one must be written by the
        // save.
        UserSessionStore.getInstance().saveLoginUser(user, true);

        // With the instance cleared, getInstance builds a new store that has to load the user it
        // did not save.
        UserSessionStore.instance = null;
        LoginUserBean loaded = UserSessionStore.getInstance().getLoginUser();
        assertTrue(UserSessionStore.getInstance().isLoggedIn());
        assertEquals(7, loaded.getUserId());
        assertEquals(2, loaded.getType());
        assertEquals(1, loaded.getAuthStatus());
        assertEquals(3, loaded.getRole());
        assertEquals(1, loaded.getIsLoginOut());
        assertEquals("张三", loaded.getNickName());
        assertEquals("tk", UserSessionStore.getInstance().getToken());

        // After logout, isLoggedIn is false and the token reads back as an empty string rather
        // than null.
        UserSessionStore.getInstance().logout();
        assertFalse(UserSessionStore.getInstance().isLoggedIn());
        assertEquals("", UserSessionStore.getInstance().getToken());
    }

    @Test
    public void sysConfigKeepsFirstRunFlagPatternAndSwitches() {
        // Before anything is saved, the first-run flag reads 0.
        assertEquals(0, SysConfigManager.getInstance().getAppBean().getIsFirstLoadApp());
        AppBean appBean = new AppBean();
        appBean.setIsFirstLoadApp(1);
        SysConfigManager.getInstance().saveAppBean(appBean);

        SysConfigBean config = new SysConfigBean();
        // Only is_show_float is set; special_pattern is left unset on purpose, to see what default
        // it reloads with.
        config.setIs_show_float(1);
        SysConfigManager.getInstance().saveSysConfig(config);

        SysConfigManager.instance = null;
        assertEquals(1, SysConfigManager.getInstance().getAppBean().getIsFirstLoadApp());
        // The unset special_pattern comes back as SysConfigManager.normalPattern.
        assertEquals(SysConfigManager.normalPattern, SysConfigManager.getInstance().getSysConfig().getSpecial_pattern());
        assertEquals(1, SysConfigManager.getInstance().getSysConfig().getIs_show_float());
        // A SysFunctionBean is never saved, yet its register switch reads as the string "0", not
        // null.
        assertEquals("0", SysConfigManager.getInstance().getSysFunctionBean().getIs_open_register());
    }
}
