/*
 * Wraps one Android MediaPlayer as a lazily created, process-wide singleton that plays the current
 * song of a PlayList and reports to registered callbacks. Starting a song resets the MediaPlayer,
 * sets its source and prepares it asynchronously. onPrepared then seeks to any saved position and
 * starts, while onCompletion picks the next song by play mode. The isPaused flag gates every
 * MediaPlayer listener, so events arriving while paused or stopped are ignored. On an error with
 * no network, the position is kept in currentPos and playAfterReconnected prepares the same song
 * again. releasePlayer ends the instance.
 */
package com.sellania.kelib.core.music.core;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.sellania.kelib.core.music.model.PlayList;
import com.sellania.kelib.core.music.model.Song;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unused", "WeakerAccess"})
public class Player implements
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnPreparedListener,
        IPlayback {
    private static final String TAG = "Player";

    // States pushed to callbacks through updateState as MediaPlayer events arrive.
    public enum MP_STATES {
        PLAYING_NONE,
        PLAYING_GET_INFO,
        PLAYING_COMPLETE,
        PLAYING_BUFFERING,
        PLAYING_PREPARED,
        PLAYING_PLAYING,
        PLAYING_PAUSED,
        PLAYING_ERROR
    }

    private PlayList mPlayingList;

    private MediaPlayer mPlayer;
    private List<Callback> mCallbacks = new ArrayList<>(2);
    // Set by pause(), by stop() and at the end of a list. It makes play() resume instead of
    // re-preparing, and makes the listener methods return early.
    private boolean isPaused;
    // The song whose source the MediaPlayer was given last.
    private Song mLoadedSong;
    int errorCount = 0;
    // onPrepared starts playback only while this is 0.
    public int statePhone = 0; // 0 binh thuong , 1 rinngen, 2 offhook
    private boolean isNetworkError = false;

    // Milliseconds to seek to after the next prepare. onError sets it on network loss; stop,
    // onPrepared, and play() on a song change all clear it.
    private int currentPos = 0;

    private Player() {
        mPlayer = new MediaPlayer();
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        mPlayingList = new PlayList();
        mPlayer.setOnCompletionListener(this);
        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnBufferingUpdateListener(this);
        mPlayer.setOnInfoListener(this);
        mPlayer.setOnErrorListener(this);

    }

    // volatile, so the double-checked locking in getInstance publishes a fully built Player to
    // other threads.
    private volatile static Player sInstance = null;

    public static Player getInstance() {
        if (sInstance == null) {
            synchronized (Player.class) {
                if (sInstance == null) {
                    sInstance = new Player();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void setPlayList(PlayList list) {
        // A null list is replaced by an empty one so later calls on mPlayingList never see null
        // here.
        if (list == null) {
            list = new PlayList();
        }
        mPlayingList = list;
    }

    @Override
    public PlayList getPlayList() {
        return mPlayingList;
    }

    @Override
    public boolean play() {
        if (mPlayer == null) {
            return false;
        }
        // A paused player continues at its current position without re-preparing, unless the
        // playing index has moved to another song meanwhile: that one is prepared.
        if (isPaused && mPlayingList.getCurrentSong() == mLoadedSong) {
            start();

            return true;
        }
        isPaused = false;

        Song song = mPlayingList.getCurrentSong();

        try {
            // reset returns the MediaPlayer to idle so setDataSource is allowed. If song is null,
            // getMedia_url throws inside this try and the call ends on the failure path.
            mPlayer.reset();
            // Reloading the same song, as after a network error, keeps the saved position. A
            // different song starts at 0.
            if (song != mLoadedSong) {
                currentPos = 0;
            }
            mPlayer.setDataSource(song.getMedia_url());
            mLoadedSong = song;
            // Returns true before any audio plays; playback starts in onPrepared.
            mPlayer.prepareAsync();
            return true;
        } catch (Exception e) {
            Log.e(TAG, "play: ", e);
        }
        // Reached only when the source could not be set or prepared, and callbacks are told
        // playback is off.
        notifyPlayStatusChanged(false);
        return false;
    }

    @Override
    public boolean play(PlayList list) {
        if (list == null) {
            return false;
        }
        isPaused = false;
        setPlayList(list);
        return play();
    }

    @Override
    public boolean play(PlayList list, int index) {
        // The index must fit the list: for example, a 3-song list accepts only 0 to 2.
        if (list == null || index < 0 || index >= list.getNumOfSongs()) {
            return false;
        }
        isPaused = false;
        list.setPlayingIndex(index);
        setPlayList(list);
        return play();
    }

    @Override
    public boolean play(Song song) {
        if (null == song) {
            return false;
        }
        isPaused = false;
        // Replaces the contents of the current list in place, so anyone holding that PlayList sees
        // the change. The playing index is left as it was.
        mPlayingList.getSongs().clear();
        mPlayingList.getSongs().add(song);

        return play();
    }

    @Override
    public boolean playLast() {
        isPaused = false;
        if (mPlayingList.hasLast()) {
            // play() loads whatever getCurrentSong returns after last(). Callbacks receive the
            // song that last() returned.
            Song last = mPlayingList.last();
            play();
            notifyPlayLast(last);
            return true;
        }
        return false;
    }

    @Override
    public boolean playNext() {
        isPaused = false;
        if (mPlayingList.hasNext(false)) {
            // Same pattern as playLast: play() loads the current song after next(), and callbacks
            // receive next's result.
            Song next = mPlayingList.next();
            play();
            notifyPlayNext(next);
            return true;
        }
        return false;
    }

    @Override
    public boolean pause() {
        if (null == mPlayer) {
            return false;
        }
        // Only a running player is paused. When nothing is playing, no state changes and false is
        // returned.
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
            isPaused = true;
            notifyPlayStatusChanged(false);
            return true;
        }
        return false;
    }

    @Override
    public void stop() {
        if (null == mPlayer) {
            return;
        }

        // Setting isPaused makes a late onPrepared or onCompletion return early after the stop.
        isPaused = true;
        updateState(MP_STATES.PLAYING_NONE);

        mPlayer.stop();
        mPlayer.reset();
        isNetworkError = false;
        // A later play of the same song starts from the beginning.
        currentPos = 0;

        notifyPlayerStopped();
    }

    @Override
    public boolean isPlaying() {
        if (null == mPlayer) {
            return false;
        }
        return mPlayer.isPlaying();
    }

    @Override
    public int getProgress() {
        return mPlayer.getCurrentPosition();
    }

    @Override
    public Song getPlayingSong() {
        return mPlayingList.getCurrentSong();
    }

    @Override
    public boolean seekTo(int ms) {
        if (mPlayer == null) {
            return false;
        }
        // Returns false when there is no player, the list is empty, or there is no current song.
        if (mPlayingList.getSongs().isEmpty()) {
            return false;
        }
        if (mPlayingList.getCurrentSong() != null) {
            mPlayer.seekTo(ms);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setPlayMode(PlayMode mode) {
        mPlayingList.setPlayMode(mode);
    }

    @Override
    public void releasePlayer() {
        // After this the instance is unusable. Clearing sInstance lets getInstance create a new
        // one.
        mPlayingList = null;
        mPlayer.reset();
        mPlayer.release();
        mPlayer = null;
        sInstance = null;


    }

    @Override
    public void playAfterReconnected() {
        // Acts only after onError has flagged a network error. If paused, start resumes directly.
        // Otherwise the current song is prepared again and onPrepared seeks to the position saved
        // by onError. For example, a loss at 45000 ms in a 180000-ms track leads to prepare, a
        // seek to 45000, then start.
        if (mPlayer != null && isNetworkError) {
            isNetworkError = false;
            if (isPaused) {
                start();
            } else {
                if (mPlayingList != null && mPlayingList.getCurrentSong() != null) {
                    try {
                        Song song = mPlayingList.getCurrentSong();

                        mPlayer.reset();
                        mPlayer.setDataSource(song.getMedia_url());
                        mPlayer.prepareAsync();
                        return;
                    } catch (Exception e) {
                        Log.e(TAG, "play: ", e);
                    }
                    notifyPlayStatusChanged(false);
                }
            }
        }
    }

    @Override
    public void registerCallback(Callback callback) {
        // Duplicates are allowed, and each registered copy receives every event.
        mCallbacks.add(callback);
    }

    @Override
    public void unregisterCallback(Callback callback) {
        mCallbacks.remove(callback);
    }

    @Override
    public void removeCallbacks() {
        mCallbacks.clear();
    }

    private void notifyPlayStatusChanged(boolean isPlaying) {
        for (Callback callback : mCallbacks) {
            callback.onPlayStatusChanged(isPlaying);
        }
    }

    private void notifyPlayLast(Song last) {
        for (Callback callback : mCallbacks) {
            callback.onSwitchLast(last);
        }
    }

    private void notifyPlayNext(Song next) {
        for (Callback callback : mCallbacks) {
            callback.onSwitchNext(next);
        }
    }

    private void notifyComplete(Song next) {
        for (Callback callback : mCallbacks) {
            callback.onComplete(next);
        }
    }

    private void updateState(MP_STATES state) {
        for (Callback callback : mCallbacks) {
            callback.updateState(state);
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Buffering reports are suppressed while paused.
        if (isPaused)
            return;
        updateState(MP_STATES.PLAYING_BUFFERING);
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Log.e(TAG, "onError: " + what + "  " + extra);
        // Returning false lets MediaPlayer call onCompletion, which also returns early while
        // paused, so nothing further happens.
        if (isPaused)
            return false;
        try {
            // Only an error while offline is treated as a network loss. Any other error just
            // reports PLAYING_ERROR.
            if(!isNetworkAvailable()){
                notifyNetworkError();
                if (mediaPlayer != null) {
                    // remember the position so playback can resume after reconnecting
                    currentPos = mediaPlayer.getCurrentPosition();
                    isNetworkError = true;
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                }
            }
        } catch (Exception ex1) {
            Log.e(TAG, "onError: exception " + ex1.toString());
        }
        updateState(MP_STATES.PLAYING_ERROR);
        // Returning true marks the error handled, so MediaPlayer does not call onCompletion
        // afterwards.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        Log.e(TAG, "onInfo");
        if (isPaused)
            return false;
        updateState(MP_STATES.PLAYING_GET_INFO);
        // Returning false leaves the info event to default handling.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        if (mPlayer == null) {
            return;
        }
        if (isPaused)
            return;
        // The prepared duration is stored on the current song.
        mPlayingList.getCurrentSong().setDuration(mPlayer.getDuration());
        Log.e(TAG, "onPrepared: " + mPlayer.getDuration());
        updateState(MP_STATES.PLAYING_PREPARED);

        // During a ringing or active call (statePhone 1 or 2) the track stays prepared but is not
        // started.
        if (!isPaused && statePhone == 0) {
            try {
                // Only a saved position inside the track is used. For example, 30000 in a 20000-ms
                // track is skipped and discarded.
                if (currentPos > 0 && currentPos < player.getDuration()) {
                    mPlayer.seekTo(currentPos);
                }
                currentPos = 0;
            } catch (Exception ex1) {
                Log.e(TAG, "onPrepared: exception " + ex1.toString());

            }
            mPlayer.start();
            // start also clears isPaused and tells callbacks that playback is on.
            start();
        }
    }

    public void start() {
        if (null == mPlayer) {

            return;
        }
        isPaused = false;
        mPlayer.start();
        notifyPlayStatusChanged(true);
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        if (isPaused)
            return;
        updateState(MP_STATES.PLAYING_COMPLETE);
        Song next = null;
        // LIST mode on the last index stops: for example, 3 songs at index 2 pauses and notifies
        // completion with null. SINGLE replays the current song. Other modes advance when
        // hasNext(true) allows; otherwise nothing more plays and next stays null.
        if (mPlayingList.getPlayMode() == PlayMode.LIST &&
                mPlayingList.getPlayingIndex() == mPlayingList.getNumOfSongs() - 1) {
            isPaused = true;
            notifyPlayStatusChanged(false);
        } else if (mPlayingList.getPlayMode() == PlayMode.SINGLE) {
            next = mPlayingList.getCurrentSong();
            play();
        } else if (mPlayingList.hasNext(true)) {
            next = mPlayingList.next();
            play();
        }

        notifyComplete(next);
    }

    public void setVolume(float left, float right) {
        if (mPlayer != null) {
            mPlayer.setVolume(left, right);
        }
    }

    public int getStatePhone() {
        return statePhone;
    }

    public void setStatePhone(int statePhone) {
        this.statePhone = statePhone;
    }

    private boolean isNetworkAvailable() {
        // Uses the answer of the first non-null callback only. With none registered the network
        // counts as unavailable, so onError treats any error as a network loss.
        if (mCallbacks != null && mCallbacks.size() != 0)
            for (Callback callback : mCallbacks) {
                if (callback != null)
                    return callback.isNetworkAvailable();
            }

        return false;
    }

    private void notifyNetworkError() {
        if (mCallbacks != null && mCallbacks.size() != 0)
            for (Callback callback : mCallbacks) {
                if (callback != null) {
                    callback.onNetworkError();
                }
            }
    }

    private void notifyPlayerStopped() {
        if (mCallbacks != null && mCallbacks.size() != 0)
            for (Callback callback : mCallbacks) {
                if (callback != null) {
                    callback.playStopped();
                }
            }
    }
}
