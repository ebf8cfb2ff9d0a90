/*
 * Plays video through one lazily built SimpleExoPlayer and one ExoPlayerView that is moved between
 * containers. setPlayer takes the view from its fragment and puts this activity in as the
 * controller's listener, keeping the earlier listener so each control event is handled here and
 * also forwarded. playVideo loads the item's URL as a progressive source, starts it and records
 * history. setVideoStage and moveTo choose the view's parent and whether layout_video is visible;
 * fullscreen saves the prior container and mode so that exit can restore them. isPlaying,
 * displayMode, currentParentPos and currentVideoModel are shared by all of these, and onDestroy
 * releases the player.
 */
package com.sellania.tinnganradio.mvp.media.video.activity;

import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.sellania.kelib.core.video.ExoPlayerView;
import com.sellania.kelib.core.video.PlaybackControlView;
import com.sellania.tinnganradio.MvpApp;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.activity.BaseActivity;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.mvp.media.video.fragment.VideoPlayerFragment;
import com.sellania.tinnganradio.utils.Utilities;

/**
 * Screen with the app's one video player. The player view (hosted by VideoPlayerFragment in the
 * mini-player frame layout_video) is moved into a list row (MAX), the mini player (MIN) or the
 * whole window (FULLSCREEN). Its controls report here: the hooks doFavorite, doHistory and
 * onClickVideoMini are the subclass's, the rest is also passed on to the hosting fragment.
 */
public abstract class VideoPlayerActivity extends BaseActivity implements PlaybackControlView.CallBackListener {

    /**
     * Set outside this class and may be null, so every method that touches it checks for null
     * first.
     */
    public FrameLayout layout_video;

    /**
     * Set by playVideo and restartVideoAfterReconnected, cleared by stopVideo, and recomputed on
     * each player state change; the mini frame is only made visible while it is true.
     */
    public boolean isPlaying = false;

    /**
     * Mode last applied by setVideoStage or gotoFullScreen; FULLSCREEN here is what isFullScreen
     * tests.
     */
    public PlaybackControlView.DisplayMode displayMode = PlaybackControlView.DisplayMode.MAX;

    /**
     * True only after setVideoStage with MIN; showVideoPlayerMini reads it so it does not stage
     * the view again.
     */
    public boolean isShowMiniVideoPlayer = false;

    /**
     * Null until the hosting fragment calls setPlayer; staging and controller methods return early
     * or do nothing while it is null.
     */
    protected ExoPlayerView videoPlayerView;

    /**
     * Built on the first initVideoPlayerView and reused for every later video; onDestroy releases
     * it and sets it back to null.
     */
    protected SimpleExoPlayer player;

    /**
     * The view's own listener from before setPlayer replaced it with this activity; control events
     * are passed on to it when it is non-null.
     */
    private PlaybackControlView.CallBackListener playerViewListener;

    /**
     * Set by playVideo and cleared by stopVideo; favourite, share and reconnect only act while it
     * is non-null.
     */
    private NewsModel currentVideoModel;

    /**
     * Row position from the last setVideoStage, -1 before any; it is carried along when the view
     * moves to the mini frame or back from fullscreen.
     */
    private int currentParentPos = -1;

    /**
     * 0 nothing, 2 video, 3 music.
     */
    private int stageShowMedia = 0;

    /**
     * Parent of the view when fullscreen began; gotoFullScreenExit returns the view there and
     * clears this.
     */
    private ViewGroup containerBeforeFullScreen;

    /**
     * Mode to apply again when the view goes back to containerBeforeFullScreen.
     */
    private PlaybackControlView.DisplayMode modeBeforeFullScreen = PlaybackControlView.DisplayMode.MAX;

