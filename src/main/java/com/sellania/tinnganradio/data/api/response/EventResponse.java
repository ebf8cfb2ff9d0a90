/*
 * Gson wrapper mapping the "data" array to EventModel items; the list is preset empty, so a
 * missing key yields an empty list, not null.
 */
package com.sellania.tinnganradio.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sellania.tinnganradio.model.EventModel;

import java.util.ArrayList;

public class EventResponse extends ErrorResponse {

    @Expose
    @SerializedName("data")
    private ArrayList<EventModel> data = new ArrayList<>();

    public ArrayList<EventModel> getData() {
        return data;
    }

}
