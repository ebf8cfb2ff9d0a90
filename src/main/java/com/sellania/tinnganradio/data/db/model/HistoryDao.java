/*
 * Maps History objects to and from rows of the SQLite table History through greenDAO's
 * AbstractDao, with stt as the auto-increment Long key. createTable and dropTable build and remove
 * the 31-column table. bindValues writes an entity's fields into a prepared statement by position,
 * and readKey and the two readEntity methods read them back from a Cursor by the same positions.
 * The column order in Properties, the CREATE TABLE text, the bind indexes and the cursor offsets
 * must stay in step, so adding or moving a column means changing all of them together. After an
 * insert the new row id is written back into stt, and entities passed to attachEntity receive the
 * DaoSession held since construction.
 */
package com.sellania.tinnganradio.data.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Long type argument is the key type, and it is taken from stt, not from the id field.
 */
public class HistoryDao extends AbstractDao<History, Long> {

    /**
     * Matches the quoted table name used in createTable and dropTable, so the two must change
     * together.
     */
    public static final String TABLENAME = "History";

    /**
     * Properties of entity History.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal is both the cursor offset used in readEntity and one less than the bind
         * index used in bindValues. Only Stt is flagged as the key.
         */
        public final static Property Stt = new Property(0, Long.class, "stt", true, "stt");
        /**
         * The field id is stored in column Id and is separate from the key stt; the table puts no
         * UNIQUE rule on Id, so several rows may hold the same id.
         */
        public final static Property Id = new Property(1, Long.class, "id", false, "Id");
        public final static Property Cid = new Property(2, Long.class, "Cid", false, "Cid");
        public final static Property Pid = new Property(3, Long.class, "Pid", false, "Pid");
        public final static Property Reads = new Property(4, Long.class, "Reads", false, "Reads");
        /**
         * Several properties have a Java name that differs from the column name only in case, such
         * as category in column Category. Raw SQL must use the column name, while conditions built
         * from these constants carry it already.
         */
        public final static Property Category = new Property(5, String.class, "category", false, "Category");
        public final static Property Cateevent = new Property(6, Long.class, "cateevent", false, "cateevent");
        public final static Property IdStory = new Property(7, Long.class, "idStory", false, "idStory");
        public final static Property IsRead = new Property(8, Long.class, "isRead", false, "isRead");
        public final static Property IsNghe = new Property(9, Long.class, "isNghe", false, "isNghe");
        public final static Property Comment = new Property(10, Long.class, "comment", false, "comment");
        public final static Property Type = new Property(11, Long.class, "type", false, "type");
        public final static Property TypeIcon = new Property(12, Long.class, "typeIcon", false, "typeIcon");
        public final static Property ContentType = new Property(13, Long.class, "contentType", false, "contentType");
        /**
         * Timestamp is the only property typed with primitive long, in line with its NOT NULL
         * column; readEntity takes its value without an isNull check.
         */
        public final static Property Timestamp = new Property(14, long.class, "Timestamp", false, "Timestamp");
        public final static Property DateAlarm = new Property(15, String.class, "DateAlarm", false, "DateAlarm");
        public final static Property DatePub = new Property(16, String.class, "DatePub", false, "DatePub");
        public final static Property Image = new Property(17, String.class, "Image", false, "Image");
        public final static Property Image169 = new Property(18, String.class, "Image169", false, "Image169");
        public final static Property Poster = new Property(19, String.class, "poster", false, "poster");
        public final static Property Like = new Property(20, Long.class, "Like", false, "Like");
        public final static Property Content = new Property(21, String.class, "Content", false, "Content");
        public final static Property Media_url = new Property(22, String.class, "Media_url", false, "Media_url");
        public final static Property Shapo = new Property(23, String.class, "Shapo", false, "Shapo");
        public final static Property Title = new Property(24, String.class, "Title", false, "Title");
        public final static Property Url = new Property(25, String.class, "Url", false, "Url");
        public final static Property Duration = new Property(26, String.class, "Duration", false, "Duration");
        public final static Property SourceName = new Property(27, String.class, "SourceName", false, "SourceName");
        public final static Property SourceIcon = new Property(28, String.class, "SourceIcon", false, "SourceIcon");
        public final static Property Sid = new Property(29, String.class, "sid", false, "sid");
        /**
         * UrlOrigin has the highest ordinal, 30, so rows have 31 columns and readEntity reads up
         * to offset+30.
         */
        public final static Property UrlOrigin = new Property(30, String.class, "UrlOrigin", false, "UrlOrigin");
    }

    /**
     * Set once in the constructor and handed to every entity that passes through attachEntity.
     */
    private DaoSession daoSession;


    /**
     * The session goes both to AbstractDao and to the field above, so the base class and
     * attachEntity use the same one.
     */
    public HistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "History" (...),
        // so running it against a database that already has the table does nothing instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column names are double-quoted, which lets a name such as Like, an SQL keyword, serve as
        // a column. stt is INTEGER PRIMARY KEY AUTOINCREMENT, so a NULL stt on insert gets a new
        // row id that is never reused from deleted rows. Of the other columns only Id and
        // Timestamp are NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"History\" (" +
                "\"stt\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: stt
                "\"Id\" INTEGER NOT NULL ," + // 1: id
                "\"Cid\" INTEGER," + // 2: cid
                "\"Pid\" INTEGER," + // 3: pid
                "\"Reads\" INTEGER," + // 4: reads
                "\"Category\" TEXT," + // 5: category
                "\"cateevent\" INTEGER," + // 6: cateevent
                "\"idStory\" INTEGER," + // 7: idStory
                "\"isRead\" INTEGER," + // 8: isRead
                "\"isNghe\" INTEGER," + // 9: isNghe
                "\"comment\" INTEGER," + // 10: comment
                "\"type\" INTEGER," + // 11: type
                "\"typeIcon\" INTEGER," + // 12: typeIcon
                "\"contentType\" INTEGER," + // 13: contentType
                "\"Timestamp\" INTEGER NOT NULL ," + // 14: timestamp
                "\"DateAlarm\" TEXT," + // 15: dateAlarm
                "\"DatePub\" TEXT," + // 16: datePub
                "\"Image\" TEXT," + // 17: image
                "\"Image169\" TEXT," + // 18: image169
                "\"poster\" TEXT," + // 19: poster
                "\"Like\" INTEGER," + // 20: like
                "\"Content\" TEXT," + // 21: content
                "\"Media_url\" TEXT," + // 22: media_url
                "\"Shapo\" TEXT," + // 23: shapo
                "\"Title\" TEXT," + // 24: title
                "\"Url\" TEXT," + // 25: url
                "\"Duration\" TEXT," + // 26: duration
                "\"SourceName\" TEXT," + // 27: sourceName
                "\"SourceIcon\" TEXT," + // 28: sourceIcon
                "\"sid\" TEXT," + // 29: sid
                "\"UrlOrigin\" TEXT);"); // 30: urlOrigin
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes SQLite raise an error; with
        // true it is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"History\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, History entity) {
        // Clearing first is what makes a skipped null field end up NULL: a reused statement would
        // otherwise keep the value bound for the previous entity at that index.
        stmt.clearBindings();

        Long stt = entity.getStt();
        // With stt null nothing is bound at index 1, so the insert receives a fresh AUTOINCREMENT
        // key; with stt set, the row is written under that key.
        if (stt != null) {
            stmt.bindLong(1, stt);
        }
        // Id is bound without a null check, in line with its NOT NULL column.
        stmt.bindLong(2, entity.getId());

        Long cid = entity.getCid();
        if (cid != null) {
            stmt.bindLong(3, cid);
        }

        Long pid = entity.getPid();
        if (pid != null) {
            stmt.bindLong(4, pid);
        }

        Long reads = entity.getReads();
        if (reads != null) {
            stmt.bindLong(5, reads);
        }

        String category = entity.getCategory();
        // String fields use bindString and the numeric fields bindLong, matching the TEXT and
        // INTEGER column types chosen in createTable.
        if (category != null) {
            stmt.bindString(6, category);
        }

        Long cateevent = entity.getCateevent();
        if (cateevent != null) {
            stmt.bindLong(7, cateevent);
        }

        Long idStory = entity.getIdStory();
        if (idStory != null) {
            stmt.bindLong(8, idStory);
        }

        Long isRead = entity.getIsRead();
        if (isRead != null) {
            stmt.bindLong(9, isRead);
        }

        Long isNghe = entity.getIsNghe();
        if (isNghe != null) {
            stmt.bindLong(10, isNghe);
        }

        Long comment = entity.getComment();
        if (comment != null) {
            stmt.bindLong(11, comment);
        }

        Long type = entity.getType();
        if (type != null) {
            stmt.bindLong(12, type);
        }

        Long typeIcon = entity.getTypeIcon();
        if (typeIcon != null) {
            stmt.bindLong(13, typeIcon);
        }

        Long contentType = entity.getContentType();
        if (contentType != null) {
            stmt.bindLong(14, contentType);
        }
        // Timestamp, ordinal 14, is bound at index 15 with no null check, as its column is NOT
        // NULL.
        stmt.bindLong(15, entity.getTimestamp());

        String dateAlarm = entity.getDateAlarm();
        if (dateAlarm != null) {
            stmt.bindString(16, dateAlarm);
        }

        String datePub = entity.getDatePub();
        if (datePub != null) {
            stmt.bindString(17, datePub);
        }

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(18, image);
        }

        String image169 = entity.getImage169();
        if (image169 != null) {
            stmt.bindString(19, image169);
        }

        String poster = entity.getPoster();
        if (poster != null) {
            stmt.bindString(20, poster);
        }

        Long like = entity.getLike();
        // Like is a numeric field placed among text fields, so its index 21 must be checked
        // against its ordinal 20 in Properties rather than inferred from the bindString calls
        // around it.
        if (like != null) {
            stmt.bindLong(21, like);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(22, content);
        }

        String media_url = entity.getMedia_url();
        if (media_url != null) {
            stmt.bindString(23, media_url);
        }

        String shapo = entity.getShapo();
        if (shapo != null) {
            stmt.bindString(24, shapo);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(25, title);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(26, url);
        }

        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(27, duration);
        }

        String sourceName = entity.getSourceName();
        if (sourceName != null) {
            stmt.bindString(28, sourceName);
        }

        String sourceIcon = entity.getSourceIcon();
        if (sourceIcon != null) {
            stmt.bindString(29, sourceIcon);
        }

        String sid = entity.getSid();
        if (sid != null) {
            stmt.bindString(30, sid);
        }

        String urlOrigin = entity.getUrlOrigin();
        if (urlOrigin != null) {
            // Index 31 is the last parameter and equals the column count, since UrlOrigin has
            // ordinal 30.
            stmt.bindString(31, urlOrigin);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, History entity) {
        stmt.clearBindings();

        Long stt = entity.getStt();
        if (stt != null) {
            stmt.bindLong(1, stt);
        }
        stmt.bindLong(2, entity.getId());

        Long cid = entity.getCid();
        if (cid != null) {
            stmt.bindLong(3, cid);
        }

        Long pid = entity.getPid();
        if (pid != null) {
            stmt.bindLong(4, pid);
        }

        Long reads = entity.getReads();
        if (reads != null) {
            stmt.bindLong(5, reads);
        }

        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(6, category);
        }

        Long cateevent = entity.getCateevent();
        if (cateevent != null) {
            stmt.bindLong(7, cateevent);
        }

        Long idStory = entity.getIdStory();
        if (idStory != null) {
            stmt.bindLong(8, idStory);
        }

        Long isRead = entity.getIsRead();
        if (isRead != null) {
            stmt.bindLong(9, isRead);
        }

        Long isNghe = entity.getIsNghe();
        if (isNghe != null) {
            stmt.bindLong(10, isNghe);
        }

        Long comment = entity.getComment();
        if (comment != null) {
            stmt.bindLong(11, comment);
        }

        Long type = entity.getType();
        if (type != null) {
            stmt.bindLong(12, type);
        }

        Long typeIcon = entity.getTypeIcon();
        if (typeIcon != null) {
            stmt.bindLong(13, typeIcon);
        }

        Long contentType = entity.getContentType();
        if (contentType != null) {
            stmt.bindLong(14, contentType);
        }
        stmt.bindLong(15, entity.getTimestamp());

        String dateAlarm = entity.getDateAlarm();
        if (dateAlarm != null) {
            stmt.bindString(16, dateAlarm);
        }

        String datePub = entity.getDatePub();
        if (datePub != null) {
            stmt.bindString(17, datePub);
        }

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(18, image);
        }

        String image169 = entity.getImage169();
        if (image169 != null) {
            stmt.bindString(19, image169);
        }

        String poster = entity.getPoster();
        if (poster != null) {
            stmt.bindString(20, poster);
        }

        Long like = entity.getLike();
        if (like != null) {
            stmt.bindLong(21, like);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(22, content);
        }

        String media_url = entity.getMedia_url();
        if (media_url != null) {
            stmt.bindString(23, media_url);
        }

        String shapo = entity.getShapo();
        if (shapo != null) {
            stmt.bindString(24, shapo);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(25, title);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(26, url);
        }

        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(27, duration);
        }

        String sourceName = entity.getSourceName();
        if (sourceName != null) {
            stmt.bindString(28, sourceName);
        }

        String sourceIcon = entity.getSourceIcon();
        if (sourceIcon != null) {
            stmt.bindString(29, sourceIcon);
        }

        String sid = entity.getSid();
        if (sid != null) {
            stmt.bindString(30, sid);
        }

        String urlOrigin = entity.getUrlOrigin();
        if (urlOrigin != null) {
            stmt.bindString(31, urlOrigin);
        }
    }

    @Override
    protected final void attachEntity(History entity) {
        // The base class attach runs first, then the entity is given this DAO's session so it can
        // reach the session afterwards.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public History readEntity(Cursor cursor, int offset) {
        // Builds a new History from one cursor row, reading column offset+n for property ordinal
        // n; offset lets the entity's columns start later in a wider row, for example offset 4
        // reads stt from column 4 and urlOrigin from column 34. Nullable columns go through isNull
        // so SQL NULL becomes a Java null, while id and timestamp are read directly, and the
        // argument order must match the History constructor.
        History entity = new History( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // stt
                cursor.getLong(offset + 1), // id
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // cid
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // pid
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // reads
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // category
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // cateevent
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // idStory
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // isRead
                cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // isNghe
                cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // comment
                cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // type
                cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // typeIcon
                cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // contentType
                cursor.getLong(offset + 14), // timestamp
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // dateAlarm
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // datePub
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // image
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // image169
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // poster
                cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20), // like
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // content
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // media_url
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // shapo
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // title
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // url
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // duration
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // sourceName
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // sourceIcon
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // sid
                cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30) // urlOrigin
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, History entity, int offset) {
        // Overwrites every field of an existing instance from the row, using the same offsets as
        // the overload above, so a field that is NULL in the row is set to null rather than left
        // unchanged.
        entity.setStt(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getLong(offset + 1));
        entity.setCid(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setPid(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setReads(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setCategory(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCateevent(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setIdStory(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setIsRead(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setIsNghe(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setComment(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setType(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setTypeIcon(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setContentType(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setTimestamp(cursor.getLong(offset + 14));
        entity.setDateAlarm(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDatePub(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setImage(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setImage169(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPoster(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setLike(cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20));
        entity.setContent(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setMedia_url(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setShapo(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setTitle(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setUrl(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setDuration(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setSourceName(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setSourceIcon(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setSid(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setUrlOrigin(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
    }

    @Override
    protected final Long updateKeyAfterInsert(History entity, long rowId) {
        entity.setStt(rowId);
        return rowId;
    }

    @Override
    public Long getKey(History entity) {
        if (entity != null) {
            return entity.getStt();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(History entity) {
        return entity.getStt() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
