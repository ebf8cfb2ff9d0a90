package com.sellania.kelib.core.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * The video player view: ExoPlayer's PlayerView draws the picture, a PlaybackControlView on top
 * takes the taps. The view is moved between list rows, the mini player and full screen by its
 * host; the player it shows is set from outside.
 */
public class ExoPlayerView extends FrameLayout {

    private final PlayerView playerView;
    private final PlaybackControlView controller;

    public ExoPlayerView(Context context) {
        this(context, null);
    }

    public ExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        playerView = new PlayerView(context);
        playerView.setUseController(false);
        addView(playerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        controller = new PlaybackControlView(context);
        addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundColor(0xFF000000);
    }

    public void setPlayer(SimpleExoPlayer player) {
        playerView.setPlayer(player);
        controller.setPlayer(player);
    }

    public PlaybackControlView getController() {
        return controller;
    }

    public void setControllerCallbackListener(PlaybackControlView.CallBackListener listener) {
        controller.setCallBackListener(listener);
    }

    public PlaybackControlView.CallBackListener getControllerCallbackListener() {
        return controller.getCallBackListener();
    }

    public void setDisplayMode(PlaybackControlView.DisplayMode mode) {
        controller.setDisplayMode(mode);
    }

    public PlaybackControlView.DisplayMode getDisplayMode() {
        return controller.getDisplayMode();
    }
}
