/*
 * View contract that receives a NewsResponse through bindData and a success-or-failure flag
 * through loadDataSuccess.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.EventDetailNews.view;

import com.sellania.tinnganradio.base.MvpView;
import com.sellania.tinnganradio.data.api.response.NewsResponse;

public interface IEventDetailView extends MvpView {
    void bindData(NewsResponse data);
    void loadDataSuccess(boolean sucsess);
}
