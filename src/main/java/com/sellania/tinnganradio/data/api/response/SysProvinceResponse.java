/*
 * Gson wrapper for one SysProvinceModel under "data", with no default, so getData returns null
 * when the key is absent.
 */
package com.sellania.tinnganradio.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sellania.tinnganradio.model.SysProvinceModel;

public class SysProvinceResponse extends ErrorResponse {

    @Expose
    @SerializedName("data")
    private SysProvinceModel data;

    public SysProvinceModel getData() {
        return data;
    }
}
