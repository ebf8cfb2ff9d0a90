package com.sellania.tinnganradio.data.api.request;

/**
 * In-house banners of one placement type (2 news home, 3 video home, 4 radio home) for a VIP or
 * non-VIP user.
 */
public class AdvertisingRequest {
    private int type;
    private int vip;
    private int pid;

    public AdvertisingRequest(int type, int vip, int pid) {
        this.type = type;
        this.vip = vip;
        this.pid = pid;
    }

    public int getType() {
        return type;
    }

    public int getVip() {
        return vip;
    }

    public int getPid() {
        return pid;
    }
}
