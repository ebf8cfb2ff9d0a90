/*
 * Presenter contract for this view type: load the source list, and store or read back a cached
 * string form of it.
 */
package com.sellania.tinnganradio.mvp.ModuleTopNow.SettingTopNow.presenter;

import com.sellania.tinnganradio.base.MvpPresenter;
import com.sellania.tinnganradio.mvp.ModuleTopNow.SettingTopNow.view.ISettingTopNowView;

public interface ISettingTopNowPresenter<V extends ISettingTopNowView> extends MvpPresenter<V> {

    void loadData();
    void saveSourceListCache(String sourceListStr);
    String loadSourceListCache();
}
