package com.sellania.tinnganradio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One section of the home page: where it sits, its heading and its items.
 */
public class HomeNewsModel implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("position")
    @Expose
    private int position;
    @SerializedName("header")
    @Expose
    private String header;
    /**
     * Starts empty, so a section without "data" gives an empty list.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<NewsModel> data = new ArrayList<>();

    public int getPosition() {
        return position;
    }

    public String getHeader() {
        return header;
    }

    public ArrayList<NewsModel> getData() {
        return data;
    }
}
