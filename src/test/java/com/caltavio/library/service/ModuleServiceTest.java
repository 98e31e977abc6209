/*
 * Gets the app's ModuleService through AppJoint and checks two calls. openUrl starts the account
 * home page with the given string as an int user id, and openPage starts the home-page details
 * with the given id. Each start is taken in turn from the shadow application's started activities.
 */
package com.caltavio.library.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.caltavio.gts.ui.activity.home.AccountHomePageActivity;
import com.caltavio.gts.ui.activity.home.HomePageDetailsActivity;

import io.github.prototypez.appjoint.AppJoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModuleServiceTest {

    @Test
    public void theAppsServiceOpensTheUserPageAndTheSharedItem() {
        Application app = RuntimeEnvironment.getApplication();
        AppJoint.service(ModuleService.class).openUrl(app, "102");
        // "102" arrives as the int extra 102, so openUrl turns the string into a number.
        Intent user = shadowOf(app).getNextStartedActivity();
        assertEquals(AccountHomePageActivity.class.getName(), user.getComponent().getClassName());
        assertEquals(102, user.getIntExtra(AccountHomePageActivity.USER_ID_KEY, 0));

        AppJoint.service(ModuleService.class).openPage(app, 7);
        Intent item = shadowOf(app).getNextStartedActivity();
        assertEquals(HomePageDetailsActivity.class.getName(), item.getComponent().getClassName());
        assertEquals(7, item.getIntExtra(HomePageDetailsActivity.HOME_PAGE_ID_KEY, 0));
    }
}
