/*
 * Opens the greenDAO database through the generated DaoOpenHelper and migrates tables when the
 * schema version rises. onUpgrade gives MigrationHelper.migrate a listener that drops and
 * recreates all tables through DaoMaster, along with the DAO classes whose tables it migrates.
 */
package com.caltavio.greendaolibrary.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;

import org.greenrobot.greendao.database.Database;

import zenbelix.DaoMaster;
import zenbelix.DaoNormalModelDao;
import zenbelix.DaoPicModelDao;

/**
 * 数据库操作类
 */

public class SQLiteOpenHelper extends DaoMaster.DaoOpenHelper {
    public SQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * An entity's Dao class must be added to the list passed to migrate, or that entity is not
     * included in the migration.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        //这个是帮助升级的类
        MigrationHelper.migrate(db,
                new MigrationHelper.ReCreateAllTableListener() {
                    @Override
                    public void onCreateAllTables(Database db, boolean ifNotExists) {
                        DaoMaster.createAllTables(db, ifNotExists);
                    }

                    @Override
                    public void onDropAllTables(Database db, boolean ifExists) {
                        DaoMaster.dropAllTables(db, ifExists);
                    }
                }, DaoNormalModelDao.class,DaoPicModelDao.class);

    }
}
