/*
 * Drives the radio player screen: a mini control bar, a full-screen car-mode overlay and a
 * reorderable queue list, all backed by a bound playback service held in mPlayer. Playback begins
 * when a PlaySongEvent or PlayListNowEvent arrives on the main thread. Each event fills queueList,
 * builds a PlayList for the service and plays it. For a single song, the presenter then fetches
 * related radios page by page, and bindRadioRelate appends them to both queueList and the service
 * playlist. The code keeps the two lists index-aligned, and service callbacks keep the views,
 * adapter highlight and shared app state in step. Listened IDs are kept in preferences so they can
 * be filtered out of later related lists.
 */
package com.sellania.tinnganradio.mvp.media.music.fragment;

import android.animation.Animator;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellania.kelib.component.CustomLoadMoreView;
import com.sellania.kelib.component.customRecyclerView.BaseQuickAdapter;
import com.sellania.kelib.component.customRecyclerView.callback.ItemDragAndSwipeCallback;
import com.sellania.kelib.component.customRecyclerView.listener.OnItemDragListener;
import com.sellania.kelib.component.customRecyclerView.listener.OnItemSwipeListener;
import com.sellania.kelib.core.music.core.IPlayback;
import com.sellania.kelib.core.music.core.PlayMode;
import com.sellania.kelib.core.music.core.PlaybackService;
import com.sellania.kelib.core.music.core.Player;
import com.sellania.kelib.core.music.model.PlayList;
import com.sellania.kelib.core.music.model.Song;
import com.sellania.kelib.utils.AppConstants;
import com.sellania.kelib.utils.AppLogger;
import com.sellania.kelib.utils.DateTimeUtils;
import com.sellania.kelib.utils.ToastUtils;
import com.sellania.kelib.utils.ViewUtils;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment;
import com.sellania.tinnganradio.data.api.response.NewsResponse;
import com.sellania.tinnganradio.event.PlayListNowEvent;
import com.sellania.tinnganradio.event.PlaySongEvent;
import com.sellania.tinnganradio.fcm.NotificationHelper;
import com.sellania.tinnganradio.interfaces.AbsInterface;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.mvp.MainNetNews.MainNetNewsFragment;
import com.sellania.tinnganradio.mvp.dialog.DialogAlarm;
import com.sellania.tinnganradio.mvp.media.music.adapter.QueueListAdapter;
import com.sellania.tinnganradio.mvp.media.music.presenter.IPlayerPresenter;
import com.sellania.tinnganradio.mvp.media.music.view.IPlayerView;
import com.sellania.tinnganradio.mvp.root.MainActivity;
import com.sellania.tinnganradio.provider.AppStateProvider;
import com.sellania.tinnganradio.utils.SharedPref;
import com.sellania.tinnganradio.utils.Utilities;
import com.sellania.tinnganradio.utils.ViewUtilities;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the queue adapter's load-more listener, the playback service callback, the queue item
 * listener and the presenter's view, so every one of these flows ends in this one fragment.
 */
