/*
 * Gson wrapper mapping the "data" array to HomeNewsModel items; the preset empty list means a
 * missing key gives an empty list, not null.
 */
package com.sellania.tinnganradio.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sellania.tinnganradio.model.HomeNewsModel;

import java.util.ArrayList;

public class HomeNewsResponse extends ErrorResponse {

    @Expose
    @SerializedName("data")
    private ArrayList<HomeNewsModel> data = new ArrayList<>();

    public ArrayList<HomeNewsModel> getData() {
        return data;
    }
}
