/*
 * Callbacks the related-news presenter uses to deliver a response and report whether the load
 * succeeded.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.MainDetailNews.view;

import com.sellania.tinnganradio.base.MvpView;
import com.sellania.tinnganradio.data.api.response.NewsResponse;

public interface IMainNewsDetailView extends MvpView{

    void bindDataRelate(NewsResponse newsModels);

    void loadDataSuccess(boolean isSuccess);
}
