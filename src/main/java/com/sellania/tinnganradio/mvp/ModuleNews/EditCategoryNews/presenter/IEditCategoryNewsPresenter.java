package com.sellania.tinnganradio.mvp.ModuleNews.EditCategoryNews.presenter;

import com.sellania.tinnganradio.base.MvpPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.EditCategoryNews.view.IEditCategoryNewsView;

public interface IEditCategoryNewsPresenter<V extends IEditCategoryNewsView> extends MvpPresenter<V> {
    /**
     * Stores the followed ids in order. Type 1, 2 or 3 picks the news, video or radio sort cache.
     */
    void updateSettingCategory(String list, int type);
}
