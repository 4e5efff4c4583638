/*
 * greenDAO entry point for schema version 5, with one registered DAO, TaskInfoEntityDao.
 * createAllTables and dropAllTables delegate to that DAO. OpenHelper builds the tables on a fresh
 * database, and DevOpenHelper answers any version change by dropping the tables and recreating
 * them, which loses stored rows. newDevSession chains a DevOpenHelper, its writable database, a
 * master and a session.
 */
package com.app.buffzs.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 5): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Both helper constructors pass this value, so raising it makes DevOpenHelper.onUpgrade wipe
     * the task table on existing databases.
     */
    public static final int SCHEMA_VERSION = 5;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        TaskInfoEntityDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        TaskInfoEntityDao.dropTable(db, ifExists);
    }

    public static DaoSession newDevSession(Context context, String name) {
        // Each call builds a new helper and master, so sessions from repeated calls do not share
        // an identity scope.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    /**
     * Wraps a raw Android SQLiteDatabase in greenDAO's StandardDatabase and hands off to the other
     * constructor.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration fills daoConfigMap, and each session later clones its TaskInfoEntityDao
        // config from that map.
        registerDaoClass(TaskInfoEntityDao.class);
    }

    public DaoSession newSession() {
        // Defaults to a session identity scope, so an entity loaded twice in one session comes
        // back as the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in
     * {@link OpenHelper#onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passing false means table creation fails if the table already exists.
            createAllTables(db, false);
        }
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     */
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
            // ifExists true keeps the drop from failing when the table is absent; onCreate then
            // rebuilds it empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
