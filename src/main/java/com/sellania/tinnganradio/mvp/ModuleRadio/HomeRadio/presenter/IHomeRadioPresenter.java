/*
 * Declares what a home radio presenter offers its view V: a feed load keyed by two ids, and an
 * advertising load for a given request.
 */
package com.sellania.tinnganradio.mvp.ModuleRadio.HomeRadio.presenter;

import com.sellania.tinnganradio.base.MvpPresenter;
import com.sellania.tinnganradio.data.api.request.AdvertisingRequest;
import com.sellania.tinnganradio.mvp.ModuleRadio.HomeRadio.view.IHomeRadioView;

public interface IHomeRadioPresenter<V extends IHomeRadioView> extends MvpPresenter<V> {
    void loadData(int id_exception, long category_id);

    void loadAdvertising(AdvertisingRequest advertisingRequest);
}
