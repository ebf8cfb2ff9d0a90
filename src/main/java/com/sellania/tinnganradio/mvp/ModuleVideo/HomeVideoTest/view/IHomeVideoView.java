/*
 * Callbacks through which the presenter gives the screen video data, advertising data and whether
 * the video load succeeded.
 */
package com.sellania.tinnganradio.mvp.ModuleVideo.HomeVideoTest.view;

import com.sellania.tinnganradio.base.MvpView;
import com.sellania.tinnganradio.data.api.response.AdvertisingResponse;
import com.sellania.tinnganradio.data.api.response.NewsResponse;

public interface IHomeVideoView extends MvpView {
    void bindData(NewsResponse data);
    void bindDataAdvertising(AdvertisingResponse data);
    void loadDataSuccess(boolean success);
}
