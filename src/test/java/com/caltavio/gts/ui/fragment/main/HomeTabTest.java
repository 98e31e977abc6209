/*
 * Runs the app's main screen under Robolectric and checks the pages of its home and provider tabs:
 * their lists, what a tap on a row starts, and that a chosen filter survives a return, a tab
 * switch or a recreated screen. Each test gets a new HomeRun in start and stops it in stop, and
 * may log in before openApp. The page helper looks up fragments by type and order, and the filter
 * helper drives the filter screen and hands its result back to the main screen. The lists fill
 * only once their loads are answered, so checks wait through settle on the expected row count and
 * texts.
 */
package com.caltavio.gts.ui.fragment.main;

import static com.caltavio.gts.HomeRun.lastToast;
import static com.caltavio.gts.HomeRun.list;
import static com.caltavio.gts.HomeRun.row;
import static com.caltavio.gts.HomeRun.rows;
import static com.caltavio.gts.HomeRun.settle;
import static com.caltavio.gts.HomeRun.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.caltavio.gts.HomeRun;
import com.caltavio.gts.R;
import com.caltavio.gts.model.SystemIndexSift;
import com.caltavio.gts.ui.activity.home.AccountHomePageActivity;
import com.caltavio.gts.ui.activity.home.CircleDetailsActivity;
import com.caltavio.gts.ui.activity.home.HomePageDetailsActivity;
import com.caltavio.gts.ui.activity.home.ScreenDetailsActivity;
import com.caltavio.gts.ui.activity.main.MainActivity;
import com.caltavio.gts.ui.activity.user.LoginActivity;
import com.caltavio.gts.ui.fragment.home.DoBusinessFragment;
import com.caltavio.gts.ui.fragment.home.FindServiceFragment;
import com.caltavio.gts.ui.fragment.home.HomePageFragment;
import com.caltavio.gts.ui.fragment.home.MakeFriendsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    private HomeRun run;
    private ActivityController<MainActivity> app;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        run = new HomeRun();
    }

    @After
    public void stop() {
        run.stop();
    }

    private void openApp() {
        // setup creates, starts and resumes the screen, and the idle after it runs posted
        // main-looper work so the tab fragments are attached before page looks them up.
        app = Robolectric.buildActivity(MainActivity.class).setup();
        main = app.get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T page(Class<T> type, int index) {
        // Only fragments of the asked type are counted, in the fragment manager's order. For
        // FindServiceFragment with index 1, the first match compares 0 with 1 and moves on, and
        // the second compares 1 with 1 and is returned. Fewer matches end in an AssertionError.
        int seen = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && seen++ == index) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private Intent next() {
        // Each call takes the next started intent off the shadow's queue, so two calls after one
        // tap do not see the same intent; null when nothing was started.
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * The page's filter icon opens the filter screen over the main screen; the user checks the
     * category and subdivide of these positions (and the region, if given) and goes back, and the
     * main screen takes the result and is shown again, as on the phone.
     */
    private void filter(Fragment page, int category, int subdivide, int... region) {
        page.getView().findViewById(R.id.iv_all).performClick();
        Intent asked = next();
        // The filter screen is built from the very intent the main screen started, so it receives
        // the extras the page put there.
        ActivityController<ScreenDetailsActivity> controller = Robolectric.buildActivity(ScreenDetailsActivity.class, asked).setup();
        app.pause().stop();
        ScreenDetailsActivity screen = controller.get();
        RadioGroup categories = screen.findViewById(R.id.lrg_category);
        // The category buttons are added only after the filter screen's load is answered, so
        // checking one before all three exist would hit a missing child.
        settle("the filter's categories", () -> categories.getChildCount() == 3);
        ((RadioButton) categories.getChildAt(category)).setChecked(true);
        ((RadioButton) ((RadioGroup) screen.findViewById(R.id.lrg_subdivide)).getChildAt(subdivide)).setChecked(true);
        // Each region number is a row position in the region list, and its check box is ticked in
        // that row.
        for (int n : region) {
            ((CompoundButton) row(list(screen, R.id.recyclerview_region), n).findViewById(R.id.cb_name)).setChecked(true);
        }
        screen.findViewById(R.id.base_header_framelayout_back).performClick();
        // The two controllers are not linked, so the result code and intent the filter screen set
        // on back are delivered to the main screen by hand.
        shadowOf(main).receiveResult(asked, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        app.restart().resume();
    }

    private static String checked(RadioGroup labels) {
        // Expects a checked button; the text returned is the label the page shows as chosen.
        return ((RadioButton) labels.findViewById(labels.getCheckedRadioButtonId())).getText().toString();
    }

    @Test
    public void homePageListsTheNewestServicesAndOpensOne() {
        openApp();
        RecyclerView services = list(page(HomePageFragment.class, 0).getView(), R.id.recyclerview_service);
        settle("the two newest services", () -> rows(services) == 2);
        row(services, 0).findViewById(R.id.ll_contenttype).performClick();
        Intent details = next();
        assertEquals(HomePageDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Both extras default to 0 here, so a missing extra fails the check rather than passing.
        assertEquals(1, details.getIntExtra("showtype", 0));
        assertEquals(2, details.getIntExtra("homepageid", 0));
    }

    @Test
    public void findServiceFiltersByLabelAndAsksAGuestToLogInToPublish() {
        openApp();
        FindServiceFragment services = page(FindServiceFragment.class, 0);
        RecyclerView list = list(services.getView(), R.id.supersmartrefreshrecyclerview);
        RadioGroup labels = services.getView().findViewById(R.id.rg_label);
        settle("the three labels and the two services", () -> labels.getChildCount() == 3 && rows(list) == 2 && texts(row(list, 1)).contains("融资担保咨询服务"));
        ((RadioButton) labels.getChildAt(1)).setChecked(true);
        settle("the second label's services", () -> rows(list) == 2 && texts(row(list, 1)).contains("企业财税代理"));
        // No login was made in this test, so tapping a service's image as a guest must start the
        // login screen.
        row(list, 0).findViewById(R.id.ll_image).performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

        // Index 1 of the same fragment type is the demands page, with its own list.
        RecyclerView demands = list(page(FindServiceFragment.class, 1).getView(), R.id.supersmartrefreshrecyclerview);
        settle("the two demands", () -> rows(demands) == 2 && texts(row(demands, 1)).contains("寻求500万元流动资金贷款"));
    }

    @Test
    public void findServiceKeepsTheFilterChosenOnReturn() {
        openApp();
        ((ViewPager) page(HomeFragment.class, 0).getView().findViewById(R.id.viewpager_homepage)).setCurrentItem(1);
        FindServiceFragment services = page(FindServiceFragment.class, 0);
        RecyclerView list = list(services.getView(), R.id.supersmartrefreshrecyclerview);
        RadioGroup labels = services.getView().findViewById(R.id.rg_label);
        settle("the first label's services", () -> rows(list) == 2 && texts(row(list, 1)).contains("融资担保咨询服务"));
        // 企业服务 / 财税: its one service, after the entry row
        filter(services, 1, 0);
        settle("the filter's service", () -> rows(list) == 2 && texts(row(list, 1)).contains("企业财税代理"));
        assertEquals("企业服务", checked(labels));

        // the user opens the service and comes back: the list is loaded again with the same filter
        row(list, 1).findViewById(R.id.ll_image).performClick();
        // A tap on the row, then pause, stop, restart and resume, stands in for opening the
        // service and coming back; the list must load again with the filter kept.
        app.pause().stop();
        app.restart().resume();
        settle("the filter's service again", () -> rows(list) == 2 && texts(row(list, 1)).contains("企业财税代理"));
        assertEquals("企业服务", checked(labels));
    }

    @Test
    public void findCustomersIsStillFindCustomersWhenTheScreenIsRecreated() {
        openApp();
        // The recreated screen is a new instance, so the old main would point at a destroyed
        // activity.
        app.recreate();
        main = app.get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        page(FindServiceFragment.class, 1).getView().findViewById(R.id.iv_all).performClick();
        // The demands page's filter icon must still ask for type 2 after the recreate.
        assertEquals(2, next().getIntExtra("type", 0));
    }

    @Test
    public void doBusinessNeedsTheWorkbenchAndCirclesOpenTheirPage() {
        run.login("13900000001");
        openApp();
        RecyclerView apps = list(page(DoBusinessFragment.class, 0).getView(), R.id.recyclerview);
        settle("the one app of the business page", () -> rows(apps) == 1);
        row(apps, 0).performClick();
        // The only app on the business page does not open, it shows this toast.
        assertEquals("未开通服务，有需求请联系客服", lastToast());

        RecyclerView circles = list(page(MakeFriendsFragment.class, 0).getView(), R.id.recyclerview_others);
        settle("the one circle", () -> rows(circles) == 1);
        row(circles, 0).performClick();
        Intent circle = next();
        assertEquals(CircleDetailsActivity.class.getName(), circle.getComponent().getClassName());
        assertEquals(2, circle.getIntExtra("circle", 0));
    }

    @Test
    public void platformTabJumpsToMakeFriendsAndProvidersOpenTheirPage() {
        run.login("13900000001");
        openApp();
        // Tab 2 is the platform tab; the idle lets the tab switch finish before its fragment is
        // looked up.
        main.selectTab(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        PlatformBusinessFragment platform = page(PlatformBusinessFragment.class, 0);
        platform.getView().findViewById(R.id.ll_make_friends).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The make-friends entry switches the home pager to item 5 and shows the home fragment
        // again.
        assertEquals(5, ((ViewPager) page(HomeFragment.class, 0).getView().findViewById(R.id.viewpager_homepage)).getCurrentItem());
        assertTrue(page(HomeFragment.class, 0).isVisible());

        main.selectTab(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView providers = list(page(ServiceProviderFragment.class, 0).getView(), R.id.supersmartrefreshrecyclerview);
        settle("the one provider", () -> rows(providers) == 1);
        row(providers, 0).performClick();
        Intent company = next();
        assertEquals(AccountHomePageActivity.class.getName(), company.getComponent().getClassName());
        // The provider row opens the account page of user 102.
        assertEquals(102, company.getIntExtra("user_id", 0));
    }

    @Test
    public void regionChosenOnTheFilterScreenReloadsTheServicesOfThatRegion() {
        openApp();
        FindServiceFragment services = page(FindServiceFragment.class, 0);
        RecyclerView list = list(services.getView(), R.id.supersmartrefreshrecyclerview);
        settle("the two services", () -> rows(list) == 2 && texts(row(list, 1)).contains("融资担保咨询服务"));
        SystemIndexSift sift = new SystemIndexSift();
        sift.setType(1);
        sift.setBigId(-1);
        sift.setProvinceIds(new ArrayList<>(Collections.singletonList(2)));
        // The filter screen is skipped: its result (request code 1009, result code 11) is handed
        // to the page directly, with only region 2 chosen and no category.
        services.onActivityResult(1009, 11, new Intent().putExtra("screen", sift));
        settle("the service of region 2", () -> rows(list) == 2 && texts(row(list, 1)).contains("企业财税代理"));
        // no category was chosen: no label is shown as chosen
        assertEquals(-1, ((RadioGroup) services.getView().findViewById(R.id.rg_label)).getCheckedRadioButtonId());
    }

    @Test
    public void providersKeepTheFilterChosenOnReturn() {
        run.login("13900000001");
        openApp();
        main.selectTab(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ServiceProviderFragment providers = page(ServiceProviderFragment.class, 0);
        RecyclerView list = list(providers.getView(), R.id.supersmartrefreshrecyclerview);
        settle("the one provider", () -> rows(list) == 1);
        // 企业服务 / 财税 in 天津市: its one provider
        filter(providers, 1, 0, 1);
        settle("the provider of 财税 in 天津市", () -> rows(list) == 1 && texts(row(list, 0)).contains("北京恒远科技有限公司"));

        // the home tab and this tab again: the list is loaded again with the same filter
        main.selectTab(0);
        // Switching to the home tab and back must reload the provider list with the same filter
        // and keep the same label checked.
        main.selectTab(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        settle("the same provider again", () -> rows(list) == 1 && texts(row(list, 0)).contains("北京恒远科技有限公司"));
        assertEquals("企业服务", checked(providers.getView().findViewById(R.id.rg_label)));
    }
}
