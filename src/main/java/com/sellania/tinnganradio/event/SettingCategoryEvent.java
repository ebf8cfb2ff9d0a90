package com.sellania.tinnganradio.event;

/**
 * The category order of one type was saved in the settings screen.
 */
public class SettingCategoryEvent {
    private String sort;
    private int type;

    public SettingCategoryEvent(String sort, int type) {
        this.sort = sort;
        this.type = type;
    }
}
