/*
 * Callbacks through which a presenter delivers a NewsResponse to its view and reports a finished
 * load with a flag.
 */
package com.sellania.tinnganradio.mvp.ModuleTopNow.CategoryTopNow.view;

import com.sellania.tinnganradio.base.MvpView;
import com.sellania.tinnganradio.data.api.response.NewsResponse;

public interface ISourceTopNowView extends MvpView {
    void bindData(NewsResponse model);

    void loadDataSuccess(boolean isHasLoadMore);
}
