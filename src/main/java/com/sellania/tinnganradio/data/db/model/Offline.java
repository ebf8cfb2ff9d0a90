/*
 * Holds one row of the "Offline" table as a mutable entity. The constructor and setters fill the
 * thirty-one column fields, and OfflineDao reads and writes them by fixed column position. stt is
 * the primary key, which OfflineDao assigns from the row id after an insert; id and Timestamp map
 * to NOT NULL columns. body is not a column: it is a NewsContent list loaded lazily on first
 * getBody, through the DaoSession that OfflineDao hands in via __setDaoSession. getBody therefore
 * works only on an entity that has a session or whose list was already set.
 */
package com.sellania.tinnganradio.data.db.model;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class Offline {
    /**
     * Primary key column. It is null on a new object until OfflineDao.updateKeyAfterInsert stores
     * the row id here, and OfflineDao.hasKey decides by testing it for null.
     */
    private Long stt;
    /**
     * Boxed, but its column is NOT NULL and OfflineDao.bindValues unboxes getId() directly, so it
     * must be non-null before the entity is saved, or saving throws NullPointerException.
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
     * A primitive, so it can never be null; it defaults to 0 on an object built with the
     * no-argument constructor, matching its NOT NULL column.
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
     * Not a table column, and neither bindValues nor readEntity touches it. Null means not loaded
     * yet, and getBody uses that as its signal to query.
     */
    private List<NewsContent> body;

/** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient OfflineDao myDao;

    /**
     * Argument order follows the column ordinals 0 to 30 that OfflineDao.readEntity passes
     * positionally, so adding or reordering a column means changing both together. body is not a
     * parameter and stays null, so the relation loads on first access.
     */
    public Offline(Long stt, Long id, Long Cid, Long Pid, Long Reads,
            String category, Long cateevent, Long idStory, Long isRead,
            Long isNghe, Long comment, Long type, Long typeIcon, Long contentType,
            long Timestamp, String DateAlarm, String DatePub, String Image,
            String Image169, String poster, Long Like, String Content,
            String Media_url, String Shapo, String Title, String Url,
            String Duration, String SourceName, String SourceIcon, String sid,
            String UrlOrigin) {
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
        this.UrlOrigin = UrlOrigin;
    }

    /**
     * Leaves every reference field null and Timestamp at 0. OfflineDao.readEntity's in-place
     * overload can then fill such an object, or a caller can use the setters; id must still be set
     * before saving.
     */
    public Offline() {
    }

    public Long getStt() {
        return stt;
    }

    public void setStt(Long stt) {
        this.stt = stt;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCid() {
        return Cid;
    }

    public void setCid(Long cid) {
        Cid = cid;
    }

    public Long getPid() {
        return Pid;
    }

    public void setPid(Long pid) {
        Pid = pid;
    }

    public Long getReads() {
        return Reads;
    }

    public void setReads(Long reads) {
        Reads = reads;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Long getCateevent() {
        return cateevent;
    }

    public void setCateevent(Long cateevent) {
        this.cateevent = cateevent;
    }

    public Long getIdStory() {
        return idStory;
    }

    public void setIdStory(Long idStory) {
        this.idStory = idStory;
    }

    public Long getIsRead() {
        return isRead;
    }

    public void setIsRead(Long isRead) {
        this.isRead = isRead;
    }

    public Long getIsNghe() {
        return isNghe;
    }

    public void setIsNghe(Long isNghe) {
        this.isNghe = isNghe;
    }

    public Long getComment() {
        return comment;
    }

    public void setComment(Long comment) {
        this.comment = comment;
    }

    public Long getType() {
        return type;
    }

    public void setType(Long type) {
        this.type = type;
    }

    public Long getTypeIcon() {
        return typeIcon;
    }

    public void setTypeIcon(Long typeIcon) {
        this.typeIcon = typeIcon;
    }

    public Long getContentType() {
        return contentType;
    }

    public void setContentType(Long contentType) {
        this.contentType = contentType;
    }

    /**
     * Primitive return, unlike most getters here, so callers never need a null check; an unset
     * value reads as 0.
     */
    public long getTimestamp() {
        return Timestamp;
    }

    public void setTimestamp(long timestamp) {
        Timestamp = timestamp;
    }

    public String getDateAlarm() {
        return DateAlarm;
    }

    public void setDateAlarm(String dateAlarm) {
        DateAlarm = dateAlarm;
    }

    public String getDatePub() {
        return DatePub;
    }

    public void setDatePub(String datePub) {
        DatePub = datePub;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getImage169() {
        return Image169;
    }

    public void setImage169(String image169) {
        Image169 = image169;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public Long getLike() {
        return Like;
    }

    public void setLike(Long like) {
        Like = like;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getMedia_url() {
        return Media_url;
    }

    public void setMedia_url(String media_url) {
        Media_url = media_url;
    }

    public String getShapo() {
        return Shapo;
    }

    public void setShapo(String shapo) {
        Shapo = shapo;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public String getSourceName() {
        return SourceName;
    }

    public void setSourceName(String sourceName) {
        SourceName = sourceName;
    }

    public String getSourceIcon() {
        return SourceIcon;
    }

    public void setSourceIcon(String sourceIcon) {
        SourceIcon = sourceIcon;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getUrlOrigin() {
        return UrlOrigin;
    }

    public void setUrlOrigin(String urlOrigin) {
        UrlOrigin = urlOrigin;
    }

    /**
     * To-many relationship, resolved on first access.
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<NewsContent> getBody() {
        // Only a null list triggers a query. An empty list returned earlier counts as loaded and
        // is not fetched again.
        if (body == null) {
            // Copied into a local so the null check and the later getNewsContentDao call see the
            // same session, even if __setDaoSession replaces the field in between.
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // Raised only when the list is still unloaded and no session was attached, for
                // example on an object built with new and never passed through OfflineDao.
                throw new DaoException("Entity is detached from DAO context");
            }
            NewsContentDao targetDao = daoSession.getNewsContentDao();
            // Rows are selected by this entity's stt. The query runs outside the lock, so two
            // threads racing here may both hit the database.
            List<NewsContent> bodyNew = targetDao._queryOffline_Body(stt);
            // The second null check under the lock lets only the first finished query be kept. A
            // thread that loses the race discards its own list, so every caller receives the same
            // instance.
            synchronized (this) {
                if (body == null) {
                    body = bodyNew;
                }
            }
        }
        // Returns the cached list; later changes to NewsContent rows are not seen until
        // setBody(null) clears it.
        return body;
    }

    /**
     * Overwrites the cached list without touching the database. Passing null makes the next
     * getBody query again, which needs an attached session.
     */
    public void setBody(List<NewsContent> body) {
        this.body = body;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: a later getBody with no cached list then throws
        // DaoException.
        this.daoSession = daoSession;
        // Resolves the DAO from the session once, so the entity holds a reference to it; a null
        // session leaves it null as well.
        myDao = daoSession != null ? daoSession.getOfflineDao() : null;
    }
}
