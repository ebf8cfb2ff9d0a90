package com.sellania.tinnganradio.data.api.request;

/**
 * Paging of a news or radio list: category (or source) id, page, page size and the time stamp of
 * the last item already shown.
 */
public class NewsRequest {
    private int cateId;
    private int page;
    private int num;
    private long unixTime;

    public NewsRequest(int cateId, int page, int num, long unixTime) {
        this.cateId = cateId;
        this.page = page;
        this.num = num;
        this.unixTime = unixTime;
    }

    /**
     * Items of one news source: getListNewsOfSource/{cateId}/{page}/{num}.
     */
    public NewsRequest(int page, int cateId, int num) {
        this.page = page;
        this.cateId = cateId;
        this.num = num;
    }

    public int getCateId() {
        return cateId;
    }

    public int getPage() {
        return page;
    }

    public int getNum() {
        return num;
    }

    public long getUnixTime() {
        return unixTime;
    }
}
