package com.sellania.tinnganradio.mvp.ModuleMore.ContentData.NotiContent.view;

import com.sellania.tinnganradio.base.MvpView;
import com.sellania.tinnganradio.data.api.response.NewsResponse;

public interface INotiDataView extends MvpView {

    /**
     * One page of notified items from the server.
     */
    void bindData(NewsResponse response);

    /**
     * Called with true after bindData, and with false on any failure.
     */
    void loadDataSuccess(boolean success);
}
