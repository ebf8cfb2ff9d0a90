/*
 * Presenter contract for loading one page of related videos, given a page, a size and an item id.
 */
package com.sellania.tinnganradio.mvp.ModuleVideo.MoreVideo.presenter;

import com.sellania.tinnganradio.base.MvpPresenter;
import com.sellania.tinnganradio.mvp.ModuleVideo.MoreVideo.view.IMoreVideoView;

public interface IMoreVideoPresenter<V extends IMoreVideoView> extends MvpPresenter<V> {
    public void loadData(int page, int size, long id);
}
