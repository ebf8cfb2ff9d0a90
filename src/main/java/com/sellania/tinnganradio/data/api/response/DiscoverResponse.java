/*
 * Gson wrapper mapping the "data" array to DiscoverModel items; the preset empty list means a
 * missing key gives an empty list, not null.
 */
package com.sellania.tinnganradio.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sellania.tinnganradio.model.DiscoverModel;

import java.util.ArrayList;

public class DiscoverResponse extends ErrorResponse {

    @Expose
    @SerializedName("data")
    private ArrayList<DiscoverModel> data = new ArrayList<>();

    public ArrayList<DiscoverModel> getData() {
        return data;
    }
}
