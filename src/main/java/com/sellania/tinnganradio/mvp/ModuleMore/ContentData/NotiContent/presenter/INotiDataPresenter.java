package com.sellania.tinnganradio.mvp.ModuleMore.ContentData.NotiContent.presenter;

import com.sellania.tinnganradio.base.MvpPresenter;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.NotiContent.view.INotiDataView;

public interface INotiDataPresenter<V extends INotiDataView> extends MvpPresenter<V> {

    /**
     * Requests one page of notifications; lastTime is the unix time of the last item already
     * shown (0 for the newest). Results arrive through the view's callbacks.
     */
    void loadData(int page, long lastTime);
}
