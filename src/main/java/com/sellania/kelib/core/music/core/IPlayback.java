/*
 * Defines the playback operations shared by the MediaPlayer wrapper and the service that forwards
 * to it. It also defines a Callback through which the player reports track switches, completion,
 * play-state changes and stops, and asks whether the network is up.
 */
package com.sellania.kelib.core.music.core;

import com.sellania.kelib.core.music.model.PlayList;
import com.sellania.kelib.core.music.model.Song;

public interface IPlayback {
    void setPlayList(PlayList list);
    PlayList getPlayList();
    boolean play();
    boolean play(PlayList list);
    boolean play(PlayList list, int playIndex);
    boolean play(Song song);
    boolean playLast();
    boolean playNext();
    boolean pause();
    boolean isPlaying();
    int getProgress();
    Song getPlayingSong();
    boolean seekTo(int ms);
    void setPlayMode(PlayMode mode);
    void registerCallback(Callback callback);
    void unregisterCallback(Callback callback);
    void removeCallbacks();
    void releasePlayer();
    void playAfterReconnected();
    void stop();

    /**
     * Listeners registered on a player. isNetworkAvailable is a query, and its answer decides how
     * the player treats a playback error.
     */
    interface Callback {
        void onSwitchLast(Song last);
        void onSwitchNext(Song next);
        void onComplete(Song next);
        void onPlayStatusChanged(boolean isPlaying);
        boolean isNetworkAvailable();
        void onNetworkError();

        void playStopped();

        void updateState(Player.MP_STATES state);
    }
}
