package com.sellania.tinnganradio.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Form body of setRegister (loyalty points): the phone number, the device, and whether the partner
 * app is installed (1) or not (0).
 */
public class PointRequest {
    @SerializedName("msisdn")
    @Expose
    private String msisdn;
    @SerializedName("deviceId")
    @Expose
    private String deviceId;
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("isMocha")
    @Expose
    private int isMocha;

    public PointRequest(String msisdn, String deviceId, String uuid, int isMocha) {
        this.msisdn = msisdn;
        this.deviceId = deviceId;
        this.uuid = uuid;
        this.isMocha = isMocha;
    }
}
