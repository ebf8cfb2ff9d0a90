package com.sellania.tinnganradio.mvp.ModuleRadio.StoryDetailRadio.presenter;

import com.sellania.tinnganradio.base.MvpPresenter;
import com.sellania.tinnganradio.mvp.ModuleRadio.StoryDetailRadio.view.IStoryDetailRadioView;

public interface IStoryDetailRadioPresenter<V extends IStoryDetailRadioView> extends MvpPresenter<V> {
    /**
     * Loads one page of the episodes of the story storyId; unixTime is the cursor (0 for the first
     * page).
     */
    void loadData(int storyId, int page, long unixTime);
}
