/*
 * Full-screen detail view for a discover item. It grows out of the tapped grid cell, plays the
 * item's video, and lets the user step through items of the same type. A tap on the left or right
 * third moves back or forward, and a tap in the middle toggles playback. A one-second press shows
 * the share button and title, and dragging down past a quarter of the screen asks the parent to
 * close the view. The parent fragment supplies the data lists and is told about the current item
 * and about dismissal. setParentFragment and setItemViewClick must be called before
 * setCurrentPosition, and clear() undoes the opening animation and stops playback.
 */
package com.sellania.tinnganradio.mvp.ModuleDiscover.fragment;

import android.animation.Animator;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellania.kelib.caches.image.ImageLoader;
import com.sellania.kelib.component.VideoViewCustom;
import com.sellania.kelib.utils.ViewUtils;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment;
import com.sellania.tinnganradio.model.DiscoverModel;
import com.sellania.tinnganradio.utils.Utilities;

import java.util.ArrayList;

public class DiscoverDetailFragment extends BaseFragment {

    /**
     * Source of the full data list and of the same-type lists. It also receives
     * updateCurrentItemClick and hideViewDetail. While it is null, those calls are skipped and
     * setCurrentPosition shows nothing.
     */
    DiscoverFragment parentFragment;
    boolean isTouchLayoutInfo = false;
    /**
     * Screen size in pixels, read in createViewDetail. It is the base for the opening scale, for
     * the tap thirds and for the drag limits.
     */
    int heightScreen = 0;
    int widthScreen = 0;
    private View layoutRoot;
    private View layoutDiscoveryDetail;
    private View layoutVideo;
    private VideoViewCustom videoView;
    private ImageView mImgThumb;
    private View btnShare;
    private TextView tvTitle;
    private View viewShadow;
    private ImageView btnPlayPause;
    private View mViewProgress;
    private View layoutInfo;
    private DiscoverModel discoverModel;
    /**
     * Index into listDiscoverSameTypes, not into the parent's data list; prevVideo and nextVideo
     * move it by one.
     */
    private int position;
    private TextView tvRead;
    private ArrayList<DiscoverModel> listDiscoverSameTypes = new ArrayList<>();
    /**
     * Grid cell that the detail view expands from in doShowDetail and shrinks back onto in
     * clear().
     */
    private View itemViewClick;

