/*
 * Defines the greenDAO schema, version 10, made of the SearchTag, CmsVodInfo and VideoInfo tables.
 * createAllTables and dropAllTables run each DAO's DDL on a given Database, and the open helpers
 * call them when SQLite reports a new or outdated file. A DaoMaster wraps an open database and
 * registers the three DAO classes into daoConfigMap. It then passes that map to every DaoSession
 * it creates.
 */
package cc.fenvatec.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * The helper compares this value with the version stored in the file. Raising it makes
     * DaoOpenHelper.onUpgrade run on existing installs, and that upgrade drops all stored rows.
     */
    public static final int SCHEMA_VERSION = 10;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        SearchTagDao.createTable(db, ifNotExists);
        CmsVodInfoDao.createTable(db, ifNotExists);
        VideoInfoDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        SearchTagDao.dropTable(db, ifExists);
        CmsVodInfoDao.dropTable(db, ifExists);
        VideoInfoDao.dropTable(db, ifExists);
    }

    public static abstract class SchemaOpenHelper extends DatabaseOpenHelper {
        public SchemaOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false emits a plain CREATE TABLE without IF NOT EXISTS, which only succeeds because
            // onCreate runs on a database that has no tables yet.
            createAllTables(db, false);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(SearchTagDao.class);
        registerDaoClass(CmsVodInfoDao.class);
        registerDaoClass(VideoInfoDao.class);
    }

    /**
     * The default Session scope caches entities per session, so loading the same row twice through
     * one session yields the same object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Recreates all tables on upgrade, discarding existing data.
     */
    public static class DaoOpenHelper extends SchemaOpenHelper {

        public DaoOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true so that a table missing from the old file does not abort the
            // upgrade before onCreate rebuilds everything.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
