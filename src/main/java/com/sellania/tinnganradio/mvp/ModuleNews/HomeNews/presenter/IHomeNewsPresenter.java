/*
 * Lists the requests the home news screen can make of its presenter: void loads whose results
 * reach the view V, two reads from the SharedPref cache, and a last news id lookup.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.HomeNews.presenter;

import com.sellania.tinnganradio.base.MvpPresenter;
import com.sellania.tinnganradio.data.api.request.AdvertisingRequest;
import com.sellania.tinnganradio.mvp.ModuleNews.HomeNews.view.IHomeNewsView;
import com.sellania.tinnganradio.utils.SharedPref;

public interface IHomeNewsPresenter<V extends IHomeNewsView> extends MvpPresenter<V> {
    void loadData();

    /**
     * Unlike the other methods, this one returns its value directly instead of delivering it
     * through the view.
     */
    int loadLastNewsId();

    void loadDataCategory();

    void loadFooter();

    void loadProvinceInfo(String provinceName);

    void loadProvinceNews(int provinceId);

    void loadAdvertising(AdvertisingRequest advertisingRequest);

    void loadDataCache(SharedPref sharedPref);

    void loadDataCategoryCache(SharedPref sharedPref);

    void loadCanIndicated(String id);
}
