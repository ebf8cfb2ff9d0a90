/*
 * Presenter contract bound to an IEventView that adds loadData, which takes the page number to
 * fetch.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.EventNews.presenter;

import com.sellania.tinnganradio.base.MvpPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.EventNews.view.IEventView;

public interface  IEventPresenter<V extends IEventView> extends MvpPresenter<V> {
    void loadData(int page);
}
