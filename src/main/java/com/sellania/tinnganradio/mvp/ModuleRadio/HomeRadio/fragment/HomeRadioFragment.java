/*
 * Shows a paged list of radio news items grouped under day headers, with pull-to-refresh, delayed
 * load-more paging, a scroll-to-top button and banner ads. Each load goes through the presenter,
 * which answers with bindData and loadDataSuccess. loadingComplete either replaces datas (when
 * isRefresh is set) or appends to it, and moves unixTime to the last item's timestamp, which is
 * the cursor for the next page. parseData turns news into header and item rows by comparing each
 * item's day with the row before it, including the last row already shown, so a page that
 * continues the previous day adds no new header. Item clicks post play events on the EventBus, and
 * the fragment observes AppObservable so it can retry the first load.
 */
package com.sellania.tinnganradio.mvp.ModuleRadio.HomeRadio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.welromex.adslib.AdsHelper;
import com.sellania.kelib.component.CustomLoadMoreView;
import com.sellania.kelib.component.customRecyclerView.BaseQuickAdapter;
import com.sellania.kelib.utils.AppLogger;
import com.sellania.kelib.utils.DateTimeUtils;
import com.sellania.tinnganradio.AppObservable;
import com.sellania.tinnganradio.MvpApp;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment;
import com.sellania.tinnganradio.data.api.request.AdvertisingRequest;
import com.sellania.tinnganradio.data.api.response.AdvertisingResponse;
import com.sellania.tinnganradio.data.api.response.NewsResponse;
import com.sellania.tinnganradio.event.PlayListNowEvent;
import com.sellania.tinnganradio.event.PlaySongEvent;
import com.sellania.tinnganradio.event.ThemeEvent;
import com.sellania.tinnganradio.fcm.ads.AdsUtils;
import com.sellania.tinnganradio.interfaces.AbsInterface;
import com.sellania.tinnganradio.model.AdvertisingModel;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.model.RadioSectionModel;
import com.sellania.tinnganradio.mvp.ModuleRadio.HomeRadio.adapter.HomeRadioAdapter;
import com.sellania.tinnganradio.mvp.ModuleRadio.HomeRadio.presenter.IHomeRadioPresenter;
import com.sellania.tinnganradio.mvp.ModuleRadio.HomeRadio.view.IHomeRadioView;
import com.sellania.tinnganradio.mvp.root.MainActivity;
import com.sellania.tinnganradio.provider.AppStateProvider;
import com.sellania.tinnganradio.utils.Utilities;

