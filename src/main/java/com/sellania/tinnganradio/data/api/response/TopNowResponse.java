/*
 * Gson wrapper mapping the "data" array to TopNowModel items; the list is preset empty, so a
 * missing key yields an empty list, not null.
 */
package com.sellania.tinnganradio.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sellania.tinnganradio.model.TopNowModel;

import java.util.ArrayList;

public class TopNowResponse extends ErrorResponse {

    @Expose
    @SerializedName("data")
    private ArrayList<TopNowModel> data = new ArrayList<>();

    public ArrayList<TopNowModel> getData() {
        return data;
    }
}
