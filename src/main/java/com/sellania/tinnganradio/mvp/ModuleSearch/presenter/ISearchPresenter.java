/*
 * Declares the search presenter contract: a view-bound presenter that loads results for a keyword
 * and page.
 */
package com.sellania.tinnganradio.mvp.ModuleSearch.presenter;

import com.sellania.tinnganradio.base.MvpPresenter;
import com.sellania.tinnganradio.mvp.ModuleSearch.view.ISearchView;

public interface ISearchPresenter<V extends ISearchView> extends MvpPresenter<V> {

    void loadData(String keyword, int page);
}
