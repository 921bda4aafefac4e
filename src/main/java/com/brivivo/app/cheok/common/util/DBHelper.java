/*
 * Keeps one process-wide pair of xUtils database handles, the main database and the static
 * database, each opened lazily on first request. Getters and initStaticDb are synchronized on the
 * single instance, so a reopen cannot interleave with a lazy open. The static handle is the only
 * one that is ever replaced.
 */
package com.brivivo.app.cheok.common.util;

import org.xutils.DbManager;
import org.xutils.x;

import java.io.IOException;

/**
 * 本地数据库（xUtils DbManager），库文件都在应用的databases目录下：
 * 主库cheok.db存浏览记录、估价草稿、搜索和选城历史等，切换环境时整库删除；
 * 静态库cheok_static.db是SplashPresent在首次启动或版本更新时从assets复制来的基础数据
 * （地区、品牌车型、静态配置、路由配置等），之后由同步任务更新。复制完成后调用initStaticDb重新打开。
 */
public class DBHelper {

    private static final String MAIN_DB_NAME = "cheok.db";
    private static final int MAIN_DB_VERSION = 1;
    private static final String STATIC_DB_NAME = "cheok_static.db";
    private static final int STATIC_DB_VERSION = 1;

    /**
     * Created by getInstance on first call and kept for the life of the process.
     */
    private static DBHelper sDBHelper;
    private DbManager mMainDb;
    private DbManager mStaticDb;

    private DBHelper() {
    }

    public static synchronized DBHelper getInstance() {
        if (sDBHelper == null) {
            sDBHelper = new DBHelper();
        }
        return sDBHelper;
    }

    public synchronized DbManager getMainDbUtil() {
        if (mMainDb == null) {
            mMainDb = x.getDb(new DbManager.DaoConfig()
                    .setDbName(MAIN_DB_NAME)
                    .setDbVersion(MAIN_DB_VERSION));
        }
        return mMainDb;
    }

    public synchronized DbManager getDbStaticUtil() {
        if (mStaticDb == null) {
            mStaticDb = x.getDb(getStaticDaoConfig());
        }
        return mStaticDb;
    }

    /**
     * assets中的静态库复制到databases目录后调用：关闭旧连接，打开新复制的库文件
     */
    public synchronized void initStaticDb() {
        // The old handle is closed first so the stale connection to the replaced file is not
        // reused; a failure to close is only logged and the new handle is opened anyway.
        if (mStaticDb != null) {
            try {
                mStaticDb.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        mStaticDb = x.getDb(getStaticDaoConfig());
    }

    private DbManager.DaoConfig getStaticDaoConfig() {
        return new DbManager.DaoConfig()
                .setDbName(STATIC_DB_NAME)
                .setDbVersion(STATIC_DB_VERSION)
                // 静态库的表和数据来自assets，版本号不同时也不能按xUtils的默认做法删表
                .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                    // Left empty so a version change keeps the copied tables instead of dropping
                    // them.
                    @Override
                    public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
                    }
                });
    }
}
