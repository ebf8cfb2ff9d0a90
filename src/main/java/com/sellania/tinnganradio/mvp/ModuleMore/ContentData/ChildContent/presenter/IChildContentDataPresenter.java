/*
 * Contract a content view uses to request a list: contentType chooses the saved collection, and
 * type is passed on to that collection's query.
 */
package com.sellania.tinnganradio.mvp.ModuleMore.ContentData.ChildContent.presenter;

import com.sellania.tinnganradio.base.MvpPresenter;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.ChildContent.view.IChildContentDataView;

public interface IChildContentDataPresenter<V extends IChildContentDataView> extends MvpPresenter<V> {
    void loadData(int contentType, int type);
}
