/*
 * Maps CmsVodInfo to one SQLite table through greenDAO's AbstractDao, keyed on the video id. Each
 * Properties ordinal is the column's place in CREATE TABLE. It is also its 0-based cursor offset
 * in readEntity and one less than its 1-based bind index in bindValues. For example, Duration has
 * ordinal 7, is read at offset + 7 and is bound at 8. A null field is left unbound and stored as
 * NULL, and reads back as null. The Boolean is stored as 0 or 1.
 */
package cc.fenvatec.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cc.fenvatec.bean.cms.CmsVodInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CMS_VOD_INFO", the watch history: one row per video, keyed on its vod id.
 */
public class CmsVodInfoDao extends AbstractDao<CmsVodInfo, Long> {

    /**
     * Must match the table name written in createTable and dropTable.
     */
    public static final String TABLENAME = "CMS_VOD_INFO";

    /**
     * Properties of entity CmsVodInfo.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only property marked as primary key; readKey, readEntity and bind
         * index 1 all depend on VOD_ID being first.
         */
        public final static Property VodId = new Property(0, Long.class, "vodId", true, "VOD_ID");
        public final static Property VodName = new Property(1, String.class, "vodName", false, "VOD_NAME");
        public final static Property VodPic = new Property(2, String.class, "vodPic", false, "VOD_PIC");
        public final static Property Remark = new Property(3, String.class, "remark", false, "REMARK");
        public final static Property VodPlayListPosition = new Property(4, Integer.class, "vodPlayListPosition", false, "VOD_PLAY_LIST_POSITION");
        public final static Property UrlPosition = new Property(5, Integer.class, "urlPosition", false, "URL_POSITION");
        public final static Property CurrentPosition = new Property(6, Long.class, "currentPosition", false, "CURRENT_POSITION");
        public final static Property Duration = new Property(7, Long.class, "duration", false, "DURATION");
        public final static Property CurrentPlayTime = new Property(8, Long.class, "currentPlayTime", false, "CURRENT_PLAY_TIME");
        public final static Property TopTime = new Property(9, Integer.class, "topTime", false, "TOP_TIME");
        public final static Property AfterTime = new Property(10, Integer.class, "afterTime", false, "AFTER_TIME");
        public final static Property TopAfterEnable = new Property(11, Boolean.class, "topAfterEnable", false, "TOP_AFTER_ENABLE");
        /**
         * The last ordinal; a new column needs ordinal 13, a CREATE TABLE entry, bind index 14 in
         * both bindValues and offset + 13 in readEntity, all kept in step.
         */
        public final static Property DataTime = new Property(12, Long.class, "dataTime", false, "DATA_TIME");
    }


    public CmsVodInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table is no error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes VOD_ID SQLite's rowid alias, so an insert with a NULL id gets
        // an id chosen by SQLite. The Boolean column is INTEGER because SQLite has no boolean
        // type.
        db.execSQL("CREATE TABLE " + constraint + "\"CMS_VOD_INFO\" (" + //
                "\"VOD_ID\" INTEGER PRIMARY KEY ," + // 0: vodId
                "\"VOD_NAME\" TEXT," + // 1: vodName
                "\"VOD_PIC\" TEXT," + // 2: vodPic
                "\"REMARK\" TEXT," + // 3: remark
                "\"VOD_PLAY_LIST_POSITION\" INTEGER," + // 4: vodPlayListPosition
                "\"URL_POSITION\" INTEGER," + // 5: urlPosition
                "\"CURRENT_POSITION\" INTEGER," + // 6: currentPosition
                "\"DURATION\" INTEGER," + // 7: duration
                "\"CURRENT_PLAY_TIME\" INTEGER," + // 8: currentPlayTime
                "\"TOP_TIME\" INTEGER," + // 9: topTime
                "\"AFTER_TIME\" INTEGER," + // 10: afterTime
                "\"TOP_AFTER_ENABLE\" INTEGER," + // 11: topAfterEnable
                "\"DATA_TIME\" INTEGER);"); // 12: dataTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws instead of being ignored.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CMS_VOD_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CmsVodInfo entity) {
        // Clearing first means a field skipped below as null binds NULL, rather than a value left
        // from an earlier entity on the same statement.
        stmt.clearBindings();

        Long vodId = entity.getVodId();
        // A null id stays unbound, so the row gets a rowid from SQLite that updateKeyAfterInsert
        // then copies back.
        if (vodId != null) {
            stmt.bindLong(1, vodId);
        }

        String vodName = entity.getVodName();
        if (vodName != null) {
            stmt.bindString(2, vodName);
        }

        String vodPic = entity.getVodPic();
        if (vodPic != null) {
            stmt.bindString(3, vodPic);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(4, remark);
        }

        Integer vodPlayListPosition = entity.getVodPlayListPosition();
        if (vodPlayListPosition != null) {
            // Integer values widen to long for bindLong; reading back with getInt narrows them
            // again.
            stmt.bindLong(5, vodPlayListPosition);
        }

        Integer urlPosition = entity.getUrlPosition();
        if (urlPosition != null) {
            stmt.bindLong(6, urlPosition);
        }

        Long currentPosition = entity.getCurrentPosition();
        if (currentPosition != null) {
            stmt.bindLong(7, currentPosition);
        }

        Long duration = entity.getDuration();
        if (duration != null) {
            stmt.bindLong(8, duration);
        }

        Long currentPlayTime = entity.getCurrentPlayTime();
        if (currentPlayTime != null) {
            stmt.bindLong(9, currentPlayTime);
        }

        Integer topTime = entity.getTopTime();
        if (topTime != null) {
            stmt.bindLong(10, topTime);
        }

        Integer afterTime = entity.getAfterTime();
        if (afterTime != null) {
            stmt.bindLong(11, afterTime);
        }

        Boolean topAfterEnable = entity.isTopAfterEnable();
        if (topAfterEnable != null) {
            // true stores 1 and false stores 0; a null stays NULL, so all three states survive a
            // round trip.
            stmt.bindLong(12, topAfterEnable ? 1L: 0L);
        }

        Long dataTime = entity.getDataTime();
        if (dataTime != null) {
            stmt.bindLong(13, dataTime);
        }
    }

    /**
     * Same bindings for greenDAO's Database statement wrapper; any change here must also be made
     * in the SQLiteStatement version above.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CmsVodInfo entity) {
        stmt.clearBindings();

        Long vodId = entity.getVodId();
        if (vodId != null) {
            stmt.bindLong(1, vodId);
        }

        String vodName = entity.getVodName();
        if (vodName != null) {
            stmt.bindString(2, vodName);
        }

        String vodPic = entity.getVodPic();
        if (vodPic != null) {
            stmt.bindString(3, vodPic);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(4, remark);
        }

        Integer vodPlayListPosition = entity.getVodPlayListPosition();
        if (vodPlayListPosition != null) {
            stmt.bindLong(5, vodPlayListPosition);
        }

        Integer urlPosition = entity.getUrlPosition();
        if (urlPosition != null) {
            stmt.bindLong(6, urlPosition);
        }

        Long currentPosition = entity.getCurrentPosition();
        if (currentPosition != null) {
            stmt.bindLong(7, currentPosition);
        }

        Long duration = entity.getDuration();
        if (duration != null) {
            stmt.bindLong(8, duration);
        }

        Long currentPlayTime = entity.getCurrentPlayTime();
        if (currentPlayTime != null) {
            stmt.bindLong(9, currentPlayTime);
        }

        Integer topTime = entity.getTopTime();
        if (topTime != null) {
            stmt.bindLong(10, topTime);
        }

        Integer afterTime = entity.getAfterTime();
        if (afterTime != null) {
            stmt.bindLong(11, afterTime);
        }

        Boolean topAfterEnable = entity.isTopAfterEnable();
        if (topAfterEnable != null) {
            stmt.bindLong(12, topAfterEnable ? 1L: 0L);
        }

        Long dataTime = entity.getDataTime();
        if (dataTime != null) {
            stmt.bindLong(13, dataTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset 0 is VOD_ID; a NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CmsVodInfo readEntity(Cursor cursor, int offset) {
        CmsVodInfo entity = new CmsVodInfo();
        // Builds a fresh entity and delegates to the filling overload, so both read paths share
        // one column mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CmsVodInfo entity, int offset) {
        // Each isNull check keeps NULL as null; calling getLong alone would turn NULL into 0.
        entity.setVodId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVodName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVodPic(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRemark(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVodPlayListPosition(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setUrlPosition(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setCurrentPosition(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setDuration(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setCurrentPlayTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setTopTime(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setAfterTime(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        // Any nonzero value reads true, so 1 gives true and 0 gives false, matching what
        // bindValues writes.
        entity.setTopAfterEnable(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setDataTime(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
    }

    @Override
    protected final Long updateKeyAfterInsert(CmsVodInfo entity, long rowId) {
        // Because VOD_ID aliases the rowid, rowId equals the id: inserting vodId 42 returns 42,
        // and a null id receives the value SQLite picked.
        entity.setVodId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CmsVodInfo entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getVodId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CmsVodInfo entity) {
        // Unlike getKey this dereferences the entity, so it must not be null; a null vodId means
        // the entity has no key yet.
        return entity.getVodId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO update existing rows by key as well as insert them.
        return true;
    }

}
