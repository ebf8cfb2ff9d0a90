package com.sellania.tinnganradio.data.api.request;

/**
 * The top items of the chosen sources (comma-separated ids), one page.
 */
public class TopNowRequest {
    private String categoryList;
    private int page;
    private int num;

    public TopNowRequest(String categoryList, int page, int num) {
        this.categoryList = categoryList;
        this.page = page;
        this.num = num;
    }

    public String getCategoryList() {
        return categoryList;
    }

    public int getPage() {
        return page;
    }

    public int getNum() {
        return num;
    }
}
