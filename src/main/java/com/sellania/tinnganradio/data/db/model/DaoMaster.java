/*
 * Holds schema version 4 and the seven DAO classes that make up the database. The static helpers
 * create or drop every table; OpenHelper creates them all on first open, and DevOpenHelper
 * rebuilds them on a version upgrade. The constructor registers each DAO class so its config lands
 * in daoConfigMap, which newSession hands to each DaoSession it builds.
 */
package com.sellania.tinnganradio.data.db.model;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 4;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        BookmarkDao.createTable(db, ifNotExists);
        CategoryDao.createTable(db, ifNotExists);
        FavoriteDao.createTable(db, ifNotExists);
        HistoryDao.createTable(db, ifNotExists);
        NewsContentDao.createTable(db, ifNotExists);
        NotificationDao.createTable(db, ifNotExists);
        OfflineDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        BookmarkDao.dropTable(db, ifExists);
        CategoryDao.dropTable(db, ifExists);
        FavoriteDao.dropTable(db, ifExists);
        HistoryDao.dropTable(db, ifExists);
        NewsContentDao.dropTable(db, ifExists);
        NotificationDao.dropTable(db, ifExists);
        OfflineDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // This version, compared with the one stored in the file, is what decides whether
            // onUpgrade runs.
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is fine because the tables never exist here, either in a new file or right
            // after onUpgrade dropped them.
            createAllTables(db, false);
        }
    }
    
    /** Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Every table is dropped and recreated empty, so going from version 3 to 4 loses all
            // stored rows; IF EXISTS keeps an already absent table from failing the drop.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration is required: DaoSession looks up every one of these classes in
        // daoConfigMap and clones the result, which fails on a missing entry.
        registerDaoClass(BookmarkDao.class);
        registerDaoClass(CategoryDao.class);
        registerDaoClass(FavoriteDao.class);
        registerDaoClass(HistoryDao.class);
        registerDaoClass(NewsContentDao.class);
        registerDaoClass(NotificationDao.class);
        registerDaoClass(OfflineDao.class);
    }
    
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
