/*
 * Holds a page index and page size that the constructor fixes once and the getters only read.
 */
package com.sellania.tinnganradio.data.api.request;

/**
 * A page number and page size.
 */
public class NormalRequest {
    private int page;
    private int num;

    public NormalRequest(int page, int num) {
        this.page = page;
        this.num = num;
    }

    public int getPage() {
        return page;
    }

    public int getNum() {
        return num;
    }
}