import java.util.ArrayList;
import java.util.Observable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeRadioFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        AbsInterface.OnRadioItemListener,
        IHomeRadioView {

    public static HomeRadioFragment newInstance() {
        HomeRadioFragment homeFragment = new HomeRadioFragment();
        return homeFragment;
    }

    /**
     * Filled by getActivityComponent().inject in onCreateView, before setUp or any callback uses
     * it.
     */
    @Inject
    IHomeRadioPresenter<IHomeRadioView> mPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.loadingView)
    View loadingView;

    @BindView(R.id.imvMoveTop)
    ImageView imvMoveTop;

    HomeRadioAdapter adapter;
    LinearLayoutManager layoutManager;
    View notDataView;
    View errorView;
    /**
     * Page number sent to the presenter, starting at 1; onRefresh resets it and the load-more
     * runnable increments it.
     */
    int currentPage = 1;
    /**
     * Decides how a result is applied: true replaces the list and shows notDataView or errorView
     * on empty or failed input, false appends a page and drives the adapter's load-more footer.
     */
    boolean isRefresh;
    /**
     * Kept so that onRefresh can cancel a page request that is still waiting on its delay.
     */
    private Runnable loadMoreRunnable;
    boolean isTabRefresh;
    /**
     * Timestamp of the last loaded news item, used as the paging cursor; 0 asks for the newest
     * items.
     */
    private long unixTime = 0;
    /**
     * The same list instance is handed to the adapter, so rows added here are the rows it shows:
     * headers and news items together.
     */
    ArrayList<RadioSectionModel> datas = new ArrayList<>();
    /**
     * Filled in place by bindDataAdvertising and shared with the adapter, which reads it directly.
     */
    ArrayList<AdvertisingModel> advertisingDatas = new ArrayList<>();

    /********************    Quảng cáo ********************/
    private AdsHelper adsHelper;

    /**
     * Set once by enableLoadAdvertising, and checked by bindData before it requests ads for the
     * first page.
     */
    boolean enabledLoadAdvertising = false;
    /**
     * Once true, update stops refreshing on reconnect events.
     */
    boolean isLoadDataSuccess = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Matched by deleteObserver in onDestroyView, so the observer lives as long as the view
        // does.
        AppObservable.getInstance().addObserver(this);
        View v = inflater.inflate(R.layout.fragment_child_base,
                container, false);
        // Must run before onAttach and setUp, which both use mPresenter.
        getActivityComponent().inject(this);
        // Views have to be bound before setUp, which uses the refresh layout, recyclerView and
        // imvMoveTop.
        setUnBinder(ButterKnife.bind(this, v));
        mPresenter.onAttach(this);
        setUp(v);
        return v;
    }

    @Override
    protected void setUp(View view) {
        layout_refresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        layout_refresh.setOnRefreshListener(this);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getBaseActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is given the datas and advertisingDatas instances themselves, not copies, so
        // later changes to these lists show through it.
        adapter = new HomeRadioAdapter(getBaseActivity(), R.layout.item_radio, R.layout.item_radio_header, datas, advertisingDatas, this);
        // The Audience Network flag is checked when the runnable runs, 2 seconds later, not when
        // it is posted; the adapter null check guards the delayed call.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adapter != null && AppStateProvider.getInstance().isAudienceNetworkAd()) {
                    adapter.loadAdView();
                }
            }
        }, 2000);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this);
        adapter.openLoadAnimation(1);
        recyclerView.setAdapter(adapter);
        setupMoveTop();
        // Inflated with the parent only for layout params (attach is false); the adapter shows it
        // as its empty view when a refresh returns no items.
        notDataView = getBaseActivity().getLayoutInflater().inflate(R.layout.item_nodata, (ViewGroup) recyclerView.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        // Tapping either the empty view or the error view retries through onRefresh.
        errorView = getBaseActivity().getLayoutInflater().inflate(R.layout.item_failed, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        // Makes the first response replace the list, and routes empty or failed results to the
        // empty and error views.
        isRefresh = true;

        // datas is a field, so it outlives onDestroyView; if this instance's view is recreated,
        // rows already loaded are reused and no request is made.
        if (datas == null || datas.size() == 0) {
            loadingView.setVisibility(View.VISIBLE);
            mPresenter.loadData(currentPage, unixTime);
        }

        adsHelper = new AdsHelper(getBaseActivity());
        // The banner is set up only when checkShowAds allows it, with an ad unit id read from
        // remote config; otherwise the adapter never receives a helper.
        if (AdsUtils.checkShowAds()) {
            String adsId = FirebaseRemoteConfig.getInstance().getString("AD_HOME_2");
            adsHelper.init(adsId, AdSize.MEDIUM_RECTANGLE, new AdsHelper.AdsBannerListener() {
                @Override
                public void onAdShow(AdView adView) {
                    // Redraws the whole list so the adapter can place the banner once it has
                    // loaded.
                    adapter.notifyDataSetChanged();
                }
            });
            adapter.setAdsHelper(adsHelper);
        }
    }

    @Override
    public void loadDataSuccess(boolean _success) {
        loadingView.setVisibility(View.GONE);
        hideRefresh();
        if (!_success) {
            loadingFail();
        } else {
            isLoadDataSuccess = true;
        }
    }

    @Override
    public void bindData(NewsResponse response) {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        hideRefresh();
        if (response != null) {
            if (response.getData() != null) {
                loadingComplete(response.getData());
                // Ads are requested only with the first page, and only after enableLoadAdvertising
                // has run.
                if (currentPage == 1 && enabledLoadAdvertising) {
                    //load quảng cáo
                    mPresenter.loadAdvertising(new AdvertisingRequest(4, 1, 0));
                }
            } else {
                loadingFail();
            }
        }
        isTabRefresh = false;
    }

    @Override
    public void bindDataAdvertising(AdvertisingResponse response) {
        if (response != null && response.getData() != null) {
            advertisingDatas.clear();
            for (AdvertisingModel x : response.getData()) {
                if (x != null && x.getTypeFile() < 2) {
                    advertisingDatas.add(x);
                }
            }
            if (!advertisingDatas.isEmpty()) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void loadingComplete(ArrayList<NewsModel> newDatas) {
        // A tab refresh replaces the list only when the newest item differs from the one shown
        // first, and otherwise drops the response. After a refresh, datas starts with a day
        // header, so the first news item sits at index 1.
        if (isTabRefresh) {
            //So sánh xem cùng id với cái đã load trước đó không
            if (datas.size() > 0 && newDatas.size() > 0) {
                NewsModel topNew = newDatas.get(0);
                NewsModel topOld = datas.get(1).getData();
                if (topNew.getID() != topOld.getID()) {
                    currentPage = 1;
                    unixTime = 0;
                    isRefresh = true;
                } else {
                    return;
                }
            }
        }
        int size = newDatas.size();
        // On a refresh, an empty page shows notDataView and keeps the old rows. Otherwise the list
        // is rebuilt and scrolled to the top.
        if (isRefresh) {
            if (size == 0) {
                adapter.setEmptyView(notDataView);
            } else {
                // Clearing before parseData leaves it with no previous row, so the first item
                // always gets its own day header.
                datas.clear();
                ArrayList<RadioSectionModel> sectionItems = parseData(newDatas);
                datas.addAll(sectionItems);
                // The last item of the new page becomes the cursor. For example, a page ending at
                // timestamp T makes the next load-more call ask for items after T.
                unixTime = newDatas.get(newDatas.size() - 1).getUnixTime();
                adapter.setNewData(datas);
                if (layoutManager != null) {
                    layoutManager.scrollToPosition(0);
                }
            }
        } else {
            if (size == 0) {
                // An empty page marks the end of paging, so the footer stops asking for more.
                adapter.loadMoreEnd();
            } else {
                // parseData reads the last row of this.datas to compare days, so it runs before
                // the new rows are added.
                ArrayList<RadioSectionModel> sectionItems = parseData(newDatas);
                adapter.addData(sectionItems);
                adapter.loadMoreComplete();
                unixTime = newDatas.get(newDatas.size() - 1).getUnixTime();
            }
        }
    }

    /**
     * Example: with no previous row and items on days A, A, B, it returns [header A, item, item,
     * header B, item]. If the last row shown is already on day A, the leading header A is left
     * out.
     */
    private ArrayList<RadioSectionModel> parseData(ArrayList<NewsModel> datas) {
        ArrayList<RadioSectionModel> sections = new ArrayList<RadioSectionModel>();
        NewsModel preNews;

        if (this.datas.size() > 0) {
            preNews = this.datas.get(this.datas.size() - 1).getData();
        } else {
            preNews = null;
        }

        NewsModel topNews;
        sections.clear();
        for (int idx = 0; idx < datas.size(); idx++) {
            topNews = datas.get(idx);
            // Each day title comes from the timestamp passed as a string, and two items share a
            // header when these titles are equal.
            String headerTitle_topNew = DateTimeUtils.convertLongTimeToDay(getBaseActivity(), "" + topNews.getTimeStamp());
            if (preNews == null) {
                RadioSectionModel newSection = new RadioSectionModel(true, headerTitle_topNew, false);
                sections.add(newSection);
            } else {
                String headerTitle_preNew = DateTimeUtils.convertLongTimeToDay(getBaseActivity(), "" + preNews.getTimeStamp());

                if (!headerTitle_topNew.equals(headerTitle_preNew)) {
                    RadioSectionModel newSection = new RadioSectionModel(true, headerTitle_topNew, false);
                    sections.add(newSection);
                }
            }
            sections.add(new RadioSectionModel(topNews));
            preNews = topNews;
        }
        return sections;
    }

    /**
     * A refresh failure shows errorView as the empty view, while a paging failure switches the
     * footer to its retry state.
     */
    public void loadingFail() {
        if (isRefresh) {
            adapter.setEmptyView(errorView);
        } else {
            adapter.loadMoreFail();
        }
    }

    /**
     * Runs only once. If the list has already paged past page 1, no request is sent here; the next
     * first-page bindData sends it.
     */
    public void enableLoadAdvertising() {
        if (enabledLoadAdvertising) {
            return;
        }
        enabledLoadAdvertising = true;
        //load lần đầu
        if (currentPage == 1 && mPresenter != null) {
            mPresenter.loadAdvertising(new AdvertisingRequest(4, 1, 0));
        }
    }

    @Override
    public void onRefresh() {
        if (adapter != null) {
            adapter.onRefresh();
        }
        // Cancels a delayed page request, so it cannot increment currentPage or clear isRefresh
        // after this reset.
        recyclerView.removeCallbacks(loadMoreRunnable);
        isRefresh = true;
        currentPage = 1;
        unixTime = 0;
        // Always reloads page 1 from cursor 0, and reloads the banner too when ads are allowed.
        mPresenter.loadData(currentPage, unixTime);
        if (adsHelper != null && AdsUtils.checkShowAds()) {
            adsHelper.loadAd();
        }
    }

    /**
     * Requests the first page from time 0 without setting isRefresh. loadingComplete then compares
     * the newest item and, only if it changed, resets the page and cursor and replaces the list.
     */
    public void onTabRefresh() {
        isTabRefresh = true;
        mPresenter.loadData(1, 0);
    }

    @Override
    public void onLoadMoreRequested() {
        recyclerView.postDelayed(loadMoreRunnable = new Runnable() {
            @Override
            public void run() {
                currentPage++;
                isRefresh = false;
                mPresenter.loadData(currentPage, unixTime);
            }
        }, 1000);
    }

    @Override
    public void onItemClick(NewsModel data) {
        // With no network a notice is shown and no play event is posted.
        if (!isNetworkConnected()) {
            Utilities.showNetworkDisconnect(getActivity());
            return;
        }
        if (data != null) {
            EventBus.getDefault().post(new PlaySongEvent(data));
            Utilities.trackingEvent("V3_LISTEN_RADIO", "HOME RADIO ITEM CLICK", data.getTitle(), "");
        }
    }

    @Override
    public void onItemHeaderListenClick(int position) {
        if (!isNetworkConnected()) {
            Utilities.showNetworkDisconnect(getActivity());
            return;
        }
        // load all
        if (position + 1 < datas.size()) {
            // collect the items below this header, up to the next header
            ArrayList<NewsModel> dataSubList = new ArrayList<>();
            RadioSectionModel qtSongItem;
            NewsModel qtSongModel;
            // Example: with datas [header, a, b, header, c] and position 0, the loop collects a
            // and b, then stops at the second header.
            for (int idx = position + 1; idx < datas.size(); idx++) {
                qtSongItem = datas.get(idx);
                if (qtSongItem.isHeader) {
                    break;
                }
                qtSongModel = qtSongItem.getData();
                if (qtSongModel != null) {
                    dataSubList.add(qtSongModel);
                }
            }
            if (dataSubList.size() > 0) {
                EventBus.getDefault().post(new PlayListNowEvent(dataSubList, 0));
                Utilities.trackingEvent("V3_LISTEN_RADIO", "HOME RADIO CLICK ALL", dataSubList.get(0).getTitle(), "");
            }
        }
    }

    @Override
    public void onItemMoreClick(NewsModel data) {
        // The content type is set on the clicked model itself before the popup is shown.
        data.setContentType(3);
        ((MainActivity) getBaseActivity()).showPopupMoreRadio(data);
    }

    @Override
    public void onDestroyView() {
        if (adapter != null) {
            adapter.onDestroy();
        }
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
        AppObservable.getInstance().deleteObserver(this);
        if (adsHelper != null) {
            adsHelper.onDestroy();
        }
        super.onDestroyView();
    }


    //  MOVE  TOP
    public void setupMoveTop() {

        // Scrolling down hides the button, and scrolling up shows it unless row 0 is fully
        // visible. When no row is fully visible the position is -1, so the button is shown.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (dy > 0) {
                        hideMoveTop(imvMoveTop);
                    } else {
                        if (firstCompletelyVisibleItemPosition == 0) {
                            hideMoveTop(imvMoveTop);
                        } else {
                            showMoveTop(imvMoveTop);
                        }
                    }
                } catch (Exception e) {
                    AppLogger.e(TAG, e);
                }
            }
        });

        imvMoveTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps straight to the top without a smooth scroll.
                layoutManager.scrollToPosition(0);
            }
        });
    }

    // EVENT BUS

    // Called on the main thread when a ThemeEvent is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ThemeEvent event) {
        try {
            if (event != null && recyclerView != null) {
                // Setting the same adapter again makes the RecyclerView drop its item views and
                // bind new ones, so rows pick up the new theme colors.
                recyclerView.setAdapter(adapter);
            }
        } catch (Exception ignored) {
        }
    }

    //*********************************** XỬA LÝ HIỆU ỨNG KHI THAY ĐỔI BÀI HÁT******************************
    public void refreshPlayingItem(int newsId, boolean isPlaying) {
        if (newsId == -1 || adapter == null || datas == null || datas.isEmpty() || layoutManager == null) {
            return;
        }

        int adapterPosition = -1;

        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i) != null && datas.get(i).getData() != null) {
                if (datas.get(i).getData().getID() == newsId) {
                    adapterPosition = i;
                    break;
                }
            }
        }

        if (adapterPosition == -1) {
            return;
        }

        try {
            View view = layoutManager.findViewByPosition(adapterPosition);
            if (view == null) {
                adapter.notifyItemChanged(adapterPosition);
            } else {
                TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
                if (tvTitle == null) {
                    adapter.notifyItemChanged(adapterPosition);
                } else {
                    if (isPlaying) {
                        tvTitle.setTextColor(getResources().getColor(R.color.textColorHeader));
                    } else {
                        // The colour for a title that is not playing depends on night mode.
                        if (MvpApp.getInstance().isNightMode()) {
                            tvTitle.setTextColor(getResources().getColor(R.color.textColorPrimaryDark));
                        } else {
                            tvTitle.setTextColor(getResources().getColor(R.color.textColorPrimary));
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        super.update(o, arg);
        int event = (Integer) arg;
        if (event == 1) {
            if (!isNetworkConnected()) {
                return;
            } else {
                if (isLoadDataSuccess) {
                    return;
                }
                if (recyclerView != null && mPresenter != null) {
                    onRefresh();
                }
            }
        }
    }
}
