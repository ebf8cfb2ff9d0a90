/*
 * Maps Favorite objects to and from a 31-column SQLite table of the same name through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. The two bindValues overloads write an
 * entity's fields into a statement by position, and the two readEntity methods read them back from
 * a cursor in the same order. After an insert, updateKeyAfterInsert copies the new row id into
 * stt, the key, and attachEntity gives each managed entity the shared DaoSession. Column order in
 * the CREATE statement, the bind indexes, the cursor offsets and the Properties ordinals must all
 * agree, so an added or moved column has to change in each of them.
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
 * Key type is Long, held in the stt column; an entity whose stt is null counts as not yet stored,
 * as hasKey shows.
 */
public class FavoriteDao extends AbstractDao<Favorite, Long> {

    /**
     * Matches the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "Favorite";

    /**
     * Session this DAO belongs to; attachEntity passes it on to each entity so the entity can
     * reach other DAOs.
     */
    private DaoSession daoSession;

    /**
     * The session goes to the base class as well, and the copy kept here is what attachEntity
     * hands to entities.
     */
    public FavoriteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on a
     * database that already has the table does nothing instead of failing.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here fixes the positions used everywhere else: bind index is position plus
        // one, and cursor index is offset plus position. stt is an INTEGER PRIMARY KEY, so it is
        // SQLite's rowid, and AUTOINCREMENT keeps new ids above any id used before. Only Id and
        // Timestamp are NOT NULL, which matches the two fields bound and read without a null
        // check.
        db.execSQL("CREATE TABLE " + constraint + "\"Favorite\" (" + //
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
                "\"UrlOrigin\" TEXT);"); // 30: UrlOrigin
    }

    /**
     * With ifExists false, dropping a table that is absent makes execSQL fail; with true the
     * statement is skipped.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Favorite\"";
        db.execSQL(sql);
    }

    /**
     * Fills a greenDAO DatabaseStatement from the entity. The SQLiteStatement overload below does
     * the same work, and the two must be kept in step.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Favorite entity) {
        // SQLite keeps a statement's earlier bindings until they are cleared, so without this a
        // reused statement would write the previous entity's value into any slot this entity
        // leaves null.
        stmt.clearBindings();

        // A null stt is left unbound and so written as NULL, which lets SQLite choose the next
        // rowid on insert; a set stt is written as given.
        Long stt = entity.getStt();
        if (stt != null) {
            stmt.bindLong(1, stt);
        }
        // Bound with no null check because its column is NOT NULL; index 2 is column position 1
        // plus one.
        stmt.bindLong(2, entity.getId());

        // Every nullable field below follows this pattern: it is bound at its column position plus
        // one when set, and otherwise the slot stays NULL.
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

        // String columns use bindString and integer columns bindLong, so the method used for each
        // field has to agree with the column type in createTable.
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
        // Timestamp, the other NOT NULL column, is bound unconditionally at index 15, which is
        // position 14 plus one.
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

        // Index 31 is the last of the 31 columns; a new column would take index 32 here and in the
        // other overload.
        String UrlOrigin = entity.getUrlOrigin();
        if (UrlOrigin != null) {
            stmt.bindString(31, UrlOrigin);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, for a raw Android SQLiteStatement; a change
     * to either one must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Favorite entity) {
        // Drops values left from an earlier use of the statement, for the same reason as in the
        // other overload.
        stmt.clearBindings();

        Long stt = entity.getStt();
        if (stt != null) {
            stmt.bindLong(1, stt);
        }
        // NOT NULL column, so it is bound without a null check.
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
        // Timestamp is likewise bound without a check, matching its NOT NULL column.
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

        String UrlOrigin = entity.getUrlOrigin();
        if (UrlOrigin != null) {
            stmt.bindString(31, UrlOrigin);
        }
    }

    /**
     * The base class registers the entity first, and then the entity receives the session it needs
     * before it can load related data.
     */
    @Override
    protected final void attachEntity(Favorite entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * Reads only the stt key at column offset plus 0, and a NULL there gives null rather than a
     * number.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new Favorite from the cursor's current row, with this table's columns starting at
     * offset. For example, with offset 0 Timestamp comes from index 14, and with offset 31 it
     * comes from index 45. Nullable columns are checked with isNull so that NULL becomes null,
     * while Id and Timestamp are read directly because their columns are NOT NULL. The argument
     * order must match the Favorite constructor's parameter order.
     */
    @Override
    public Favorite readEntity(Cursor cursor, int offset) {
        Favorite entity = new Favorite( //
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
                cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30) // UrlOrigin
        );
        return entity;
    }

    /**
     * The rowId from the insert is the new stt, because an INTEGER PRIMARY KEY column is the
     * rowid. Storing it on the entity makes hasKey true and lets later updates and deletes find
     * the row.
     */
    @Override
    protected final Long updateKeyAfterInsert(Favorite entity, long rowId) {
        entity.setStt(rowId);
        return rowId;
    }

    /**
     * Overwrites every field of an existing Favorite from the row, in the same column order as the
     * other readEntity; a field whose column is NULL is set to null, not left as it was.
     */
    @Override
    public void readEntity(Cursor cursor, Favorite entity, int offset) {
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

    /**
     * Gives null both for a null entity and for an entity that has not been inserted yet.
     */
    @Override
    public Long getKey(Favorite entity) {
        if (entity != null) {
            return entity.getStt();
        } else {
            return null;
        }
    }

    /**
     * True once stt is set, either by updateKeyAfterInsert or by reading a stored row. Unlike
     * getKey, this needs a non-null entity.
     */
    @Override
    public boolean hasKey(Favorite entity) {
        return entity.getStt() != null;
    }

    /**
     * Marks Favorite rows as updatable by key, so update and refresh calls on this DAO are
     * allowed.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Column descriptors for building queries. Each one gives the ordinal, Java type, property
     * name, primary-key flag and column name. Each ordinal equals the column's position in
     * createTable, and only Stt carries the key flag.
     */
    public static class Properties {
        public static final Property Stt = new Property(0, Long.class, "stt", true, "stt");
        /**
         * The property name is id while the column is Id; both are kept exactly as declared in the
         * schema.
         */
        public static final Property Id = new Property(1, Long.class, "id", false, "Id");
        public static final Property Cid = new Property(2, Long.class, "Cid", false, "Cid");
        public static final Property Pid = new Property(3, Long.class, "Pid", false, "Pid");
        public static final Property Reads = new Property(4, Long.class, "Reads", false, "Reads");
        public static final Property Category = new Property(5, String.class, "category", false, "Category");
        public static final Property Cateevent = new Property(6, Long.class, "cateevent", false, "cateevent");
        public static final Property IdStory = new Property(7, Long.class, "idStory", false, "idStory");
        public static final Property IsRead = new Property(8, Long.class, "isRead", false, "isRead");
        public static final Property IsNghe = new Property(9, Long.class, "isNghe", false, "isNghe");
        public static final Property Comment = new Property(10, Long.class, "comment", false, "comment");
        public static final Property Type = new Property(11, Long.class, "type", false, "type");
        public static final Property TypeIcon = new Property(12, Long.class, "typeIcon", false, "typeIcon");
        public static final Property ContentType = new Property(13, Long.class, "contentType", false, "contentType");
        /**
         * The only primitive type here, matching the NOT NULL Timestamp column.
         */
        public static final Property Timestamp = new Property(14, long.class, "Timestamp", false, "Timestamp");
        public static final Property DateAlarm = new Property(15, String.class, "DateAlarm", false, "DateAlarm");
        public static final Property DatePub = new Property(16, String.class, "DatePub", false, "DatePub");
        public static final Property Image = new Property(17, String.class, "Image", false, "Image");
        public static final Property Image169 = new Property(18, String.class, "Image169", false, "Image169");
        public static final Property Poster = new Property(19, String.class, "poster", false, "poster");
        public static final Property Like = new Property(20, Long.class, "Like", false, "Like");
        public static final Property Content = new Property(21, String.class, "Content", false, "Content");
        public static final Property Media_url = new Property(22, String.class, "Media_url", false, "Media_url");
        public static final Property Shapo = new Property(23, String.class, "Shapo", false, "Shapo");
        public static final Property Title = new Property(24, String.class, "Title", false, "Title");
        public static final Property Url = new Property(25, String.class, "Url", false, "Url");
        public static final Property Duration = new Property(26, String.class, "Duration", false, "Duration");
        public static final Property SourceName = new Property(27, String.class, "SourceName", false, "SourceName");
        public static final Property SourceIcon = new Property(28, String.class, "SourceIcon", false, "SourceIcon");
        public static final Property Sid = new Property(29, String.class, "sid", false, "sid");
        /**
         * Ordinal 30 is the last one; a new property would take 31, matching the new column's
         * position.
         */
        public static final Property UrlOrigin = new Property(30, String.class, "UrlOrigin", false, "UrlOrigin");
    }

}
