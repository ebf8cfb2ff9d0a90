/*
 * View contract for the home news screen: the presenter side pushes home news, category, footer,
 * advertising and province data into it through the bind methods, signals load completion with
 * loadDataSuccess, and hands it models to cache and cached responses to show.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.HomeNews.view;

import com.sellania.tinnganradio.base.MvpView;
import com.sellania.tinnganradio.data.api.response.AdvertisingResponse;
import com.sellania.tinnganradio.data.api.response.FooterResponse;
import com.sellania.tinnganradio.data.api.response.HomeNewsResponse;
import com.sellania.tinnganradio.data.api.response.SysProvinceResponse;
import com.sellania.tinnganradio.data.api.response.TopNowResponse;
import com.sellania.tinnganradio.model.TopNowModel;

public interface IHomeNewsView extends MvpView {
    void loadDataSuccess(boolean isRefresh);

    void bindData(HomeNewsResponse response);

    void bindDataCategory(TopNowResponse response);

    void bindDataCanIndicated(TopNowModel response);

    void bindDataFooter(FooterResponse response);

    void bindDataAdvertising(AdvertisingResponse response);
    void bindDataProvinceNews(HomeNewsResponse response);

    void bindDataProvinceInfo(SysProvinceResponse response);

    /**
     * Both save methods take a plain Object, while the matching bindDataCache and
     * bindDataCategoryCache take typed responses.
     */
    void saveDataCache(Object model);

    void bindDataCache(HomeNewsResponse contentCache);

    void saveDataCategoryCache(Object model);

    void bindDataCategoryCache(TopNowResponse responseCache);
}