    @Override
    protected void setUp() {
        if (layout_video != null) {
            layout_video.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the player fragment into the mini-player frame; its view then registers via setPlayer.
     */
    public void setupVideoPlayer() {
        if (layout_video == null) {
            return;
        }
        // replace removes any fragment already in the frame, so calling this again leaves a single
        // player fragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_video, new VideoPlayerFragment())
                .commitAllowingStateLoss();
    }

    public void setPlayer(ExoPlayerView view) {
        videoPlayerView = view;
        if (view == null) {
            return;
        }
        // The old listener must be read before it is overwritten on the next line, or forwarding
        // would be lost.
        playerViewListener = view.getControllerCallbackListener();
        view.setControllerCallbackListener(this);
        // Covers a player built before the view arrived; otherwise initVideoPlayerView attaches it
        // later.
        if (player != null) {
            view.setPlayer(player);
        }
    }

    public void initVideoPlayerView() {
        if (player == null) {
            player = new SimpleExoPlayer.Builder(this).build();
        }
        if (videoPlayerView != null) {
            videoPlayerView.setPlayer(player);
        }
    }

    /**
     * Plays the item's media URL; started from a row's view it plays where setVideoStage put it,
     * otherwise in the mini player.
     */
    public void playVideo(NewsModel model, boolean isStartFromShowView) {
        // A null item or empty URL changes nothing, and any current video keeps playing.
        if (model == null || TextUtils.isEmpty(model.getMediaUrl())) {
            return;
        }
        initVideoPlayerView();
        currentVideoModel = model;
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(this).build();
        // setMediaSource replaces the previous item; prepare followed by setPlayWhenReady(true)
        // starts playback once buffered.
        player.setMediaSource(new ProgressiveMediaSource.Factory(
                MvpApp.getInstance().buildDataSourceFactory(bandwidthMeter))
                .createMediaSource(MediaItem.fromUri(model.getMediaUrl())));
        player.prepare();
        player.setPlayWhenReady(true);
        isPlaying = true;
        // isPlaying must already be true here, because setVideoStage only shows the frame while
        // playing. Example: playVideo(item, false) in MAX with row 3 moves the view to
        // layout_video with parent 3 and mode MIN, and the frame shows. In fullscreen the view
        // stays where it is.
        if (!isStartFromShowView && displayMode != PlaybackControlView.DisplayMode.FULLSCREEN) {
            setVideoStage(layout_video, currentParentPos, PlaybackControlView.DisplayMode.MIN);
        }
        model.setContentType(2);
        doHistory(model);
    }

    public void stopVideo() {
        // Leaving fullscreen first restores the window flag and portrait orientation before the
        // view is moved.
        if (isFullScreen()) {
            gotoFullScreenExit();
        }
        if (player != null) {
            player.stop();
        }
        isPlaying = false;
        currentVideoModel = null;
        // The view leaves the row it was playing in and waits in the hidden mini-player frame.
        if (videoPlayerView != null && layout_video != null) {
            moveTo(layout_video);
        }
        hideMiniPlayer();
    }

    /**
     * Moves the player view into the container: a row (MAX, parentPos = row position) or the
     * mini-player frame (MIN).
     */
    public void setVideoStage(FrameLayout container, int parentPos, PlaybackControlView.DisplayMode mode) {
        if (videoPlayerView == null || container == null) {
            return;
        }
        currentParentPos = parentPos;
        moveTo(container);
        displayMode = mode;
        videoPlayerView.setDisplayMode(mode);
        // The MIN branch sets the flag even when nothing plays but leaves the frame hidden; MAX
        // and FULLSCREEN hide the mini frame.
        if (mode == PlaybackControlView.DisplayMode.MIN) {
            isShowMiniVideoPlayer = true;
            if (layout_video != null && isPlaying) {
                layout_video.setVisibility(View.VISIBLE);
            }
        } else {
            hideMiniPlayer();
        }
    }

    private void hideMiniPlayer() {
        isShowMiniVideoPlayer = false;
        if (layout_video != null) {
            layout_video.setVisibility(View.GONE);
        }
    }

    /**
     * Requires videoPlayerView to be non-null, which every caller checks. If the parent is already
     * the container, nothing happens; otherwise the view is removed first, because Android's
     * addView throws for a view that still has a parent.
     */
    private void moveTo(ViewGroup container) {
        ViewGroup parent = (ViewGroup) videoPlayerView.getParent();
        if (parent == container) {
            return;
        }
        if (parent != null) {
            parent.removeView(videoPlayerView);
        }
        container.addView(videoPlayerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The mini player shows on screens other than the video list while a video plays.
     */
    public void showVideoPlayerMini(boolean show) {
        // Hiding always happens; showing needs a playing video that is neither already mini nor
        // fullscreen.
        if (!show) {
            hideMiniPlayer();
        } else if (isPlaying && !isShowMiniVideoPlayer && !isFullScreen()) {
            setVideoStage(layout_video, currentParentPos, PlaybackControlView.DisplayMode.MIN);
        }
    }

    public int getCurrentParentPos() {
        return currentParentPos;
    }

    public NewsModel getCurrentVideoModel() {
        return currentVideoModel;
    }

    public boolean isFullScreen() {
        return displayMode == PlaybackControlView.DisplayMode.FULLSCREEN;
    }

    public void gotoFullScreen() {
        // Returning early when already fullscreen keeps the saved container from being overwritten
        // with the content view.
        if (videoPlayerView == null || isFullScreen()) {
            return;
        }
        containerBeforeFullScreen = (ViewGroup) videoPlayerView.getParent();
        modeBeforeFullScreen = displayMode;
        moveTo((ViewGroup) findViewById(android.R.id.content));
        displayMode = PlaybackControlView.DisplayMode.FULLSCREEN;
        videoPlayerView.setDisplayMode(displayMode);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    public void gotoFullScreenExit() {
        if (videoPlayerView == null || !isFullScreen()) {
            return;
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ViewGroup back = containerBeforeFullScreen;
        containerBeforeFullScreen = null;
        // A container that is not a FrameLayout or is no longer attached to the window cannot take
        // the view back, so it falls back to the mini frame.
        if (back instanceof FrameLayout && back.isAttachedToWindow()) {
            setVideoStage((FrameLayout) back, currentParentPos, modeBeforeFullScreen);
        } else {
            setVideoStage(layout_video, currentParentPos, PlaybackControlView.DisplayMode.MIN);
        }
    }

    /**
     * Without a bottom bar the mini player sits on the bottom edge, else above the bar.
     */
    public void setMarginVideoPlayer(boolean bottomBarHidden) {
        // Only MarginLayoutParams carry a bottom margin to set.
        if (layout_video == null || !(layout_video.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layout_video.getLayoutParams();
        params.bottomMargin = bottomBarHidden ? 0 : getResources().getDimensionPixelSize(R.dimen.bottom_bar_height);
        layout_video.setLayoutParams(params);
    }

    /**
     * Stage 2 is video; switching to any other stage hides the mini player only when nothing is
     * playing.
     */
    public void setStageShowMedia(int stage) {
        stageShowMedia = stage;
        if (stageShowMedia != 2 && !isPlaying) {
            hideMiniPlayer();
        }
    }

    public void showFavorite() {
        if (videoPlayerView != null) videoPlayerView.getController().showFavorite(true);
    }

    public void showShare() {
        if (videoPlayerView != null) videoPlayerView.getController().showShare(true);
    }

    public void setFavoriteStage(boolean isFavorite) {
        if (videoPlayerView != null) videoPlayerView.getController().setFavorite(isFavorite);
    }

    /**
     * After the network comes back, a video stopped by the loss is prepared again where it was.
     */
    public void restartVideoAfterReconnected() {
        // Only the idle state is restarted; prepare reuses the source set by playVideo. After
        // stopVideo the model is null, so a stopped video is not resumed.
        if (player != null && currentVideoModel != null && player.getPlaybackState() == Player.STATE_IDLE) {
            player.prepare();
            player.setPlayWhenReady(true);
            isPlaying = true;
        }
    }

    /**
     * Called from onFavorite with the current item, after its content type is set to 2.
     */
    public abstract void doFavorite(View view, NewsModel newsItem);

    /**
     * Called from playVideo for each item that starts playing.
     */
    public abstract void doHistory(NewsModel newsItem);

    // Controls of the player view

    @Override
    public void onClose() {
        // Stopping happens before forwarding, so the forwarded listener sees the player already
        // stopped.
        stopVideo();
        if (playerViewListener != null) playerViewListener.onClose();
    }

    @Override
    public void onBack() {
        // A forwarded listener takes over back handling completely; only without one does the
        // activity's own back run.
        if (playerViewListener != null) {
            playerViewListener.onBack();
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onFullScreen() {
        // With a forwarded listener, that listener decides; otherwise this toggles between
        // gotoFullScreen and gotoFullScreenExit.
        if (playerViewListener != null) {
            playerViewListener.onFullScreen();
        } else if (isFullScreen()) {
            gotoFullScreenExit();
        } else {
            gotoFullScreen();
        }
    }

    @Override
    public void onFavorite(View view) {
        if (playerViewListener != null) playerViewListener.onFavorite(view);
        if (currentVideoModel != null) {
            currentVideoModel.setContentType(2);
            // Favouriting happens on every tap, and the controller is then marked as favourite.
            doFavorite(view, currentVideoModel);
            setFavoriteStage(true);
        }
    }

    @Override
    public void onClickVideoMini() {
        if (playerViewListener != null) playerViewListener.onClickVideoMini();
    }

    @Override
    public void onPlayerStateChanged(int state) {
        // Example: paused while READY gives playWhenReady false, so false; ENDED or IDLE is false
        // even while play-when-ready.
        isPlaying = player != null && player.getPlayWhenReady()
                && (state == Player.STATE_READY || state == Player.STATE_BUFFERING);
        if (playerViewListener != null) playerViewListener.onPlayerStateChanged(state);
    }

    @Override
    public void onVisibilityChange(int status) {
        if (playerViewListener != null) playerViewListener.onVisibilityChange(status);
    }

    @Override
    public void onNetworkDisconnect() {
        if (playerViewListener != null) playerViewListener.onNetworkDisconnect();
    }

    @Override
    public void onShare() {
        if (playerViewListener != null) playerViewListener.onShare();
        if (currentVideoModel != null) {
            String link = Utilities.formatLink(currentVideoModel.getUrl());
            // The formatted link is shared with "?alias=app" removed.
            Utilities.share(this, link.replace("?alias=app", ""));
        }
    }

    @Override
    public void onMute(boolean isMute) {
        // Mute sets the volume to 0 and unmute sets it to full.
        if (player != null) player.setVolume(isMute ? 0f : 1f);
        if (playerViewListener != null) playerViewListener.onMute(isMute);
    }

    @Override
    public void onAddPlaylist() {
        if (playerViewListener != null) playerViewListener.onAddPlaylist();
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            player.release();
            // Setting it to null makes the null checks elsewhere skip the released player.
            player = null;
        }
        super.onDestroy();
    }
}
