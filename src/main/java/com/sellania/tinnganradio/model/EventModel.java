/*
 * Gson fills this from an event response: the category id and event name as plain fields, and the
 * event's items as NewsModel entries that callers read through getData.
 */
package com.sellania.tinnganradio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An event (a running story) with its latest items.
 */
public class EventModel implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("CategoryID")
    @Expose
    private int categoryID;
    @SerializedName("EventName")
    @Expose
    private String eventName;
    /**
     * No constructor is declared, so Gson uses the implicit one and this empty list stays when the
     * key is missing; an explicit null in the JSON still replaces it.
     */
    @SerializedName("data")
    @Expose
    private List<NewsModel> data = new ArrayList<>();

    public int getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(int categoryID) {
        this.categoryID = categoryID;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public List<NewsModel> getData() {
        return data;
    }
}
