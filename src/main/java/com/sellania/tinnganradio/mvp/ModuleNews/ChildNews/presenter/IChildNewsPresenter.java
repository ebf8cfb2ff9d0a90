/*
 * Presenter contract for the child news screen: loading pages by category, plus reading and
 * storing a last-news integer.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.ChildNews.presenter;

import com.sellania.tinnganradio.base.MvpPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.ChildNews.view.IChildNewsView;

public interface IChildNewsPresenter<V extends IChildNewsView> extends MvpPresenter<V> {
    void loadData(int screenType, int page, long categoryId);

    void updateLastNews(int lastNews);

    int getLastNews();
}
