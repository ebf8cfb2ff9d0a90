/*
 * Presenter contract for the discover screen, adding paged loading to the base presenter contract.
 */
package com.sellania.tinnganradio.mvp.ModuleDiscover.presenter;

import com.sellania.tinnganradio.base.MvpPresenter;
import com.sellania.tinnganradio.mvp.ModuleDiscover.view.IDiscoverView;

public interface IDiscoverPresenter<V extends IDiscoverView> extends MvpPresenter<V> {
    void loadData(int page, int perPage);
}
