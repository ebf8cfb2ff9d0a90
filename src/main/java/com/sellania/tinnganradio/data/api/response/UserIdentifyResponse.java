/*
 * Gson wrapper for one UserIdentifyModel under "data", with no default value, so getData returns
 * null when the key is absent.
 */
package com.sellania.tinnganradio.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sellania.tinnganradio.model.UserIdentifyModel;

public class UserIdentifyResponse extends ErrorResponse {

    @Expose
    @SerializedName("data")
    private UserIdentifyModel data;

    public UserIdentifyModel getData() {
        return data;
    }

}
