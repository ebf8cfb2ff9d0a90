/*
 * Contract for a presenter that fetches news related to an opened article from different sources;
 * every method takes news, category and page ids plus a timestamp, and the event variant also
 * takes a tag id.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.MainDetailNews.presenter;

import com.sellania.tinnganradio.base.MvpPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.MainDetailNews.view.IMainNewsDetailView;

public interface IMainNewsDetailPresenter<V extends IMainNewsDetailView> extends MvpPresenter<V> {

    void loadDataRelate(int newsId,int catId,int pageId,long timestamp);

    void loadDataRelateFromCategory(int newsId,int catId,int pageId,long timestamp);
    void loadDataRelateFromCategoryPosition0(int newsId,int catId,int pageId,long timestamp);

    void loadDataRelateFromEvent(int newsId,int catId,int pageId,int tagId,long timestamp);

}
