/*
 * Sets up the greenDAO schema at version 3 for the download-item and user tables. The static
 * helpers create or drop both tables. OpenHelper creates them when the database file is new, and
 * DevOpenHelper handles any version change by dropping and recreating both, which discards their
 * rows. A DaoMaster wraps an open database and registers both DAO classes so their configs land in
 * daoConfigMap, and newSession builds a DaoSession from those configs. The call order is open
 * helper, writable database, DaoMaster, then newSession.
 */
package com.gartanex.vr.goddess.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * 提供数据库表的创建与删除方法，以及创建session
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helpers as the file's version, and to the base DaoMaster. Raising it
     * makes SQLite call onUpgrade with the stored version as oldVersion.
     */
    public static final int SCHEMA_VERSION = 3;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // ifNotExists true adds IF NOT EXISTS, so repeating the call on an existing schema does
        // not fail. onCreate passes false because the file is new.
        DownloadTaskItemDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists false, dropping an absent table makes execSQL throw. DevOpenHelper passes
        // true.
        DownloadTaskItemDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
    }

    /** Opens a development database and returns a new session on it. */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file and runs onCreate or DevOpenHelper.onUpgrade as
        // needed, so a file stored at a lower version loses all rows here.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    /**
     * Leaves onUpgrade to subclasses: DevOpenHelper drops and recreates, while
     * DatabaseUpgradeHelper runs migrations.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is enough because onCreate only runs for a database that has no version yet.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists true lets the drop succeed even if a table never existed under the old
            // version. onCreate then rebuilds both tables at the new schema.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database in greenDAO's Database interface, so both constructors
        // share one path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration adds a DaoConfig keyed by DAO class to daoConfigMap. DaoSession looks
        // both up by class and clones them, so a missing one would fail there.
        registerDaoClass(DownloadTaskItemDao.class);
        registerDaoClass(UserDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope caches entities by key inside the session, so loading the same row twice
        // returns the same object until clear is called.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
