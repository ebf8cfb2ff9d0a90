/*
 * Declares the music player presenter contract: a context is supplied, subscribe and unSubscribe
 * bracket the playback service link, and related radio items load on request.
 */
package com.sellania.tinnganradio.mvp.media.music.presenter;

import android.content.Context;

import com.sellania.kelib.core.music.core.PlayMode;
import com.sellania.tinnganradio.base.MvpPresenter;
import com.sellania.tinnganradio.mvp.media.music.view.IPlayerView;

public interface IPlayerPresenter<V extends IPlayerView> extends MvpPresenter<V> {

    void setContext(Context context);

    void subscribe();

    void unSubscribe();

    PlayMode getPlayMode();

    void loadRadioRelate(int categoryId, int radioId, int id, long type);
}
