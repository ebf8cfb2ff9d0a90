/*
 * Presenter contract for the tab-selection screen. It adds one call that stores the active
 * category ids for a tab type.
 */
package com.sellania.tinnganradio.mvp.ManageNews.presenter;

import com.sellania.tinnganradio.base.MvpPresenter;
import com.sellania.tinnganradio.mvp.ManageNews.view.ISelectTabsView;

public interface ISelectTabsPresenter<V extends ISelectTabsView> extends MvpPresenter<V> {
    void updateSettingCategory(String categoryIdsActived, int typeTabs);
}
