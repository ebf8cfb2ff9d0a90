/*
 * Gson wrapper whose "data" object maps to one ErrorModel; getData returns null if the key was
 * absent.
 */
package com.sellania.tinnganradio.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sellania.tinnganradio.model.ErrorModel;

public class NormalResponse extends ErrorResponse {

    @Expose
    @SerializedName("data")
    private ErrorModel data;

    public ErrorModel getData() {
        return data;
    }
}
