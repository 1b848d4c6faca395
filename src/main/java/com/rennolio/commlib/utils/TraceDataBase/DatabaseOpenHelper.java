/*
 * Hands out one shared xUtils DbManager for recording.db at version 1. The private constructor
 * opens it and stores it in the static field, and the first getInstance call runs that
 * constructor. Write-ahead logging is switched on each time the database opens.
 */
package com.rennolio.commlib.utils.TraceDataBase;

import org.xutils.DbManager;
import org.xutils.x;

/**
 * DbUtils管理类
 */
public class DatabaseOpenHelper {

    private final String DB_NAME = "recording.db";
    private final int VERSION = 1;
    private static DbManager dbManager;
    //DB信息
    private DbManager.DaoConfig daoConfig = new DbManager.DaoConfig()
            .setDbName(DB_NAME)
            .setDbVersion(VERSION)
            .setDbOpenListener(new DbManager.DbOpenListener() {
                @Override
                public void onDbOpened(DbManager db) {
                    db.getDatabase().enableWriteAheadLogging();//开启支持并发读写
                }
            })
            .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                // The upgrade hook is empty, so raising VERSION runs no migration steps.
                @Override
                public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
                }
            });

    private DatabaseOpenHelper() {
        // 创建数据库
        dbManager = x.getDb(daoConfig);
    }


    public static DbManager getInstance() {
        if (dbManager == null) {
            new DatabaseOpenHelper();
        }
        return dbManager;
    }
}
