/*
 * Gson-mapped, Serializable record of three values under the keys "ipClient", "vip" and "msisdn",
 * stored and returned without checks.
 */
package com.sellania.tinnganradio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape, and any
 * member change stops older streams from being read.
 */
public class UserIdentifyModel implements Serializable {
    @SerializedName("ipClient")
    @Expose
    private String ipClient;
    /**
     * An absent "vip" key leaves 0.
     */
    @SerializedName("vip")
    @Expose
    private int vip;
    @SerializedName("msisdn")
    @Expose
    private String msisdn;

    public String getIpClient() {
        return ipClient;
    }

    public void setIpClient(String ipClient) {
        this.ipClient = ipClient;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }
}
