/*
 * Declares what a home top-now view can ask of its presenter: load a page of content for a
 * category, or read the cached source list.
 */
package com.sellania.tinnganradio.mvp.ModuleTopNow.HomeTopNow.presenter;

import com.sellania.tinnganradio.base.MvpPresenter;
import com.sellania.tinnganradio.mvp.ModuleTopNow.HomeTopNow.view.IHomeTopNowView;

public interface IHomeTopNowPresenter<V extends IHomeTopNowView> extends MvpPresenter<V> {
    /**
     * The implementation asks for 15 items per page for id "0" and 10 for any other id.
     */
    void loadData(String categoryId, int page);

    void loadSourceListCache();
}
