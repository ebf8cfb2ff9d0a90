/*
 * Gson wrapper for one SettingModel under "data"; a fresh SettingModel is preset, so getData is
 * non-null when the key is missing.
 */
package com.sellania.tinnganradio.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sellania.tinnganradio.model.SettingModel;

public class SettingResponse extends ErrorResponse {

    @Expose
    @SerializedName("data")
    private SettingModel data = new SettingModel();

    public SettingModel getData() {
        return data;
    }
}
