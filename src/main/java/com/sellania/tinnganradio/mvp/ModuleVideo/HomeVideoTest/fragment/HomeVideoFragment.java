/*
 * Shows one category of video news as a paged list with pull-to-refresh, and plays videos through
 * MainActivity's shared player. onCreateView injects, binds views and attaches the presenter
 * before setUp builds the adapter and requests page 1. The presenter answers through bindData,
 * loadDataSuccess and bindDataAdvertising. The datas list here is the same object the adapter
 * shows, and the paging state (currentPage, the unixTime cursor, isRefresh) decides whether a
 * result replaces the list or is appended. While this fragment owns playback, scrolling and
 * visibility changes move the video between its row at MAX and the mini player at MIN.
 */
package com.sellania.tinnganradio.mvp.ModuleVideo.HomeVideoTest.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.welromex.adslib.AdsHelper;
import com.sellania.kelib.component.customRecyclerView.BaseQuickAdapter;
import com.sellania.kelib.core.video.PlaybackControlView;
import com.sellania.kelib.utils.AppLogger;
import com.sellania.tinnganradio.AppObservable;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment;
import com.sellania.tinnganradio.data.api.request.AdvertisingRequest;
import com.sellania.tinnganradio.data.api.response.AdvertisingResponse;
import com.sellania.tinnganradio.data.api.response.NewsResponse;
import com.sellania.tinnganradio.event.ThemeEvent;
import com.sellania.tinnganradio.fcm.ads.AdsUtils;
import com.sellania.tinnganradio.model.AdvertisingModel;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.mvp.ModuleVideo.HomeVideoTest.adapter.HomeVideoAdapter;
import com.sellania.tinnganradio.mvp.ModuleVideo.HomeVideoTest.holder.HomeVideoHolder;
import com.sellania.tinnganradio.mvp.ModuleVideo.HomeVideoTest.presenter.IHomeVideoPresenter;
import com.sellania.tinnganradio.mvp.ModuleVideo.HomeVideoTest.view.IHomeVideoView;
import com.sellania.tinnganradio.mvp.ModuleVideo.MoreVideo.fragment.MoreVideoFragment;
import com.sellania.tinnganradio.mvp.root.MainActivity;
import com.sellania.tinnganradio.utils.Utilities;

