/*
 * Holds one history record with the same 31 stored fields as the Favorite table, plus a
 * NewsContent list loaded from the database when first asked for. Fields are set through the full
 * constructor or the setters, and the session arrives through __setDaoSession. getBody needs that
 * session to run its query and throws DaoException without it; the loaded list is then cached in
 * body and returned on every later call.
 */
package com.sellania.tinnganradio.data.db.model;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Plain data holder; only the body list reaches the database.
 */
public class History {

    /**
     * getBody uses this value to select the related NewsContent rows.
     */
    private Long stt;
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
     * Primitive, so a History made with the no-argument constructor has Timestamp 0, while every
     * other stored field starts as null.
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
     * Used to resolve relations
     */
    private transient DaoSession daoSession;

    /**
     * The session's History DAO, or null while no session is set; it is assigned together with
     * daoSession.
     */
    private transient HistoryDao myDao;

    /**
     * Null means not loaded yet; getBody fills it once and then keeps returning the same list.
     */
    private List<NewsContent> body;
    /**
     * Arguments follow the field order, stt first and UrlOrigin last. The session and body are not
     * set here, so getBody still needs __setDaoSession to be called first.
     */
    public History(Long stt, Long id, Long Cid, Long Pid, Long Reads, String category, Long cateevent, Long idStory, Long isRead, Long isNghe, Long comment, Long type, Long typeIcon, Long contentType, long Timestamp, String DateAlarm, String DatePub, String Image, String Image169, String poster, Long Like, String Content, String Media_url, String Shapo, String Title, String Url, String Duration, String SourceName, String SourceIcon, String sid, String UrlOrigin) {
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
     * Leaves every field at its default, so callers fill them through the setters.
     */
    public History() {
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

    public void setCid(Long Cid) {
        this.Cid = Cid;
    }

    public Long getPid() {
        return Pid;
    }

    public void setPid(Long Pid) {
        this.Pid = Pid;
    }

    public Long getReads() {
        return Reads;
    }

    public void setReads(Long Reads) {
        this.Reads = Reads;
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
     * Returns the primitive value, so an unset timestamp reads as 0 rather than null.
     */
    public long getTimestamp() {
        return Timestamp;
    }

    public void setTimestamp(long Timestamp) {
        this.Timestamp = Timestamp;
    }

    public String getDateAlarm() {
        return DateAlarm;
    }

    public void setDateAlarm(String DateAlarm) {
        this.DateAlarm = DateAlarm;
    }

    public String getDatePub() {
        return DatePub;
    }

    public void setDatePub(String DatePub) {
        this.DatePub = DatePub;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }

    public String getImage169() {
        return Image169;
    }

    public void setImage169(String Image169) {
        this.Image169 = Image169;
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

    public void setLike(Long Like) {
        this.Like = Like;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getMedia_url() {
        return Media_url;
    }

    public void setMedia_url(String Media_url) {
        this.Media_url = Media_url;
    }

    public String getShapo() {
        return Shapo;
    }

    public void setShapo(String Shapo) {
        this.Shapo = Shapo;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String Duration) {
        this.Duration = Duration;
    }

    public String getSourceName() {
        return SourceName;
    }

    public void setSourceName(String SourceName) {
        this.SourceName = SourceName;
    }

    public String getSourceIcon() {
        return SourceIcon;
    }

    public void setSourceIcon(String SourceIcon) {
        this.SourceIcon = SourceIcon;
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

    public void setUrlOrigin(String UrlOrigin) {
        this.UrlOrigin = UrlOrigin;
    }

    /**
     * To-many relationship, resolved on first access.
     */
    public List<NewsContent> getBody() {
        // The query runs outside the lock, and the result is stored under the lock only if body is
        // still null. Two threads racing here may both query, but both end up returning the first
        // list stored. Once set, the list is never reloaded, so rows added later are not seen
        // through this object.
        if (body == null) {
            // Copied to a local so that a concurrent __setDaoSession cannot swap the session
            // between the null check and its use.
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            NewsContentDao targetDao = daoSession.getNewsContentDao();
            // Selects the NewsContent rows tied to this record's stt through NewsContentDao.
            List<NewsContent> bodyNew = targetDao._queryHistory_Body(stt);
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
        // Passing null detaches the entity: both fields become null, and a later first call to
        // getBody throws.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getHistoryDao() : null;
    }

}
