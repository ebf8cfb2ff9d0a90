/*
 * Gson wrapper mapping the "data" array to AdvertisingModel items; the list starts empty, so a
 * body without "data" gives an empty list, not null.
 */
package com.sellania.tinnganradio.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sellania.tinnganradio.model.AdvertisingModel;

import java.util.ArrayList;

public class AdvertisingResponse extends ErrorResponse {

    @Expose
    @SerializedName("data")
    private ArrayList<AdvertisingModel> data = new ArrayList<>();

    public ArrayList<AdvertisingModel> getData() {
        return data;
    }
}
