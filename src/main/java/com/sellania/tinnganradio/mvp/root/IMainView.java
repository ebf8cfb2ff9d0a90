package com.sellania.tinnganradio.mvp.root;

import com.sellania.tinnganradio.base.MvpView;
import com.sellania.tinnganradio.data.api.response.NewsContentResponse;
import com.sellania.tinnganradio.data.api.response.NewsResponse;
import com.sellania.tinnganradio.data.api.response.NormalResponse;
import com.sellania.tinnganradio.data.api.response.UserIdentifyResponse;

/**
 * The main screen as its presenter sees it. The save callbacks get -1 when the item was already
 * saved, 1 when it was saved now, anything else on failure.
 */
public interface IMainView extends MvpView {

    void saveFavoriteSuccess(int status);

    void saveHistorySuccess(int status);

    void saveBookmarkSuccess(int status);

    void saveOfflineSuccess(int status);

    void bindRegDevice(NormalResponse response);

    void bindVideoDetail(NewsResponse response);

    void bindRadioDetail(NewsContentResponse response);

    void bindRegisterPoint(NormalResponse response);

    void bindUserIdentify(UserIdentifyResponse response);

    void loadUserIdentifyComplete(boolean isSuccess);
}
