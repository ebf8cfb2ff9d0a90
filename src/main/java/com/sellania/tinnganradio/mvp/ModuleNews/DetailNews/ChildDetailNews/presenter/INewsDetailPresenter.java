/*
 * Declares what a news-detail view can ask its presenter for: article content with a retry count,
 * related articles, advertising, and storing the reader's chosen font size.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.ChildDetailNews.presenter;

import com.sellania.tinnganradio.base.MvpPresenter;
import com.sellania.tinnganradio.data.api.request.AdvertisingRequest;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.ChildDetailNews.view.INewsDetailView;

public interface INewsDetailPresenter<V extends INewsDetailView> extends MvpPresenter<V> {

    void loadData(NewsModel newsModel, int maxAttempts);

    void loadDataRelate(int pid, int cid, int id, long dateTime);

    void saveFontSizeCache(int fontSize);

    void loadAdvertising(AdvertisingRequest request);
}