import java.util.ArrayList;
import java.util.Observable;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeVideoFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, HomeVideoAdapter.Callback, IHomeVideoView {

    @Inject
    IHomeVideoPresenter<IHomeVideoView> mPresenter;

    @BindView(R.id.loadingView)
    View loadingView;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.imvMoveTop)
    ImageView imvMoveTop;

    HomeVideoAdapter adapter;

    LinearLayoutManager layoutManager;

    /**
     * Page number sent with the next load; a full refresh resets it to 1 and each delayed
     * load-more raises it by one.
     */
    int currentPage = 1;

    /**
     * Category read from the arguments; 0 enables ads on the adapter and the advertising request
     * after page 1.
     */
    int currentCid = 0;

    int currentPid = 0;

    /**
     * Set once any load reports success; update() refreshes on a network notice only while this is
     * still false.
     */
    private boolean isLoadDataSuccess;

    /**
     * True when the next result should replace the list, false when it should be appended as a
     * load-more page.
     */
    boolean isRefresh;
    /**
     * Last posted load-more task, kept so a refresh can cancel it before it runs and sets
     * isRefresh to false.
     */
    private Runnable loadMoreRunnable;

    /**
     * Marks a result requested by onTabRefresh; bindData clears it after the result is handled.
     */
    boolean isTabRefresh;

    /**
     * Paging cursor, the unix time of the last item received, sent with the next page request; a
     * refresh sends 0.
     */
    long unixTime;

    /**
     * Shared with the adapter, which shows this very list. Because it outlives the view, a
     * recreated view skips the first load when the list is not empty.
     */
    ArrayList<NewsModel> datas = new ArrayList<>();
    ArrayList<AdvertisingModel> advertisingDatas = new ArrayList<>();

    // Visible range checked on scroll to place the playing video
    int firstVisibleItem, lastVisibleItem;

    View errorView;

    View notDataView;

    private AdsHelper adsHelper;

    /**
     * True only after a row tap in this fragment started playback; scroll and visibility updates
     * are ignored otherwise.
     */
    boolean isFragmentPlay = false;

    /**
     * The bundle must not be null, since setUp reads KEY_CID and KEY_PID from it without a check.
     */
    public static HomeVideoFragment newInstance(Bundle bundle) {
        HomeVideoFragment fragment = new HomeVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with deleteObserver in onDestroyView.
        AppObservable.getInstance().addObserver(this);
        View view = inflater.inflate(R.layout.fragment_child_base, container, false);
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);
        setUp(view);
        return view;
    }

    @Override
    protected void setUp(View view) {
        layout_refresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        layout_refresh.setOnRefreshListener(this);

        Bundle bundle = getArguments();
        currentCid = bundle.getInt("KEY_CID", 0);
        currentPid = bundle.getInt("KEY_PID", 0);

        // Only the category with ID 0 builds the adapter with advertising enabled.
        boolean hasAdvertising = false;
        if(currentCid == 0){

            hasAdvertising = true;
        }else{
            hasAdvertising=false;
        }


        // datas and advertisingDatas are handed over by reference, so later changes made here are
        // seen by the adapter.
        adapter = new HomeVideoAdapter((MainActivity) getBaseActivity(), datas,advertisingDatas,hasAdvertising);

        adapter.setCallback(this);

        layoutManager = new LinearLayoutManager(getBaseActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        adapter.setOnLoadMoreListener(this);
        adapter.openLoadAnimation(1);
        recyclerView.setAdapter(adapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getBaseActivity(), layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(getBaseActivity().getResources().getDrawable(R.drawable.divider_vertical));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setPadding(recyclerView.getPaddingLeft(), getResources().getDimensionPixelOffset(R.dimen.padding_news), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());

        // Both placeholder views start a full refresh when tapped.
        notDataView = getBaseActivity().getLayoutInflater().inflate(R.layout.item_nodata, (ViewGroup) recyclerView.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        errorView = getBaseActivity().getLayoutInflater().inflate(R.layout.item_failed, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        actionRecyclerViewScroll();

        setupMoveTop();

        // Khi load fragment thi tao the view.
        ((MainActivity) getBaseActivity()).initVideoPlayerView();

        ((MainActivity)getBaseActivity()).initVideoPlayerView();

        // The first load counts as a refresh, so its result replaces the list; it runs only when
        // no items are held yet.
        isRefresh = true;
        if (datas == null || datas.size() == 0) {
            loadingView.setVisibility(View.VISIBLE);
            unixTime = 0L;
            mPresenter.loadData(currentPid, currentCid, currentPage, unixTime);
        }

        // Ads are attached to the adapter only when AdsUtils.checkShowAds() allows it. The ad unit
        // ID comes from the Remote Config key AD_HOME_1, and a shown ad triggers a full rebind so
        // row 3 renders it.
        adsHelper = new AdsHelper(getBaseActivity());
        if(AdsUtils.checkShowAds()){
            String idAdmodHome = FirebaseRemoteConfig.getInstance().getString("AD_HOME_1");
             adsHelper.init(idAdmodHome, AdSize.MEDIUM_RECTANGLE, new AdsHelper.AdsBannerListener() {
                 @Override
                 public void onAdShow(AdView adView) {

                    adapter.notifyDataSetChanged();
                 }
             });
            adapter.setAdsHelper(adsHelper);
        }
    }

    @Override
    public void loadDataSuccess(boolean isSuccess) {

        // Hides the first-load spinner and the refresh indicator whatever the outcome; a failure
        // then shows the error view or marks load-more as failed.
        loadingView.setVisibility(View.GONE);

        hideRefresh();

        if (!isSuccess) {
            loadingFail();
        } else {
            isLoadDataSuccess = true;
        }
    }

    @Override
    public void bindData(NewsResponse newsResponse) {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        hideRefresh();
        // A null response changes nothing except clearing isTabRefresh; a response without data
        // counts as a failure.
        if (newsResponse != null) {
            if (newsResponse.getData() != null) {
                loadingComplete(newsResponse.getData());

                //advertising request
                if (currentPage == 1 && currentCid == 0) {
                    // Runs only while currentPage is 1 and the category is 0, after
                    // loadingComplete has handled the page.
                    mPresenter.loadAdvertising(new AdvertisingRequest(3, 1, 0));
                }
            } else {
                loadingFail();
            }
        }

        isTabRefresh = false;
    }

    @Override
    public void bindDataAdvertising(AdvertisingResponse response) {//load advertising
        // Replaces the advertising list with the response's non-null models whose getTypeFile() is
        // below 2. The adapter is notified only if any remain; a null response or null data leaves
        // the list unchanged.
        if (response != null && response.getData() != null) {

            advertisingDatas.clear();

            for (AdvertisingModel model : response.getData()) {//nhan du lieu tu api advertising

                if (model != null && model.getTypeFile() < 2) {//get loai banner
                    advertisingDatas.add(model);//list chua tat ca model
                }
            }
            if (!advertisingDatas.isEmpty()) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void loadingComplete(ArrayList<NewsModel> data) {

        int size = data.size();

        // On a tab refresh with the same first ID, nothing changes, the load-more cursor and state
        // included. Otherwise paging restarts at 1 and the list is replaced (onTabRefresh sets
        // isRefresh).
        if(isTabRefresh && datas.size() > 0 && data.size() > 0){
            NewsModel ModelNew = data.get(0);
            NewsModel ModelOld = datas.get(0);
            if(ModelNew.getID()==ModelOld.getID()){
                return;
            }
            currentPage = 1;
        }

        // The cursor moves only when items arrive, so an empty page keeps the previous cursor.
        if(data.size() > 0){
            unixTime = data.get(data.size()-1).getUnixTime();
        }

        // Example: a load-more page of 20 items sets unixTime from the 20th item, appends all 20
        // and completes load-more. An empty load-more page ends paging. An empty refresh shows
        // notDataView and keeps the old list.
        if (isRefresh) {
            if (size == 0) {
                adapter.setEmptyView(notDataView);
            } else {
                datas.clear();
                datas.addAll(data);
                adapter.setNewData(datas);
                if (layoutManager != null) {
                    layoutManager.scrollToPosition(0);
                }
            }
        } else {
            if (size == 0) {
                adapter.loadMoreEnd();
            } else {
                adapter.addData(data);
                adapter.loadMoreComplete();
            }
        }
    }

    /**
     * isRefresh decides which failure is shown: a failed refresh replaces the list area with
     * errorView, while a failed load-more marks the load-more footer as failed.
     */
    public void loadingFail() {
        if (isRefresh) {
            adapter.setEmptyView(errorView);
        } else {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {

        if (adapter != null)
            adapter.onRefresh();
        recyclerView.removeCallbacks(loadMoreRunnable);
        isRefresh = true;
        currentPage = 1;
        unixTime = 0L;

        if (mPresenter != null) {
            mPresenter.loadData(currentPid, currentCid, currentPage, unixTime);
        }
        if (adsHelper != null) {
            adsHelper.loadAd();
        }
    }

    /**
     * Cancels a pending load-more and sets the flag that lets loadingComplete keep the current
     * list when the newest item is unchanged.
     */
    public void onTabRefresh(){
        isTabRefresh = true;
        if (recyclerView != null)
            recyclerView.removeCallbacks(loadMoreRunnable);
        isRefresh = true;
        if (mPresenter != null) {
            // Page 1 from the top, without touching currentPage or the cursor of the list shown;
            // new content replaces the list.
            mPresenter.loadData(currentPid, currentCid, 1, 0L);
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before adapter and layoutManager are cleared;
        // updateVideoPlayer returns early once layoutManager is null.
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
        adapter = null;
        layoutManager = null;
        AppObservable.getInstance().deleteObserver(this);

        if (adsHelper != null) {
            adsHelper.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onItemClick(HomeVideoHolder holder, View view, NewsModel item, int position) {
        // Moves the player into the tapped row's video container at MAX and plays the item. It
        // then marks this fragment as the playback owner, so scrolling keeps tracking the video.
        if (getBaseActivity() != null && getBaseActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getBaseActivity();
            mainActivity.setVideoStage(holder.layout_item_video, position, PlaybackControlView.DisplayMode.MAX);
            mainActivity.doPlayVideo(item, true,"CLICK");

            isFragmentPlay = true;

            Utilities.trackingEvent("V3_WATCH_VIDEO",
                    "HOME VIDEO",
                    item.getTitle(),"");
        }
    }

    @Override
    public void onItemMoreClick(HomeVideoHolder holder, View view, NewsModel item, int position) {
        // Opens another screen with the tapped item under KEY_NEWS_ITEM_SELECT, and stops scroll
        // tracking of the player.
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_NEWS_ITEM_SELECT", item);
        ((MainActivity) getBaseActivity()).showFragment(3, bundle);
        isFragmentPlay = false;
    }

    @Override
    public void onItemOptionClick(HomeVideoHolder holder, View view, NewsModel item, int position) {
        // The item is changed in place before the popup receives it.
        item.setContentType(2);
        ((MainActivity) getBaseActivity()).showPopupMoreVideo(item);
    }


    public void actionRecyclerViewScroll() {

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Every scroll step checks again where the player belongs.
                updateVideoPlayer(true);

                try {

                    int pos = layoutManager.findFirstCompletelyVisibleItemPosition();

                    // Example: scrolling up (dy -10) with row 4 as the first fully visible row
                    // shows the button; scrolling down, or row 0 being fully visible, hides it.
                    if (dy <= 0) {
                        if (pos == 0)
                            hideMoveTop(imvMoveTop);
                        else
                            showMoveTop(imvMoveTop);
                    } else {
                        hideMoveTop(imvMoveTop);
                    }
                }catch (Exception e){
                    AppLogger.e(TAG,e);
                }

            }
        });
    }

    /**
     * Does nothing unless all of these hold: this fragment started playback, the host is
     * MainActivity, the view still exists, MoreVideoFragment is not current, a video is playing,
     * and the player is not fullscreen.
     */
    public void updateVideoPlayer(boolean aCanPlayVideo) {


        if (!isFragmentPlay)
            return;

        if (getBaseActivity() == null || !(getBaseActivity() instanceof MainActivity))
            return;

        if (layoutManager == null) {
            return;
        }

        MainActivity mainActivity = (MainActivity) getBaseActivity();
        if(mainActivity.currentFragment instanceof MoreVideoFragment)
            return;
        if (!mainActivity.isPlaying)
            return;

        if(mainActivity.displayMode == PlaybackControlView.DisplayMode.FULLSCREEN)
            return;

        if (aCanPlayVideo) {

            // khi scroll thi phai kiem tra vi tri cua khung chua video dang phat voi position xem no co dang nam trong man hinh khong. Neu nam trong man hinh thi set position trong man hinh cho no.
            // Neu khong thi lai set no tro lai trang thai positon mac dinh khi viec bat dau phat luc truoc do.
            lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            int currentPlayVideoPos = mainActivity.getCurrentParentPos();

            // Example: with row 7 playing and rows 2 to 5 visible, the else branch runs and the
            // player moves to the mini container.
            if(currentPlayVideoPos >= firstVisibleItem && currentPlayVideoPos <= lastVisibleItem){

                //Đây là trường hợp video đang play trên màn hình, set lại hiển thị sata là MAX
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(currentPlayVideoPos);
                // A row in the visible range may still have no bound holder, and then the player
                // is not moved.
                if(holder!= null && holder instanceof HomeVideoHolder){

                    mainActivity.setVideoStage(((HomeVideoHolder) holder).layout_item_video, mainActivity.getCurrentParentPos(), PlaybackControlView.DisplayMode.MAX);
                }

            } else {

                //Đây là trường hợp người dùng đang scroll để đọc tin, và video thì lại ẩn đi màn hình. set lại video thì phải là mini.
                if (!mainActivity.isShowMiniVideoPlayer)
                    mainActivity.setVideoStage(mainActivity.layout_video, mainActivity.getCurrentParentPos(), PlaybackControlView.DisplayMode.MIN);
            }

        }else {

            //Trường hợp fragment bị ẩn, chuyển video về dạng mini.
            if (!mainActivity.isShowMiniVideoPlayer)
                mainActivity.setVideoStage(mainActivity.layout_video, mainActivity.getCurrentParentPos(), PlaybackControlView.DisplayMode.MIN);
        }
    }

    // Update the video player state when the fragment's visibility changes
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Becoming hidden sends the player to mini; becoming visible runs the same visible-range
        // check as scrolling.
        super.setUserVisibleHint(isVisibleToUser);

        updateVideoPlayer(isVisibleToUser);

    }

    @Override
    public void onLoadMoreRequested() {

        // Waits one second before loading; the task is stored so onRefresh and onTabRefresh can
        // cancel it.
        recyclerView.postDelayed(loadMoreRunnable = new Runnable() {
            @Override
            public void run() {
                // The page is raised when the task runs, so a cancelled task leaves currentPage
                // unchanged.
                currentPage++;
                isRefresh = false;
                mPresenter.loadData(currentPid, currentCid, currentPage, unixTime);
            }
        }, 1000L);
    }

    public void setupMoveTop() {
        imvMoveTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps to the top without animation and hides the button at once, without waiting
                // for the scroll callback.
                layoutManager.scrollToPosition(0);
                imvMoveTop.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Setting the same adapter again makes the list drop and rebind its rows, so they pick up the
     * theme change; any error is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ThemeEvent event) {
        try {
            if (event == null)
                return;

            if (recyclerView != null) {
                recyclerView.setAdapter(adapter);
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void update(Observable o, Object arg) {
        super.update(o, arg);
        // arg must be an Integer. The value 1, with a network connection and no successful load
        // yet, triggers a full refresh, unless the view or presenter is already gone.
        if (((Integer) arg).intValue() == 1) {
            if (isNetworkConnected() && !isLoadDataSuccess) {
                if (recyclerView == null || mPresenter == null)
                    return;
                onRefresh();
            }
        }
    }

}
