package com.sellania.tinnganradio.model;

import androidx.fragment.app.Fragment;

/**
 * One page of a category pager: the fragment, its tab title and the category id it shows.
 */
public class SettingCategoryModel {
    private Fragment fragment;
    private String title;
    private int id;

    public SettingCategoryModel(Fragment fragment, String title, int id) {
        this.fragment = fragment;
        this.title = title;
        this.id = id;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }
}
