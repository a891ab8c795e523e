/*
 * Maps VideoInfo objects to and from the SQLite table VIDEO_INFO for the greenDAO framework. The
 * Properties class, the column list in createTable, the 1-based bind slots in both bindValues
 * methods and the 0-based cursor reads in both readEntity methods all follow one column order, 0
 * to 40, so they must change together. On insert, the base AbstractDao binds an entity through
 * bindValues and then passes the new row id to updateKeyAfterInsert. On query, it builds or
 * refills entities through readEntity, using readKey, getKey and hasKey to work with the _id
 * primary key.
 */
package cc.fenvatec.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cc.fenvatec.bean.response.VideoInfo;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VIDEO_INFO".
 */
public class VideoInfoDao extends AbstractDao<VideoInfo, Long> {

    /**
     * Table name, matching the quoted name used by createTable and dropTable.
     */
    public static final String TABLENAME = "VIDEO_INFO";

    /**
     * Properties of entity VideoInfo.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its ordinal, which equals the column's position in
         * createTable and its cursor index relative to offset in readEntity; the bind slot is that
         * ordinal plus one. Only _id is flagged as the primary key (fourth argument true).
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property RoomId = new Property(2, String.class, "roomId", false, "ROOM_ID");
        public final static Property Pic = new Property(3, String.class, "pic", false, "PIC");
        public final static Property Type = new Property(4, String.class, "type", false, "TYPE");
        public final static Property Id = new Property(5, Integer.class, "id", false, "ID");
        public final static Property Weight = new Property(6, Integer.class, "weight", false, "WEIGHT");
        /**
         * CreatTime (ordinal 7, column CREAT_TIME) and CreateTime (ordinal 11, column CREATE_TIME)
         * are separate columns with separate getters; binding or reading one never touches the
         * other.
         */
        public final static Property CreatTime = new Property(7, String.class, "creatTime", false, "CREAT_TIME");
        public final static Property VName = new Property(8, String.class, "vName", false, "V_NAME");
        public final static Property VPic = new Property(9, String.class, "vPic", false, "V_PIC");
        public final static Property VPicTow = new Property(10, String.class, "vPicTow", false, "V_PIC_TOW");
        public final static Property CreateTime = new Property(11, String.class, "createTime", false, "CREATE_TIME");
        /**
         * A primitive boolean, so the column is declared NOT NULL and is always bound as 1 or 0,
         * never left NULL.
         */
        public final static Property Flag = new Property(12, boolean.class, "flag", false, "FLAG");
        public final static Property Url = new Property(13, String.class, "url", false, "URL");
        public final static Property VDetailId = new Property(14, Integer.class, "vDetailId", false, "V_DETAIL_ID");
        public final static Property VTitle = new Property(15, String.class, "vTitle", false, "V_TITLE");
        public final static Property VUrlType = new Property(16, String.class, "vUrlType", false, "V_URL_TYPE");
        public final static Property VRemake = new Property(17, String.class, "vRemake", false, "V_REMAKE");
        public final static Property VTest1 = new Property(18, String.class, "vTest1", false, "V_TEST1");
        public final static Property VTest2 = new Property(19, String.class, "vTest2", false, "V_TEST2");
        public final static Property VCreateTime = new Property(20, String.class, "vCreateTime", false, "V_CREATE_TIME");
        public final static Property VUrl = new Property(21, String.class, "vUrl", false, "V_URL");
        public final static Property VTypeId = new Property(22, Integer.class, "vTypeId", false, "V_TYPE_ID");
        /**
         * Date properties are stored as INTEGER epoch milliseconds: bindValues writes getTime()
         * and readEntity wraps the long back in a new Date.
         */
        public final static Property DbCreateTime = new Property(23, java.util.Date.class, "dbCreateTime", false, "DB_CREATE_TIME");
        public final static Property RecommendType = new Property(24, Integer.class, "recommendType", false, "RECOMMEND_TYPE");
        /**
         * A primitive int, so the IS_LIVE column is NOT NULL and is bound on every insert,
         * defaulting to whatever the entity holds (0 for an unset int field).
         */
        public final static Property IsLive = new Property(25, int.class, "isLive", false, "IS_LIVE");
        public final static Property VClass = new Property(26, String.class, "vClass", false, "V_CLASS");
        public final static Property VWriter = new Property(27, String.class, "vWriter", false, "V_WRITER");
        public final static Property VActor = new Property(28, String.class, "vActor", false, "V_ACTOR");
        public final static Property VBlurb = new Property(29, String.class, "vBlurb", false, "V_BLURB");
        public final static Property VArea = new Property(30, String.class, "vArea", false, "V_AREA");
        public final static Property VLang = new Property(31, String.class, "vLang", false, "V_LANG");
        public final static Property VYear = new Property(32, String.class, "vYear", false, "V_YEAR");
        public final static Property VScore = new Property(33, String.class, "vScore", false, "V_SCORE");
        public final static Property VContent = new Property(34, String.class, "vContent", false, "V_CONTENT");
        public final static Property SqlDate = new Property(35, Date.class, "sqlDate", false, "SQL_DATE");
        public final static Property PlayProgress = new Property(36, Integer.class, "playProgress", false, "PLAY_PROGRESS");
        public final static Property MemoryProgress = new Property(37, Integer.class, "memoryProgress", false, "MEMORY_PROGRESS");
        /**
         * Unlike MemoryProgress (Integer, read with getInt), this one is a Long and is bound and
         * read as a full 64-bit value, so values past the int range survive the round trip.
         */
        public final static Property MemoryProgressNew = new Property(38, Long.class, "memoryProgressNew", false, "MEMORY_PROGRESS_NEW");
        public final static Property ResourcePosition = new Property(39, Integer.class, "resourcePosition", false, "RESOURCE_POSITION");
        public final static Property MemoryIndex = new Property(40, Integer.class, "memoryIndex", false, "MEMORY_INDEX");
    }


    /**
     * The config carries the table metadata and statements the base class uses; the session is
     * passed on so the base class can link this DAO to the other DAOs of the same session.
     */
    public VideoInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes the ordinals everywhere else. _id is INTEGER PRIMARY KEY, which
        // in SQLite aliases the rowid, so the row id returned by an insert is the _id value. Only
        // FLAG and IS_LIVE are NOT NULL; every other column accepts NULL, which is how null entity
        // fields are stored.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"NAME\" TEXT," + // 1: name
                "\"ROOM_ID\" TEXT," + // 2: roomId
                "\"PIC\" TEXT," + // 3: pic
                "\"TYPE\" TEXT," + // 4: type
                "\"ID\" INTEGER," + // 5: id
                "\"WEIGHT\" INTEGER," + // 6: weight
                "\"CREAT_TIME\" TEXT," + // 7: creatTime
                "\"V_NAME\" TEXT," + // 8: vName
                "\"V_PIC\" TEXT," + // 9: vPic
                "\"V_PIC_TOW\" TEXT," + // 10: vPicTow
                "\"CREATE_TIME\" TEXT," + // 11: createTime
                "\"FLAG\" INTEGER NOT NULL ," + // 12: flag
                "\"URL\" TEXT," + // 13: url
                "\"V_DETAIL_ID\" INTEGER," + // 14: vDetailId
                "\"V_TITLE\" TEXT," + // 15: vTitle
                "\"V_URL_TYPE\" TEXT," + // 16: vUrlType
                "\"V_REMAKE\" TEXT," + // 17: vRemake
                "\"V_TEST1\" TEXT," + // 18: vTest1
                "\"V_TEST2\" TEXT," + // 19: vTest2
                "\"V_CREATE_TIME\" TEXT," + // 20: vCreateTime
                "\"V_URL\" TEXT," + // 21: vUrl
                "\"V_TYPE_ID\" INTEGER," + // 22: vTypeId
                "\"DB_CREATE_TIME\" INTEGER," + // 23: dbCreateTime
                "\"RECOMMEND_TYPE\" INTEGER," + // 24: recommendType
                "\"IS_LIVE\" INTEGER NOT NULL ," + // 25: isLive
                "\"V_CLASS\" TEXT," + // 26: vClass
                "\"V_WRITER\" TEXT," + // 27: vWriter
                "\"V_ACTOR\" TEXT," + // 28: vActor
                "\"V_BLURB\" TEXT," + // 29: vBlurb
                "\"V_AREA\" TEXT," + // 30: vArea
                "\"V_LANG\" TEXT," + // 31: vLang
                "\"V_YEAR\" TEXT," + // 32: vYear
                "\"V_SCORE\" TEXT," + // 33: vScore
                "\"V_CONTENT\" TEXT," + // 34: vContent
                "\"SQL_DATE\" INTEGER," + // 35: sqlDate
                "\"PLAY_PROGRESS\" INTEGER," + // 36: playProgress
                "\"MEMORY_PROGRESS\" INTEGER," + // 37: memoryProgress
                "\"MEMORY_PROGRESS_NEW\" INTEGER," + // 38: memoryProgressNew
                "\"RESOURCE_POSITION\" INTEGER," + // 39: resourcePosition
                "\"MEMORY_INDEX\" INTEGER);"); // 40: memoryIndex
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is absent is a no-op rather than an SQL error;
        // all rows are lost either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Fills the insert statement's parameters from the entity, slot = property ordinal + 1 because
     * SQLite bind indexes are 1-based. For example, name has ordinal 1 and goes to slot 2, and
     * memoryIndex has ordinal 40 and goes to slot 41.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoInfo entity) {
        // The compiled statement is reused across entities, so earlier values must be cleared
        // first; a null field then skips its bind and the slot stays NULL instead of carrying the
        // previous entity's value.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            // When _id is null the slot is left NULL, and SQLite assigns a new rowid on insert,
            // which updateKeyAfterInsert then copies back into the entity.
            stmt.bindLong(1, _id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(3, roomId);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(4, pic);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }
 
        Integer id = entity.getId();
        if (id != null) {
            // Integer fields widen to long for bindLong; reading back with getInt restores the
            // same value because it came from an int.
            stmt.bindLong(6, id);
        }
 
        Integer weight = entity.getWeight();
        if (weight != null) {
            stmt.bindLong(7, weight);
        }
 
        String creatTime = entity.getCreatTime();
        if (creatTime != null) {
            stmt.bindString(8, creatTime);
        }
 
        String vName = entity.getVName();
        if (vName != null) {
            stmt.bindString(9, vName);
        }
 
        String vPic = entity.getVPic();
        if (vPic != null) {
            stmt.bindString(10, vPic);
        }
 
        String vPicTow = entity.getVPicTow();
        if (vPicTow != null) {
            stmt.bindString(11, vPicTow);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(12, createTime);
        }
        // The boolean is stored as 1 or 0 and is bound even when false, which the NOT NULL
        // constraint on FLAG requires.
        stmt.bindLong(13, entity.getFlag() ? 1L: 0L);
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(14, url);
        }
 
        Integer vDetailId = entity.getVDetailId();
        if (vDetailId != null) {
            stmt.bindLong(15, vDetailId);
        }
 
        String vTitle = entity.getVTitle();
        if (vTitle != null) {
            stmt.bindString(16, vTitle);
        }
 
        String vUrlType = entity.getVUrlType();
        if (vUrlType != null) {
            stmt.bindString(17, vUrlType);
        }
 
        String vRemake = entity.getVRemake();
        if (vRemake != null) {
            stmt.bindString(18, vRemake);
        }
 
        String vTest1 = entity.getVTest1();
        if (vTest1 != null) {
            stmt.bindString(19, vTest1);
        }
 
        String vTest2 = entity.getVTest2();
        if (vTest2 != null) {
            stmt.bindString(20, vTest2);
        }
 
        String vCreateTime = entity.getVCreateTime();
        if (vCreateTime != null) {
            stmt.bindString(21, vCreateTime);
        }
 
        String VUrl = entity.getVUrl();
        if (VUrl != null) {
            stmt.bindString(22, VUrl);
        }
 
        Integer vTypeId = entity.getVTypeId();
        if (vTypeId != null) {
            stmt.bindLong(23, vTypeId);
        }
 
        java.util.Date dbCreateTime = entity.getDbCreateTime();
        if (dbCreateTime != null) {
            // Stores the Date as milliseconds since the epoch; a Date of 1000 ms after the epoch
            // is written as 1000 and read back by readEntity as new Date(1000).
            stmt.bindLong(24, dbCreateTime.getTime());
        }
 
        Integer recommendType = entity.getRecommendType();
        if (recommendType != null) {
            stmt.bindLong(25, recommendType);
        }
        // Bound unconditionally because getIsLive returns a primitive int and IS_LIVE is NOT NULL.
        stmt.bindLong(26, entity.getIsLive());
 
        String vClass = entity.getVClass();
        if (vClass != null) {
            stmt.bindString(27, vClass);
        }
 
        String vWriter = entity.getVWriter();
        if (vWriter != null) {
            stmt.bindString(28, vWriter);
        }
 
        String vActor = entity.getVActor();
        if (vActor != null) {
            stmt.bindString(29, vActor);
        }
 
        String vBlurb = entity.getVBlurb();
        if (vBlurb != null) {
            stmt.bindString(30, vBlurb);
        }
 
        String vArea = entity.getVArea();
        if (vArea != null) {
            stmt.bindString(31, vArea);
        }
 
        String vLang = entity.getVLang();
        if (vLang != null) {
            stmt.bindString(32, vLang);
        }
 
        String vYear = entity.getVYear();
        if (vYear != null) {
            stmt.bindString(33, vYear);
        }
 
        String vScore = entity.getVScore();
        if (vScore != null) {
            stmt.bindString(34, vScore);
        }
 
        String vContent = entity.getVContent();
        if (vContent != null) {
            stmt.bindString(35, vContent);
        }
 
        java.util.Date SqlDate = entity.getSqlDate();
        if (SqlDate != null) {
            // Same millisecond encoding as dbCreateTime, at slot 36 for ordinal 35.
            stmt.bindLong(36, SqlDate.getTime());
        }
 
        Integer PlayProgress = entity.getPlayProgress();
        if (PlayProgress != null) {
            stmt.bindLong(37, PlayProgress);
        }
 
        Integer memoryProgress = entity.getMemoryProgress();
        if (memoryProgress != null) {
            stmt.bindLong(38, memoryProgress);
        }
 
        Long memoryProgressNew = entity.getMemoryProgressNew();
        if (memoryProgressNew != null) {
            // Bound as the full long; no narrowing to int takes place here.
            stmt.bindLong(39, memoryProgressNew);
        }
 
        Integer ResourcePosition = entity.getResourcePosition();
        if (ResourcePosition != null) {
            stmt.bindLong(40, ResourcePosition);
        }
 
        Integer MemoryIndex = entity.getMemoryIndex();
        if (MemoryIndex != null) {
            // Last slot, 41, for ordinal 40; the slot count has to equal the column count of the
            // insert statement the base class prepares.
            stmt.bindLong(41, MemoryIndex);
        }
    }

    /**
     * Same mapping as the SQLiteStatement overload, but against greenDAO's DatabaseStatement
     * wrapper; the base class picks one or the other depending on the statement type it holds, so
     * any column change must be made in both methods identically.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoInfo entity) {
        // Clears parameters from the previous use of this reused statement so that skipped null
        // fields end up NULL.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(3, roomId);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(4, pic);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }
 
        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(6, id);
        }
 
        Integer weight = entity.getWeight();
        if (weight != null) {
            stmt.bindLong(7, weight);
        }
 
        String creatTime = entity.getCreatTime();
        if (creatTime != null) {
            stmt.bindString(8, creatTime);
        }
 
        String vName = entity.getVName();
        if (vName != null) {
            stmt.bindString(9, vName);
        }
 
        String vPic = entity.getVPic();
        if (vPic != null) {
            stmt.bindString(10, vPic);
        }
 
        String vPicTow = entity.getVPicTow();
        if (vPicTow != null) {
            stmt.bindString(11, vPicTow);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(12, createTime);
        }
        // Boolean encoded as 1 or 0, matching the NOT NULL FLAG column and the != 0 test in
        // readEntity.
        stmt.bindLong(13, entity.getFlag() ? 1L: 0L);
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(14, url);
        }
 
        Integer vDetailId = entity.getVDetailId();
        if (vDetailId != null) {
            stmt.bindLong(15, vDetailId);
        }
 
        String vTitle = entity.getVTitle();
        if (vTitle != null) {
            stmt.bindString(16, vTitle);
        }
 
        String vUrlType = entity.getVUrlType();
        if (vUrlType != null) {
            stmt.bindString(17, vUrlType);
        }
 
        String vRemake = entity.getVRemake();
        if (vRemake != null) {
            stmt.bindString(18, vRemake);
        }
 
        String vTest1 = entity.getVTest1();
        if (vTest1 != null) {
            stmt.bindString(19, vTest1);
        }
 
        String vTest2 = entity.getVTest2();
        if (vTest2 != null) {
            stmt.bindString(20, vTest2);
        }
 
        String vCreateTime = entity.getVCreateTime();
        if (vCreateTime != null) {
            stmt.bindString(21, vCreateTime);
        }
 
        String VUrl = entity.getVUrl();
        if (VUrl != null) {
            stmt.bindString(22, VUrl);
        }
 
        Integer vTypeId = entity.getVTypeId();
        if (vTypeId != null) {
            stmt.bindLong(23, vTypeId);
        }
 
        java.util.Date dbCreateTime = entity.getDbCreateTime();
        if (dbCreateTime != null) {
            stmt.bindLong(24, dbCreateTime.getTime());
        }
 
        Integer recommendType = entity.getRecommendType();
        if (recommendType != null) {
            stmt.bindLong(25, recommendType);
        }
        // Always bound, as in the other overload, since isLive is a primitive.
        stmt.bindLong(26, entity.getIsLive());
 
        String vClass = entity.getVClass();
        if (vClass != null) {
            stmt.bindString(27, vClass);
        }
 
        String vWriter = entity.getVWriter();
        if (vWriter != null) {
            stmt.bindString(28, vWriter);
        }
 
        String vActor = entity.getVActor();
        if (vActor != null) {
            stmt.bindString(29, vActor);
        }
 
        String vBlurb = entity.getVBlurb();
        if (vBlurb != null) {
            stmt.bindString(30, vBlurb);
        }
 
        String vArea = entity.getVArea();
        if (vArea != null) {
            stmt.bindString(31, vArea);
        }
 
        String vLang = entity.getVLang();
        if (vLang != null) {
            stmt.bindString(32, vLang);
        }
 
        String vYear = entity.getVYear();
        if (vYear != null) {
            stmt.bindString(33, vYear);
        }
 
        String vScore = entity.getVScore();
        if (vScore != null) {
            stmt.bindString(34, vScore);
        }
 
        String vContent = entity.getVContent();
        if (vContent != null) {
            stmt.bindString(35, vContent);
        }
 
        java.util.Date SqlDate = entity.getSqlDate();
        if (SqlDate != null) {
            stmt.bindLong(36, SqlDate.getTime());
        }
 
        Integer PlayProgress = entity.getPlayProgress();
        if (PlayProgress != null) {
            stmt.bindLong(37, PlayProgress);
        }
 
        Integer memoryProgress = entity.getMemoryProgress();
        if (memoryProgress != null) {
            stmt.bindLong(38, memoryProgress);
        }
 
        Long memoryProgressNew = entity.getMemoryProgressNew();
        if (memoryProgressNew != null) {
            stmt.bindLong(39, memoryProgressNew);
        }
 
        Integer ResourcePosition = entity.getResourcePosition();
        if (ResourcePosition != null) {
            stmt.bindLong(40, ResourcePosition);
        }
 
        Integer MemoryIndex = entity.getMemoryIndex();
        if (MemoryIndex != null) {
            stmt.bindLong(41, MemoryIndex);
        }
    }

    /**
     * Returns the entity's _id, or null both for a null entity and for an entity that has not been
     * inserted yet and has no id.
     */
    @Override
    public Long getKey(VideoInfo entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }
    
    /**
     * Builds a new entity from the cursor's current row, reading column offset + ordinal; offset
     * lets the columns start past other columns in the row. With offset 0, vName is read from
     * column 8; with offset 3 it comes from column 11. Nullable columns are checked with isNull
     * first so NULL becomes a Java null instead of a 0 or empty value.
     */
    @Override
    public VideoInfo readEntity(Cursor cursor, int offset) {
        // Arguments go to the VideoInfo constructor in ordinal order 0 to 40, so this order must
        // match the constructor's parameter list as well as the table. Flag and isLive are read
        // without an isNull check because their columns are NOT NULL.
        VideoInfo entity = new VideoInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // roomId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pic
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // type
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // id
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // weight
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // creatTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // vName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // vPic
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // vPicTow
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // createTime
            cursor.getShort(offset + 12) != 0, // flag
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // url
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // vDetailId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // vTitle
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // vUrlType
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // vRemake
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // vTest1
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // vTest2
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // vCreateTime
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // vUrl
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // vTypeId
            cursor.isNull(offset + 23) ? null : new java.util.Date(cursor.getLong(offset + 23)), // dbCreateTime
            cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24), // recommendType
            cursor.getInt(offset + 25), // isLive
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // vClass
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // vWriter
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // vActor
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // vBlurb
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // vArea
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // vLang
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // vYear
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // vScore
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // vContent
            cursor.isNull(offset + 35) ? null : new java.util.Date(cursor.getLong(offset + 35)), // sqlDate
            cursor.isNull(offset + 36) ? null : cursor.getInt(offset + 36), // playProgress
            cursor.isNull(offset + 37) ? null : cursor.getInt(offset + 37), // memoryProgress
            cursor.isNull(offset + 38) ? null : cursor.getLong(offset + 38), // memoryProgressNew
            cursor.isNull(offset + 39) ? null : cursor.getInt(offset + 39), // resourcePosition
            cursor.isNull(offset + 40) ? null : cursor.getInt(offset + 40) // memoryIndex
        );
        // The new entity carries its _id from column offset + 0, so a caller can use getKey on it
        // right away.
        return entity;
    }
    
    /**
     * Overwrites every field of an existing entity from the current row, using the same offset +
     * ordinal indexes and null handling as the constructing overload; fields whose column is NULL
     * are set to null rather than left unchanged.
     */
    @Override
    public void readEntity(Cursor cursor, VideoInfo entity, int offset) {
        // A NULL _id column gives a null key, which makes hasKey return false for this entity.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRoomId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPic(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setId(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setWeight(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setCreatTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVPic(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVPicTow(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCreateTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // FLAG is NOT NULL, so no isNull check is made; any nonzero stored value reads as true,
        // zero as false.
        entity.setFlag(cursor.getShort(offset + 12) != 0);
        entity.setUrl(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setVDetailId(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setVTitle(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setVUrlType(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setVRemake(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setVTest1(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setVTest2(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setVCreateTime(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setVUrl(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setVTypeId(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        // Rebuilds the Date from stored milliseconds; a NULL column yields null rather than the
        // epoch.
        entity.setDbCreateTime(cursor.isNull(offset + 23) ? null : new java.util.Date(cursor.getLong(offset + 23)));
        entity.setRecommendType(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24));
        // Read directly as an int without a NULL check, because IS_LIVE is declared NOT NULL.
        entity.setIsLive(cursor.getInt(offset + 25));
        entity.setVClass(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setVWriter(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setVActor(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setVBlurb(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setVArea(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setVLang(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setVYear(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setVScore(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setVContent(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setSqlDate(cursor.isNull(offset + 35) ? null : new java.util.Date(cursor.getLong(offset + 35)));
        entity.setPlayProgress(cursor.isNull(offset + 36) ? null : cursor.getInt(offset + 36));
        entity.setMemoryProgress(cursor.isNull(offset + 37) ? null : cursor.getInt(offset + 37));
        // Read with getLong so large values written by bindValues come back whole.
        entity.setMemoryProgressNew(cursor.isNull(offset + 38) ? null : cursor.getLong(offset + 38));
        entity.setResourcePosition(cursor.isNull(offset + 39) ? null : cursor.getInt(offset + 39));
        // Final column, ordinal 40; after this every field of the entity has been replaced.
        entity.setMemoryIndex(cursor.isNull(offset + 40) ? null : cursor.getInt(offset + 40));
    }
    
    /**
     * Called after an insert with the new row's id; since _id aliases the rowid, writing it into
     * the entity gives the object the key that later updates, deletes and key lookups use. The
     * same value is returned as the entity's key.
     */
    @Override
    protected final Long updateKeyAfterInsert(VideoInfo entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }
    
    /**
     * Reads only the _id column at offset + 0, giving null for a NULL column, so the base class
     * can get a row's key without building the whole entity.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Reports whether the entity already carries a primary key; an entity built with a null _id
     * returns false until an insert sets it through updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(VideoInfo entity) {
        return entity.get_id() != null;
    }

    /**
     * Returning true lets the base class write the generated key back into entities after insert
     * and treat them as updatable by key.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
