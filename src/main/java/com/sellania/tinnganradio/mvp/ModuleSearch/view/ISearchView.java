/*
 * Receives search results: bindData takes a fetched response, and loadDataSuccess reports whether
 * the load succeeded.
 */
package com.sellania.tinnganradio.mvp.ModuleSearch.view;

import com.sellania.tinnganradio.base.MvpView;
import com.sellania.tinnganradio.data.api.response.NewsResponse;

public interface ISearchView extends MvpView {

    void bindData(NewsResponse newsResponse);

    void loadDataSuccess(boolean isSuccess);
}
