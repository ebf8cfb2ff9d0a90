/*
 * Holds one card of the "top now" feed as Gson reads it from JSON. Each field is filled from the
 * key named in its @SerializedName, and the getters return the values unchanged; the class has no
 * setters.
 */
package com.sellania.tinnganradio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One card of "top now": a category or source with its lead items. Also the whole answer of
 * getNewsCanInterestedV5.
 */
public class TopNowModel implements Serializable {
    /**
     * A fixed version number, so Java serialization of passed or stored instances keeps matching
     * as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("CategoryID")
    @Expose
    private int categoryID;
    @SerializedName("CategoryName")
    @Expose
    private String categoryName;
    @SerializedName("Color")
    @Expose
    private String color;
    @SerializedName("Icon")
    @Expose
    private String icon;
    @SerializedName("Header")
    @Expose
    private String header;
    @SerializedName("TypeDisplay")
    @Expose
    private int typeDisplay;
    @SerializedName("Url")
    @Expose
    private String url;
    /**
     * Starts as an empty list, so when the JSON has no "data" key, getData returns an empty list
     * rather than null.
     */
    @SerializedName("data")
    @Expose
    private List<NewsModel> data = new ArrayList<>();

    public int getCategoryID() {
        return categoryID;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getColor() {
        return color;
    }

    public String getIcon() {
        return icon;
    }

    public String getHeader() {
        return header;
    }

    public int getTypeDisplay() {
        return typeDisplay;
    }

    public String getUrl() {
        return url;
    }

    public List<NewsModel> getData() {
        return data;
    }
}
