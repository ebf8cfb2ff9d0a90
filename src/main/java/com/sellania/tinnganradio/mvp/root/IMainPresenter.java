/*
 * Presenter contract of the main screen, typed by its IMainView: it saves items to the bookmark,
 * favourite, offline and history stores, checks favourites, and starts the screen's requests,
 * whose results come back through the view's callbacks.
 */
package com.sellania.tinnganradio.mvp.root;

import com.sellania.tinnganradio.base.MvpPresenter;
import com.sellania.tinnganradio.model.NewsModel;

public interface IMainPresenter<V extends IMainView> extends MvpPresenter<V> {

    void registerPoint(String phone, String deviceId, String uuid, int isMocha);

    void showLogVideo(String key, String source, String videoId);

    /**
     * Whether the item of this id and type (1 news, 2 video, 3 radio) is among the favourites.
     */
    boolean checkFavoriteById(int id, int type);

    void addBookmark(NewsModel model);

    void addFavorite(NewsModel model);

    void addOffline(NewsModel model);

    void addHistory(NewsModel model);

    void reNewRegDevice(String pushId, String msisdn);

    void getVideoDetail(int id);

    void getRadioDetail(int pid, int cid, int id);

    void checkUserIdentify();
}