    /**
     * Carries the delayed start of playback and the delayed hiding of the thumbnail. clear()
     * removes everything pending on it.
     */
    private Handler mHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_discover_detail, container, false);

        getActivityComponent().inject(this);

        createViewDetail(rootView);


        return rootView;
    }

    @Override
    protected void setUp(View view) {

    }

    /**
     * Binds the views, records the screen size and wires every listener. mHandler is created last,
     * but the listeners only use it when they fire, later on.
     */
    private void createViewDetail(View view) {
        widthScreen = ViewUtils.getScreenWidth(getBaseActivity());
        heightScreen = ViewUtils.getScreenHeight(getBaseActivity());

        viewShadow = view.findViewById(R.id.viewShadow);
        layoutRoot = view.findViewById(R.id.layoutRoot);
        layoutDiscoveryDetail = view.findViewById(R.id.layoutDiscoveryDetail);
        layoutVideo = view.findViewById(R.id.layout_video);
        videoView = view.findViewById(R.id.textureVideo);
        videoView.setScaleType(VideoViewCustom.ScaleType.CENTER_CROP);
        mImgThumb = view.findViewById(R.id.img_thumb_content_discovery);

        btnShare = view.findViewById(R.id.btnShare);
        tvTitle = view.findViewById(R.id.tvTitle);
        btnPlayPause = view.findViewById(R.id.btnPlayPause);
        mViewProgress = view.findViewById(R.id.view_progress_loading_video);
        layoutInfo = view.findViewById(R.id.layout_info);
        tvRead = view.findViewById(R.id.tvRead);

        // Parks the info panel at the bottom edge, off-screen, so a tap on tvRead can slide it up
        // into place.
        layoutInfo.setY(heightScreen);
        layoutInfo.setVisibility(View.VISIBLE);

        onTouchAction();

        mHandler = new Handler();
    }

    /**
     * positionClick indexes the parent's getDatas(). The loop finds the matching entry in the
     * same-type list by comparing getPosition(), and position stays 0 if nothing matches. For
     * example, a click at 7 with same-type positions [2, 7, 9] gives position 1. A negative index
     * only resets position and shows nothing.
     */
    public void setCurrentPosition(int positionClick) {
        position = 0;
        if (positionClick >= 0 && parentFragment != null) {
            discoverModel = parentFragment.getDatas().get(positionClick);
            listDiscoverSameTypes = parentFragment.getListDiscoverSameType(discoverModel);

            for (int i = 0, size = listDiscoverSameTypes.size(); i < size; i++) {
                if (listDiscoverSameTypes.get(i).getPosition() == positionClick) {
                    position = i;
                    break;
                }
            }
            doShowDetail(discoverModel);
        }
    }

    /**
     * Runs in two phases. A zero-length animation first snaps the hidden layout onto the cell's
     * bounds. Its end callback then shows the layout and grows it to full screen over 400 ms.
     * itemViewClick must already be set, because its size and position are read here.
     */
    private void doShowDetail(final DiscoverModel discoverModel) {
        layoutRoot.setFitsSystemWindows(true);
        if (discoverModel == null) {
            return;
        }
        viewShadow.setVisibility(View.VISIBLE);
        // Resets any earlier scale, offset or drag so that the relative translationBy offsets
        // below start from the full-screen rest state.
        layoutDiscoveryDetail.setX(0);
        layoutDiscoveryDetail.setY(0);
        layoutDiscoveryDetail.setScaleX(1);
        layoutDiscoveryDetail.setScaleY(1);
        layoutDiscoveryDetail.setVisibility(View.GONE);

        // Cell size as a fraction of the screen. For example, a 360x640 cell on a 1080x1920 screen
        // gives 0.333 for both.
        float scaleX = (float) itemViewClick.getWidth() / widthScreen;
        float scaleY = (float) itemViewClick.getHeight() / heightScreen;
        int statusBar = (int) getBaseActivity().getResources().getDimension(R.dimen.action_bar_height);
        // Scaling pivots on the view's centre, so half of the shrunk width and height is
        // subtracted to line up the top-left corners. In the example above, the x shift is cellX -
        // 1080 * 0.667 / 2 = cellX - 360. The action bar height is added to y.
        layoutDiscoveryDetail.animate().
                scaleX(scaleX).
                scaleY(scaleY)
                .translationXBy(itemViewClick.getX() - layoutDiscoveryDetail.getX() - widthScreen * (1 - scaleX) / 2)
                .translationYBy(itemViewClick.getY() - layoutDiscoveryDetail.getY() - heightScreen * (1 - scaleY) / 2 + statusBar)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        layoutDiscoveryDetail.setVisibility(View.VISIBLE);
                        // The listener is detached before the second animation starts. Otherwise
                        // that animation's end would call this callback again and restart the
                        // expansion.
                        layoutDiscoveryDetail.animate().setListener(null);
                        layoutDiscoveryDetail.animate().scaleX(1).scaleY(1).translationX(0).translationY(0).setDuration(400).start();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .setDuration(0).start();

        mImgThumb.setVisibility(View.VISIBLE);
        // Reads the field, which setCurrentPosition set to the same model passed in here.
        ImageLoader.setImage(getBaseActivity(), this.discoverModel.getThumb(), mImgThumb);
        // Playback starts 200 ms later, and the path is read from the field at run time. Because
        // the runnable sits on mHandler, clear() can cancel it if the view is closed first.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (discoverModel != null &&
                        !TextUtils.isEmpty(DiscoverDetailFragment.this.discoverModel.getAndroidPath())) {
                    playVideo(DiscoverDetailFragment.this.discoverModel.getAndroidPath());
                }
            }
        }, 200);

    }

    /**
     * Gesture state shared by the touch listener and mLongPressed. startX/startY hold the raw
     * press point, endX/endY are updated on every event, and mode is DRAG from press until
     * release.
     */
    int NONE = 0;
    int DRAG = 1;
    int mode = NONE;
    float startX = 0f;
    float startY = 0f;
    float endX = 0f;
    float endY = 0f;

    /**
     * A handler separate from mHandler, used only for mLongPressed.
     */
    final Handler handler = new Handler();
    /**
     * isLongClick marks that the long press fired during the current gesture, so the release does
     * nothing more. isShowLongClick stays true until cancelLongClick or clear(), so the next tap
     * only closes the long-press state.
     */
    boolean isLongClick = false;
    boolean isShowLongClick = false;
    /**
     * Fires 1000 ms after a press. It counts as a long press only if the finger's last reported
     * point is still within 10 px of the press point.
     */
    final Runnable mLongPressed = new Runnable() {
        public void run() {
            if (checkIsClick(startX, startY, endX, endY)) {
                actionLongClick();
            } else {
                isLongClick = false;
                handler.removeCallbacks(mLongPressed);
            }
        }
    };

    private void onTouchAction() {
        tvRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset to the bottom each time, so every tap slides the panel up from off-screen
                // to its layout position.
                layoutInfo.setY(heightScreen);
                layoutInfo.animate().translationY(0).setDuration(500).start();
            }
        });
        videoView.setListener(new VideoViewCustom.MediaPlayerListener() {
            @Override
            public void onVideoPrepared() {
                // The thumbnail and spinner stay up for another 500 ms after the video is
                // prepared. This runs on mHandler so that clear() can cancel it.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mViewProgress.setVisibility(View.GONE);
                        mImgThumb.setVisibility(View.GONE);
                    }
                }, 500);
            }

            @Override
            public void onVideoEnd() {
                // Advances automatically only while the parent reports the detail as shown. At the
                // last item nextVideo does nothing, so playback simply stops.
                if (parentFragment != null && parentFragment.isShowDetail()) {
                    videoView.setKeepScreenOn(false);
                    nextVideo();
                }
            }

            @Override
            public void onBufferStart() {
                mViewProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBufferEnd() {
                mViewProgress.setVisibility(View.GONE);
            }

            @Override
            public void onError() {

            }
        });

        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelLongClick();
                handleActionShare(discoverModel);
            }
        });
        layoutDiscoveryDetail.setOnTouchListener(new View.OnTouchListener() {
            float dx = 0f;
            float dy = 0f;
            float dxLayoutInfo = 0f;
            float dyLayoutInfo = 0f;

            @Override
            public boolean onTouch(final View view, MotionEvent event) {
                // Raw screen coordinates are used because the view itself moves during a drag,
                // which would shift view-relative coordinates.
                endX = event.getRawX();
                endY = event.getRawY();

                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        isLongClick = false;
                        // Starts the long-press timer; release, or a cancel, removes it.
                        handler.postDelayed(mLongPressed, 1000);
                        // Offset from the finger to the view's top-left corner, so the view
                        // follows the finger without jumping.
                        dx = endX - view.getX();
                        dy = endY - view.getY();
                        dxLayoutInfo = endX - layoutInfo.getX();
                        dyLayoutInfo = endY - layoutInfo.getY();
                        startX = event.getRawX();
                        startY = event.getRawY();
                        mode = DRAG;
                        break;
                    // On release: if the long press fired, nothing else happens. If the long-press
                    // UI is showing, it is closed. A movement within 10 px is a tap. Anything
                    // larger is the end of a drag.
                    case MotionEvent.ACTION_UP:
                        handler.removeCallbacks(mLongPressed);
                        mode = NONE;

                        if (!isLongClick) {
                            // click don't have long click action
                            if (isShowLongClick) {
                                cancelLongClick();
                            } else if (checkIsClick(startX, startY, endX, endY)) {
                                // check video prev / next
                                if (endX <= widthScreen / 3) {
                                    //prev
                                    prevVideo();

                                } else if (endX >= (widthScreen * 2) / 3) {
                                    //next
                                    nextVideo();
                                } else {
                                    //play or pause if video is playing
                                    if (videoView != null) {
                                        if (videoView.isPlaying()) {
                                            btnPlayPause.setVisibility(View.VISIBLE);
                                            videoView.pause();
                                        } else {
                                            btnPlayPause.setVisibility(View.GONE);
                                            videoView.start();
                                        }
                                    }
                                }
                            } else {
                                // After a drag, the view snaps to the top edge at y ≤ 0 and is
                                // clamped at the screen height. At y of a quarter screen or more
                                // (480 on a 1920 screen) the parent is asked to hide the detail.
                                // Otherwise the view animates back to its rest position.
                                if (view.getY() <= 0) {
                                    view.setX(0);
                                    view.setY(0);
                                } else if (view.getY() > heightScreen) {
                                    view.setX(0);
                                    view.setY(heightScreen);
                                } else if (view.getY() >= heightScreen / 4) {
                                    if (parentFragment != null) {
                                        parentFragment.hideViewDetail();
                                    }
                                } else {
                                    view.animate().translationX(0).translationY(0).setDuration(400).start();
                                }
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Moves within the 10 px tap radius are ignored, so the view does not
                        // jitter under a tap.
                        if (checkIsClick(startX, startY, endX, endY)) break;
                        // Dragging is blocked while the long-press UI is shown.
                        if (mode == DRAG && !isTouchLayoutInfo && !isShowLongClick) {
                            view.setX((endX - dx));
                            view.setY((endY - dy));

                            // The shadow fades as the view is pulled down. With heightScreen 1920,
                            // y = 480 gives scale 0.5 and alpha 0.5, and at y ≥ 960 the alpha is
                            // 0.
                            float scale = view.getY() / (heightScreen / 2);
                            if (scale > 1) scale = 1;
                            viewShadow.setAlpha(1 - scale);
                            if (view.getY() <= 0) {
                                view.setY(0);
                            } else if (view.getY() > heightScreen) {
                                view.setY(heightScreen);
                            }

                            // At the top edge the x offset is also cleared, so sideways drift is
                            // possible only once the view has been pulled down.
                            if (Float.compare(view.getY(), 0) == 0) {
                                view.setX(0);
                            }
                        }
                        break;
                }
                // Consuming every event keeps the whole gesture, from press to release, on this
                // layout.
                return true;
            }
        });


        // The button only resumes playback. It is hidden once the video starts, and it is shown
        // again by the middle-tap pause.
        btnPlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (videoView != null && !videoView.isPlaying()) {
                    btnPlayPause.setVisibility(View.GONE);
                    videoView.start();
                }
            }
        });
    }


    /**
     * Shows the spinner until onVideoPrepared hides it, and keeps the screen on during playback;
     * onVideoEnd and clear() turn that off.
     */
    private void playVideo(String androidPath) {
        if (videoView != null) {
            mViewProgress.setVisibility(View.VISIBLE);
            Uri uri = Uri.parse(androidPath);
            videoView.setVideoURI(uri);
            videoView.start();
            videoView.setKeepScreenOn(true);
            Log.i(TAG, "play video: " + androidPath);
        }
    }

    /**
     * Stops at the last same-type item. For example, with a size of 3 at position 2 nothing
     * happens.
     */
    private void nextVideo() {
        if (position < listDiscoverSameTypes.size() - 1) {
            position++;
            discoverModel = listDiscoverSameTypes.get(position);
            initVideoDetail();
        }
    }

    /**
     * Shares the video path string of the model passed in.
     */
    private void handleActionShare(DiscoverModel discoverModel) {
        Utilities.share(getBaseActivity(), discoverModel.getAndroidPath());
    }

    /**
     * Stops at the first same-type item.
     */
    private void prevVideo() {
        if (position > 0) {
            position--;
            discoverModel = listDiscoverSameTypes.get(position);
            initVideoDetail();
        }
    }

    /**
     * Shows the new thumbnail over the video until it is prepared and starts playback. The
     * transition name is set only from API 21, where setTransitionName exists. The parent receives
     * the item's index in its own data list.
     */
    private void initVideoDetail() {
        btnPlayPause.setVisibility(View.GONE);
        ImageLoader.setImage(getBaseActivity(), discoverModel.getThumb(), mImgThumb);
        mImgThumb.setVisibility(View.VISIBLE);
        playVideo(discoverModel.getAndroidPath());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mImgThumb.setTransitionName(discoverModel.getThumb());
        }

        if (parentFragment != null) {
            parentFragment.updateCurrentItemClick(discoverModel.getPosition());
        }
    }

    /**
     * Reverse of doShowDetail, measured against the layout's current size rather than the screen.
     * It shrinks onto the cell over 400 ms, then hides the layout, restores its scale and shows
     * the cell again. Without a cell the layout is hidden at once. Pending mHandler work is then
     * dropped, playback stops, and the long-press UI and flags are reset.
     */
    public void clear() {
        layoutRoot.setFitsSystemWindows(false);
        if (itemViewClick != null) {
            float scaleX = (float) itemViewClick.getWidth() / layoutDiscoveryDetail.getWidth();
            float scaleY = (float) itemViewClick.getHeight() / layoutDiscoveryDetail.getHeight();
            int statusBar = (int) getBaseActivity().getResources().getDimension(R.dimen.action_bar_height);
            layoutDiscoveryDetail.animate().scaleX(scaleX).scaleY(scaleY)
                    .translationXBy(itemViewClick.getX() - layoutDiscoveryDetail.getX() - layoutDiscoveryDetail.getWidth() * (1 - scaleX) / 2)
                    .translationYBy(itemViewClick.getY() - layoutDiscoveryDetail.getY() - layoutDiscoveryDetail.getHeight() * (1 - scaleY) / 2 + statusBar)
                    .setDuration(400)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            layoutDiscoveryDetail.setVisibility(View.GONE);
                            layoutDiscoveryDetail.setScaleX(1);
                            layoutDiscoveryDetail.setScaleY(1);
                            layoutDiscoveryDetail.animate().setListener(null);
                            itemViewClick.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    }).start();
        } else {
            layoutDiscoveryDetail.setVisibility(View.GONE);
            layoutDiscoveryDetail.setScaleX(1);
            layoutDiscoveryDetail.setScaleY(1);
            layoutDiscoveryDetail.animate().setListener(null);
        }

        // Passing null removes every pending runnable on mHandler, including the delayed start of
        // playback and the delayed hiding of the thumbnail.
        mHandler.removeCallbacksAndMessages(null);
        if (videoView != null) {
            videoView.stopPlayback();
            videoView.setKeepScreenOn(false);
        }
        btnPlayPause.setVisibility(View.GONE);
        tvTitle.setVisibility(View.GONE);
        viewShadow.setAlpha(0);
        viewShadow.setVisibility(View.GONE);
        btnShare.setVisibility(View.GONE);
        layoutDiscoveryDetail.setPadding(0, 0, 0, 0);
        isLongClick = false;
        isShowLongClick = false;
    }

    /**
     * Shrinks the layout to 80% over 200 ms under a full shadow and shows the share button and
     * title. Setting both flags makes the current release do nothing and the next tap call
     * cancelLongClick.
     */
    private void actionLongClick() {
        viewShadow.setAlpha(1);
        isLongClick = true;
        isShowLongClick = true;
        float scale = 0.8f;
        layoutDiscoveryDetail.animate().scaleX(scale).scaleY(scale).setDuration(200).start();
        layoutDiscoveryDetail.setPadding(1, 1, 1, 1);
        btnShare.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Also removes any pending long-press timer, so it cannot fire after the state has been
     * closed.
     */
    private void cancelLongClick() {
        viewShadow.setAlpha(0);
        isLongClick = false;
        isShowLongClick = false;
        handler.removeCallbacks(mLongPressed);
        btnShare.setVisibility(View.GONE);
        layoutDiscoveryDetail.animate().scaleX(1).scaleY(1).setDuration(200).start();
        layoutDiscoveryDetail.setPadding(0, 0, 0, 0);
        tvTitle.setVisibility(View.GONE);
    }

    /**
     * A tap is movement of at most 10 raw pixels on both axes. For example, from (100, 200), (108,
     * 195) counts as a tap but (112, 200) does not.
     */
    private boolean checkIsClick(float startX, float startY, float endX, float endY) {
        if (Math.abs(startX - endX) <= 10 && Math.abs(startY - endY) <= 10) {
            return true;
        }
        return false;
    }

    /**
     * Must be set before setCurrentPosition, because doShowDetail reads this view's size and
     * position.
     */
    public void setItemViewClick(View itemViewClick) {
        this.itemViewClick = itemViewClick;
    }

    public void setParentFragment(DiscoverFragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    public DiscoverFragment getDiscoverFragment() {
        return parentFragment;
    }


}
