/*
 * Callbacks that the home top-now presenter drives: bound data, whether a load succeeded, and the
 * cached source list string.
 */
package com.sellania.tinnganradio.mvp.ModuleTopNow.HomeTopNow.view;

import com.sellania.tinnganradio.base.MvpView;
import com.sellania.tinnganradio.data.api.response.TopNowResponse;

public interface IHomeTopNowView extends MvpView {

    void bindData(TopNowResponse topNowResponse);

    /**
     * Called with true after bindData on success, and alone with false on failure.
     */
    void loadDataSuccess(boolean status);

    void bindDataSourceListCache(String sourceListCache);
}
