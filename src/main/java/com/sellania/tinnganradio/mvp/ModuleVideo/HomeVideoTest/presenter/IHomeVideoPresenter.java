/*
 * Declares the two loads a home video screen can request: a video list by category, count, type
 * and last id, and home advertising.
 */
package com.sellania.tinnganradio.mvp.ModuleVideo.HomeVideoTest.presenter;

import com.sellania.tinnganradio.base.MvpPresenter;
import com.sellania.tinnganradio.data.api.request.AdvertisingRequest;
import com.sellania.tinnganradio.mvp.ModuleVideo.HomeVideoTest.view.IHomeVideoView;

public interface IHomeVideoPresenter<V extends IHomeVideoView> extends MvpPresenter<V> {
    void loadData(int categoriId, int count, int type, long lastid);
    void loadAdvertising(AdvertisingRequest advertisingRequest);
}
