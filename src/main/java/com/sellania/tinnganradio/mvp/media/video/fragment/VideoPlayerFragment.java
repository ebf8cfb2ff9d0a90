/*
 * Hosts an ExoPlayerView and forwards its control callbacks to the hosting MainActivity.
 * onCreateView inflates the layout, injects dependencies, binds views, then runs setUp. setUp
 * registers this fragment as the controller listener and hands the player to the activity. Back
 * and fullscreen actions are delegated to the activity, and they do nothing when the host is not a
 * MainActivity.
 */
package com.sellania.tinnganradio.mvp.media.video.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellania.kelib.core.video.ExoPlayerView;
import com.sellania.kelib.core.video.PlaybackControlView;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment;
import com.sellania.tinnganradio.model.MediaModel;
import com.sellania.tinnganradio.mvp.root.MainActivity;
import com.sellania.tinnganradio.utils.Utilities;

public class VideoPlayerFragment extends BaseFragment implements PlaybackControlView.CallBackListener {
    @BindView(R.id.player_view)
    ExoPlayerView videoPlayerView;

    @BindView(R.id.root)
    RelativeLayout rootView;
    private MediaModel currentMediaModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_player, container, false);
        // Injection and view binding must come before setUp, since setUp uses videoPlayerView,
        // which ButterKnife fills in.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this, view));
        setUp(view);
        return view;
    }

    @Override
    protected void setUp(View view) {
        videoPlayerView.setControllerCallbackListener(this);
        videoPlayerView.requestFocus();
        // Gives the activity a reference to this same player instance.
        if (getMainActivity() != null) getMainActivity().setPlayer(videoPlayerView);
    }

    @Override
    public void onClose() {

    }

    @Override
    public void onBack() {
        // Sends a back key press through the activity's onKeyDown, passing a null event.
        if (getMainActivity() != null) getMainActivity().onKeyDown(KeyEvent.KEYCODE_BACK, null);
    }

    @Override
    public void onFullScreen() {
        if (getMainActivity() != null) {
            // Toggles the mode: if the activity reports fullscreen it exits, otherwise it enters.
            if (getMainActivity().isFullScreen()) getMainActivity().gotoFullScreenExit();
            else getMainActivity().gotoFullScreen();
        }
    }

    @Override
    public void onFavorite(View view) {
        if (getMainActivity() != null) {
            MediaModel mediaModel = currentMediaModel;
        }
    }

    @Override
    public void onClickVideoMini() {

    }

    @Override
    public void onPlayerStateChanged(int state) {

    }

    @Override
    public void onVisibilityChange(int status) {

    }

    @Override
    public void onNetworkDisconnect() {
        // Shows the disconnection notice only when the base fragment reports no network.
        if (!isNetworkConnected()) {
            Utilities.showNetworkDisconnect(getActivity());
            return;
        }
    }

    @Override
    public void onShare() {
        if (getMainActivity() != null) {
            MediaModel mediaModel = currentMediaModel;

        }
    }

    @Override
    public void onMute(boolean isMute) {

    }

    @Override
    public void onAddPlaylist() {

    }

    @Override
    public MainActivity getMainActivity() {
        // Returns null for any other host, which is why every caller here checks the result before
        // use.
        if (getBaseActivity() instanceof MainActivity) return (MainActivity) getBaseActivity();
        return null;
    }
}
