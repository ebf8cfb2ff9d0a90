/*
 * Holds one item's server values as Gson-mapped fields, each read or replaced through a plain
 * getter and setter pair, plus a few untagged fields that the app fills in itself. The push
 * service builds one straight from the message's data map. Equality and hashing rest on the ID
 * alone, so lists and sets treat two copies of the same item as one, whatever else differs between
 * them.
 */
package com.sellania.tinnganradio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One article, video or radio item as the content server sends it (lists, details, pushes). The
 * keys are the column names of the greenDAO entities (Bookmark, Favorite, History, Offline), so a
 * saved item and a fetched one carry the same values. Serializable: it travels in Intents and
 * Bundles.
 */
public class NewsModel implements Serializable {
    /**
     * Fixed so that an instance written into an Intent or Bundle reads back into the same class
     * after a rebuild; changing it makes reading such data fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The key of equals and hashCode. An item whose payload lacks ID keeps 0 and so equals every
     * other item that also lacks one.
     */
    @SerializedName("ID")
    @Expose
    private int iD;
    @SerializedName("Cid")
    @Expose
    private int cid;
    @SerializedName("Pid")
    @Expose
    private int pid;
    @SerializedName("Reads")
    @Expose
    private int reads;
    /**
     * When a push carries no Category, the push service fills this from the notification body
     * before showing it.
     */
    @SerializedName("Category")
    @Expose
    private String category;
    @SerializedName("cateevent")
    @Expose
    private int cateevent;
    @SerializedName("idStory")
    @Expose
    private int idStory;
    @SerializedName("isRead")
    @Expose
    private int isRead;
    @SerializedName("isNghe")
    @Expose
    private int isNghe;
    @SerializedName("comment")
    @Expose
    private int comment;
    @SerializedName("type")
    @Expose
    private int type;
    @SerializedName("typeIcon")
    @Expose
    private int typeIcon;
    @SerializedName("contentType")
    @Expose
    private int contentType;
    /**
     * Read as a long, so a value beyond the int range still parses.
     */
    @SerializedName("Timestamp")
    @Expose
    private long timeStamp;
    @SerializedName("DateAlarm")
    @Expose
    private String dateAlarm;
    @SerializedName("DatePub")
    @Expose
    private String datePub;
    /**
     * A push with a non-empty Image is shown as an image notification, otherwise as a plain one.
     */
    @SerializedName("Image")
    @Expose
    private String image;
    @SerializedName("Image169")
    @Expose
    private String image169;
    /**
     * The key is lower case, unlike Image and Image169; Gson matches keys case-sensitively, so a
     * "Poster" key would be ignored.
     */
    @SerializedName("poster")
    @Expose
    private String poster;
    @SerializedName("Like")
    @Expose
    private int like;
    @SerializedName("Content")
    @Expose
    private String content;
    /**
     * Key strings must match the server exactly, underscores and case included; a mismatch leaves
     * the field null and raises no error, because Gson skips unknown keys.
     */
    @SerializedName("Media_url")
    @Expose
    private String mediaUrl;
    @SerializedName("Shapo")
    @Expose
    private String shapo;
    /**
     * A push whose Title is still empty after falling back to the notification title is dropped
     * and is not counted as unread.
     */
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("Url")
    @Expose
    private String url;
    @SerializedName("Duration")
    @Expose
    private String duration;
    @SerializedName("SourceName")
    @Expose
    private String sourceName;
    @SerializedName("SourceIcon")
    @Expose
    private String sourceIcon;
    @SerializedName("sid")
    @Expose
    private String sid;
    @SerializedName("UrlOrigin")
    @Expose
    private String urlOrigin;
    @SerializedName("Position")
    @Expose
    private int position;
    @SerializedName("ParentId")
    @Expose
    private int parentId;
    @SerializedName("UnixTime")
    @Expose
    private long unixTime;
    @SerializedName("Quote")
    @Expose
    private String quote;
    @SerializedName("LatestTitle")
    @Expose
    private String latestTitle;
    /**
     * Paragraphs of the article; only the detail responses carry them. Starts empty, so callers
     * can add to it when the key is absent.
     */
    @SerializedName("body")
    @Expose
    private List<NewsDetailModel> body = new ArrayList<>();

