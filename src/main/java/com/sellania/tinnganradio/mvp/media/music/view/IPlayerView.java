/*
 * Callbacks the player presenter drives: service bind and unbind, the current song, the stored
 * play mode, related radio results, and a flag reporting whether loading succeeded.
 */
package com.sellania.tinnganradio.mvp.media.music.view;

import com.sellania.kelib.core.music.core.PlayMode;
import com.sellania.kelib.core.music.core.PlaybackService;
import com.sellania.kelib.core.music.model.Song;
import com.sellania.tinnganradio.base.MvpView;
import com.sellania.tinnganradio.data.api.response.NewsResponse;

public interface IPlayerView extends MvpView {

    void onSongUpdated(Song song);

    void onPlaybackServiceBound(PlaybackService playbackService);

    void onPlaybackServiceUnbound();

    void updatePlayMode(PlayMode playMode);

    void bindRadioRelate(NewsResponse newsResponse);

    void loadDataSuccess(boolean status);
}
