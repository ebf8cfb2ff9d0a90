/*
 * Declares the callbacks through which article content, related articles, advertising data and a
 * load-success flag are delivered to a news detail view.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.ChildDetailNews.view;

import com.sellania.tinnganradio.base.MvpView;
import com.sellania.tinnganradio.data.api.response.AdvertisingResponse;
import com.sellania.tinnganradio.data.api.response.NewsContentResponse;
import com.sellania.tinnganradio.data.api.response.NewsResponse;

public interface INewsDetailView extends MvpView {
    void bindData(NewsContentResponse data);
    void bindDataRelate(NewsResponse response);

    void loadDataSuccess(boolean isSuccess);

    void bindDataAdvertising(AdvertisingResponse response);
}
