/*
 * Exercises DaoManagerUtils on a Robolectric database. Advert rows of DaoNormalModel are listed
 * apart by type into splash and main-home sets. Splash rows can be deleted by keyId or all at
 * once. Picture rows of DaoPicModel are looked up, updated and deleted by type plus
 * identification, and delete-all removes just one type. Running the open helper's upgrade from
 * version 1 to 2 must keep both kinds of rows readable.
 */
package com.caltavio.greendaolibrary.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.caltavio.greendaolibrary.base.DaoConfig;
import com.caltavio.greendaolibrary.model.DaoNormalModel;
import com.caltavio.greendaolibrary.model.DaoPicModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DaoManagerUtilsTest {
    private Application app;
    private DaoManagerUtils dao;

    @Before
    public void openDatabase() {
        app = RuntimeEnvironment.getApplication();
        // Clearing the static instance makes getInstance build a new one, bound by init to this
        // test's application.
        DaoManagerUtils.daoManagerUtils = null;
        dao = DaoManagerUtils.getInstance();
        dao.init(app);
    }

    /**
     * A splash advert with a null id, so the key is assigned on insert. It carries the given
     * keyId, "{}" as content, splash type and remarks, and nulls for the other fields.
     */
    private static DaoNormalModel advert(int keyId) {
        return new DaoNormalModel(null, keyId, "{}", DaoConfig.TYPE_SPLASH_ADVERTISEMENT,
                DaoConfig.REMARKS_SPLASH_ADVERTISEMENT, null, null, null, null, null);
    }

    @Test
    public void advertAndPictureRowsAreStoredByType() {
        dao.insertSplashAdvertisementData(advert(1000));
        dao.insertSplashAdvertisementData(advert(2000));
        DaoNormalModel main = advert(1);
        // Only the type is changed, so the split between the two lists rests on type alone.
        main.setType(DaoConfig.TYPE_MAIN_ADVERTISEMENT);
        dao.insertMainHomeAdvertisementData(main);
        assertEquals(2, dao.loadAllSplashAdvertisementData().size());
        assertEquals(1, dao.loadAllMainHomeAdvertiseMentData().size());

        // keyId above the boxed-Integer cache: found by value.
        dao.deleteSplashAdvertisementDataByKeyId(1000);
        // Only the row with keyId 2000 is left.
        assertEquals(Integer.valueOf(2000), dao.loadAllSplashAdvertisementData().get(0).getKeyId());
        dao.deleteAllSplashAdvertisementData();
        assertEquals(0, dao.loadAllSplashAdvertisementData().size());

        dao.insertDaoPicModelConfigData(new DaoPicModel(null, DaoConfig.TYPE_CONFIG_SERVICE, "a"));
        dao.insertDaoPicModelConfigData(new DaoPicModel(null, DaoConfig.TYPE_CONFIG_SERVICE, "b"));
        dao.insertDaoPicModelConfigData(new DaoPicModel(null, DaoConfig.TYPE_CONFIG_FLOAT, "a"));
        // "a" exists under both SERVICE and FLOAT, so the type must narrow the lookup to one row.
        DaoPicModel picture = dao.loadDaoPicModelConfigDataByIdentification(DaoConfig.TYPE_CONFIG_SERVICE, "a");
        picture.setIdentification("c");
        dao.updateDaoPicModelConfigData(picture);
        // The update changed the stored row, so the old identification no longer matches.
        assertNull(dao.loadDaoPicModelConfigDataByIdentification(DaoConfig.TYPE_CONFIG_SERVICE, "a"));
        dao.deleteDaoPicModelConfigData(DaoConfig.TYPE_CONFIG_SERVICE, "c");
        // Deleting "c" leaves only "b" under SERVICE.
        assertEquals(1, dao.loadAllDaoPicModelConfigDataByType(DaoConfig.TYPE_CONFIG_SERVICE).size());
        dao.deleteAllDaoPicModelConfigData(DaoConfig.TYPE_CONFIG_SERVICE);
        assertEquals(0, dao.loadAllDaoPicModelConfigDataByType(DaoConfig.TYPE_CONFIG_SERVICE).size());
        // Delete-all for SERVICE leaves FLOAT's row "a" in place.
        assertEquals(1, dao.loadAllDaoPicModelConfigDataByType(DaoConfig.TYPE_CONFIG_FLOAT).size());
    }

    @Test
    public void upgradeKeepsTheRows() {
        dao.insertSplashAdvertisementData(advert(7));
        dao.insertDaoPicModelConfigData(new DaoPicModel(null, DaoConfig.TYPE_CONFIG_FLOAT, "x"));

        // Opens the same database file as DaoManagerUtils through this package's SQLiteOpenHelper.
        SQLiteOpenHelper helper = new SQLiteOpenHelper(app, DaoManagerUtils.APP_DATABASE, null);
        // onUpgrade is called directly from version 1 to 2, on the writable database.
        helper.onUpgrade(helper.getWritableDb(), 1, 2);
        helper.close();

        // Both rows still read back through DaoManagerUtils after the upgrade and after the helper
        // is closed.
        assertEquals(Integer.valueOf(7), dao.loadAllSplashAdvertisementData().get(0).getKeyId());
        assertEquals("x", dao.loadAllDaoPicModelConfigDataByType(DaoConfig.TYPE_CONFIG_FLOAT).get(0).getIdentification());
    }
}
