package com.sellania.tinnganradio.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Form body of setRegistration, setRegistrationExpire and LogDebug: each non-null field becomes one
 * form field under its key. type is the platform (0 = Android); version the app's version code.
 */
public class RegisterDeviceRequest {
    @SerializedName("deviceId")
    @Expose
    private String deviceId;
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("regId")
    @Expose
    private String regId;
    @SerializedName("type")
    @Expose
    private int type;
    @SerializedName("msisdn")
    @Expose
    private String msisdn;
    @SerializedName("version")
    @Expose
    private String version;
    @SerializedName("code")
    @Expose
    private String code;

    public RegisterDeviceRequest(String deviceId, String uuid, String regId, int type, String msisdn, String version) {
        this.deviceId = deviceId;
        this.uuid = uuid;
        this.regId = regId;
        this.type = type;
        this.msisdn = msisdn;
        this.version = version;
    }

    /**
     * Debug log: the device, its push token and the code typed in About.
     */
    public RegisterDeviceRequest(String uuid, String regId, int type, String version, String code) {
        this.uuid = uuid;
        this.regId = regId;
        this.type = type;
        this.version = version;
        this.code = code;
    }
}
