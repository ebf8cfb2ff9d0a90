/*
 * Gson wrapper that maps the "data" array to a NewsModel list, left empty rather than null when
 * the key is missing.
 */
package com.sellania.tinnganradio.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sellania.tinnganradio.model.NewsModel;

import java.util.ArrayList;

public class NewsResponse extends ErrorResponse {

    @Expose
    @SerializedName("data")
    private ArrayList<NewsModel> data = new ArrayList<>();

    public ArrayList<NewsModel> getData() {
        return data;
    }
}
