/*
 * Callbacks a child news view receives: the fetched news response and a success or failure flag.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.ChildNews.view;

import com.sellania.tinnganradio.base.MvpView;
import com.sellania.tinnganradio.data.api.response.NewsResponse;

public interface IChildNewsView extends MvpView {
    void loadDataSuccess(boolean success);

    void bindData(NewsResponse newsResponse);

}
