/*
 * Sits over the video surface and turns taps into either ExoPlayer's own control actions or calls
 * on a single CallBackListener. The display mode set by the host decides which parts show.
 * setDisplayMode and the inner controls' visibility callback both go through updateOverlay, so the
 * top bar follows the controls except in the mini player. The player given to setPlayer is driven
 * by the inner controls and also listened to: its state changes and errors go to the callback, and
 * state changes also go to the default EventBus.
 */
package com.sellania.kelib.core.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.sellania.kelib.R;
import com.sellania.tinnganradio.event.PlayerStateEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Controls over the video player: ExoPlayer's PlayerControlView (play/pause, seek bar, times) with
 * a bar of the app's own buttons (back, favourite, share, full screen) and, in the mini player, a
 * close button and a tap that opens the video. Player state changes go to the listener and are
 * posted as PlayerStateEvent (ExoPlayer's state numbers; 4 = ended).
 */
public class PlaybackControlView extends FrameLayout implements Player.Listener,
        PlayerControlView.VisibilityListener {

    /**
     * MIN: mini player over the screen; MAX: inside a list row or page; FULLSCREEN: whole window.
     */
    public enum DisplayMode {
        MIN, MAX, FULLSCREEN
    }

    /**
     * Every call from this class first checks for a listener, so one may be set, replaced or
     * cleared at any time. onFavorite receives the button so the host can restyle it.
     */
    public interface CallBackListener {

        void onClose();

        void onBack();

        void onFullScreen();

        void onFavorite(View view);

        void onClickVideoMini();

        void onPlayerStateChanged(int state);

        void onVisibilityChange(int status);

        void onNetworkDisconnect();

        void onShare();

        void onMute(boolean isMute);

        void onAddPlaylist();
    }

    private final PlayerControlView controlView;
    private final View layoutTop;
    private final TextView btnBack;
    private final TextView btnFavorite;
    private final TextView btnShare;
    private final TextView btnFullScreen;
    private final TextView btnClose;

    /**
     * Kept so that setPlayer can move this view's listener registration from the old player to the
     * new one.
     */
    private Player player;
    private CallBackListener callBackListener;
    private DisplayMode displayMode = DisplayMode.MAX;

    public PlaybackControlView(Context context) {
        this(context, null);
    }

    public PlaybackControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing attachToRoot as true makes the layout's views children of this view, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_playback_control, this, true);
        controlView = findViewById(R.id.exo_control_view);
        layoutTop = findViewById(R.id.layout_player_top);
        btnBack = findViewById(R.id.btnPlayerBack);
        btnFavorite = findViewById(R.id.btnPlayerFavorite);
        btnShare = findViewById(R.id.btnPlayerShare);
        btnFullScreen = findViewById(R.id.btnPlayerFullScreen);
        btnClose = findViewById(R.id.btnPlayerClose);
        // Lets the top bar hide and show together with the inner controls.
        controlView.addVisibilityListener(this);

        btnBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBackListener != null) callBackListener.onBack();
            }
        });
        btnFavorite.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBackListener != null) callBackListener.onFavorite(v);
            }
        });
        btnShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBackListener != null) callBackListener.onShare();
            }
        });
        btnFullScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBackListener != null) callBackListener.onFullScreen();
            }
        });
        btnClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBackListener != null) callBackListener.onClose();
            }
        });
        // Favourite and share stay hidden until the host turns them on. setDisplayMode applies MAX
        // to the views, which the field's default value alone does not do.
        showFavorite(false);
        showShare(false);
        setDisplayMode(DisplayMode.MAX);
    }

    public void setPlayer(Player player) {
        // Returning early for the same player keeps this listener from being added twice. A null
        // player only detaches the old one.
        if (this.player == player) {
            return;
        }
        if (this.player != null) {
            this.player.removeListener(this);
        }
        this.player = player;
        if (player != null) {
            player.addListener(this);
        }
        controlView.setPlayer(player);
    }

    public void setCallBackListener(CallBackListener listener) {
        this.callBackListener = listener;
    }

    public CallBackListener getCallBackListener() {
        return callBackListener;
    }

    public DisplayMode getDisplayMode() {
        return displayMode;
    }

    /**
     * The mini player shows only its close button; the other modes show the full controls, the
     * button of full screen reading "exit" in full screen.
     */
    public void setDisplayMode(DisplayMode mode) {
        displayMode = mode;
        // For example, FULLSCREEN hides the close button, labels the button as exit and shows the
        // controls. MIN shows the close button and hides both the controls and the top bar.
        boolean mini = mode == DisplayMode.MIN;
        btnClose.setVisibility(mini ? VISIBLE : GONE);
        btnFullScreen.setText(mode == DisplayMode.FULLSCREEN
                ? R.string.video_exit_full_screen : R.string.video_full_screen);
        if (mini) {
            controlView.hide();
        } else {
            controlView.show();
        }
        // Called directly because the visibility callback may not fire when show or hide leaves
        // the controls as they were.
        updateOverlay(controlView.isVisible() ? VISIBLE : GONE);
    }

    public void showFavorite(boolean show) {
        btnFavorite.setVisibility(show ? VISIBLE : GONE);
    }

    public void showShare(boolean show) {
        btnShare.setVisibility(show ? VISIBLE : GONE);
    }

    public void setFavorite(boolean favorite) {
        btnFavorite.setSelected(favorite);
        btnFavorite.setText(favorite ? R.string.video_favorited : R.string.video_favorite);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is consumed so that the rest of the gesture keeps reaching this view. Only
        // the final ACTION_UP acts, so even a drag that ends here counts as a tap.
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return true;
        }
        // In the mini player a tap asks the host to open the video. In the other modes it toggles
        // the controls, which triggers onVisibilityChange.
        if (displayMode == DisplayMode.MIN) {
            if (callBackListener != null) callBackListener.onClickVideoMini();
        } else if (controlView.isVisible()) {
            controlView.hide();
        } else {
            controlView.show();
        }
        return true;
    }

    @Override
    public void onVisibilityChange(int visibility) {
        // updateOverlay runs before the listener, so the top bar already matches by the time the
        // host is told.
        updateOverlay(visibility);
        if (callBackListener != null) callBackListener.onVisibilityChange(visibility);
    }

    private void updateOverlay(int visibility) {
        // In MIN the top bar stays gone whatever the controls do.
        layoutTop.setVisibility(displayMode == DisplayMode.MIN ? GONE : visibility);
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (callBackListener != null) callBackListener.onPlayerStateChanged(state);
        // Posted after the listener call, together with whether this view is in full screen.
        EventBus.getDefault().post(new PlayerStateEvent(state, displayMode == DisplayMode.FULLSCREEN));
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // Every player error, whatever its cause, reaches the host as a network disconnect.
        if (callBackListener != null) callBackListener.onNetworkDisconnect();
    }
}
