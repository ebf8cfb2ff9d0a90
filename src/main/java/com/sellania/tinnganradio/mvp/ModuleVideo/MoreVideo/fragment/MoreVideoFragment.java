/*
 * Shows a selected video followed by more videos fetched by its id, plays whichever row is active,
 * and moves to the next row when playback ends. setUp puts the NewsModel from the arguments in the
 * first row, asks the presenter for page 1, and activates the visible row once the list has laid
 * out. Scroll-idle events feed SingleListViewItemActiveCalculator, which reports the active row
 * through onActiveViewChangedActive. actionNextVideo then attaches the MainActivity player to that
 * row and starts it. Paging uses currentPage, the last item's unixTime as a cursor and the loading
 * flags, while isVideoEnd guards auto-advance.
 */
package com.sellania.tinnganradio.mvp.ModuleVideo.MoreVideo.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellania.kelib.component.SnapTopLinearSmoothScroller;
import com.sellania.kelib.component.recyclerViewScoll.calculator.DefaultSingleItemCalculatorCallback;
import com.sellania.kelib.component.recyclerViewScoll.calculator.SingleListViewItemActiveCalculator;
import com.sellania.kelib.component.recyclerViewScoll.scroll_utils.ItemsPositionGetter;
import com.sellania.kelib.component.recyclerViewScoll.scroll_utils.RecyclerViewItemPositionGetter;
import com.sellania.kelib.core.video.PlaybackControlView;
import com.sellania.kelib.utils.AppLogger;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment;
import com.sellania.tinnganradio.data.api.response.NewsResponse;
import com.sellania.tinnganradio.event.PlayerStateEvent;
import com.sellania.tinnganradio.model.MoreVideoModel;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.mvp.ModuleVideo.MoreVideo.adapter.MoreVideoAdapter;
import com.sellania.tinnganradio.mvp.ModuleVideo.MoreVideo.holder.MoreVideoHolder;
import com.sellania.tinnganradio.mvp.ModuleVideo.MoreVideo.presenter.IMoreVideoPresenter;
import com.sellania.tinnganradio.mvp.ModuleVideo.MoreVideo.view.IMoreVideoView;
import com.sellania.tinnganradio.mvp.root.MainActivity;
import com.sellania.tinnganradio.utils.Utilities;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoreVideoFragment extends BaseFragment implements MoreVideoModel.ItemCallback , MoreVideoAdapter.Callback , IMoreVideoView {
    @Inject
    IMoreVideoPresenter<IMoreVideoView> mPresenter;
    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btnBack)
    ImageView btnBack;
    MoreVideoAdapter adapter;
    /**
     * The adapter and the visibility calculator hold this same list, so rows are added to it in
     * place.
     */
    ArrayList<MoreVideoModel> datas = new ArrayList<>();
    boolean isRefresh;
    LinearLayoutManager layoutManager;
    NewsModel currentModel;
    NewsModel currentPlayModel;
    /**
     * currentPage starts at 1 and is raised before each further page request; unixTime is the
     * paging cursor sent with every request and is 0 until a page arrives.
     */
    int currentPage = 1;
    /**
     * Index into datas of the row that should play; -1 until a row is chosen.
     */
    int currentPos = -1;
    long unixTime;
    /**
     * isLoadMoreEnd stops paging after an empty page; isVideoEnd is set when playback ends and
     * blocks scroll activation and paging until actionNextVideo clears it; isLoadingMore prevents
     * overlapping page requests.
     */
    boolean isLoadMoreEnd = false;
    boolean isVideoEnd = false;
    boolean isLoadingMore = false;
    private final  SingleListViewItemActiveCalculator mVideoVisibilityCalculator =
            new SingleListViewItemActiveCalculator(new DefaultSingleItemCalculatorCallback(), datas);
    /**
     * Last scroll state, read by onViewDetachFromWindow to decide whether a detaching row stops
     * playback.
     */
    private int mScrollState = RecyclerView.SCROLL_STATE_IDLE;
    private ItemsPositionGetter mItemsPositionGetter;
    MoreVideoHolder currentViewHolder;
    public MoreVideoFragment() {
    }

    public static MoreVideoFragment newInstance(Bundle args) {
        MoreVideoFragment fragment = new MoreVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more_video, container, false);
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);
        setUp(view);
        return view;
    }

    @Override
    protected void setUp(View view) {
        // A fragment created without an arguments bundle throws here, because getArguments is
        // dereferenced directly.
        currentModel = (NewsModel) getArguments().getSerializable("KEY_NEWS_ITEM_SELECT");
        MoreVideoModel item = new MoreVideoModel();
        item.setNewsModel(currentModel,this);
        datas.clear();
        datas.add(item);
        adapter = new MoreVideoAdapter((MainActivity) getBaseActivity(),datas);
        // Smooth scrolls go through SnapTopLinearSmoothScroller instead of the default scroller.
        layoutManager = new LinearLayoutManager(getBaseActivity()) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                LinearSmoothScroller linearSmoothScroller = new SnapTopLinearSmoothScroller(recyclerView.getContext());
                linearSmoothScroller.setTargetPosition(position);
                super.startSmoothScroll(linearSmoothScroller);
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.setCallback(this);
        if(currentModel != null){
            isRefresh = true;
            // At this point datas holds only the selected row, so the size-1 case is the one taken
            // and page 1 is requested.
            if(datas == null || (datas != null && datas.size() == 0)|| (datas != null && datas.size() == 1)){
                currentPage = 1;
                isLoadingMore = true;
                // On a fresh fragment unixTime is still 0 for this first request.
                mPresenter.loadData(currentModel.getID(),currentPage,unixTime);
            }
        }
        // Must run after layoutManager is created, because the position getter captures it.
        actionRecyclerViewScroll();
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)getBaseActivity()).stopVideo();
                getBaseActivity().onBackPressed();
            }
        });

        if(!datas.isEmpty()){
            // Posted so that the first and last visible positions are read after layout; the
            // active row then starts as if it had been clicked.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if(layoutManager != null){
                        try {
                            mVideoVisibilityCalculator.onScrollStateIdle(
                                    mItemsPositionGetter,
                                    layoutManager.findFirstVisibleItemPosition(),
                                    layoutManager.findLastVisibleItemPosition());
                            currentPos = mVideoVisibilityCalculator.getCurrentPosActive();
                            actionNextVideo("CLICK");
                        }catch (Exception e){
                            AppLogger.e(TAG,e);
                        }
                    }
                }
            });


        }
    }

    @Override
    public void loadDataSuccess(boolean success) {
        // This runs for both outcomes, so the loading flag and the spinner are cleared even when a
        // failed load never reaches bindData.
        isLoadingMore = false;
        if(loadingView != null){
            loadingView.setVisibility(View.GONE);
        }
        hideRefresh();
    }

    @Override
    public void bindData(NewsResponse data) {
        if(datas == null){
            datas = new ArrayList<>();
        }
        isLoadingMore = false;
        hideRefresh();
        if(data != null && data.getData() != null) {
            // An empty page ends paging for good and leaves unixTime at its previous value.
            if (data.getData().size() == 0) {
                isLoadMoreEnd = true;
            } else {
                if(data.getData().size() > 0){
                    // The last item's time becomes the cursor for the next page request.
                    unixTime = ((NewsModel) data.getData().get(data.getData().size() - 1)).getUnixTime();
                }
                for (int ix = 0; ix < data.getData().size(); ix++){
                    NewsModel m = (NewsModel) data.getData().get(ix);
                    // The selected item is skipped if the response contains it again, so it
                    // appears only once at the top; e.g. a page [A, B] with A selected adds only
                    // B.
                    if(currentModel.getID() != m.getID()) {
                        MoreVideoModel item = new MoreVideoModel();
                        item.setNewsModel(m, this);
                        datas.add(item);
                    }
                }

                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Both scroll handlers and the posted start-up runnable check layoutManager, so nulling it
        // makes later callbacks skip their work; the MainActivity player is also stopped as this
        // screen goes away.
        adapter = null;
        layoutManager = null;
        ((MainActivity)getBaseActivity()).stopVideo();
        super.onDestroyView();
    }

    public void actionRecyclerViewScroll(){
        mItemsPositionGetter = new RecyclerViewItemPositionGetter(layoutManager, recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("DevLog", "onScrollStateChanged: "+newState);
                mScrollState = newState;
                // The active row is recomputed only when scrolling stops and no video has just
                // ended; while isVideoEnd is true the end-of-playback path decides currentPos.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!datas.isEmpty() && layoutManager != null && !isVideoEnd) {
                        mVideoVisibilityCalculator.onScrollStateIdle(
                                mItemsPositionGetter,
                                layoutManager.findFirstVisibleItemPosition(),
                                layoutManager.findLastVisibleItemPosition());
                        currentPos = mVideoVisibilityCalculator.getCurrentPosActive();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("DevLog", "onScrolled: "+dy);
                // load the next page once the last item is fully visible
                if (layoutManager != null){
                    // All flags must be clear and the last row fully visible; e.g. with 11 rows
                    // the next page starts once position 10 is completely shown.
                    if(!isLoadMoreEnd && !isVideoEnd && !isLoadingMore && layoutManager.findLastCompletelyVisibleItemPosition() == datas.size()-1){
                        loadMoreData();
                    }
                }

            }
        });
    }

    /**
     * Clears isVideoEnd, moves the highlight from the previous holder to the row at currentPos,
     * attaches the player to that row's video layout, and starts the video unless MainActivity is
     * already playing the same id. If that row is not laid out, only the flag reset and the
     * removal of the old highlight take effect. The source string is passed through to
     * doPlayVideo.
     */
    public void actionNextVideo(String source){
        isVideoEnd = false;
        if(recyclerView == null){
            return;
        }
        // findViewHolderForAdapterPosition returns null for a position that has no laid-out
        // holder, such as an off-screen row.
        MoreVideoHolder videoItemHolder = (MoreVideoHolder) recyclerView.findViewHolderForAdapterPosition(currentPos);
        if(currentViewHolder != null){
            currentViewHolder.hideShadow();
        }
        if (videoItemHolder != null) {
            videoItemHolder.showShadow();
            currentViewHolder = videoItemHolder;
            MainActivity mm = (MainActivity) getBaseActivity();
            currentPlayModel = datas.get(currentPos).getNewsModel();
            mm.setVideoStage(videoItemHolder.layout_video,currentPos, PlaybackControlView.DisplayMode.MAX);
            NewsModel nf = ((MainActivity) getBaseActivity()).getCurrentVideoModel();
            // This avoids restarting when the row being activated already holds the video that is
            // playing, e.g. after scrolling back to the same row.
            if(nf == null || (nf != null && nf.getID() != currentPlayModel.getID())){
                ((MainActivity) getBaseActivity()).doPlayVideo(currentPlayModel,true , source);
                Utilities.trackingEvent("V3_WATCH_VIDEO","MORE VIDEO",currentPlayModel.getTitle(),"");
            }
        }
    }

    @Override
    public void onItemClick(MoreVideoHolder holder,View view, MoreVideoModel news, int position) {
        currentPos = position;
        actionNextVideo("CLICK");
    }

    @Override
    public void onViewDetachFromWindow(MoreVideoHolder holder) {
        // Playback stops only when a row detaches while the list is settling after a fling; rows
        // detached during a drag or while idle leave it running.
        if (mScrollState == RecyclerView.SCROLL_STATE_SETTLING) {
            ((MainActivity) getBaseActivity()).stopVideo();
        }
    }

    @Override
    public void onActiveViewChangedActive(View newActiveView, int newActiveViewPosition) {
        currentPos = newActiveViewPosition;
        // Playback switches after 500 ms; if the row has no laid-out holder by then,
        // actionNextVideo starts nothing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                actionNextVideo("PLAY");
            }
        },500);
    }

    public void loadMoreData(){
        isLoadingMore = true;
        // e.g. after page 1 this requests page 2 and sends the time of the last item received so
        // far.
        currentPage++;
        mPresenter.loadData(currentModel.getID(),currentPage , unixTime);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayerStateEvent state) {
        // state 4: playback ended
        if(state.getState() == 4 && !state.isFullScreen()){
            // isVideoEnd makes repeated end events, including a sticky one delivered on
            // registration, advance only once until actionNextVideo resets it.
            if(!isVideoEnd){
                currentPos = currentPos + 1;
                isVideoEnd = true;
                // Wraps past the last row to the first; e.g. with 5 rows, finishing row 4 moves to
                // row 0.
                if(currentPos >= datas.size()){
                    currentPos = 0;
                }
                layoutManager.setSmoothScrollbarEnabled(true);
                // Offset 0 places the next row at the top before the delayed call tries to find
                // its holder.
                layoutManager.scrollToPositionWithOffset(currentPos,0);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        actionNextVideo("PLAY");
                    }
                },500);

            }
        }
    }

}
