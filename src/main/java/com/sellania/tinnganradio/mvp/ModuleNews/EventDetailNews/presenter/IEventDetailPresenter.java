package com.sellania.tinnganradio.mvp.ModuleNews.EventDetailNews.presenter;

import com.sellania.tinnganradio.base.MvpPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.EventDetailNews.view.IEventDetailView;

public interface IEventDetailPresenter<V extends IEventDetailView> extends MvpPresenter<V> {
    /**
     * Requests one page of the news of an event. Results go to the view.
     */
    void loadData(int eventId, int page);
}