    /**
     * Set by the app, not by the server: which screen opened the item, the province name of a
     * local item, whether it heads its list, and whether the video plays inside a news detail.
     */
    private int readFromSource;
    /**
     * These fields carry no SerializedName or Expose. A Gson that keeps only exposed fields skips
     * them, while a plain new Gson(), as the push service uses, would read and write them under
     * their field names.
     */
    private boolean localAreaNews;
    private String localAreaName;
    private boolean positionFirst;
    private boolean playVideoOfNewsDetail;

    /**
     * Gson uses this no-argument constructor, which runs the field initialisers; without it Gson
     * would build the object without a constructor, and body would be null when the key is absent.
     */
    public NewsModel() {
    }

    public int getID() {
        return iD;
    }

    /**
     * Changing the ID changes equals and hashCode, so an item already stored in a HashSet, or used
     * as a HashMap key, can no longer be found after the change.
     */
    public void setID(int iD) {
        this.iD = iD;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getReads() {
        return reads;
    }

    public void setReads(int reads) {
        this.reads = reads;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getCateevent() {
        return cateevent;
    }

    public void setCateevent(int cateevent) {
        this.cateevent = cateevent;
    }

    public int getIdStory() {
        return idStory;
    }

    public void setIdStory(int idStory) {
        this.idStory = idStory;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getIsNghe() {
        return isNghe;
    }

    public void setIsNghe(int isNghe) {
        this.isNghe = isNghe;
    }

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTypeIcon() {
        return typeIcon;
    }

    public void setTypeIcon(int typeIcon) {
        this.typeIcon = typeIcon;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getDateAlarm() {
        return dateAlarm;
    }

    public void setDateAlarm(String dateAlarm) {
        this.dateAlarm = dateAlarm;
    }

    public String getDatePub() {
        return datePub;
    }

    public void setDatePub(String datePub) {
        this.datePub = datePub;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage169() {
        return image169;
    }

    public void setImage169(String image169) {
        this.image169 = image169;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getShapo() {
        return shapo;
    }

    public void setShapo(String shapo) {
        this.shapo = shapo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getSourceIcon() {
        return sourceIcon;
    }

    public void setSourceIcon(String sourceIcon) {
        this.sourceIcon = sourceIcon;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getUrlOrigin() {
        return urlOrigin;
    }

    public void setUrlOrigin(String urlOrigin) {
        this.urlOrigin = urlOrigin;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public long getUnixTime() {
        return unixTime;
    }

    public void setUnixTime(long unixTime) {
        this.unixTime = unixTime;
    }

    public String getQuote() {
        return quote;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public String getLatestTitle() {
        return latestTitle;
    }

    public void setLatestTitle(String latestTitle) {
        this.latestTitle = latestTitle;
    }

    /**
     * Returns the live list, not a copy, so adding paragraphs through it changes this item.
     */
    public List<NewsDetailModel> getBody() {
        return body;
    }

    /**
     * Accepts null. After that, and after a JSON body of null, callers of getBody need their own
     * null check.
     */
    public void setBody(List<NewsDetailModel> body) {
        this.body = body;
    }

    public int getReadFromSource() {
        return readFromSource;
    }

    public void setReadFromSource(int readFromSource) {
        this.readFromSource = readFromSource;
    }

    public boolean isLocalAreaNews() {
        return localAreaNews;
    }

    public void setLocalAreaNews(boolean localAreaNews) {
        this.localAreaNews = localAreaNews;
    }

    public String getLocalAreaName() {
        return localAreaName;
    }

    public void setLocalAreaName(String localAreaName) {
        this.localAreaName = localAreaName;
    }

    public boolean isPositionFirst() {
        return positionFirst;
    }

    public void setPositionFirst(boolean positionFirst) {
        this.positionFirst = positionFirst;
    }

    public boolean isPlayVideoOfNewsDetail() {
        return playVideoOfNewsDetail;
    }

    public void setPlayVideoOfNewsDetail(boolean playVideoOfNewsDetail) {
        this.playVideoOfNewsDetail = playVideoOfNewsDetail;
    }

    /** The same item, whichever answer of the server it came in: the same ID. */
    @Override
    public boolean equals(Object o) {
        // Compares IDs only, so two items that differ in every other field are equal. For example,
        // an item with ID 42 from a list and one with ID 42 from a detail answer match in contains
        // or indexOf.
        return o instanceof NewsModel && ((NewsModel) o).iD == iD;
    }

    @Override
    public int hashCode() {
        // Returns the ID itself, so hashCode agrees with equals: equal IDs always give equal
        // hashes.
        return iD;
    }
}
