/*
 * Checks the open-screen count that RemoteToolsService reports through the binder it returns.
 * Robolectric is told to hand out the real service's onBind binder for binds to
 * RemoteToolsService. One LoginActivity is then started, and RemoteServiceManager binds and
 * returns the cache-count binder. That binder must answer a count request with "1". The manager's
 * static instance and the activity stack are reset first, so state left by earlier tests cannot
 * enter the count.
 */
package com.caltavio.gts.components.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.caltavio.baflibrary.activity.ActivityStack;
import com.caltavio.gts.EntityActivityModel;
import com.caltavio.gts.IProcessCallBack;
import com.caltavio.gts.components.service.remote.binder.RemoteServiceManager;
import com.caltavio.gts.components.service.remote.count.CacheCountStub;
import com.caltavio.gts.ui.activity.user.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteToolsServiceTest {

    @Test
    public void boundServiceCountsTheOpenScreens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RemoteServiceManager.instance = null;
        ActivityStack.getInstance().getActivityStack().clear();
        // Robolectric creates no bound service by itself: it hands the connection the binder the
        // service's onBind returns.
        RemoteToolsService service = Robolectric.buildService(RemoteToolsService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, RemoteToolsService.class), service.onBind(new Intent()));
        // This single LoginActivity is the screen that the expected count of "1" refers to.
        Robolectric.buildActivity(LoginActivity.class).setup();

        RemoteServiceManager manager = RemoteServiceManager.getInstance(app);
        manager.bindService();
        // The connection callback is posted to the main looper, so the binder is only available
        // after idling.
        shadowOf(Looper.getMainLooper()).idle();
        IProcessCallBack counter = IProcessCallBack.Stub.asInterface(manager.getBinder(RemoteServiceManager.BINDER_CACHE_COUNT));
        EntityActivityModel request = new EntityActivityModel();
        // MODEL_TYPE_COUNT selects the count request, and the answer comes back as a string in
        // getData.
        request.setType(CacheCountStub.MODEL_TYPE_COUNT);

        assertEquals("1", counter.process(request).getData());
    }
}
