package com.sellania.tinnganradio.data.api.request;

/**
 * A page of a video list (pid, category), or of the videos related to one video.
 */
public class VideoRequest {
    private int pid;
    private int cateId;
    private int page;
    private long unixTime;
    private long contentId;

    public VideoRequest(int pid, int cateId, int page, long unixTime) {
        this.pid = pid;
        this.cateId = cateId;
        this.page = page;
        this.unixTime = unixTime;
    }

    /**
     * Related videos: getVideoRelate/{contentId}/{page}.
     */
    public VideoRequest(int contentId, int page, long unixTime) {
        this.contentId = contentId;
        this.page = page;
        this.unixTime = unixTime;
    }

    public int getPid() {
        return pid;
    }

    public int getCateId() {
        return cateId;
    }

    public int getPage() {
        return page;
    }

    public long getUnixTime() {
        return unixTime;
    }

    public long getContentId() {
        return contentId;
    }
}
