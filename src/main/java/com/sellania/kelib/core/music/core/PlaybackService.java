/*
 * Runs the singleton Player inside an Android service, forwarding every IPlayback call to it and
 * adding audio focus, phone call and notification-button handling. onCreate obtains the Player,
 * registers this service as one of its callbacks and registers two broadcast receivers. onDestroy
 * unregisters them, abandons focus and releases the Player. Each play variant requests audio focus
 * before starting. The isHuman flag links interruptions to resumption: it is set when a call or a
 * transient focus loss pauses music that was playing, and it is cleared when the call ends or
 * focus returns, which restarts playback.
 */
package com.sellania.kelib.core.music.core;

import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Binder;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.sellania.kelib.core.music.model.PlayList;
import com.sellania.kelib.core.music.model.Song;
import com.sellania.kelib.utils.AppConstants;
import com.sellania.kelib.utils.AppLogger;
import com.sellania.kelib.utils.NetworkUtils;

public class PlaybackService extends Service implements AudioManager.OnAudioFocusChangeListener, IPlayback, IPlayback.Callback {

    // TAGS
    private static final String TAG = "PlaybackService";

    // request/result codes
    public final static int VALUE_FINISH     = 1;

    // ACTIONS
    public static final String
            ACTION_BROADCAST = "com.sellania.tinnganradio.action",
            ACTION_NAME = "com.sellania.tinnganradio.action.name",
            ACTION_MESSAGE = "com.sellania.tinnganradio.action.message",
            ACTION_PLAY_TOGGLE = "com.sellania.kelib.music.ACTION.PLAY_TOGGLE",
            ACTION_PLAY_LAST = "com.sellania.kelib.music.ACTION.PLAY_LAST",
            ACTION_PLAY_NEXT = "com.sellania.kelib.music.ACTION.PLAY_NEXT",
            ACTION_STOP_SERVICE = "com.sellania.kelib.music.ACTION.STOP_SERVICE";


    /**
     * Returned from onBind so that clients in the same process can reach this instance through
     * LocalBinder.getService.
     */
    private final Binder mBinder = new LocalBinder();
    /**
     * True only after a call or a transient focus loss paused music that was playing. The
     * call-idle and focus-gain handlers resume playback only when it is set, so a plain pause()
     * leaves it untouched and is not undone.
     */
    private boolean isHuman = false;
    private Player mPlayer;
    private AudioManager audioManager;
    private BroadcastReceiver mBroadcastReceiverNotification;

    public class LocalBinder extends Binder {
        public PlaybackService getService() {
            return PlaybackService.this;
        }
    }

    public Player getPlayer() {
        return mPlayer;
    }

