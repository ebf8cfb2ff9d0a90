package com.sellania.kelib.core.music.model;

import java.io.Serializable;

/**
 * One playable item of a PlayList: a news/radio item's id, category id, title, category name
 * (shown as the singer), read count, media url, image and article url. The duration in ms is
 * filled in by Player once the media is prepared.
 */
public class Song implements Serializable {

    private int id;
    private int cid;
    private String name;
    private String singer;
    private int reads;
    private String media_url;
    private String image;
    private String media_url_backup;
    private String url;
    private int duration;
    private int type;

    public Song(int id, int cid, String name, String singer, int reads, String media_url, String image,
                String media_url_backup, String url, int duration, int type) {
        this.id = id;
        this.cid = cid;
        this.name = name;
        this.singer = singer;
        this.reads = reads;
        this.media_url = media_url;
        this.image = image;
        this.media_url_backup = media_url_backup;
        this.url = url;
        this.duration = duration;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public int getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    /** The song's title is its name (the news title). */
    public String getTitle() {
        return name;
    }

    public String getSinger() {
        return singer;
    }

    public String getImage() {
        return image;
    }

    public String getMedia_url() {
        return media_url;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
