/*
 * Holds one row of the Bookmark table as a greenDAO entity. Its 31 persisted fields match the
 * columns that BookmarkDao binds and reads, in the same order as the full constructor's
 * parameters, and readEntity builds instances through that constructor. Besides the columns, each
 * instance keeps a DaoSession that BookmarkDao.attachEntity supplies through __setDaoSession.
 * getBody needs that session to load and cache the related NewsContent list, keyed by stt. An
 * instance built with new and never attached by the DAO has no session, so getBody throws on it.
 */
package com.sellania.tinnganradio.data.db.model;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class Bookmark {
    /**
     * Primary key, stored in the autoincrement column "stt". It is null until a row exists:
     * BookmarkDao.updateKeyAfterInsert writes the SQLite rowid back here. getBody also uses it as
     * the foreign key when it looks up NewsContent rows.
     */
    private Long stt;
    /**
     * Stored in the NOT NULL column "Id". Both bindValues overloads unbox the getter's result
     * without a null check, so this must be set before the entity is inserted or updated, or the
     * bind throws NullPointerException.
     */
    private Long id;
    private Long Cid;
    private Long Pid;
    private Long Reads;
    private String category;
    private Long cateevent;
    private Long idStory;
    private Long isRead;
    private Long isNghe;
    private Long comment;
    private Long type;
    private Long typeIcon;
    private Long contentType;
    /**
     * Primitive, unlike the other numeric fields, to match the NOT NULL "Timestamp" column. It can
     * never be null and defaults to 0 when never set.
     */
    private long Timestamp;
    private String DateAlarm;
    private String DatePub;
    private String Image;
    private String Image169;
    private String poster;
    private Long Like;
    private String Content;
    private String Media_url;
    private String Shapo;
    private String Title;
    private String Url;
    private String Duration;
    private String SourceName;
    private String SourceIcon;
    private String sid;
    private String UrlOrigin;

    /**
     * Cached NewsContent list and not a column. It stays null until the first getBody call fills
     * it. No method shown ever resets it.
     */
    private List<NewsContent> body;
    /** Used to resolve relations */
    private transient DaoSession daoSession;
    /** Used for active entity operations. */
    private transient BookmarkDao myDao;

    /**
     * Parameters follow column order 0 to 30 exactly, because BookmarkDao.readEntity passes cursor
     * columns positionally. For example, the 15th argument (column 14) must be the primitive
     * timestamp. Reordering or adding a parameter means changing readEntity, Properties,
     * createTable and both bindValues overloads together.
     */
    public Bookmark(Long stt, Long id, Long Cid, Long Pid, Long Reads, String category, Long cateeventRes, Long idStory, Long isReadRes, Long isNgheRes, Long commentRes, Long type, Long typeIcon, Long contentType, long timestamp, String DateAlarm, String DatePub, String Image, String Image169, String poster, Long Like, String Content, String Media_url, String Shapo, String Title, String Url, String Duration, String SourceName, String SourceIcon, String sid, String UrlOrigin) {
        this.stt = stt;
        this.id = id;
        this.Cid = Cid;
        this.Pid = Pid;
        this.Reads = Reads;
        this.category = category;
        this.cateevent = cateeventRes;
        this.idStory = idStory;
        this.isRead = isReadRes;
        this.isNghe = isNgheRes;
        this.comment = commentRes;
        this.type = type;
        this.typeIcon = typeIcon;
        this.contentType = contentType;
        this.Timestamp = timestamp;
        this.DateAlarm = DateAlarm;
        this.DatePub = DatePub;
        this.Image = Image;
        this.Image169 = Image169;
        this.poster = poster;
        this.Like = Like;
        this.Content = Content;
        this.Media_url = Media_url;
        this.Shapo = Shapo;
        this.Title = Title;
        this.Url = Url;
        this.Duration = Duration;
        this.SourceName = SourceName;
        this.SourceIcon = SourceIcon;
        this.sid = sid;
        this.UrlOrigin = UrlOrigin;
    }

    /**
     * Leaves every reference field null and Timestamp at 0. With stt null, BookmarkDao.hasKey
     * reports no key, so an insert lets SQLite assign one.
     */
    public Bookmark() {
    }

    public Long getStt() {
        return this.stt;
    }

    public void setStt(Long stt) {
        this.stt = stt;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCid() {
        return this.Cid;
    }

    public void setCid(Long Cid) {
        this.Cid = Cid;
    }

    public Long getPid() {
        return this.Pid;
    }

    public void setPid(Long Pid) {
        this.Pid = Pid;
    }

    public Long getReads() {
        return this.Reads;
    }

    public void setReads(Long Reads) {
        this.Reads = Reads;
    }

    public String getCategory() {
        return this.category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Long getCateevent() {
        return this.cateevent;
    }

    public void setCateevent(Long cateevent) {
        this.cateevent = cateevent;
    }

    public Long getIdStory() {
        return this.idStory;
    }

    public void setIdStory(Long idStory) {
        this.idStory = idStory;
    }

    public Long getIsRead() {
        return this.isRead;
    }

    public void setIsRead(Long isRead) {
        this.isRead = isRead;
    }

    public Long getIsNghe() {
        return this.isNghe;
    }

    public void setIsNghe(Long isNghe) {
        this.isNghe = isNghe;
    }

    public Long getType() {
        return this.type;
    }

    public void setType(Long type) {
        this.type = type;
    }

    public Long getTypeIcon() {
        return this.typeIcon;
    }

    public void setTypeIcon(Long typeIcon) {
        this.typeIcon = typeIcon;
    }

    public Long getContentType() {
        return this.contentType;
    }

    public void setContentType(Long contentType) {
        this.contentType = contentType;
    }

    /**
     * Returns the primitive value, so an unset timestamp reads as 0 rather than null.
     */
    public long getTimestamp() {
        return this.Timestamp;
    }

    public void setTimestamp(long Timestamp) {
        this.Timestamp = Timestamp;
    }

    public String getDateAlarm() {
        return this.DateAlarm;
    }

    public void setDateAlarm(String DateAlarm) {
        this.DateAlarm = DateAlarm;
    }

    public String getDatePub() {
        return this.DatePub;
    }

    public void setDatePub(String DatePub) {
        this.DatePub = DatePub;
    }

    public String getImage() {
        return this.Image;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }

    public String getImage169() {
        return this.Image169;
    }

    public void setImage169(String Image169) {
        this.Image169 = Image169;
    }

    public String getPoster() {
        return this.poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public Long getLike() {
        return this.Like;
    }

    public void setLike(Long Like) {
        this.Like = Like;
    }

    public String getContent() {
        return this.Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getMedia_url() {
        return this.Media_url;
    }

    public void setMedia_url(String Media_url) {
        this.Media_url = Media_url;
    }

    public String getShapo() {
        return this.Shapo;
    }

    public void setShapo(String Shapo) {
        this.Shapo = Shapo;
    }

    public String getTitle() {
        return this.Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getUrl() {
        return this.Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public String getDuration() {
        return this.Duration;
    }

    public void setDuration(String Duration) {
        this.Duration = Duration;
    }

    public String getSourceName() {
        return this.SourceName;
    }

    public void setSourceName(String SourceName) {
        this.SourceName = SourceName;
    }

    public String getSourceIcon() {
        return this.SourceIcon;
    }

    public void setSourceIcon(String SourceIcon) {
        this.SourceIcon = SourceIcon;
    }

    public String getSid() {
        return this.sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getUrlOrigin() {
        return this.UrlOrigin;
    }

    public void setUrlOrigin(String UrlOrigin) {
        this.UrlOrigin = UrlOrigin;
    }

    public Long getComment() {
        return this.comment;
    }

    public void setComment(Long comment) {
        this.comment = comment;
    }

    /**
     * To-many relationship, resolved on first access.
     */
    public List<NewsContent> getBody() {
        // Fetches the list only while no cached list exists; once set, later calls return the same
        // list without touching the database. NewsContent rows changed afterwards therefore do not
        // appear here.
        if (body == null) {
            final DaoSession daoSession = this.daoSession;
            // A detached entity (no session) cannot reach NewsContentDao, so the call fails
            // instead of returning an empty list.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            NewsContentDao targetDao = daoSession.getNewsContentDao();
            // The query runs outside the lock, so two threads may both query. The synchronized
            // re-check below keeps whichever list was stored first, and the other result is
            // discarded. Every caller then sees one shared list.
            List<NewsContent> bodyNew = targetDao._queryBookmark_Body(stt);
            synchronized (this) {
                if (body == null) {
                    body = bodyNew;
                }
            }
        }
        return body;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Stores the session and derives this entity's own DAO from it. Passing null clears both,
        // after which getBody throws if no list is cached yet.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getBookmarkDao() : null;
    }
}
