/*
 * Maps SearchTag objects to rows of the SEARCH_TAG table for greenDAO. The static createTable and
 * dropTable manage the schema. The two bindValues overloads write an entity's fields into an
 * insert or update statement, and readKey and the readEntity pair turn cursor rows back into
 * entities. Column order is fixed by Properties: position 0 is the _id key and 1 is TAG_NAME, and
 * every bind index and cursor offset below follows that order. After an insert, greenDAO's base
 * class passes the new row id to updateKeyAfterInsert so the entity carries its key.
 */
package cc.fenvatec.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cc.fenvatec.bean.SearchTag;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEARCH_TAG".
 */
public class SearchTagDao extends AbstractDao<SearchTag, Long> {

    public static final String TABLENAME = "SEARCH_TAG";

    /**
     * Properties of entity SearchTag.
     */
    public static class Properties {
        /**
         * The fourth argument true marks _id as the primary key. Its ordinal 0 is the cursor
         * offset that readKey and readEntity use.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property TagName = new Property(1, String.class, "tagName", false, "TAG_NAME");
    }


    public SearchTagDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it does not
        // fail on an existing schema. _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite gives a
        // key to a row inserted with a NULL id. TAG_NAME has no NOT NULL, so null names are
        // stored.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_TAG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"TAG_NAME\" TEXT);"); // 1: tagName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_TAG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchTag entity) {
        // A null field is simply not bound below, so without this clear it would keep whatever the
        // statement's previous use had bound, instead of being NULL.
        stmt.clearBindings();

        // SQLite bind indices start at 1, so column 0 (_id) is index 1. Leaving _id unbound
        // inserts NULL, and SQLite then assigns the key.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String tagName = entity.getTagName();
        if (tagName != null) {
            stmt.bindString(2, tagName);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchTag entity) {
        // Same binding as the SQLiteStatement overload, for greenDAO's Database abstraction. The
        // two must stay in step if a column is added.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String tagName = entity.getTagName();
        if (tagName != null) {
            stmt.bindString(2, tagName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so column k is read at
        // offset + k. A NULL key gives null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SearchTag readEntity(Cursor cursor, int offset) {
        // The constructor takes (_id, tagName) in Properties order. NULL columns give null fields
        // rather than 0 or an empty string.
        SearchTag entity = new SearchTag( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // tagName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SearchTag entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTagName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(SearchTag entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY, the row id SQLite returns is the key itself. Storing
        // it lets later updates and deletes find this row.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SearchTag entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchTag entity) {
        // An entity with a null _id counts as not yet stored, so it has no key to update or delete
        // by.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
