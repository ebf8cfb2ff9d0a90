/*
 * Carries the parameters of an article lookup. The three constructors fill different subsets of
 * the fields. Any field a constructor does not set stays at zero, and its getter returns that
 * zero.
 */
package com.sellania.tinnganradio.data.api.request;

/**
 * One article (pid, category, content id), or a page of the items related to it.
 */
public class NewsContentRequest {
    private int pid;
    private int cateId;
    private int contentId;
    private int page;
    private long unixTime;

    /**
     * Sets no page or unixTime, so both read back as 0.
     */
    public NewsContentRequest(int pid, int cateId, int contentId) {
        this.pid = pid;
        this.cateId = cateId;
        this.contentId = contentId;
    }

    /**
     * Sets no cateId, so getCateId returns 0 for requests built this way.
     */
    public NewsContentRequest(int pid, int contentId, int page, long unixTime) {
        this.pid = pid;
        this.contentId = contentId;
        this.page = page;
        this.unixTime = unixTime;
    }

    public NewsContentRequest(int pid, int cateId, int contentId, int page, long unixTime) {
        this.pid = pid;
        this.cateId = cateId;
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

    public int getContentId() {
        return contentId;
    }

    public int getPage() {
        return page;
    }

    public long getUnixTime() {
        return unixTime;
    }
}
