/*
 * Holds a page, page size and search text fixed in the constructor. The text is stored exactly as
 * given, including null.
 */
package com.sellania.tinnganradio.data.api.request;

/**
 * A page of search results for a text.
 */
public class SearchRequest {
    private int page;
    private int num;
    private String text;

    public SearchRequest(int page, int num, String text) {
        this.page = page;
        this.num = num;
        this.text = text;
    }

    public int getPage() {
        return page;
    }

    public int getNum() {
        return num;
    }

    public String getText() {
        return text;
    }
}
