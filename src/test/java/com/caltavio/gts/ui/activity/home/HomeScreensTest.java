/*
 * Exercises the home-area screens against HomeRun, whose server store holds the tables the screens
 * read, here indexes for services and demands and messages. A new HomeRun is made before each test
 * and stopped after it. Each test opens a screen through the Robolectric lifecycle, waits with
 * settle until the loaded rows or text appear, then checks views, started intents, activity
 * results or store rows. Some tests log in first or add rows to the store before opening a screen,
 * so the data they check is set up by the test itself.
 */
package com.caltavio.gts.ui.activity.home;

import static com.caltavio.gts.HomeRun.lastToast;
import static com.caltavio.gts.HomeRun.list;
import static com.caltavio.gts.HomeRun.row;
import static com.caltavio.gts.HomeRun.rows;
import static com.caltavio.gts.HomeRun.settle;
import static com.caltavio.gts.HomeRun.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltavio.gts.HomeRun;
import com.caltavio.gts.R;
import com.caltavio.gts.model.SystemIndexSift;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    private HomeRun run;

    @Before
    public void start() throws Exception {
        run = new HomeRun();
    }

    @After
    public void stop() {
        run.stop();
    }

    /**
     * setup runs the activity through create, start, resume and visible, so the screen has read
     * its intent extras and issued its first load before it is returned.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Builds an intent from alternating key and value arguments: an Integer value becomes an int
     * extra and any other value is cast to String. For example, extras("showtype", 2,
     * "homepageid", 3) gives two int extras. An odd number of arguments fails on the last key, and
     * a value that is neither Integer nor String throws ClassCastException.
     */
    private static Intent extras(Object... pairs) {
        Intent intent = new Intent();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] instanceof Integer) {
                intent.putExtra((String) pairs[i], (Integer) pairs[i + 1]);
            } else {
                intent.putExtra((String) pairs[i], (String) pairs[i + 1]);
            }
        }
        return intent;
    }

    /**
     * Reads a TextView's current text by id. An id the screen lacks gives a NullPointerException,
     * and a view that is not a TextView gives a ClassCastException.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void circleDetailsShowItsMembers() {
        CircleDetailsActivity screen = open(CircleDetailsActivity.class, extras("circle", 2));
        RecyclerView members = list(screen, R.id.recycler);
        // settle takes a description and a condition; here the condition is that the circle's
        // three members have been loaded into the list.
        settle("the circle's three members", () -> rows(members) == 3);
        assertEquals("科技企业圈", text(screen, R.id.tv_name));
        // The failure message is the text of the whole list, so a miss shows which rows did
        // arrive; index 1 is the second member.
        assertTrue(texts(members), texts(row(members, 1)).contains("郑小明"));
    }

    @Test
    public void itemDetailsShowAServiceAndADemandAndOpenTheProvider() {
        // showtype 2 opens a demand and showtype 1 a service, each found by homepageid; the title
        // only becomes non-empty once the details have loaded.
        HomePageDetailsActivity demand = open(HomePageDetailsActivity.class, extras("showtype", 2, "homepageid", 3));
        settle("the demand's details", () -> text(demand, R.id.tv_title).length() > 0);
        assertEquals("郑小明", text(demand, R.id.tv_provider_name));

        HomePageDetailsActivity service = open(HomePageDetailsActivity.class, extras("showtype", 1, "homepageid", 1));
        settle("the service's details", () -> text(service, R.id.tv_title).length() > 0);
        assertEquals("融资担保咨询服务", text(service, R.id.tv_title));
        // Tapping the provider block starts the company page with the provider's user_id, 102 for
        // service 1. The next test opens that page with the same id.
        service.findViewById(R.id.ll_user).performClick();
        Intent next = shadowOf(service).getNextStartedActivity();
        assertEquals(AccountHomePageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(102, next.getIntExtra("user_id", 0));
    }

    @Test
    public void companyPageShowsProfileAndItsItemsByTab() {
        AccountHomePageActivity screen = open(AccountHomePageActivity.class, extras("user_id", 102));
        RecyclerView list = list(screen, R.id.recycler);
        settle("the company's profile", () -> text(screen, R.id.tv_provider_name).length() > 0);
        assertEquals("恒远科技", text(screen, R.id.tv_provider_name));
        // ll_product and ll_demand switch the same recycler between the company's services, 2 of
        // them, and its demands, none.
        screen.findViewById(R.id.ll_product).performClick();
        settle("the company's two services", () -> rows(list) == 2);
        screen.findViewById(R.id.ll_demand).performClick();
        settle("the company's empty demand list", () -> rows(list) == 0);
    }

    @Test
    public void searchKeepsHistoryShowsHotWordsAndResultsSwitchKind() {
        // A logged-in user is needed because the searched keyword is checked on the session's
        // login user after the screen pauses.
        run.login("13900000001");
        SearchdActivity search = Robolectric.buildActivity(SearchdActivity.class).setup().get();
        RadioGroup hot = search.findViewById(R.id.hot_search);
        settle("the three hot words", () -> hot.getChildCount() == 3);
        EditText input = search.findViewById(R.id.input);
        input.setText("融资");
        // Sending IME_ACTION_SEARCH to the field triggers the search the keyboard key would. It
        // starts the result screen with the typed text under content.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals("融资", next.getStringExtra("content"));
        // The keyword shows up in the stored history only after onPause, so it is checked after
        // the pause.
        search.onPause();
        assertTrue(UserSessionStore.getInstance().getLoginUser().getKeyword().contains("融资"));

        // The started intent is reused as is, so the result screen gets exactly the extras the
        // search screen sent.
        SearchResultActivity results = open(SearchResultActivity.class, next);
        RecyclerView list = list(results, R.id.recyclerview);
        settle("the one service found", () -> rows(list) == 1);
        assertTrue(texts(row(list, 0)).contains("融资担保咨询服务"));
        results.findViewById(R.id.tv_customer_demand).performClick();
        // Switching the results to demands clears the list, since the store holds no demand that
        // matches.
        settle("the empty demand results", () -> rows(list) == 0);
    }

    @Test
    public void switchingKindAfterLoadingMoreStartsAtTheFirstPage() {
        // Ten copies of indexes row 1, with ids 100 to 109, join the original, so the search
        // matches 11 services: a first page of 10 and 1 on the next page.
        for (int i = 0; i < 10; i++) {
            JsonObject item = run.server.store().find("indexes", "id", 1).deepCopy();
            item.addProperty("id", 100 + i);
            run.server.store().table("indexes").add(item);
        }
        SearchResultActivity results = open(SearchResultActivity.class, extras("content", "融资"));
        RecyclerView list = list(results, R.id.recyclerview);
        settle("the first page of ten results", () -> rows(list) == 10);
        ((SuperSmartRefreshPreLoadRecyclerView) results.findViewById(R.id.recyclerview)).setPageIndex(2);
        // With the page index set to 2 just above, onLoadMore asks for the second page, which adds
        // the 11th row.
        results.onLoadMore();
        settle("the eleventh result of the next page", () -> rows(list) == 11);
        results.findViewById(R.id.tv_customer_demand).performClick();
        // Switching to demands after loading more must still end with an empty list, which is what
        // the test name calls starting at the first page.
        settle("the empty demand results", () -> rows(list) == 0);
    }

    @Test
    public void filterPickerReturnsTheCheckedCategoryAndLoadsRegions() {
        // type 10 opens the category picker and type 11, further down, the region list.
        ActivityController<ScreenDetailsActivity> controller = Robolectric.buildActivity(ScreenDetailsActivity.class, extras("type", 10)).setup();
        ScreenDetailsActivity screen = controller.get();
        RadioGroup categories = screen.findViewById(R.id.lrg_category);
        settle("the three categories", () -> categories.getChildCount() == 3);
        ((RadioButton) categories.getChildAt(1)).setChecked(true);
        // Checking the second category just above fills lrg_subdivide with its subdivisions, the
        // first being 财税.
        RadioGroup subdivide = screen.findViewById(R.id.lrg_subdivide);
        assertEquals("财税", ((RadioButton) subdivide.getChildAt(0)).getText().toString());
        ((RadioButton) subdivide.getChildAt(0)).setChecked(true);
        // onBackClick ends the picker with result code 11 and a SystemIndexSift under screen. It
        // holds big id 2 for the second category and small id 21 for that category's first
        // subdivision.
        screen.onBackClick(null);
        assertEquals(11, shadowOf(screen).getResultCode());
        SystemIndexSift sift = (SystemIndexSift) shadowOf(screen).getResultIntent().getSerializableExtra("screen");
        assertEquals(2, sift.getBigId());
        assertEquals(21, sift.getSmallId());
        assertEquals("企业服务", sift.getCategoryName());

        ScreenDetailsActivity regions = open(ScreenDetailsActivity.class, extras("type", 11));
        RecyclerView regionList = list(regions, R.id.recyclerview_region);
        // The region list holds 34 rows as soon as the screen is set up, with no settle step.
        assertEquals(34, rows(regionList));
        // a region checked and unchecked again stays unchecked when its row is bound again
        region(regionList, 0).setChecked(true);
        region(regionList, 0).setChecked(false);
        // Rebinding the rows makes each checkbox take its state from the adapter's data again, so
        // the check reads what the adapter kept.
        regionList.getAdapter().notifyDataSetChanged();
        assertFalse(region(regionList, 0).isChecked());
        // the user taps 北京市, then changes to 天津市: only 天津市 is checked and returned
        region(regionList, 0).setChecked(true);
        // Checking row 1 must uncheck row 0, so only one region can be picked at a time.
        region(regionList, 1).setChecked(true);
        assertFalse(region(regionList, 0).isChecked());
        regions.onBackClick(null);
        SystemIndexSift place = (SystemIndexSift) shadowOf(regions).getResultIntent().getSerializableExtra("screen");
        // Only province id 2 is left in the result, with the name of row 1.
        assertEquals("[2]", place.getProvinceIds().toString());
        assertEquals("天津市", place.getRegionName());
    }

    /**
     * Returns the checkbox of the n-th region row, found by id inside that row's view.
     */
    private static CompoundButton region(RecyclerView regions, int n) {
        return row(regions, n).findViewById(R.id.cb_name);
    }

    @Test
    public void publishingNeedsATitleThenTheDemandIsStored() {
        run.login("13900000002");
        ReleaseActivity screen = open(ReleaseActivity.class, extras("showtype", 1));
        // The new item is expected at this index, which holds because the table appends to its
        // end.
        int before = run.server.store().table("indexes").size();
        // Publishing with an empty title only shows a toast naming the missing title; nothing is
        // stored or started at that point.
        screen.findViewById(R.id.tv_release).performClick();
        assertTrue(lastToast(), lastToast().contains("标题未填写"));
        ((EditText) screen.findViewById(R.id.et_title)).setText("急需厂房担保");
        ((EditText) screen.findViewById(R.id.et_text)).setText("一年期");
        screen.findViewById(R.id.tv_release).performClick();
        // Publishing waits for the server's answer, so the result screen appears only after
        // settling.
        settle("the result screen after publishing", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(ReleaseResultActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        JsonElement item = run.server.store().table("indexes").get(before);
        assertEquals("急需厂房担保", item.getAsJsonObject().get("title").getAsString());
        assertEquals(2, item.getAsJsonObject().get("showType").getAsInt());
        assertEquals(102, item.getAsJsonObject().get("userId").getAsInt());
    }

    @Test
    public void publishVariantStoresAServiceWithoutBody() {
        run.login("13900000002");
        // SelectPictureTestActivity needs no extras and only a title. The stored row is found by
        // that title and must have showType 1.
        SelectPictureTestActivity screen = open(SelectPictureTestActivity.class, new Intent());
        ((EditText) screen.findViewById(R.id.et_title)).setText("软件外包服务");
        screen.findViewById(R.id.tv_release).performClick();
        settle("the result screen after publishing", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(1, run.server.store().find("indexes", "title", "软件外包服务").get("showType").getAsInt());
    }

    @Test
    public void messageListShowsStoredMessagesMarksThemReadAndOpensTheProject() {
        run.login("13800000003");
        // The controller is kept so that the same screen can be paused and resumed below.
        ActivityController<MessageListActivity> controller = Robolectric.buildActivity(MessageListActivity.class, extras("message_type", 0)).setup();
        MessageListActivity system = controller.get();
        RecyclerView list = list(system, R.id.recyclerview);
        settle("the system message", () -> rows(list) == 1);
        // the screen loads on create and again on resume, and either answer may come last (the
        // first still unread); shown again, it reads the message as read
        controller.pause().resume();
        settle("the system message shown as read", () -> rows(list) == 1 && row(list, 0).findViewById(R.id.view_unread).getVisibility() == View.GONE);
        // The read shown on screen is also stored: the message's readBy becomes [2].
        assertEquals("[2]", run.server.store().find("messages", "msgId", 1).get("readBy").toString());

        MessageListActivity business = open(MessageListActivity.class, extras("message_type", 1));
        RecyclerView projects = list(business, R.id.recyclerview);
        settle("the one business message", () -> rows(projects) == 1);
        // Tapping the business message starts ProjectDetailsActivity, named by class string, with
        // message id 2 under message_id.
        row(projects, 0).performClick();
        Intent next = shadowOf(business).getNextStartedActivity();
        assertEquals("com.caltavio.gts.ui.activity.workbench.ProjectDetailsActivity", next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("message_id", 0));
    }
}
