package com.sellania.tinnganradio.mvp.ModuleNews.MainNews.presenter;

import com.sellania.tinnganradio.base.MvpPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.MainNews.view.ITabNewsView;

/**
 * Fetches news categories remotely and reads back the cached category order.
 */
public interface ITabNewsPresenter<V extends ITabNewsView> extends MvpPresenter<V> {
    void loadCategory();

    void loadSettingCategory();
}
