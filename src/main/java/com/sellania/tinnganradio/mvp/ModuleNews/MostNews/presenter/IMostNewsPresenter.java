package com.sellania.tinnganradio.mvp.ModuleNews.MostNews.presenter;

import com.sellania.tinnganradio.base.MvpPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.MostNews.view.IMostNewsView;

public interface IMostNewsPresenter<V extends IMostNewsView> extends MvpPresenter<V> {
    /**
     * Most-read news of a category (0: all), 20 a page; timeStamp is the last item's unix time, 0
     * for the first page.
     */
    void loadData(int categoryId, int page, long timeStamp);
}
