/*
 * Declares a presenter that loads one page of news for a given source id into an
 * ISourceTopNowView.
 */
package com.sellania.tinnganradio.mvp.ModuleTopNow.CategoryTopNow.presenter;

import com.sellania.tinnganradio.base.MvpPresenter;
import com.sellania.tinnganradio.mvp.ModuleTopNow.CategoryTopNow.view.ISourceTopNowView;

public interface ISourceTopNowPresenter<V extends ISourceTopNowView> extends MvpPresenter<V> {
    void loadData(int page, int sourceId);
}
