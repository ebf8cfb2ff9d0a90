/*
 * Gson wrapper mapping the "data" array to FooterModel items; the list is preset empty, so a
 * missing key yields an empty list, not null.
 */
package com.sellania.tinnganradio.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sellania.tinnganradio.model.FooterModel;

import java.util.ArrayList;

public class FooterResponse extends ErrorResponse {

    @Expose
    @SerializedName("data")
    private ArrayList<FooterModel> data = new ArrayList<>();

    public ArrayList<FooterModel> getData() {
        return data;
    }
}
