/*
 * Contract for a presenter bound to an ITabVideoView that loads video categories and reads back
 * their saved order.
 */
package com.sellania.tinnganradio.mvp.ModuleVideo.MainVideo.presenter;

import com.sellania.tinnganradio.base.MvpPresenter;
import com.sellania.tinnganradio.mvp.ModuleVideo.MainVideo.view.ITabVideoView;

public interface ITabVideoPresenter<V extends ITabVideoView> extends MvpPresenter<V> {
    void loadCategory();

    void loadSettingCategory();
}
