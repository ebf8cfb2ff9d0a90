/*
 * Gson wrapper holding one NewsModel from the "data" object, with no default, so it stays null
 * when the key is absent.
 */
package com.sellania.tinnganradio.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sellania.tinnganradio.model.NewsModel;

public class NewsContentResponse extends ErrorResponse {

    @Expose
    @SerializedName("data")
    private NewsModel data;

    public NewsModel getData() {
        return data;
    }

    /**
     * Embeds the NewsModel's own toString, or the text "null" when no data was parsed.
     */
    @Override
    public String toString() {
        return "NewsContentResponse{" +
                "data=" + data +
                '}';
    }
}
