/*
 * Contract for a presenter that loads pages of radio items for a category into an
 * ICategoryRadioView.
 */
package com.sellania.tinnganradio.mvp.ModuleRadio.CategoryRadio;

import com.sellania.tinnganradio.base.MvpPresenter;

public interface ICategoryRadioPresenter<V extends ICategoryRadioView> extends MvpPresenter<V> {

    void loadData(int category, int index, long lastId);
}
