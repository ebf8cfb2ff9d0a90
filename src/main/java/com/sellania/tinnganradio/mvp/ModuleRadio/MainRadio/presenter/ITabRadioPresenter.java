/*
 * Contract for the radio tab presenter, bound to an ITabRadioView: one call loads the category
 * list, the other the saved category order.
 */
package com.sellania.tinnganradio.mvp.ModuleRadio.MainRadio.presenter;

import com.sellania.tinnganradio.base.MvpPresenter;
import com.sellania.tinnganradio.mvp.ModuleRadio.MainRadio.view.ITabRadioView;

public interface ITabRadioPresenter<V extends ITabRadioView> extends MvpPresenter<V> {
    void loadCategory();

    void loadSettingCategory();
}
