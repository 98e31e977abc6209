/*
 * Robolectric checks of two device helpers: DeviceInfo returns the id set on the shadowed
 * telephony manager once READ_PHONE_STATE is granted, and LanguageUtils turns the integer stored
 * under "i18n" into the application's configuration locale.
 */
package com.caltavio.gts.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.caltavio.sharepreferencelibrary.storage.SysConfigStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DeviceUtilsTest {

    @Test
    public void deviceIdIsReadOnceThePhoneStatePermissionIsGranted() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000017");
        // The id is set on the shadow first and the permission is granted after it, so the read in
        // the assertion sees both.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);

        assertEquals("860000000000017", DeviceInfo.getDeviceId(app));
    }

    @Test
    public void storedLanguageIsAppliedAndUnknownValuesGiveThai() {
        Application app = RuntimeEnvironment.getApplication();
        // The first pass stores 1, which must give English; the second stores 7 in the same store
        // and must give Thai, so each apply call replaces the locale the previous one set.
        SysConfigStore.getInstance(app).putInt("i18n", 1);
        LanguageUtils.applyStoredLanguage(app);
        assertEquals(Locale.ENGLISH, app.getResources().getConfiguration().locale);
        assertTrue(LanguageUtils.isStoredLanguageApplied(app));

        SysConfigStore.getInstance(app).putInt("i18n", 7);
        LanguageUtils.applyStoredLanguage(app);
        assertEquals(new Locale("th"), app.getResources().getConfiguration().locale);
    }
}