    private TelephonyManager telManager;
    /**
     * Reacts to phone-state broadcasts by reading the current call state from TelephonyManager. It
     * mirrors that state into Player.statePhone (0 idle, 1 ringing, 2 off-hook), so onPrepared
     * does not start a track during a call.
     */
    private BroadcastReceiver phonCallRecevied = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            int i = telManager.getCallState();
            switch (i) {
                case TelephonyManager.CALL_STATE_IDLE:
                    Log.d(TAG, "phonCallRecevied CALL_STATE IDE: " + i);
                    mPlayer.setStatePhone(0);
                    // Resumes only when a call interrupted music that was playing. play() here
                    // also requests audio focus again.
                    if (isHuman) {
                        isHuman = false;
                        play();
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    Log.d(TAG, "phonCallRecevied CALL_STATE OFFHOOK: " + i);
                    mPlayer.setStatePhone(2);
                    // checkSetIsHuman runs before pause, while isPlaying() is still true, so the
                    // flag ends up set.
                    if (mPlayer != null && isPlaying()) {
                        checkSetIsHuman();
                        pause();
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    Log.d(TAG, "phonCallRecevied CALL_STATE RINNGER: " + i);
                    mPlayer.setStatePhone(1);
                    if (mPlayer != null && isPlaying()) {
                        checkSetIsHuman();
                        pause();
                    }
                    break;
                default:
                    Log.d(TAG, "phonCallRecevied default IDE: " + i);
                    break;
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // The Player is shared by the whole process. Registering this service makes it receive the
        // player's events and answer its network queries.
        mPlayer = Player.getInstance();
        mPlayer.registerCallback(this);
        registerReceiver(phonCallRecevied,
                new IntentFilter("android.intent.action.PHONE_STATE"));

        registerBroadcastReceiverNotification(true);
    }

    @Override
    public IBinder onBind(Intent intent) {

        return mBinder;
    }

    @Override
    public boolean stopService(Intent name) {
        // Stopping through this path halts the player, drops foreground state and detaches this
        // service from the player's callbacks before the normal service stop.
        stop();
        return super.stopService(name);
    }

    @Override
    public void onDestroy() {
        // Teardown runs in this order: notification receiver, audio focus, then releasePlayer,
        // which also frees the MediaPlayer and unregisters the phone receiver.
        registerBroadcastReceiverNotification(false);
        if (audioManager != null)
            audioManager.abandonAudioFocus(this);
        releasePlayer();

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // START_STICKY asks the system to recreate the service after it is killed. The intent and
        // start id are not used.
        return START_STICKY;
    }

    @Override
    public void setPlayList(PlayList list) {
        mPlayer.setPlayList(list);
    }

    @Override
    public PlayList getPlayList() {
        return mPlayer.getPlayList();
    }

    @Override
    public boolean play() {
        // Focus is requested for the music stream with full gain, and this service is the
        // listener, so later focus changes reach onAudioFocusChange. Playback proceeds whatever
        // the request returns.
        if (audioManager != null)
            audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        return mPlayer.play();
    }

    @Override
    public boolean play(PlayList list) {
        if (audioManager != null)
            audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        return mPlayer.play(list);
    }

    @Override
    public boolean play(PlayList list, int playIndex) {
        if (audioManager != null)
            audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        return mPlayer.play(list, playIndex);
    }

    @Override
    public boolean play(Song song) {
        if (audioManager != null)
            audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        return mPlayer.play(song);
    }

    @Override
    public boolean playLast() {
        return mPlayer.playLast();
    }

    @Override
    public boolean playNext() {
        return mPlayer.playNext();
    }

    @Override
    public boolean pause() {
        return mPlayer.pause();
    }

    @Override
    public boolean isPlaying() {
        return mPlayer.isPlaying();
    }

    @Override
    public int getProgress() {
        return mPlayer.getProgress();
    }

    @Override
    public Song getPlayingSong() {
        return mPlayer.getPlayingSong();
    }

    @Override
    public boolean seekTo(int ms) {
        return mPlayer.seekTo(ms);
    }

    @Override
    public void setPlayMode(PlayMode mode) {
        mPlayer.setPlayMode(mode);
    }

    @Override
    public void registerCallback(Callback callback) {
        mPlayer.registerCallback(callback);
    }

    @Override
    public void unregisterCallback(Callback callback) {
        mPlayer.unregisterCallback(callback);
    }

    @Override
    public void removeCallbacks() {
        mPlayer.removeCallbacks();
    }

    @Override
    public void releasePlayer() {
        // The Player clears its singleton here, so the next Player.getInstance builds a new
        // MediaPlayer. The phone receiver registered in onCreate is unregistered at the same time.
        mPlayer.releasePlayer();
        unregisterReceiver(phonCallRecevied);
    }

    @Override
    public void playAfterReconnected() {
        if (mPlayer != null)
            mPlayer.playAfterReconnected();
    }

    @Override
    public void stop() {

        mPlayer.stop();

        // Passing true also removes the foreground notification.
        stopForeground(true);
        // After this the Player no longer asks this service about the network. With no other
        // callback registered, the player's isNetworkAvailable answers false.
        unregisterCallback(this);
    }

    @Override
    public void onSwitchLast(Song last) {
        showNotification();
    }

    @Override
    public void onSwitchNext(Song next) {
        showNotification();
    }

    @Override
    public void onComplete(Song next) {
        showNotification();
    }

    @Override
    public void onPlayStatusChanged(boolean isPlaying) {
        showNotification();
    }

    @Override
    public boolean isNetworkAvailable() {
        // Answers the Player's query from onError. A false answer makes the player keep its
        // position and wait for playAfterReconnected.
        return NetworkUtils.isConnected(getApplicationContext());
    }

    @Override
    public void onNetworkError() {
    }

    @Override
    public void playStopped() {
    }

    @Override
    public void updateState(Player.MP_STATES state) {
    }

    /**
     * registers and unregisters the Notification's BroadcastReceiver
     */
    private void registerBroadcastReceiverNotification(boolean register) {
        // The null check prevents registering twice. Unregistering sets the field back to null so
        // a later call can register again. Exceptions from both registering and unregistering are
        // swallowed.
        if (register) {
            Log.i(TAG, "register notification broadcastReceiver");
            if (mBroadcastReceiverNotification != null)
                return;

            // the Broadcastreceiver we needed
            mBroadcastReceiverNotification = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    Log.i(TAG, "onReceive action : " + action);
                    // Toggle switches between pause and play, and play requests focus again. Last
                    // and next step through the list. Stop cancels the playback notification
                    // before stopping.
                    switch (action) {
                        case ACTION_PLAY_TOGGLE:
                            if (isPlaying())
                                pause();
                            else
                                play();
                            break;

                        case ACTION_PLAY_LAST:
                            playLast();
                            break;

                        case ACTION_PLAY_NEXT:
                            playNext();
                            break;

                        case ACTION_STOP_SERVICE:
                            hidePlaybackNotification();
                            stop();
                            break;

                        case Intent.ACTION_CLOSE_SYSTEM_DIALOGS:
                            break;
                    }
                }
            };
            // register the actions
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ACTION_PLAY_TOGGLE);
            intentFilter.addAction(ACTION_PLAY_LAST);
            intentFilter.addAction(ACTION_PLAY_NEXT);
            intentFilter.addAction(ACTION_STOP_SERVICE);
            intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            try {
                registerReceiver(mBroadcastReceiverNotification, intentFilter);
            } catch (Exception ignored) {
            }
        } else {
            Log.i(TAG, "unregister notification broadcastReceiver");
            if (mBroadcastReceiverNotification != null) {
                try {
                    unregisterReceiver(mBroadcastReceiverNotification);
                } catch (Exception ignored) {
                }
                mBroadcastReceiverNotification = null;
            }
        }
    }

    /**
     * Called just before a pause, so isHuman becomes true exactly when music was playing at that
     * moment.
     */
    public void checkSetIsHuman() {
        isHuman = isPlaying();
    }

    private void hidePlaybackNotification() {
        NotificationManager notificationManager = null;
        try {
            // Cancels the player notification by its id. Any failure, including a null service
            // lookup, is ignored.
            notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);

            notificationManager.cancel(AppConstants.NOTIFICATION_PLAYER_ID);
        } catch (Exception ex) {
        }
    }

    @Override
    public void onAudioFocusChange(int focusState) {
        switch (focusState) {
            // Resumes only music paused by a transient loss or a call, and restores full volume on
            // both channels.
            case AudioManager.AUDIOFOCUS_GAIN:
                Log.d(TAG, "onAudioFocusChange AUDIOFOCUS_GAIN");
                if (mPlayer != null && isHuman) {
                    try {
                        isHuman = false;
                        mPlayer.play();
                        mPlayer.setVolume(1f, 1f);
                    } catch (Exception e) {
                        AppLogger.e(TAG, e);
                    }
                } else if (mPlayer != null) {
                }
                break;

            // A permanent loss pauses without setting isHuman, so a later gain does not resume it.
            case AudioManager.AUDIOFOCUS_LOSS:
                Log.d(TAG, "onAudioFocusChange AUDIOFOCUS_LOSS");
                if (mPlayer != null && isPlaying()) {
                    mPlayer.pause();
                }
                break;

            // Ducking is ignored, so playback continues at the same volume.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                Log.d(TAG, "onAudioFocusChange AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                break;

            // isHuman is recorded before the pause so that the matching gain can resume.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                Log.d(TAG, "onAudioFocusChange AUDIOFOCUS_LOSS_TRANSIENT");
                if (mPlayer != null && isPlaying()) {
                    checkSetIsHuman();
                    mPlayer.pause();
                }
                break;
        }
    }

    private void showNotification() {

    }
}
