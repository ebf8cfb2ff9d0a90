/*
 * Presenter contract for the category-order settings screen: one call stores an order string under
 * a numbered content type.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.SettingCategoryNews.presenter;

import com.sellania.tinnganradio.base.MvpPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.SettingCategoryNews.view.ISettingCategoryNewsView;

public interface ISettingCategoryNewsPresenter<V extends ISettingCategoryNewsView> extends MvpPresenter<V> {
    void updateSettingCategory(String list, int type);
}
