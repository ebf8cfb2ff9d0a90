/*
 * Maps Notification objects to the SQLite table of that name through the greenDAO AbstractDao base
 * class. Properties numbers the 32 columns from 0 and createTable declares them in that same
 * order. Both bindValues overloads fill statement parameter ordinal plus one, and readEntity reads
 * cursor column offset plus ordinal, so all four must change together. The autoincrement stt
 * column is the key: getKey and hasKey read it, updateKeyAfterInsert writes the new row id into
 * it, and attachEntity passes this DAO's session to each entity it attaches.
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
 * DAO for table "Notification".
*/
public class NotificationDao extends AbstractDao<Notification, Long> {

    /**
     * Must match the quoted table name written literally in createTable and dropTable.
     */
    public static final String TABLENAME = "Notification";

    /**
     * Properties of entity Notification.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name; Stt
         * is the only entry with the flag set. Each ordinal equals the cursor offset used in
         * readEntity and the bind index minus one used in bindValues.
         */
        public final static Property Stt = new Property(0, Long.class, "stt", true, "stt");
        /**
         * The column name "Id" differs from the property name "id"; SQL text uses the column name.
         */
        public final static Property Id = new Property(1, Long.class, "id", false, "Id");
        public final static Property Cid = new Property(2, Long.class, "Cid", false, "Cid");
        public final static Property Pid = new Property(3, Long.class, "Pid", false, "Pid");
        public final static Property Reads = new Property(4, Long.class, "Reads", false, "Reads");
        /**
         * The column is "Category" while the property is "category"; queries built from this
         * Property use the column name.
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
         * Declared as primitive long.class, matching the NOT NULL Timestamp column and the
         * primitive field in Notification.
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
        public final static Property TimeReceive = new Property(30, long.class, "TimeReceive", false, "TimeReceive");
        public final static Property UrlOrigin = new Property(31, String.class, "UrlOrigin", false, "UrlOrigin");
    }

    /**
     * Kept so attachEntity can hand the same session to every entity it attaches.
     */
    private DaoSession daoSession;

