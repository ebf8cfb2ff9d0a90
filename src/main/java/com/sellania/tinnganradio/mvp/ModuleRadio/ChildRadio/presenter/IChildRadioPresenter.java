/*
 * Presenter contract for the child radio list: loadData asks for one page of a category's items.
 */
package com.sellania.tinnganradio.mvp.ModuleRadio.ChildRadio.presenter;

import com.sellania.tinnganradio.base.MvpPresenter;
import com.sellania.tinnganradio.mvp.ModuleRadio.ChildRadio.view.IChildRadioView;

public interface IChildRadioPresenter<V extends IChildRadioView> extends MvpPresenter<V> {
    void loadData(int CategoryID, int presentLoadMore, long TimeStamp);

}
