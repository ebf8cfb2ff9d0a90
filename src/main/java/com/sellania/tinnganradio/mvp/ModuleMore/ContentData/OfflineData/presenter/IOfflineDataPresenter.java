package com.sellania.tinnganradio.mvp.ModuleMore.ContentData.OfflineData.presenter;

import com.sellania.tinnganradio.base.MvpPresenter;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.OfflineData.view.IOfflineDataView;

public interface IOfflineDataPresenter<V extends IOfflineDataView> extends MvpPresenter<V> {

    /**
     * Reads the saved offline rows of one content type (1 news, 2 video, 3 radio).
     */
    void loadData(int type);
}
