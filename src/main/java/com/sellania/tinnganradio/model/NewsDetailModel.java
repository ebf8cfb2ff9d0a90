package com.sellania.tinnganradio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One paragraph of an article body: text (type 1), image (2) or video (3), with the same six
 * values as a stored NewsContent row. For an image the content is its URL and width/height its
 * size; a text marked isNote 1 is shown as a note.
 */
public class NewsDetailModel implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("Content")
    @Expose
    private String content;
    @SerializedName("Width")
    @Expose
    private int width;
    @SerializedName("Media")
    @Expose
    private String media;
    @SerializedName("Poster")
    @Expose
    private String poster;
    @SerializedName("Type")
    @Expose
    private int type;
    @SerializedName("Height")
    @Expose
    private int height;
    @SerializedName("IsNote")
    @Expose
    private int isNote;

    public NewsDetailModel() {
    }

    public NewsDetailModel(String content, int width, String media, String poster, int type, int height) {
        this.content = content;
        this.width = width;
        this.media = media;
        this.poster = poster;
        this.type = type;
        this.height = height;
    }

    public String getContent() {
        return content;
    }

    public int getWidth() {
        return width;
    }

    public String getMedia() {
        return media;
    }

    public String getPoster() {
        return poster;
    }

    public int getType() {
        return type;
    }

    public int getHeight() {
        return height;
    }

    public int getIsNote() {
        return isNote;
    }
}
