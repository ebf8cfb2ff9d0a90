/*
 * Callbacks the home radio presenter drives on its ui scheduler: feed data, advertising data, and
 * a flag sent after each feed load attempt.
 */
package com.sellania.tinnganradio.mvp.ModuleRadio.HomeRadio.view;

import com.sellania.tinnganradio.base.MvpView;
import com.sellania.tinnganradio.data.api.response.AdvertisingResponse;
import com.sellania.tinnganradio.data.api.response.NewsResponse;

public interface IHomeRadioView extends MvpView {

    void bindData(NewsResponse newsResponse);

    void bindDataAdvertising(AdvertisingResponse response);

    void loadDataSuccess(boolean isSuccess);

}