    public NotificationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, true yields CREATE TABLE IF NOT EXISTS "Notification" (...), which does
        // nothing when the table exists; false makes SQLite raise an error in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only Id, Timestamp and TimeReceive are NOT NULL. AUTOINCREMENT on stt makes SQLite
        // assign increasing row ids and not reuse ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"Notification\" (" + //
                "\"stt\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: stt
                "\"Id\" INTEGER NOT NULL ," + // 1: id
                "\"Cid\" INTEGER," + // 2: Cid
                "\"Pid\" INTEGER," + // 3: Pid
                "\"Reads\" INTEGER," + // 4: Reads
                "\"Category\" TEXT," + // 5: category
                "\"cateevent\" INTEGER," + // 6: cateevent
                "\"idStory\" INTEGER," + // 7: idStory
                "\"isRead\" INTEGER," + // 8: isRead
                "\"isNghe\" INTEGER," + // 9: isNghe
                "\"comment\" INTEGER," + // 10: comment
                "\"type\" INTEGER," + // 11: type
                "\"typeIcon\" INTEGER," + // 12: typeIcon
                "\"contentType\" INTEGER," + // 13: contentType
                "\"Timestamp\" INTEGER NOT NULL ," + // 14: Timestamp
                "\"DateAlarm\" TEXT," + // 15: DateAlarm
                "\"DatePub\" TEXT," + // 16: DatePub
                "\"Image\" TEXT," + // 17: Image
                "\"Image169\" TEXT," + // 18: Image169
                "\"poster\" TEXT," + // 19: poster
                "\"Like\" INTEGER," + // 20: Like
                "\"Content\" TEXT," + // 21: Content
                "\"Media_url\" TEXT," + // 22: Media_url
                "\"Shapo\" TEXT," + // 23: Shapo
                "\"Title\" TEXT," + // 24: Title
                "\"Url\" TEXT," + // 25: Url
                "\"Duration\" TEXT," + // 26: Duration
                "\"SourceName\" TEXT," + // 27: SourceName
                "\"SourceIcon\" TEXT," + // 28: SourceIcon
                "\"sid\" TEXT," + // 29: sid
                "\"TimeReceive\" INTEGER NOT NULL ," + // 30: TimeReceive
                "\"UrlOrigin\" TEXT);"); // 31: UrlOrigin
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the text is DROP TABLE IF EXISTS "Notification", which succeeds even
        // when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Notification\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Notification entity) {
        // Fields that are null are skipped below rather than bound, so clearing first makes them
        // SQL NULL. Without it, a reused statement would keep the previous entity's values in
        // those slots.
        stmt.clearBindings();
 
        // A new entity has a null stt, so parameter 1 stays NULL and SQLite picks the key on
        // insert.
        Long stt = entity.getStt();
        if (stt != null) {
            stmt.bindLong(1, stt);
        }
        // Bound without a null check because the column is NOT NULL; a null id fails on unboxing
        // with NullPointerException before the statement runs.
        stmt.bindLong(2, entity.getId());
 
        Long Cid = entity.getCid();
        if (Cid != null) {
            stmt.bindLong(3, Cid);
        }
 
        Long Pid = entity.getPid();
        if (Pid != null) {
            stmt.bindLong(4, Pid);
        }
 
        Long Reads = entity.getReads();
        if (Reads != null) {
            stmt.bindLong(5, Reads);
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
        // Always bound; an entity made with the no-argument constructor stores 0 here.
        stmt.bindLong(15, entity.getTimestamp());
 
        String DateAlarm = entity.getDateAlarm();
        if (DateAlarm != null) {
            stmt.bindString(16, DateAlarm);
        }
 
        String DatePub = entity.getDatePub();
        if (DatePub != null) {
            stmt.bindString(17, DatePub);
        }
 
        String Image = entity.getImage();
        if (Image != null) {
            stmt.bindString(18, Image);
        }
 
        String Image169 = entity.getImage169();
        if (Image169 != null) {
            stmt.bindString(19, Image169);
        }
 
        String poster = entity.getPoster();
        if (poster != null) {
            stmt.bindString(20, poster);
        }
 
        Long Like = entity.getLike();
        if (Like != null) {
            stmt.bindLong(21, Like);
        }
 
        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(22, Content);
        }
 
        String Media_url = entity.getMedia_url();
        if (Media_url != null) {
            stmt.bindString(23, Media_url);
        }
 
        String Shapo = entity.getShapo();
        if (Shapo != null) {
            stmt.bindString(24, Shapo);
        }
 
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(25, Title);
        }
 
        String Url = entity.getUrl();
        if (Url != null) {
            stmt.bindString(26, Url);
        }
 
        String Duration = entity.getDuration();
        if (Duration != null) {
            stmt.bindString(27, Duration);
        }
 
        String SourceName = entity.getSourceName();
        if (SourceName != null) {
            stmt.bindString(28, SourceName);
        }
 
        String SourceIcon = entity.getSourceIcon();
        if (SourceIcon != null) {
            stmt.bindString(29, SourceIcon);
        }
 
        String sid = entity.getSid();
        if (sid != null) {
            stmt.bindString(30, sid);
        }
        // Always bound like Timestamp; 0 when never set.
        stmt.bindLong(31, entity.getTimeReceive());
 
        String UrlOrigin = entity.getUrlOrigin();
        if (UrlOrigin != null) {
            // Bind indexes are one-based, so ordinal 31 goes to parameter 32.
            stmt.bindString(32, UrlOrigin);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Notification entity) {
        // Same bindings as the DatabaseStatement overload, but for Android's SQLiteStatement. Any
        // change to a column must be made in both overloads, or the two will write different rows.
        stmt.clearBindings();
 
        Long stt = entity.getStt();
        if (stt != null) {
            stmt.bindLong(1, stt);
        }
        stmt.bindLong(2, entity.getId());
 
        Long Cid = entity.getCid();
        if (Cid != null) {
            stmt.bindLong(3, Cid);
        }
 
        Long Pid = entity.getPid();
        if (Pid != null) {
            stmt.bindLong(4, Pid);
        }
 
        Long Reads = entity.getReads();
        if (Reads != null) {
            stmt.bindLong(5, Reads);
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
 
        String DateAlarm = entity.getDateAlarm();
        if (DateAlarm != null) {
            stmt.bindString(16, DateAlarm);
        }
 
        String DatePub = entity.getDatePub();
        if (DatePub != null) {
            stmt.bindString(17, DatePub);
        }
 
        String Image = entity.getImage();
        if (Image != null) {
            stmt.bindString(18, Image);
        }
 
        String Image169 = entity.getImage169();
        if (Image169 != null) {
            stmt.bindString(19, Image169);
        }
 
        String poster = entity.getPoster();
        if (poster != null) {
            stmt.bindString(20, poster);
        }
 
        Long Like = entity.getLike();
        if (Like != null) {
            stmt.bindLong(21, Like);
        }
 
        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(22, Content);
        }
 
        String Media_url = entity.getMedia_url();
        if (Media_url != null) {
            stmt.bindString(23, Media_url);
        }
 
        String Shapo = entity.getShapo();
        if (Shapo != null) {
            stmt.bindString(24, Shapo);
        }
 
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(25, Title);
        }
 
        String Url = entity.getUrl();
        if (Url != null) {
            stmt.bindString(26, Url);
        }
 
        String Duration = entity.getDuration();
        if (Duration != null) {
            stmt.bindString(27, Duration);
        }
 
        String SourceName = entity.getSourceName();
        if (SourceName != null) {
            stmt.bindString(28, SourceName);
        }
 
        String SourceIcon = entity.getSourceIcon();
        if (SourceIcon != null) {
            stmt.bindString(29, SourceIcon);
        }
 
        String sid = entity.getSid();
        if (sid != null) {
            stmt.bindString(30, sid);
        }
        stmt.bindLong(31, entity.getTimeReceive());
 
        String UrlOrigin = entity.getUrlOrigin();
        if (UrlOrigin != null) {
            stmt.bindString(32, UrlOrigin);
        }
    }

    @Override
    protected final void attachEntity(Notification entity) {
        // The base class attaches first, then the entity gets the session so it can look up this
        // DAO through getNotificationDao.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // stt is ordinal 0, so the key sits at offset plus 0; a NULL key column becomes null, not
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Notification readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; with offset 0, Cid is
        // read from column 2 and UrlOrigin from column 31. Ordinals 1, 14 and 30 are read with
        // getLong and no null check because their columns are NOT NULL; every other column turns
        // SQL NULL into a Java null.
        Notification entity = new Notification( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // stt
            cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // Cid
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // Pid
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // Reads
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // category
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // cateevent
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // idStory
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // isRead
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // isNghe
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // comment
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // type
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // typeIcon
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // contentType
            cursor.getLong(offset + 14), // Timestamp
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // DateAlarm
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // DatePub
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // Image
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // Image169
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // poster
            cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20), // Like
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // Content
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // Media_url
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // Shapo
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // Title
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // Url
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // Duration
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // SourceName
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // SourceIcon
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // sid
            cursor.getLong(offset + 30), // TimeReceive
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31) // UrlOrigin
        );
        // Returns a fresh object each call; nothing here registers it in an identity scope.
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Notification entity, long rowId) {
        // For example, an insert that returns rowId 42 sets stt to 42, so hasKey becomes true and
        // later updates and deletes by key reach that row.
        entity.setStt(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Notification entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getStt();
        } else {
            return null;
        }
    }

    /**
     * Notification has no setters, so a row cannot be read into an existing entity; rows are only
     * read whole by readEntity(Cursor, int).
     */
    @Override
    public void readEntity(Cursor cursor, Notification entity, int offset) {
        // Any path that asks to reload a row into an existing object ends here and throws, so rows
        // must be loaded through readEntity(Cursor, int).
        throw new UnsupportedOperationException("Notification entities cannot be refreshed");
    }

    @Override
    public boolean hasKey(Notification entity) {
        // Unlike getKey, there is no null check on entity, so a null argument throws
        // NullPointerException. The result is true once an insert has set stt or one was given
        // explicitly.
        return entity.getStt() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run updates on these entities, matched by their stt
        // key.
        return true;
    }
    
}
