/*
 * Maps NewsContent objects to rows of the eight-column SQLite table NewsContent through
 * AbstractDao, keyed by the auto-increment Long stt. Writes go through bindValues, which places
 * each field at its Properties ordinal plus one, and reads go through readKey and the readEntity
 * overloads, which take column offset plus ordinal; these orders and the CREATE TABLE text must
 * stay aligned. Four public query methods each build, on first use, a query filtering on
 * contentId, cache it in its own field, and rebind the id on a per-thread copy for every call.
 * Entities passed to attachEntity receive the DaoSession held since construction.
 */
package com.sellania.tinnganradio.data.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "NewsContent".
 */
public class NewsContentDao extends AbstractDao<NewsContent, Long> {

    public static final String TABLENAME = "NewsContent";

    /**
     * Properties of entity NewsContent.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Stt is the only key property. ContentId is an ordinary NOT NULL column with no
         * uniqueness rule, so several rows can share one contentId, which is why the query methods
         * return lists.
         */
        public final static Property Stt = new Property(0, Long.class, "stt", true, "stt");
        public final static Property ContentId = new Property(1, Long.class, "contentId", false, "contentId");
        public final static Property Width = new Property(2, Long.class, "Width", false, "Width");
        public final static Property Height = new Property(3, Long.class, "Height", false, "Height");
        public final static Property Content = new Property(4, String.class, "Content", false, "Content");
        public final static Property Media = new Property(5, String.class, "Media", false, "Media");
        public final static Property Poster = new Property(6, String.class, "Poster", false, "Poster");
        /**
         * Type has ordinal 7, the last of the eight columns, so bindValues stops at index 8.
         */
        public final static Property Type = new Property(7, Long.class, "Type", false, "Type");
    }

    private DaoSession daoSession;

    /**
     * Each field is filled lazily by its own query method and then reused; it stays null until
     * that method is first called and is created under synchronized(this).
     */
    private Query<NewsContent> bookmark_BodyQuery;
    private Query<NewsContent> favorite_BodyQuery;
    private Query<NewsContent> history_BodyQuery;
    private Query<NewsContent> offline_BodyQuery;

    public NewsContentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // stt is INTEGER PRIMARY KEY AUTOINCREMENT, so an unbound stt on insert receives a new id.
        // contentId is the only other NOT NULL column, and bindValues and readEntity handle it
        // without a null check.
        db.execSQL("CREATE TABLE " + constraint + "\"NewsContent\" (" +
                "\"stt\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: stt
                "\"contentId\" INTEGER NOT NULL ," + // 1: contentId
                "\"Width\" INTEGER," + // 2: Width
                "\"Height\" INTEGER," + // 3: Height
                "\"Content\" TEXT," + // 4: Content
                "\"Media\" TEXT," + // 5: Media
                "\"Poster\" TEXT," + // 6: Poster
                "\"Type\" INTEGER);"); // 7: Type
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NewsContent\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewsContent entity) {
        stmt.clearBindings();

        Long stt = entity.getStt();
        if (stt != null) {
            stmt.bindLong(1, stt);
        }
        stmt.bindLong(2, entity.getContentId());

        Long Width = entity.getWidth();
        if (Width != null) {
            stmt.bindLong(3, Width);
        }

        Long Height = entity.getHeight();
        if (Height != null) {
            stmt.bindLong(4, Height);
        }

        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(5, Content);
        }

        String Media = entity.getMedia();
        if (Media != null) {
            stmt.bindString(6, Media);
        }

        String Poster = entity.getPoster();
        if (Poster != null) {
            stmt.bindString(7, Poster);
        }

        Long Type = entity.getType();
        if (Type != null) {
            stmt.bindLong(8, Type);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewsContent entity) {
        stmt.clearBindings();

        Long stt = entity.getStt();
        if (stt != null) {
            stmt.bindLong(1, stt);
        }
        stmt.bindLong(2, entity.getContentId());

        Long Width = entity.getWidth();
        if (Width != null) {
            stmt.bindLong(3, Width);
        }

        Long Height = entity.getHeight();
        if (Height != null) {
            stmt.bindLong(4, Height);
        }

        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(5, Content);
        }

        String Media = entity.getMedia();
        if (Media != null) {
            stmt.bindString(6, Media);
        }

        String Poster = entity.getPoster();
        if (Poster != null) {
            stmt.bindString(7, Poster);
        }

        Long Type = entity.getType();
        if (Type != null) {
            stmt.bindLong(8, Type);
        }
    }

    @Override
    protected final void attachEntity(NewsContent entity) {
        super.attachEntity(entity);
        // NewsContent.__setDaoSession then looks up its own NewsContentDao from this session.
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
    public NewsContent readEntity(Cursor cursor, int offset) {
        // Column offset+n feeds constructor argument n; for example, with offset 0, column 4
        // becomes Content and column 7 becomes Type.
        NewsContent entity = new NewsContent( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // stt
                cursor.getLong(offset + 1), // contentId
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // Width
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // Height
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Content
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Media
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Poster
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // Type
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, NewsContent entity, int offset) {
        // Refills an existing instance, writing null for NULL columns rather than keeping its old
        // values.
        entity.setStt(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContentId(cursor.getLong(offset + 1));
        entity.setWidth(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setHeight(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMedia(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPoster(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setType(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(NewsContent entity, long rowId) {
        // The row id from the insert is stored as stt and returned as the key, so the caller's
        // object knows its key without reading the row again.
        entity.setStt(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NewsContent entity) {
        if (entity != null) {
            return entity.getStt();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewsContent entity) {
        // True exactly when stt is set; contentId does not count as a key.
        return entity.getStt() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Lists the rows whose contentId matches the given id.
     */
    public List<NewsContent> _queryBookmark_Body(Long contentId) {
        // The lock on the DAO lets only one thread build the query, so concurrent first calls
        // create it once. The condition's parameter 0 is filled in on every call below.
        synchronized (this) {
            if (bookmark_BodyQuery == null) {
                QueryBuilder<NewsContent> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ContentId.eq(null));
                bookmark_BodyQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance owned by the calling thread, so setting
        // parameter 0 here cannot change the id another thread is using; for example, a call with
        // contentId 42 lists every row whose contentId is 42.
        Query<NewsContent> query = bookmark_BodyQuery.forCurrentThread();
        query.setParameter(0, contentId);
        return query.list();
    }

    /**
     * Lists the rows whose contentId matches the given id.
     */
    public List<NewsContent> _queryFavorite_Body(Long contentId) {
        // Same pattern as _queryBookmark_Body but cached in favorite_BodyQuery, so this method
        // builds its own identical query once.
        synchronized (this) {
            if (favorite_BodyQuery == null) {
                QueryBuilder<NewsContent> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ContentId.eq(null));
                favorite_BodyQuery = queryBuilder.build();
            }
        }
        Query<NewsContent> query = favorite_BodyQuery.forCurrentThread();
        query.setParameter(0, contentId);
        return query.list();
    }

    /**
     * Lists the rows whose contentId matches the given id.
     */
    public List<NewsContent> _queryHistory_Body(Long contentId) {
        // Built and cached separately in history_BodyQuery, with the same contentId filter as the
        // other query methods.
        synchronized (this) {
            if (history_BodyQuery == null) {
                QueryBuilder<NewsContent> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ContentId.eq(null));
                history_BodyQuery = queryBuilder.build();
            }
        }
        Query<NewsContent> query = history_BodyQuery.forCurrentThread();
        query.setParameter(0, contentId);
        return query.list();
    }

    /**
     * Lists the rows whose contentId matches the given id.
     */
    public List<NewsContent> _queryOffline_Body(Long contentId) {
        // The last of the four cached queries, kept in offline_BodyQuery and filtering on
        // contentId like the rest.
        synchronized (this) {
            if (offline_BodyQuery == null) {
                QueryBuilder<NewsContent> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ContentId.eq(null));
                offline_BodyQuery = queryBuilder.build();
            }
        }
        Query<NewsContent> query = offline_BodyQuery.forCurrentThread();
        query.setParameter(0, contentId);
        return query.list();
    }

}