public class MusicPlayerFragment extends BaseFragment implements
        BaseQuickAdapter.RequestLoadMoreListener,
        IPlayback.Callback, AbsInterface.OnItemListener, IPlayerView {

    public static final String TAG = "MusicPlayerFragment";

    /**
     * Null until onPlaybackServiceBound runs and again after onPlaybackServiceUnbound, which is
     * why nearly every action and helper checks it before use.
     */
    private IPlayback mPlayer;
    /**
     * Created on the fragment's thread and used only to post and cancel mProgressCallback, so the
     * progress loop runs on the UI thread.
     */
    private Handler mHandler = new Handler();
    @Inject
    IPlayerPresenter<IPlayerView> mPresenter;

    @BindView(R.id.layout_queue_list)
    RelativeLayout layout_queue_list;
    @BindView(R.id.recyclerQueueList)
    RecyclerView recyclerViewQueueList;
    private QueueListAdapter mAdapter;
    /**
     * Mirrors the service playlist item for item, so a playing index read from
     * mPlayer.getPlayList() is used directly as a position in this list. Code that changes one
     * list must change the other in the same way, or the highlight, read, share and favourite
     * actions point at the wrong item.
     */
    private ArrayList<NewsModel> queueList = new ArrayList<>();

    @BindView(R.id.btn_queue_list)
    ImageView btnQueueList;
    @BindView(R.id.layout_title_player)
    LinearLayout layoutTitlePlayer;

    /**
     * Page number for the related-radio request; loadRadioRelate resets it to 1, and each delayed
     * load-more run adds one before it calls the presenter.
     */
    int currentPage = 1;
    /**
     * True while the first page of related radios is awaited, which makes bindRadioRelate rebuild
     * the queue instead of appending to it; the load-more runnable sets it to false.
     */
    boolean isRefresh = true;
    /**
     * Kept so loadRadioRelate can remove a pending delayed load-more request before it starts a
     * fresh first-page fetch for a new song.
     */
    private Runnable loadMoreRunnable;
    /**
     * Paging cursor sent with each related-radio request; bindRadioRelate sets it from the unix
     * time of the last item in each non-story response, and loadRadioRelate resets it to 0.
     */
    long unixTime;

    /**
     * Used to scroll the queue to the playing row; the null checks before use cover events that
     * arrive before setupQueueList has created it.
     */
    LinearLayoutManager menuLayoutManager;

    @BindView(R.id.seekbar)
    SeekBar seekBar;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvReadNews)
    TextView tvReadNews;

    @BindView(R.id.btn_play_mini)
    ImageView btnPlayMini;
    @BindView(R.id.btn_prev_mini)
    ImageView btnPrevMini;
    @BindView(R.id.btn_next_mini)
    ImageView btnNextMini;
    @BindView(R.id.top_container)
    LinearLayout topContainer;

    @BindView(R.id.tvTitleCarMode)
    TextView tvTitleCarMode;
    @BindView(R.id.btn_read_car)
    ImageView btnReadCar;
    @BindView(R.id.imvImageCarMode)
    ImageView imvImageCarMode;
    @BindView(R.id.tvTimeCarMode)
    TextView tvTimeCarMode;
    @BindView(R.id.btn_play_car_mode)
    ImageView btnPlayCarMode;
    @BindView(R.id.btn_prev_car_mode)
    ImageView btnPrevCarMode;
    @BindView(R.id.btn_next_car_mode)
    ImageView btnNextCarMode;
    @BindView(R.id.btn_next_fast_car_mode)
    ImageView btnNextFastCarMode;
    @BindView(R.id.btn_share_car_mode)
    ImageView btnShareCarMode;
    @BindView(R.id.btn_favorite_car_mode)
    ImageView btnFavoriteCarMode;
    @BindView(R.id.layout_car_mode)
    RelativeLayout layout_car_mode;

    /**
     * The item that started the current session through PlaySongEvent; related-radio results are
     * filtered against its ID, cid and position, and it heads the rebuilt queue.
     */
    private NewsModel currentModelPlay;
    /**
     * IDs heard through this fragment, loaded from preferences in setUp and saved in onPause;
     * related-radio results whose ID is in this list are left out of the queue.
     */
    private ArrayList<Integer> mAlreadyListenedIds = new ArrayList<>();
    /**
     * Set by loadRadioRelate before a first-page fetch and cleared when the current item's ID
     * appears in a response, so results listed before the playing item are skipped and only those
     * after it are queued.
     */
    private boolean mSkipAddRadioToPlaylist = false;

    /**
     * True while the finger is on the seek bar; the progress loop then stops moving the thumb and
     * time text so they do not fight the drag.
     */
    private boolean isUserTouching = false;
    /**
     * Polls the player once a second while it plays and maps the position to seek-bar units.
     * Example: max 100, position 30000 ms, duration 120000 ms gives progress 25. With a zero
     * duration the float division yields Infinity (cast to Integer.MAX_VALUE) or NaN (cast to 0).
     * An out-of-range value fails the range check and ends the loop, because the reschedule sits
     * inside that check.
     */
    private Runnable mProgressCallback = new Runnable() {
        @Override
        public void run() {
            // Stops the loop once the fragment is detached so it no longer touches its views.
            if (isDetached()) return;
            if (mPlayer != null && mPlayer.isPlaying() && seekBar != null) {
                int progress = (int) (seekBar.getMax() * ((float) mPlayer.getProgress() / getCurrentSongDuration()));

                // The time text is refreshed from the raw position in milliseconds, not from the
                // rounded seek-bar value.
                if (!isUserTouching)
                    updateProgressTextWithDuration(mPlayer.getProgress());

                if (progress >= 0 && progress <= seekBar.getMax()) {
                    if (!isUserTouching) {
                        // The animated setProgress overload exists only from API 24 (N); older
                        // versions jump straight to the new value.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            if (seekBar != null) {
                                seekBar.setProgress(progress, true);
                            }
                        } else {
                            if (seekBar != null) {
                                seekBar.setProgress(progress);
                            }
                        }
                    }
                    mHandler.postDelayed(this, 1000);
                }
            }
        }

    };

    @BindView(R.id.sliding_pane_layout)
    public SlidingPaneLayout slidingPaneLayout;
    /**
     * Treats opening the sliding pane as a dismiss gesture for the player, not as a second panel.
     */
    SlidingPaneLayout.PanelSlideListener panelListener = new SlidingPaneLayout.PanelSlideListener() {
        @Override
        public void onPanelSlide(View panel, float slideOffset) {
            Log.i(TAG, "onPanelSlide: " + slideOffset);
        }

        @Override
        public void onPanelOpened(View panel) {
            Log.i(TAG, "onPanelOpened");
            // Stops the music through the activity, snaps the pane back closed so the player
            // layout is ready for the next use, and cancels the player notification by its shared
            // ID.
            if (getBaseActivity() != null && getBaseActivity() instanceof MainActivity) {
                ((MainActivity) getBaseActivity()).stopMusic();
                slidingPaneLayout.closePane();
                NotificationManager notificationManager = (NotificationManager)
                        getBaseActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(AppConstants.NOTIFICATION_PLAYER_ID);
            }
        }

        @Override
        public void onPanelClosed(View panel) {
            Log.i(TAG, "onPanelClosed");
        }
    };

    public MusicPlayerFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Order matters here: injection provides mPresenter, ButterKnife binding fills the view
        // fields, and both must be done before setUp uses them.
        View rootView = inflater.inflate(R.layout.fragment_music_player, container, false);
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this, rootView));
        mPresenter.onAttach(this);
        mPresenter.setContext(getBaseActivity());
        setUp(rootView);
        return rootView;
    }

    @Override
    protected void setUp(View view) {
        // setUp registers the pane listener, subscribes the presenter, builds the queue adapter,
        // restores the listened IDs and wires the seek bar, all before the view is returned.
        this.slidingPaneLayout.setPanelSlideListener(panelListener);
        mPresenter.subscribe();
        setupQueueList();
        loadAlreadyListenIds();
        setOnSeekbarChangedListener();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts the progress loop when the fragment comes back while audio is still playing;
        // the remove before post prevents two loops ticking at once.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mHandler.removeCallbacks(mProgressCallback);
            mHandler.post(mProgressCallback);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause");
        // Listened IDs are written each time the fragment pauses, so they survive the process
        // being killed in the background.
        saveAlreadyListenIds();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The loop is stopped while the fragment is not visible; onStart or the next play-status
        // change restarts it.
        mHandler.removeCallbacks(mProgressCallback);
    }

    @Override
    public void onDestroyView() {
        mPresenter.unSubscribe();
        mPresenter.onDetach();
        // The player notification is cancelled on view teardown only when audio is still playing.
        if (mPlayer != null && mPlayer.isPlaying()) {
            NotificationManager notificationManager = (NotificationManager)
                    getBaseActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(AppConstants.NOTIFICATION_PLAYER_ID);
        }
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlaySongEvent event) {
        // Without a network connection nothing changes and only the disconnect notice is shown.
        if (!isNetworkConnected()) {
            Utilities.showNetworkDisconnect(getActivity());
            return;
        }
        ((MainActivity) getBaseActivity()).stopVideo();
        ((MainActivity) getBaseActivity()).showMusicPlayer();
        NewsModel currentModelPlay = event.song;
        this.currentModelPlay = currentModelPlay;
        // Marking the item as listened before related radios load keeps it from being added again
        // as its own related result.
        addToListenedList(currentModelPlay.getID());
        queueList.clear();
        queueList.add(currentModelPlay);
        mAdapter.setPlayingIndex(0);
        mAdapter.setNewData(queueList);
        tvReadNews.setText(currentModelPlay.getTitle());
        tvReadNews.setSelected(true);
        setTitleVisibility(!event.fromNewsDetail);
        if (btnQueueList != null)
            btnQueueList.setVisibility(event.fromNewsDetail ? View.GONE : View.VISIBLE);
        mAdapter.setEnableLoadMore(!event.fromNewsDetail);
        if (menuLayoutManager != null)
            menuLayoutManager.scrollToPositionWithOffset(0, 0);
        // Playing before loadRadioRelate means the service playlist already holds this song as
        // index 0 when bindRadioRelate appends the related songs after it.
        playSong(currentModelPlay);
        ((MainActivity) getBaseActivity()).setStageShowMedia(3);
        if (!event.fromNewsDetail) {
            loadRadioRelate();
        }
        if (getBaseActivity() != null && getBaseActivity() instanceof MainActivity) {
            // Content type 3 is set on the model before it is handed to the activity's history,
            // the same value this class sets before favourite and more-menu actions.
            currentModelPlay.setContentType(3);
            ((MainActivity) getBaseActivity()).doHistory(currentModelPlay);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayListNowEvent event) {
        if (!isNetworkConnected()) {
            Utilities.showNetworkDisconnect(getActivity());
            return;
        }
        ((MainActivity) getBaseActivity()).stopVideo();
        ((MainActivity) getBaseActivity()).showMusicPlayer();
        queueList.clear();
        mAdapter.setPlayingIndex(event.playIndex);
        queueList.addAll(event.playList);
        mAdapter.setNewData(queueList);
        mAdapter.setEnableLoadMore(false);
        if (menuLayoutManager != null)
            menuLayoutManager.scrollToPositionWithOffset(event.playIndex, 0);
        PlayList playList = new PlayList();
        // Null entries are skipped when songs are built, while queueList keeps every entry from
        // event.playList.
        for (int i = 0; i < event.playList.size(); i++) {
            NewsModel item = event.playList.get(i);
            if (item != null) {
                playList.addSong(new Song(item.getID(), item.getCid(), item.getTitle(), item.getCategory(),
                        item.getReads(),
                        item.getMediaUrl(),
                        item.getImage(),
                        item.getMediaUrl(),
                        item.getUrl(),
                        0, 0));
            }

        }
        int playIndex = event.playIndex;
        playSong(playList, playIndex);

        ((MainActivity) getBaseActivity()).setStageShowMedia(3);
        if (getBaseActivity() != null && getBaseActivity() instanceof MainActivity) {
            // The history entry is taken from queueList at the requested index; a null entry there
            // skips the history call.
            NewsModel model = queueList.get(playIndex);
            if (model != null) {
                model.setContentType(3);
                ((MainActivity) getBaseActivity()).doHistory(model);
            }
        }

        // The title bar is always shown for a list session.
        setTitleVisibility(true);
    }

    public void showQueueList() {
        if (layout_queue_list == null)
            return;
        // Puts the panel one screen-width value down before it is made visible, then slides it
        // back to translation 0 over 300 ms.
        layout_queue_list.setY(ViewUtils.getScreenWidth(getBaseActivity()));
        layout_queue_list.setVisibility(View.VISIBLE);
        layout_queue_list.animate()
                .translationY(0)
                .setDuration(300)
                .start();
    }

    public void hideQueueList() {
        // Does nothing when the panel is missing or already gone, so repeated hides do not start
        // extra animations.
        if (layout_queue_list == null || layout_queue_list.getVisibility() == View.GONE)
            return;
        layout_queue_list.animate()
                .translationY(ViewUtils.getScreenWidth(getBaseActivity()))
                .setDuration(300)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        layout_queue_list.setVisibility(View.GONE);
                        layout_queue_list.setY(0);
                        // The listener stays attached to the view's shared animator, so it is
                        // cleared here; otherwise a later showQueueList animation would end by
                        // hiding the panel again.
                        layout_queue_list.animate().setListener(null);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                })
                .start();
    }

    /**
     * True only when the queue panel exists and is visible.
     */
    public boolean checkShowHideQueueList() {
        if (layout_queue_list == null)
            return false;
        return layout_queue_list.getVisibility() == View.VISIBLE;
    }

    /**
     * True only when the car-mode panel exists and is visible.
     */
    public boolean checkShowHideCarMode() {
        if (layout_car_mode == null)
            return false;
        return layout_car_mode.getVisibility() == View.VISIBLE;
    }

    /**
     * Same slide-in as showQueueList, applied to the car-mode panel.
     */
    public void showCarMode() {
        if (layout_car_mode == null)
            return;
        layout_car_mode.setY(ViewUtils.getScreenWidth(getBaseActivity()));
        layout_car_mode.setVisibility(View.VISIBLE);
        layout_car_mode.animate()
                .translationY(0)
                .setDuration(300)
                .start();
    }

    /**
     * Same slide-out as hideQueueList; the listener is removed at the end for the same reason.
     */
    public void hideCarMode() {
        if (layout_car_mode == null || layout_car_mode.getVisibility() == View.GONE)
            return;
        layout_car_mode.animate()
                .translationY(ViewUtils.getScreenWidth(getBaseActivity()))
                .setDuration(300)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        layout_car_mode.setVisibility(View.GONE);
                        layout_car_mode.setY(0);
                        layout_car_mode.animate().setListener(null);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                })
                .start();
    }

    /**
     * Wraps one news item as a one-song PlayList. Null or empty text fields become empty strings,
     * and the media URL is passed in both URL slots of the Song constructor.
     */
    private void playSong(NewsModel model) {
        Song song = new Song(model.getID(), model.getCid(),
                TextUtils.isEmpty(model.getTitle()) ? "" : model.getTitle(),
                TextUtils.isEmpty(model.getCategory()) ? "" : model.getCategory(),
                model.getReads(),
                TextUtils.isEmpty(model.getMediaUrl()) ? "" : model.getMediaUrl(),
                TextUtils.isEmpty(model.getImage()) ? "" : model.getImage(),
                TextUtils.isEmpty(model.getMediaUrl()) ? "" : model.getMediaUrl(),
                TextUtils.isEmpty(model.getUrl()) ? "" : model.getUrl(),
                0, 0);

        playSong(new PlayList(song), 0);
    }

    private void playSong(PlayList playList, int playIndex) {
        // Does nothing until the service is bound, so an event that arrives before binding changes
        // the lists but starts no audio.
        if (playList == null || mPlayer == null || mPresenter == null)
            return;

        // The presenter's current play mode is copied onto each new playlist before the service
        // receives it.
        playList.setPlayMode(mPresenter.getPlayMode());
        mPlayer.play(playList, playIndex);

        // Refreshes the views right away from the song the playlist reports as current, without
        // waiting for a service callback.
        onSongUpdated(playList.getCurrentSong());
    }

    /**
     * Stops the service and slides the queue panel away if it is open.
     */
    public void stop() {
        if (mPlayer != null)
            mPlayer.stop();

        if (layout_queue_list.getVisibility() == View.VISIBLE)
            hideQueueList();
    }

    /**
     * Converts a seek-bar value to milliseconds through getDuration and shows only the car-mode
     * "elapsed / total" text.
     */
    private void updateProgressTextWithProgress(int progress) {
        int duration = getDuration(progress);
        tvTimeCarMode.setText(DateTimeUtils.formatDuration(duration)
                + " / " + DateTimeUtils.formatDuration(getCurrentSongDuration()));
    }

    /**
     * Updates the car-mode text and both mini-player time labels from a position already in
     * milliseconds.
     */
    private void updateProgressTextWithDuration(int duration) {
        String totalTime = DateTimeUtils.formatDuration(getCurrentSongDuration());
        String starTime = DateTimeUtils.formatDuration(duration);
        tvTimeCarMode.setText(starTime + " / " + totalTime);
        tvStartTime.setText(starTime);
        tvEndTime.setText(totalTime);
    }

    /**
     * Seeks the service and updates the start label at once, so the label does not wait for the
     * next progress tick.
     */
    private void seekTo(int position) {
        if (mPlayer == null) {
            return;
        }

        mPlayer.seekTo(position);

        if (tvStartTime != null) {
            tvStartTime.setText(DateTimeUtils.formatDuration(position));
        }
    }

    /**
     * Maps a seek-bar value back to milliseconds. Example: max 100, progress 50, duration 200000
     * gives 100000. Any exception, such as an unbound seek bar, yields 0.
     */
    private int getDuration(int progress) {
        try {
            float multiple = (float) progress / seekBar.getMax();
            return (int) (multiple * getCurrentSongDuration());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns the playing song's duration from the service, or 0 when no service or song is
     * present.
     */
    private int getCurrentSongDuration() {
        if(mPlayer == null) return 0;
        Song song = mPlayer.getPlayingSong();
        if (song != null) {
            return song.getDuration();
        }
        return 0;
    }

    @Override
    public void onSwitchLast(Song song) {
        onSongUpdated(song);
        addToListenedList(song.getId());
        tvReadNews.setText(song.getName());
        tvReadNews.setSelected(true);
        Utilities.trackingEvent("V3_LISTEN_RADIO", "PREV RADIO", song.getTitle(), "");
    }

    @Override
    public void onSwitchNext(Song song) {
        onSongUpdated(song);
        showNotificationPlayer();
        if (mPlayer.getPlayList() != null &&
                mPlayer.getPlayList().getPlayingIndex() < queueList.size()) {
            if (menuLayoutManager != null) {
                int lastVisiblePosition = menuLayoutManager.findLastVisibleItemPosition();
                // Scrolls only when the new song is at or below the last visible row, or when
                // playback has wrapped to index 0, so a song already on screen does not move the
                // list.
                if (mPlayer.getPlayList().getPlayingIndex() >= lastVisiblePosition) {
                    menuLayoutManager.scrollToPosition(mPlayer.getPlayList().getPlayingIndex());
                } else if (mPlayer.getPlayList().getPlayingIndex() == 0) {
                    menuLayoutManager.scrollToPosition(0);
                }
            }
            tvReadNews.setText(song.getName());
            tvReadNews.setSelected(true);
            addToListenedList(song.getId());
            Utilities.trackingEvent("V3_LISTEN_RADIO", "NEXT RADIO", song.getTitle(), "");
        }
    }

    @Override
    public void onComplete(Song song) {
        if (queueList != null && queueList.size() > 1) {
            onSongUpdated(song);
        } else {
            if (getBaseActivity() != null && getBaseActivity() instanceof MainActivity) {
                ((MainActivity) getBaseActivity()).stopMusic();
            }
        }
    }

    @Override
    public void onPlayStatusChanged(boolean isPlaying) {
        // Both play buttons are updated and the progress loop is started or stopped with them;
        // removing before posting avoids a second loop when status is reported twice.
        updatePlayToggle(isPlaying);
        if (isPlaying) {
            mHandler.removeCallbacks(mProgressCallback);
            mHandler.post(mProgressCallback);
        } else {
            mHandler.removeCallbacks(mProgressCallback);
        }
        Log.i(TAG, "onPlayStatusChanged--" + isPlaying);

        // The notification is re-posted on every status change so its controls match play or
        // pause.
        showNotificationPlayer();
    }

    /**
     * Last state reported by the player; showNotificationPlayer reads it to skip posting when
     * nothing is playing.
     */
    Player.MP_STATES state;

    @Override
    public void updateState(Player.MP_STATES state) {
        this.state = state;
        Log.i(TAG, "State--" + state);
        switch (state) {
            // PLAYING_NONE hides the player through the activity and resets its media stage to 0;
            // other states only get stored.
            case PLAYING_NONE:
                if (getBaseActivity() != null && getBaseActivity() instanceof MainActivity) {
                    MainActivity activity = (MainActivity) getBaseActivity();
                    activity.hideMusicPlayer();
                    activity.setStageShowMedia(0);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isNetworkAvailable() {
        return isNetworkConnected();
    }

    @Override
    public void onNetworkError() {
        Utilities.showNetworkDisconnect(getActivity());
    }

    @Override
    public void playStopped() {
        AppStateProvider.getInstance().playItemChange(false);
        AppStateProvider.getInstance().setCurrentRadioPlayCid(-1);
        AppStateProvider.getInstance().setCurrentRadioPlayId(-1);
    }

    @Override
    public void onPlaybackServiceBound(PlaybackService service) {
        // Registers this fragment for the callbacks above as soon as the service is available.
        mPlayer = service;
        mPlayer.registerCallback(this);
    }

    @Override
    public void onPlaybackServiceUnbound() {
        mPlayer.unregisterCallback(this);
        mPlayer = null;
    }

    @Override
    public void onSongUpdated(Song song) {
        try {
            // A null song resets the bar, the text and the player position to 0 and stops polling.
            if (song == null) {
                if (seekBar != null)
                    seekBar.setProgress(0);
                updateProgressTextWithProgress(0);
                seekTo(0);
                mHandler.removeCallbacks(mProgressCallback);
                return;
            }
            // Shared state is updated only when the song ID differs from the one stored. The
            // false, then set, then true order lets listeners see the change as a switch from the
            // old item to the new one.
            if(song.getId() != AppStateProvider.getInstance().getCurrentRadioPlayId()) {
                AppStateProvider.getInstance().playItemChange(false);
                AppStateProvider.getInstance().setCurrentRadioPlayCid(song.getCid());
                AppStateProvider.getInstance().setCurrentRadioPlayId(song.getId());
                AppStateProvider.getInstance().playItemChange(true);
            }

            if (tvEndTime != null)
                tvEndTime.setText(DateTimeUtils.formatDuration(song.getDuration()));
            if (seekBar != null)
                seekBar.setProgress(0);
            if (tvTitleCarMode != null && song.getName() != null)
                tvTitleCarMode.setText(song.getName());

            if (tvReadNews != null) {
                tvReadNews.setText(song.getName());
                tvReadNews.setSelected(true);
            }

            // Polling is restarted here, because a new song resets the bar to 0 and the old loop
            // may have ended on an out-of-range value.
            mHandler.removeCallbacks(mProgressCallback);
            if (mPlayer.isPlaying()) {
                mHandler.post(mProgressCallback);
            }

            // The highlight follows the song's index in the service playlist, which matches
            // queueList as long as both are kept aligned.
            int indexPlay = getCurrentSongIndex(song.getId());
            if (indexPlay != -1) {
                mAdapter.setPlayingIndex(indexPlay);
                mAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {

        }
    }


    /**
     * Sets both the mini and car-mode play icons, each skipped when its view is not bound.
     */
    public void updatePlayToggle(boolean isPlaying) {
        if (btnPlayMini != null)
            btnPlayMini.setImageResource(isPlaying ? R.drawable.ic_pause_player : R.drawable.ic_play_player);
        if (btnPlayCarMode != null)
            btnPlayCarMode.setImageResource(isPlaying ? R.drawable.ic_pause_white : R.drawable.ic_play_white);
    }

    @Override
    public void updatePlayMode(PlayMode playMode) {

    }

    /*=============================== Queue list ===========================================*/

    private void setupQueueList() {
        mAdapter = new QueueListAdapter(getBaseActivity(), queueList, this);
        menuLayoutManager = new LinearLayoutManager(getBaseActivity());
        recyclerViewQueueList.setLayoutManager(menuLayoutManager);
        recyclerViewQueueList.setHasFixedSize(true);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(this);
        mAdapter.openLoadAnimation(1);
        recyclerViewQueueList.setAdapter(mAdapter);
        // Only the top padding changes, to the padding_news dimension; the other three sides keep
        // their current values.
        recyclerViewQueueList.setPadding(recyclerViewQueueList.getPaddingLeft(),
                getBaseActivity().getResources().getDimensionPixelOffset(R.dimen.padding_news),
                recyclerViewQueueList.getPaddingRight(),
                recyclerViewQueueList.getPaddingBottom());
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerViewQueueList);
        mAdapter.enableDragItem(itemTouchHelper, R.id.btnMoveList, true);
        mAdapter.setOnItemDragListener(onItemDragListener);
        mAdapter.enableSwipeItem();
        mAdapter.setOnItemSwipeListener(onItemSwipeListener);
    }

    /**
     * Adds an item from outside the player. A duplicate only shows a toast, and an empty queue
     * starts playback through listenNews. Otherwise the item is appended to queueList and the
     * service playlist, and load-more is turned off so related radios no longer extend the queue.
     */
    public void addSongFromQueueList(NewsModel newsModel) {
        try {
            // contains relies on NewsModel's equals, so a second instance with the same content is
            // rejected only if equals is defined that way.
            if (queueList.contains(newsModel)) {
                ToastUtils.makeText(getBaseActivity(), getResources().getString(R.string.radio_queue_exists));
                return;
            }
            if (queueList.size() == 0) {
                listenNews(newsModel);
                Utilities.trackingEvent("V3_LISTEN_RADIO", "ADD TO QUEUE", newsModel.getTitle(), "");
            } else {
                queueList.add(newsModel);
                mAdapter.setNewData(queueList);
                mAdapter.setEnableLoadMore(false);
                // If no playlist exists yet, the item is added only to queueList and the two lists
                // fall out of step.
                if (mPlayer != null && mPlayer.getPlayList() != null) {
                    Song song = new Song(newsModel.getID(), newsModel.getCid(), newsModel.getTitle(), newsModel.getCategory(),
                            newsModel.getReads(),
                            newsModel.getMediaUrl(),
                            newsModel.getImage(),
                            newsModel.getMediaUrl(),
                            newsModel.getUrl(),
                            0, 0);
                    mPlayer.getPlayList().addSong(song);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Removes an item from both lists while keeping the right song marked as playing. Any
     * exception is swallowed and leaves the lists as they are at that moment.
     */
    public void removeSongFromQueueList(NewsModel newsModel) {
        try {
            // Removing the last item stops the music instead of trying to pick a next song, then
            // empties the adapter.
            if (queueList.size() == 1) {//Remove last item
                if (getBaseActivity() != null && getBaseActivity() instanceof MainActivity) {
                    ((MainActivity) getBaseActivity()).stopMusic();
                }
                queueList.remove(newsModel);
                mAdapter.setPlayingIndex(0);
                mAdapter.setNewData(queueList);
                mAdapter.setEnableLoadMore(false);
            } else {
                if (mPlayer != null && mPlayer.getPlayList() != null) {
                    // The current song is read before removal, because removal can shift indexes
                    // and the comparison below needs the song that was playing.
                    Song currentSong = mPlayer.getPlayList().getCurrentSong();
                    mPlayer.getPlayList().removeSongById(newsModel.getID());
                    if (currentSong.getId() == newsModel.getID()) {
                        // When the playing song itself is removed, an index now past the end wraps
                        // to 0 and playback restarts at whatever song holds that index.
                        if (mPlayer.getPlayList().getPlayingIndex() >= mPlayer.getPlayList().getSongs().size())
                            mPlayer.getPlayList().setPlayingIndex(0);
                        mPlayer.play();
                    } else {
                        // Otherwise the playing song's new index is looked up by ID. Example:
                        // [A,B,C] playing B at 1, remove A: B is found at 0 and the index becomes
                        // 0. A missing or out-of-range result falls back to 0.
                        int indexPlayItem = getCurrentSongIndex(currentSong.getId());
                        indexPlayItem = indexPlayItem >= mPlayer.getPlayList().getSongs().size() || indexPlayItem == -1 ? 0 : indexPlayItem;
                        mPlayer.getPlayList().setPlayingIndex(indexPlayItem);
                    }
                    onSongUpdated(mPlayer.getPlayList().getCurrentSong());
                }
                queueList.remove(newsModel);
                mAdapter.setNewData(queueList);
                mAdapter.setEnableLoadMore(false);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Linear search of the service playlist by song ID. It returns -1 when the ID is absent or
     * when anything fails, such as an unbound service or missing playlist.
     */
    public int getCurrentSongIndex(int songId) {
        int indexPlay;
        try {
            for (indexPlay = 0; indexPlay < mPlayer.getPlayList().getSongs().size(); indexPlay++) {
                if (songId == mPlayer.getPlayList().getSongs().get(indexPlay).getId()) {
                    return indexPlay;
                }
            }
        } catch (Exception e) {

        }
        return -1;
    }

    @Override
    public void onItemClick(int position, View view) {
        if (!isNetworkConnected()) {
            Utilities.showNetworkDisconnect(getActivity());
            return;
        }

        // Positions past the service playlist's end are ignored, so rows present only in queueList
        // do nothing when tapped.
        if (mPlayer == null || mPlayer.getPlayList() == null
                || position >= mPlayer.getPlayList().getSongs().size())
            return;

        mPlayer.getPlayList().setPlayingIndex(position);
        mPlayer.play();

        Song currentSong = mPlayer.getPlayList().getCurrentSong();
        if (currentSong != null) {
            addToListenedList(currentSong.getId());
            tvReadNews.setText(currentSong.getName());
            tvReadNews.setSelected(true);
        }
        onSongUpdated(currentSong);
    }

    @Override
    public void onItemMoreClick(int position) {
        if (getBaseActivity() == null || !(getBaseActivity() instanceof MainActivity))
            return;
        MainActivity activity = (MainActivity) getBaseActivity();
        if (position < queueList.size() && position >= 0) {
            NewsModel model = queueList.get(position);
            model.setContentType(3);
            activity.showPopupMoreQueue(model);
        }
    }

    @Override
    public void bindRadioRelate(NewsResponse radios) {
        if (currentModelPlay.getCid() == 444) {
            bindRadioRelateStory(radios);
        } else {
            List<NewsModel> items = radios.getData();
            List<NewsModel> newsModels = new ArrayList<>();
            newsModels.clear();
            int count = items.size();
            if (items.size() > 0) {
                // The last item's unix time becomes the cursor for the next page.
                unixTime = items.get(items.size() - 1).getUnixTime();
            }

            // A first page rebuilds the queue with currentModelPlay at the head, matching the
            // service playlist where that song is already at index 0.
            if (isRefresh) {
                newsModels.add(currentModelPlay);
                for (int i = 0; i < items.size(); i++) {
                    NewsModel model = items.get(i);
                    if (model.getID() != currentModelPlay.getID()) {
                        if (!mSkipAddRadioToPlaylist && !mAlreadyListenedIds.contains(model.getID())) {
                            newsModels.add(model);
                        }
                    } else {
                        mSkipAddRadioToPlaylist = false;
                    }
                }
                queueList.clear();
                queueList.addAll(newsModels);
                mAdapter.setNewData(queueList);
                if (mPlayer != null && mPlayer.getPlayList() != null) {
                    for (int i = 0; i < newsModels.size(); i++) {
                        NewsModel model = newsModels.get(i);
                        // The current item is left out here because the service playlist already
                        // holds it.
                        if (model.getID() != currentModelPlay.getID()) {
                            Song song = new Song(model.getID(), model.getCid(), model.getTitle(), model.getCategory(),
                                    model.getReads(),
                                    model.getMediaUrl(),
                                    model.getImage(),
                                    model.getMediaUrl(),
                                    model.getUrl(),
                                    0, 0);
                            mPlayer.getPlayList().addSong(song);
                        }

                    }
                }

                // Fewer than 10 queued items triggers another page. Because pages whose items are
                // all filtered out still count, this continues until the queue reaches 10 or a
                // page comes back empty.
                if (queueList.size() < 10) {
                    onLoadMoreRequested();
                }
            } else {
                // An empty later page ends load-more for this session.
                if (count == 0) {
                    mAdapter.loadMoreEnd();
                } else {
                    for (int i = 0; i < items.size(); i++) {
                        NewsModel model = items.get(i);
                        if (model.getID() != currentModelPlay.getID()) {
                            if (!mSkipAddRadioToPlaylist && !mAlreadyListenedIds.contains(model.getID())) {
                                newsModels.add(model);
                            }
                        } else {
                            mSkipAddRadioToPlaylist = false;
                        }
                    }
                    // Later pages are appended to the adapter and the service playlist in the same
                    // order, keeping indexes aligned.
                    mAdapter.addData(newsModels);
                    mAdapter.loadMoreComplete();
                    if (mPlayer != null && mPlayer.getPlayList() != null) {
                        for (int i = 0; i < newsModels.size(); i++) {
                            NewsModel model = newsModels.get(i);
                            if (model.getID() != currentModelPlay.getID()) {
                                Song song = new Song(model.getID(), model.getCid(), model.getTitle(), model.getCategory(),
                                        model.getReads(),
                                        model.getMediaUrl(),
                                        model.getImage(),
                                        model.getMediaUrl(),
                                        model.getUrl(),
                                        0, 0);
                                mPlayer.getPlayList().addSong(song);
                            }

                        }
                    }
                    if (queueList.size() < 10) {
                        onLoadMoreRequested();
                    }
                }
            }
        }
    }

    @Override
    public void loadDataSuccess(boolean isCheckNetwork) {
        mAdapter.loadMoreEnd();
    }

    /**
     * Story-category variant: it keeps only items whose position is after the current item's. It
     * applies neither the listened filter nor the skip flag, and it does not fetch extra pages to
     * reach 10.
     */
    private void bindRadioRelateStory(NewsResponse radios) {
        List<NewsModel> items = radios.getData();
        List<NewsModel> newsModels = new ArrayList<>();
        newsModels.clear();
        int count = items.size();

        if (isRefresh) {
            newsModels.add(currentModelPlay);
            for (int i = 0; i < items.size(); i++) {
                NewsModel model = items.get(i);
                // The position comparison puts episodes that come after the playing one in the
                // queue, in the order the response lists them.
                if (model.getID() != currentModelPlay.getID()) {
                    if (model.getPosition() > currentModelPlay.getPosition())
                        newsModels.add(model);
                }
            }

            queueList.clear();
            queueList.addAll(newsModels);
            mAdapter.setNewData(queueList);
            if (mPlayer != null && mPlayer.getPlayList() != null) {
                for (int i = 0; i < newsModels.size(); i++) {
                    NewsModel model = newsModels.get(i);
                    if (model.getID() != currentModelPlay.getID()
                            && model.getPosition() > currentModelPlay.getPosition()) {
                        Song song = new Song(model.getID(), model.getCid(), model.getTitle(), model.getCategory(),
                                model.getReads(),
                                model.getMediaUrl(),
                                model.getImage(),
                                model.getMediaUrl(),
                                model.getUrl(),
                                0, 0);
                        mPlayer.getPlayList().addSong(song);
                    }

                }
            }
        } else {
            if (count == 0) {
                mAdapter.loadMoreEnd();
            } else {
                for (int i = 0; i < items.size(); i++) {
                    NewsModel model = items.get(i);
                    if (model.getID() != currentModelPlay.getID()
                            && model.getPosition() > currentModelPlay.getPosition()) {
                        newsModels.add(model);
                    }
                }
                // Later story pages are appended to queueList and the whole list is handed to the
                // adapter again, unlike the other branch, which appends through addData.
                queueList.addAll(newsModels);
                mAdapter.setNewData(queueList);
                mAdapter.loadMoreComplete();
                if (mPlayer != null && mPlayer.getPlayList() != null) {
                    for (int i = 0; i < newsModels.size(); i++) {
                        NewsModel model = newsModels.get(i);
                        if (model.getID() != currentModelPlay.getID()
                                && model.getPosition() > currentModelPlay.getPosition()) {
                            Song song = new Song(model.getID(), model.getCid(), model.getTitle(), model.getCategory(),
                                    model.getReads(),
                                    model.getMediaUrl(),
                                    model.getImage(),
                                    model.getMediaUrl(),
                                    model.getUrl(),
                                    0, 0);
                            mPlayer.getPlayList().addSong(song);
                        }
                    }
                }
            }
        }
    }

    /**
     * Reorders the service playlist to match a drag in the queue: moveStart is taken when the drag
     * begins and moveEnd when it ends.
     */
    OnItemDragListener onItemDragListener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            moveStart = pos;
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from
                , RecyclerView.ViewHolder target, int to) {

        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            moveEnd = pos;
            try {
                if (mPlayer != null && mPlayer.getPlayList() != null) {
                    Song currentSong = mPlayer.getPlayList().getCurrentSong();
                    // The dragged song is removed at its old index and reinserted at the new one.
                    // Example: [A,B,C,D] with A dragged from 0 to 3 becomes [B,C,D,A].
                    Song swapSong = mPlayer.getPlayList().getSongByIndex(moveStart);
                    mPlayer.getPlayList().removeSongByIndex(moveStart);
                    mPlayer.getPlayList().addSong(swapSong, moveEnd);
                    // If the dragged song was the playing one, the highlight and playing index
                    // follow it to moveEnd.
                    if (mPlayer.getPlayList().getPlayingIndex() == moveStart) {
                        mAdapter.setPlayingIndex(moveEnd);
                        mAdapter.notifyDataSetChanged();
                        mPlayer.getPlayList().setPlayingIndex(moveEnd);
                    } else {
                        // Otherwise the playing song is found again by ID, since the move may have
                        // shifted it. In the example above, C moves from 2 to 1.
                        int playIndex = getCurrentSongIndex(currentSong.getId());
                        if (playIndex != -1) {
                            mAdapter.setPlayingIndex(playIndex);
                            mAdapter.notifyDataSetChanged();
                            mPlayer.getPlayList().setPlayingIndex(playIndex);
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
    };

    int moveStart;
    int moveEnd;

    @Override
    public void onLoadMoreRequested() {
        if (currentModelPlay.getCid() == 444) {
            mAdapter.loadMoreEnd();
            mAdapter.notifyDataSetChanged();
        } else {
            // The request waits 1000 ms, and the runnable is stored in loadMoreRunnable so
            // loadRadioRelate can cancel it when a new song starts.
            recyclerViewQueueList.postDelayed(loadMoreRunnable = new Runnable() {
                @Override
                public void run() {
                    currentPage++;
                    isRefresh = false;
                    // Items with pid 151 are paged by their cid and parent ID; all others by their
                    // own ID with category 0. The same split is used in loadRadioRelate.
                    if (currentModelPlay.getPid() == 151) {
                        mPresenter.loadRadioRelate(currentModelPlay.getCid(), currentModelPlay.getParentId(), currentPage, unixTime);
                    } else {
                        mPresenter.loadRadioRelate(0, currentModelPlay.getID(), currentPage, unixTime);
                    }
                }
            }, 1000);
        }
    }

    OnItemSwipeListener onItemSwipeListener = new OnItemSwipeListener() {
        @Override
        public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {

        }

        @Override
        public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {

        }

        @Override
        public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
            NewsModel newsModel = queueList.get(pos);
            removeSongFromQueueList(newsModel);
        }

        @Override
        public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {

        }
    };

    @OnClick(R.id.btn_close)
    void onBtnCloseClick() {
        hideQueueList();
    }

    @OnClick(R.id.btn_queue_list)
    void onListQueueClick(View v) {
        ViewUtilities.delayClickView(v);
        if (layout_queue_list.getVisibility() == View.VISIBLE) {
            hideQueueList();
        } else
            showQueueList();
    }

    /*================================= Action Player =======================================*/
    @OnClick(R.id.btn_play_mini)
    public void onPlayMiniAction(View btnPlay) {
        if (mPlayer == null)
            return;

        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        } else {
            mPlayer.play();
        }
    }

    @OnClick(R.id.btn_next_mini)
    public void onPlayNextAction(View btnNext) {
        ViewUtilities.delayClickView(btnNext);
        if (!isNetworkConnected()) {
            Utilities.showNetworkDisconnect(getActivity());
            return;
        }

        if (mPlayer == null)
            return;

        mPlayer.playNext();
    }

    @OnClick(R.id.tvReadNews)
    public void onReadNewsAction(View btnRead) {
        if (mPlayer == null)
            return;
        ViewUtilities.delayClickView(btnRead);

        if (mPlayer.getPlayList() != null &&
                mPlayer.getPlayList().getPlayingIndex() < queueList.size()) {
            // -1 is the playlist's value for no playing item, and it would fail as a list index.
            if (mPlayer.getPlayList().getPlayingIndex() == -1) return;
            NewsModel model = queueList.get(mPlayer.getPlayList().getPlayingIndex());
            if (model.getIsRead() == 1) {
                // ViewUtilities.idCache holds the last opened ID, so tapping again for the same
                // item does not open the article a second time.
                if (model.getID() == ViewUtilities.idCache) return;
                ((MainActivity) getBaseActivity()).readNews(model);
                Utilities.trackingEvent("V3_READ_NEWS", "MUSIC PLAYER", model.getTitle(), "");
                ViewUtilities.idCache = model.getID();
            }
        }
    }

    /**
     * Shows or hides the title row; skipped when that view is not bound.
     */
    public void setTitleVisibility(boolean visibility) {
        if (layoutTitlePlayer == null)
            return;

        layoutTitlePlayer.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.btn_prev_mini)
    public void onPlayPrevAction(View btnPrev) {
        ViewUtilities.delayClickView(btnPrev);
        if (mPlayer == null)
            return;

        mPlayer.playLast();
    }

    @OnClick(R.id.btnSchedule)
    public void onScheduleAction() {

        DialogAlarm dialogAlarm = new DialogAlarm(getBaseActivity()) {

            @Override
            public void setActionNo() {
                dismiss();
            }

            @Override
            public void setActionMid() {
                super.setActionMid();
            }

            @Override
            public void setActionYes() {
                super.setActionYes();

            }
        };
        boolean isAlarm = new SharedPref(getBaseActivity()).getBoolean("KEY_ALARM", false);
        if (!isAlarm) {
            dialogAlarm.setTwoButton();
        }
        dialogAlarm.show();
    }

    @OnClick(R.id.btn_read_car)
    public void onReadCarAction(View btnReadCar) {
        if (layout_car_mode.getVisibility() == View.VISIBLE) {
            hideCarMode();
            if (getBaseActivity() != null && getBaseActivity() instanceof MainActivity) {
                ((MainActivity) getBaseActivity()).setMarginMedia(false);
            }
        } else {
            if (getBaseActivity() != null && getBaseActivity() instanceof MainActivity) {
                ((MainActivity) getBaseActivity()).setMarginMedia(true);
            }
            showCarMode();
        }
    }

    @OnClick(R.id.btn_play_car_mode)
    public void onPlayCarModeAction(View btnPlay) {
        if (mPlayer == null)
            return;

        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        } else {
            mPlayer.play();
        }
    }

    @OnClick(R.id.btn_prev_car_mode)
    public void onPlayPrevCarModeAction(View btnPrev) {
        if (mPlayer == null)
            return;

        mPlayer.playLast();
    }

    @OnClick(R.id.btn_next_car_mode)
    public void onPlayNextCarModeAction(View btnNext) {
        if (!isNetworkConnected()) {
            Utilities.showNetworkDisconnect(getActivity());
            return;
        }

        if (mPlayer == null)
            return;

        mPlayer.playNext();
    }

    @OnClick(R.id.btn_next_fast_car_mode)
    public void onNextFastCarModeAction() {
        if (mPlayer == null)
            return;

        // Moves playback 15000 ms on from the current position.
        mPlayer.seekTo(mPlayer.getProgress() + 15000);
    }

    @OnClick(R.id.btn_favorite_car_mode)
    public void onFavoriteCarModeAction(View btnFavorite) {
        if (getBaseActivity() == null || !(getBaseActivity() instanceof MainActivity))
            return;
        MainActivity activity = (MainActivity) getBaseActivity();
        if (mPlayer != null && mPlayer.getPlayList() != null &&
                mPlayer.getPlayList().getPlayingIndex() < queueList.size()) {
            if (mPlayer.getPlayList().getPlayingIndex() == -1) return;
            NewsModel model = queueList.get(mPlayer.getPlayList().getPlayingIndex());
            model.setContentType(3);
            activity.doFavorite(btnFavorite, model);
        }
    }

    @OnClick(R.id.btn_back_car_mode)
    public void onBackCarModeAction(View btnBack) {
        hideCarMode();
        if (getBaseActivity() != null && getBaseActivity() instanceof MainActivity) {
            BaseFragment fragment = ((MainActivity) getBaseActivity()).getCurrentFragment();
            if (fragment != null && fragment instanceof MainNetNewsFragment)
                ((MainActivity) getBaseActivity()).setMarginMusicPlayer(false);
            else
                ((MainActivity) getBaseActivity()).setMarginMusicPlayer(true);
        }
    }

    @OnClick(R.id.btn_share_car_mode)
    public void onShareCarModeAction() {
        if (getBaseActivity() == null || !(getBaseActivity() instanceof MainActivity) ||
                mPlayer == null || mPlayer.getPlayList() == null ||
                mPlayer.getPlayList().getPlayingIndex() >= queueList.size() ||
                mPlayer.getPlayList().getPlayingIndex() <= -1)
            return;
        String link = Utilities.formatLink(queueList.get(mPlayer.getPlayList().getPlayingIndex()).getUrl());
        // The "?alias=app" marker is removed from the formatted link before sharing.
        if (link.contains("?alias=app"))
            link = link.replace("?alias=app", "");
        Utilities.share(getBaseActivity(), link);
    }

    /**
     * Starts a fresh related-radio fetch for currentModelPlay: it cancels any pending load-more
     * and resets paging to page 1 with cursor 0. It sets the skip flag so bindRadioRelate queues
     * only items listed after the playing one.
     */
    private void loadRadioRelate() {
        if (currentModelPlay != null) {
            if (recyclerViewQueueList != null)
                recyclerViewQueueList.removeCallbacks(loadMoreRunnable);
            isRefresh = true;
            currentPage = 1; // reset current page
            unixTime = 0;
            mSkipAddRadioToPlaylist = true;
            if (currentModelPlay.getPid() == 151) {
                mPresenter.loadRadioRelate(currentModelPlay.getCid(), currentModelPlay.getParentId(), currentPage, unixTime);
            } else {
                mPresenter.loadRadioRelate(0, currentModelPlay.getID(), currentPage, unixTime);
            }
        }
    }

    /**
     * Re-posts the player notification by cancelling the old one and building a new one from the
     * service. A failed cast or missing activity is logged, not thrown.
     */
    private void showNotificationPlayer() {
        try {
            Log.i(TAG, "State--showNotificationPlayer" + state);
            // Nothing is posted once the player reports PLAYING_NONE, so a stopped player leaves
            // no notification behind.
            if(state == Player.MP_STATES.PLAYING_NONE) return;
            NotificationManager notificationManager = (NotificationManager)
                    getBaseActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(AppConstants.NOTIFICATION_PLAYER_ID);
            NotificationHelper mNotificationHelper = new NotificationHelper();
            mNotificationHelper.showNotificationPlayer(getContext(), (PlaybackService) mPlayer);
        } catch (Exception e) {
            AppLogger.e(TAG, e.getMessage());
        }
    }

    /**
     * Gives callers the bound service, or null when it is not bound.
     */
    public IPlayback getPlayer() {
        return mPlayer;
    }

    /**
     * Restores listened IDs from preferences unless the saved session is 7 or more days old. In
     * that case the stored list is emptied and a new session starts now.
     */
    public void loadAlreadyListenIds() {
        if (getContext() == null || pref == null || mAlreadyListenedIds == null) {
            return;
        }

        long lastSaved = pref.getLong("SESSION__SAVE_RADIO_ID", 0L);
        // A missing session time means nothing has been saved yet.
        if (lastSaved == 0L) {
            return;
        }

        long now = System.currentTimeMillis();
        if ((now - lastSaved) >= 604800000L) { // 7 days
            pref.putString("LISTENED_RADIO_ID", "");
            pref.putLong("SESSION__SAVE_RADIO_ID", now);
            return;
        }

        String listenedId = pref.getString("LISTENED_RADIO_ID", "");
        if (listenedId.isEmpty()) {
            return;
        }

        // The stored text ends with a comma, but String.split drops trailing empty strings, so
        // "12,34," yields 12 and 34. Values that fail to parse are logged and skipped.
        String[] ids = listenedId.split(",");
        for (String id : ids) {
            int inId = -1;
            try {
                inId = Integer.parseInt(id);
            } catch (Exception e) {
                AppLogger.e(TAG, e);
            }
            if (inId == -1) {
                continue;
            }
            mAlreadyListenedIds.add(inId);
        }
    }

    /**
     * Writes the IDs as comma-terminated text, for example [12, 34] becomes "12,34,"; an empty
     * list writes nothing.
     */
    public void saveAlreadyListenIds() {
        Log.d(TAG, "saveAlreadyListenIds");

        if (getContext() == null || pref == null) {
            return;
        }

        if (mAlreadyListenedIds == null || mAlreadyListenedIds.isEmpty()) {
            return;
        }

        String idsToSave = "";
        for (int id : mAlreadyListenedIds) {
            idsToSave += (id + ",");
        }

        pref.putString("LISTENED_RADIO_ID", idsToSave);

        // The session time is set only on the first save, so the 7-day window counts from then and
        // not from each save.
        if (pref.getLong("SESSION__SAVE_RADIO_ID", 0L) == 0L) {
            Log.d(TAG, "saveAlreadyListenIds -  save session time");
            pref.putLong("SESSION__SAVE_RADIO_ID", System.currentTimeMillis());
        }
    }

    /**
     * Adds an ID once; duplicates are ignored so the saved list does not grow with replays.
     */
    private void addToListenedList(int id) {
        if (mAlreadyListenedIds == null) return;
        if (!mAlreadyListenedIds.contains(id)) {
            mAlreadyListenedIds.add(id);
        }
    }

    /**
     * Hands a reconnect to the service when it is bound; otherwise nothing happens.
     */
    public void playAfterReconnected() {
        if (mPlayer != null) {
            mPlayer.playAfterReconnected();
        }
    }

    private void setOnSeekbarChangedListener() {
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                // Last seek-bar value converted to milliseconds, kept between callbacks so
                // onStopTrackingTouch can seek to it.
                int duration = 0;

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                    duration = getDuration(progress);
                    // The start label follows the thumb while the user drags, and also when the
                    // value maps to 0, for example after a reset; otherwise the progress loop sets
                    // it.
                    if ((duration == 0 || isUserTouching) && tvStartTime != null) {
                        tvStartTime.setText(DateTimeUtils.formatDuration(duration));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    isUserTouching = true;
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // The touch flag is cleared before seeking, so the next progress tick can move
                    // the bar again.
                    isUserTouching = false;
                    seekTo(duration);
                }
            });
        }
    }
    /**
     * Cancels the player notification, but only while a service is bound.
     */
    public void closeNotification(){
        if(mPlayer != null){
            NotificationManager notificationManager = (NotificationManager)
                    getBaseActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(AppConstants.NOTIFICATION_PLAYER_ID);
        }

    }
}
