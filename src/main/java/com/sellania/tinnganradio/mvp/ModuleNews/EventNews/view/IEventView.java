/*
 * Contract for the event news view: bindData receives an EventResponse, and loadDataSuccess
 * receives whether the load succeeded.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.EventNews.view;

import com.sellania.tinnganradio.base.MvpView;
import com.sellania.tinnganradio.data.api.response.EventResponse;

public interface IEventView extends MvpView {
    void bindData(EventResponse eventResponse);

    void loadDataSuccess(boolean isLoadDataSuccess);
}
