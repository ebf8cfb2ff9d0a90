/*
 * Presenter contract for category news: a single call loads one page of a category's news for a
 * given timestamp.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.CategoryNews.presenter;

import com.sellania.tinnganradio.base.MvpPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.CategoryNews.view.ICategoryNewsView;

public interface ICategoryNewsPresenter<V extends ICategoryNewsView> extends MvpPresenter<V> {
    void loadData(int categoryId, int page, long timeStamp);
}
