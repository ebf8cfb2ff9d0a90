/*
 * Holds one row of the Notification table as plain fields: a nullable Long key stt, a Long id that
 * must be set before saving, two primitive long times and many optional Long and String columns.
 * NotificationDao builds it through the full constructor when reading a cursor and reads it back
 * through the getters when binding insert and update statements. After an insert, the DAO writes
 * the new row id back through setStt, the only setter here.
 */
package com.sellania.tinnganradio.data.db.model;

public class Notification {
    /**
     * Primary key of the row; null means the entity has not been inserted yet, which is what
     * NotificationDao.hasKey tests.
     */
    private Long stt;
    /**
     * Boxed, but stored in the NOT NULL column Id and unboxed when bound, so it must be non-null
     * before the entity is saved.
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
     * Primitive, so it can never be null and starts at 0 when the no-argument constructor is used;
     * this matches its NOT NULL column.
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
    /**
     * Primitive like Timestamp: never null, 0 unless set through the full constructor.
     */
    private long TimeReceive;
    private String UrlOrigin;

    public Long getStt() {
        return stt;
    }

    /**
     * Called by NotificationDao.updateKeyAfterInsert with the new row id; changing it by hand
     * changes which row later key-based updates and deletes reach.
     */
    public void setStt(Long stt) {
        this.stt = stt;
    }

    public Long getId() {
        return this.id;
    }

    public Long getCid() {
        return this.Cid;
    }

    public Long getPid() {
        return this.Pid;
    }

    public Long getReads() {
        return this.Reads;
    }

    public String getCategory() {
        return this.category;
    }

    public Long getCateevent() {
        return this.cateevent;
    }

    public Long getIdStory() {
        return this.idStory;
    }

    public Long getIsRead() {
        return this.isRead;
    }

    public Long getIsNghe() {
        return this.isNghe;
    }

    public Long getComment() {
        return this.comment;
    }

    public Long getType() {
        return this.type;
    }

    public Long getTypeIcon() {
        return this.typeIcon;
    }

    public Long getContentType() {
        return this.contentType;
    }

    public long getTimestamp() {
        return this.Timestamp;
    }

    public String getDateAlarm() {
        return this.DateAlarm;
    }

    public String getDatePub() {
        return this.DatePub;
    }

    public String getImage() {
        return this.Image;
    }

    public String getImage169() {
        return this.Image169;
    }

    public String getPoster() {
        return this.poster;
    }

    public Long getLike() {
        return this.Like;
    }

    public String getContent() {
        return this.Content;
    }

    public String getMedia_url() {
        return this.Media_url;
    }

    public String getShapo() {
        return this.Shapo;
    }

    public String getTitle() {
        return this.Title;
    }

    public String getUrl() {
        return this.Url;
    }

    public String getDuration() {
        return this.Duration;
    }

    public String getSourceName() {
        return this.SourceName;
    }

    public String getSourceIcon() {
        return this.SourceIcon;
    }

    public String getSid() {
        return this.sid;
    }

    public long getTimeReceive() {
        return this.TimeReceive;
    }

    public String getUrlOrigin() {
        return this.UrlOrigin;
    }

    /**
     * The parameter order follows column ordinals 0 to 31, which readEntity relies on
     * positionally. Swapping two parameters of the same type still compiles but puts values in the
     * wrong fields.
     */
    public Notification(Long stt, Long id, Long Cid, Long Pid, Long Reads, String category, Long cateevent, Long idStory,
            Long isRead, Long isNghe, Long comment, Long type, Long typeIcon, Long contentType, long Timestamp, String DateAlarm,
            String DatePub, String Image, String Image169, String poster, Long Like, String Content, String Media_url, String Shapo, String Title,
            String Url, String Duration, String SourceName, String SourceIcon, String sid, long TimeReceive, String UrlOrigin) {
        this.stt = stt;
        this.id = id;
        this.Cid = Cid;
        this.Pid = Pid;
        this.Reads = Reads;
        this.category = category;
        this.cateevent = cateevent;
        this.idStory = idStory;
        this.isRead = isRead;
        this.isNghe = isNghe;
        this.comment = comment;
        this.type = type;
        this.typeIcon = typeIcon;
        this.contentType = contentType;
        this.Timestamp = Timestamp;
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
        this.TimeReceive = TimeReceive;
        this.UrlOrigin = UrlOrigin;
    }

    /**
     * Leaves every reference field null and both long times at 0, so the result has no key and a
     * null id until it is filled some other way.
     */
    public Notification() {
    }

    /**
     * Transient so Java serialization skips it; it is filled by __setDaoSession when the DAO
     * attaches the entity.
     */
    private transient DaoSession daoSession;

    private transient NotificationDao myDao;

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, so the two fields are always set or cleared together.
        myDao = daoSession != null ? daoSession.getNotificationDao() : null;
    }
}
