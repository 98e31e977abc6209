/*
 * Wraps one greenDAO session over the local database file mldata.db and offers read, insert,
 * update and delete helpers for each kind of row. Callers get the shared instance from getInstance
 * and must call init(Context) before use. Every helper goes through getDaoSession, which opens the
 * session lazily from the stored static context. Rows of different kinds are told apart by their
 * type column, so each query filters on type with a raw where clause, and picture rows are also
 * filtered on identification.
 */
package com.caltavio.greendaolibrary.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.caltavio.greendaolibrary.base.DaoConfig;
import com.caltavio.greendaolibrary.model.DaoNormalModel;
import com.caltavio.greendaolibrary.model.DaoPicModel;

import zenbelix.DaoMaster;
import zenbelix.DaoNormalModelDao;
import zenbelix.DaoSession;

import java.util.List;

/**
 * @descriptin 数据库处理工具 
 */

public class DaoManagerUtils {
    /**
     * Static, so the context given to init is shared by all instances and is the one the lazy path
     * uses to open the database.
     */
    public static Context context;
    public static final String APP_DATABASE = "mldata.db";
    private DaoSession daoSession;
    public static DaoManagerUtils daoManagerUtils;

    /**
     * An instance built directly opens its own session on first use instead of sharing the
     * singleton's session.
     */
    public DaoManagerUtils() {

    }

    /**
     * 单例来获得DaoManagerUtils
     */
    public static DaoManagerUtils getInstance() {
        // The unsynchronized test skips locking once the instance exists. The second test inside
        // the lock stops two racing threads from both creating one.
        if (daoManagerUtils == null) {
            synchronized (DaoManagerUtils.class) {
                if (daoManagerUtils == null) {
                    daoManagerUtils = new DaoManagerUtils();
                }
            }
        }
        return daoManagerUtils;
    }

    /**
     * Once a session exists, later calls only replace the static context; the open session keeps
     * its original database.
     */
    public void init(Context ctx) {
        context = ctx;
        init();
    }

    /**
     * 获取DaoSession
     */
    private DaoSession getDaoSession() {
        if (daoSession == null) {
            init();
        }
        return daoSession;
    }


    /**
     * 初始化
     */
    private void init() {
        if (daoSession != null) {
            return;
        }
        // Opening the writable database is where SQLiteOpenHelper creates the schema, or runs this
        // package's onUpgrade after a schema version change.
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context, APP_DATABASE, null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster mDaoMaster = new DaoMaster(db);
        daoSession = mDaoMaster.newSession();
    }

    /**
     * ========================================================================================
     * 以下语句用于数据库读写操作
     * ========================================================================================
     */

    public DaoNormalModelDao getDaoNormalModelDao() {
        return getDaoSession().getDaoNormalModelDao();
    }

    /**==================springList开始============================**/
    public List<DaoNormalModel> loadAllSplashAdvertisementData() {
        DaoSession daoSession = getDaoSession();
        String type = DaoConfig.TYPE_SPLASH_ADVERTISEMENT;
        return daoSession.queryRaw(DaoNormalModel.class,
                " where type = ? ", type);
    }

    /**
     * 删除启动页图片
     */
    public void deleteAllSplashAdvertisementData() {
        DaoSession daoSession = getDaoSession();
        List<DaoNormalModel> modelList = daoSession.queryRaw(DaoNormalModel.class,
                " where type = ? ", DaoConfig.TYPE_SPLASH_ADVERTISEMENT);
        for (DaoNormalModel model : modelList) {
            daoSession = getDaoSession();
            daoSession.delete(model);
        }
    }

    /**
     * insert does not set the type column, so the caller must set it. Otherwise the row never
     * appears in the splash load or delete queries.
     */
    public void insertSplashAdvertisementData(DaoNormalModel model) {
        getDaoSession().insert(model);
    }

    /**
     * 删除单条图片（修改替换使用）
     */
    public void deleteSplashAdvertisementDataByKeyId(Integer keyId) {
        List<DaoNormalModel> modelList = getDaoSession().queryRaw(
                DaoNormalModel.class, " where type = ? ", DaoConfig.TYPE_SPLASH_ADVERTISEMENT);
        for (DaoNormalModel model : modelList) {
            // keyId must not be null; only the first splash row whose key id matches is deleted.
            if (keyId.equals(model.getKeyId())) {
                getDaoSession().delete(model);
                break;
            }
        }
    }

    /**==================springList结束============================**/


    /**
     * 首页广告弹窗数据，逻辑和上面启动页逻辑相同
     */
    public List<DaoNormalModel> loadAllMainHomeAdvertiseMentData() {
        DaoSession daoSession = getDaoSession();
        String type = DaoConfig.TYPE_MAIN_ADVERTISEMENT;
        return daoSession.queryRaw(DaoNormalModel.class,
                " where type = ? ", type);
    }

    public void insertMainHomeAdvertisementData(DaoNormalModel model) {
        getDaoSession().insert(model);
    }

    /**==================服务类的配置广告图============================**/

    /**
     * 查询弹窗服务类的配置广告图
     *
     * @param type TYPE_CONFIG_SERVICE
     */
    public List<DaoPicModel> loadAllDaoPicModelConfigDataByType(String type) {
        return getDaoSession().queryRaw(DaoPicModel.class,
                " where type = ? ", type);
    }

    /**
     * Returns the first row matching both type and identification, or null when none matches.
     */
    public DaoPicModel loadDaoPicModelConfigDataByIdentification(String type, String identification) {
        DaoPicModel daoPicModel = null;
        List<DaoPicModel> daoPicModelList = getDaoSession().queryRaw(DaoPicModel.class,
                " where type = ? and identification = ? ", type, identification);
        if (daoPicModelList != null && daoPicModelList.size() > 0) {
            daoPicModel = daoPicModelList.get(0);
        }
        return daoPicModel;
    }

    public void updateDaoPicModelConfigData(DaoPicModel daoPicModel) {
        getDaoSession().update(daoPicModel);
    }

    /**
     * Deletes at most one row, the first match, even when several rows share the same type and
     * identification.
     */
    public void deleteDaoPicModelConfigData (String type ,String identification){
        List<DaoPicModel> daoPicModelList = getDaoSession().queryRaw(DaoPicModel.class,
                " where type = ? and identification = ? ", type, identification);
        if (daoPicModelList != null && daoPicModelList.size() > 0) {
            getDaoSession().delete(daoPicModelList.get(0));
        }
    }

    /**
     * An empty result deletes nothing; otherwise each matching row is deleted one at a time.
     */
    public void deleteAllDaoPicModelConfigData(String type) {
        List<DaoPicModel> daoPicModelList = getDaoSession().queryRaw(DaoPicModel.class,
                " where type = ? ", type);
        if (daoPicModelList != null && daoPicModelList.size() > 0) {
            for (DaoPicModel daoPicModel : daoPicModelList) {
                getDaoSession().delete(daoPicModel);
            }
        }
    }

    public void deleteDaoPicModelConfigData(DaoPicModel daoPicModel) {
        getDaoSession().delete(daoPicModel);
    }

    public void insertDaoPicModelConfigData(DaoPicModel daoPicModel) {
        getDaoSession().insert(daoPicModel);
    }
    /**==================服务类的配置广告图============================**/
}
