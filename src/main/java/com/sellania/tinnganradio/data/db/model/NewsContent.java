/*
 * Holds one row of the NewsContent table: stt is the key, contentId is the value NewsContentDao's
 * queries filter on, and Width, Height, Content, Media, Poster and Type are nullable values.
 */
package com.sellania.tinnganradio.data.db.model;

/**
 * Entity mapped to table "NewsContent".
 */
public class NewsContent {

    /**
     * Null until the entity is inserted or read; NewsContentDao writes the new row id here after
     * an insert.
     */
    private Long stt;
    private Long contentId;
    private Long Width;
    private Long Height;
    private String Content;
    private String Media;
    private String Poster;
    private Long Type;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient NewsContentDao myDao;

    /**
     * Arguments follow the column order 0 to 7 that NewsContentDao.readEntity reads, so reordering
     * them breaks reading rows.
     */
    public NewsContent(Long stt, Long contentId, Long Width, Long Height, String Content, String Media, String Poster, Long type) {
        this.stt = stt;
        this.contentId = contentId;
        this.Width = Width;
        this.Height = Height;
        this.Content = Content;
        this.Media = Media;
        this.Poster = Poster;
        this.Type = type;
    }

    public NewsContent() {
    }

    public Long getStt() {
        return stt;
    }

    public void setStt(Long stt) {
        this.stt = stt;
    }

    public Long getContentId() {
        return contentId;
    }

    public void setContentId(Long contentId) {
        this.contentId = contentId;
    }

    public Long getWidth() {
        return Width;
    }

    public void setWidth(Long Width) {
        this.Width = Width;
    }

    public Long getHeight() {
        return Height;
    }

    public void setHeight(Long Height) {
        this.Height = Height;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getMedia() {
        return Media;
    }

    public void setMedia(String Media) {
        this.Media = Media;
    }

    public String getPoster() {
        return Poster;
    }

    public void setPoster(String Poster) {
        this.Poster = Poster;
    }

    public Long getType() {
        return Type;
    }

    public void setType(Long Type) {
        this.Type = Type;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao; otherwise the entity takes the NewsContentDao
        // belonging to that session.
        myDao = daoSession != null ? daoSession.getNewsContentDao() : null;
    }

}
