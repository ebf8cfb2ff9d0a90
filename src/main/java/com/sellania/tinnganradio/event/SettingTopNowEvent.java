package com.sellania.tinnganradio.event;

/**
 * The chosen news sources of "top now" changed (comma-separated ids).
 */
public class SettingTopNowEvent {
    public String sortCategory;

    public SettingTopNowEvent(String sortCategory) {
        this.sortCategory = sortCategory;
    }
}
