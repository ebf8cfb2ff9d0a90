package com.sellania.tinnganradio.event;

import com.sellania.tinnganradio.model.CategoryModel;

/**
 * A change to the category tabs of one type (1 news, 2 video, 3 radio), with the new sort string.
 * mode 1: a category was followed or unfollowed (model); mode 2: a tab moved from moveStart to
 * moveEnd; settingEntry: the first-run choice was saved.
 */
public class EditCategoryEvent {
    private String listSource;
    private int type;
    private int mode;
    private CategoryModel model;
    private int moveStart;
    private int moveEnd;
    private boolean settingEntry;

    public EditCategoryEvent(String listSource, int type, int mode, CategoryModel model) {
        this.listSource = listSource;
        this.type = type;
        this.mode = mode;
        this.model = model;
    }

    public EditCategoryEvent(String listSource, int type, int mode, int moveStart, int moveEnd) {
        this.listSource = listSource;
        this.type = type;
        this.mode = mode;
        this.moveStart = moveStart;
        this.moveEnd = moveEnd;
    }

    public EditCategoryEvent(String listSource, int type, boolean settingEntry) {
        this.listSource = listSource;
        this.type = type;
        this.settingEntry = settingEntry;
    }

    public String getListSource() {
        return listSource;
    }

    public int getType() {
        return type;
    }

    public int getMode() {
        return mode;
    }

    public CategoryModel getModel() {
        return model;
    }

    public boolean isSettingEntry() {
        return settingEntry;
    }
}
