package com.sellania.tinnganradio.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * One action of the "more" bottom sheet: its type (1 bookmark, 2 favourite, 3 share, 4 copy link,
 * 5 open web, 6/7 queue add/remove, 8 read, 9 offline, 10 font size, 11 share Facebook), icon,
 * title, whether the row holds the font-size segments, and the item it acts on.
 */
public class BottomSheetModel {
    private int type;
    private int resIcon;
    private int resTitle;
    private boolean haveSegment;
    private NewsModel newsModel;

    public BottomSheetModel(int type, @DrawableRes int resIcon, @StringRes int resTitle) {
        this(type, resIcon, resTitle, false);
    }

    public BottomSheetModel(int type, @DrawableRes int resIcon, @StringRes int resTitle, boolean haveSegment) {
        this.type = type;
        this.resIcon = resIcon;
        this.resTitle = resTitle;
        this.haveSegment = haveSegment;
    }

    public BottomSheetModel setNewsModel(NewsModel newsModel) {
        this.newsModel = newsModel;
        return this;
    }

    public NewsModel getNewsModel() {
        return newsModel;
    }

    public int getType() {
        return type;
    }

    public int getResIcon() {
        return resIcon;
    }

    public int getResTitle() {
        return resTitle;
    }

    public boolean isHaveSegment() {
        return haveSegment;
    }

    /**
     * Label for tracking: the title of the item the action applies to, "" without one.
     */
    public String getTitle() {
        return newsModel != null && newsModel.getTitle() != null ? newsModel.getTitle() : "";
    }
}
