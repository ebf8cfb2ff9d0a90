/*
 * Callbacks a most-news screen receives: a load-success signal saying whether it was a refresh,
 * and news data to bind.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.MostNews.view;

import com.sellania.tinnganradio.base.MvpView;
import com.sellania.tinnganradio.data.api.response.NewsResponse;

public interface IMostNewsView extends MvpView {

    void loadDataSuccess(boolean isRefresh);

    void bindData(NewsResponse newsResponse);
}
