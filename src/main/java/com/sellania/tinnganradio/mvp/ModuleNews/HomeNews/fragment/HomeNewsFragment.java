/*
 * Drives the home news tab, filling a RecyclerView through HomeNewsAdapter from lists this
 * fragment keeps and the presenter fills through the IHomeNewsView callbacks. setUp asks the
 * presenter for the cached feed first and then the network feed. The cache callbacks stop once
 * isLoadDataSuccess is set by a network success. A successful network bind in bindData then
 * requests categories, advertising, the footer and province news, and the province items are
 * merged into one section. The fragment also manages three banner ad helpers and a sliding
 * unread-news counter that follows scroll direction. It routes item clicks to the parent
 * TabNewsFragment, its parent MainFragment or MainActivity.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.HomeNews.fragment;

import android.animation.Animator;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.welromex.adslib.AdsHelper;
import com.sellania.kelib.utils.AppLogger;
import com.sellania.tinnganradio.AppObservable;
import com.sellania.tinnganradio.MvpApp;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment;
import com.sellania.tinnganradio.data.api.request.AdvertisingRequest;
import com.sellania.tinnganradio.data.api.response.AdvertisingResponse;
import com.sellania.tinnganradio.data.api.response.FooterResponse;
import com.sellania.tinnganradio.data.api.response.HomeNewsResponse;
import com.sellania.tinnganradio.data.api.response.SysProvinceResponse;
import com.sellania.tinnganradio.data.api.response.TopNowResponse;
import com.sellania.tinnganradio.event.LocationEvent;
import com.sellania.tinnganradio.event.NetworkEvent;
import com.sellania.tinnganradio.event.PlaySongEvent;
import com.sellania.tinnganradio.event.ThemeEvent;
import com.sellania.tinnganradio.fcm.ads.AdsUtils;
import com.sellania.tinnganradio.interfaces.AbsInterface;
import com.sellania.tinnganradio.model.AdvertisingModel;
import com.sellania.tinnganradio.model.FooterModel;
import com.sellania.tinnganradio.model.HomeNewsModel;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.model.SysProvinceModel;
import com.sellania.tinnganradio.model.TopNowModel;
import com.sellania.tinnganradio.mvp.ModuleNews.ChildNews.fragment.ChildNewsFragment;
import com.sellania.tinnganradio.mvp.ModuleNews.HomeNews.adapter.HomeNewsAdapter;
import com.sellania.tinnganradio.mvp.ModuleNews.HomeNews.presenter.IHomeNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.HomeNews.view.IHomeNewsView;
import com.sellania.tinnganradio.mvp.ModuleNews.MainNews.fragment.TabNewsFragment;
import com.sellania.tinnganradio.mvp.main.MainFragment;
import com.sellania.tinnganradio.mvp.root.MainActivity;
import com.sellania.tinnganradio.provider.AppStateProvider;
import com.sellania.tinnganradio.provider.LocationProvider;
import com.sellania.tinnganradio.utils.Utilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Random;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the refresh listener for the swipe layout, the item-click listener for the adapter and
 * the view the presenter reports to.
 */
public class HomeNewsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AbsInterface.OnHomeNewsItemListener, IHomeNewsView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loadingFail)
    View loadingFail;
    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.tvLoadFail)
    TextView tvLoadFail;

    @BindView(R.id.imvMoveTop)
    ImageView imvMoveTop;
    @BindView(R.id.tvNewsCount)
    TextView tvNewsCount;

    LinearLayoutManager layoutManager;
    HomeNewsAdapter adapter;
    /**
     * The adapter receives these three lists at construction, and the code refills them in place
     * with clear and addAll before notifying it.
     */
    ArrayList<HomeNewsModel> datas = new ArrayList<>();
    ArrayList<TopNowModel> categoryDatas = new ArrayList<>();
    ArrayList<FooterModel> footerData = new ArrayList<>();
    @Inject
    IHomeNewsPresenter<IHomeNewsView> mPresenter;
    /**
     * isRunningAnimation lets only one show or hide animation of tvNewsCount run at a time; each
     * animation's end listener clears it.
     */
    boolean isRefresh, isRunningAnimation;
    /**
     * Holds the single instance that newInstance hands out.
     */
    static HomeNewsFragment fragment;


    /**
     * Returns the same fragment on every call after the first; synchronized so that two first
     * calls cannot create two instances.
     */
    public static synchronized HomeNewsFragment newInstance() {
        if (fragment == null) {
            fragment = new HomeNewsFragment();
        }
        return fragment;
    }

    /**
     * Result of the last loadCanIndicated call, after bindDataCanIndicated has moved one random
     * item to the front.
     */
    private TopNowModel canDatas;
    ArrayList<HomeNewsModel> provinceNewsDatas = new ArrayList<>();
    ArrayList<AdvertisingModel> advertisingDatas = new ArrayList<>();
    SysProvinceModel provinceInfo = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Lets update() receive AppObservable notifications; onDestroyView removes the observer
        // again.
        AppObservable.getInstance().addObserver(this);
        View view = inflater.inflate(R.layout.fragment_home_news, container, false);
        // Injection, view binding and onAttach must run before setUp, which uses mPresenter and
        // the bound views.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);
        setUp(view);
        return view;
    }

    /**
     * Created in setUp whether or not ads are shown, so the null checks in onRefresh pass;
     * onDestroyView destroys them and sets them to null.
     */
    private AdsHelper adsHelper1, adsHelper2, adsHelper3;

    @Override
    protected void setUp(View view) {
        layout_refresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // A swipe gesture calls onRefresh.
        layout_refresh.setOnRefreshListener(this);
        //Recycleview
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        layoutManager = new LinearLayoutManager(getBaseActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HomeNewsAdapter(getBaseActivity(), datas, categoryDatas, footerData, this);
        recyclerView.setAdapter(adapter);
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // isLoadDataSuccess is read when the runnable fires two seconds later, not when it
                // is posted, so a network load that succeeds within that window still gets the ad
                // view loaded.
                if (adapter != null && AppStateProvider.getInstance().isAudienceNetworkAd() && isLoadDataSuccess) {
                    adapter.loadAdView();
                }
            }
        }, 2000);
        //Move top
        setupMoveTop();
        isRefresh = true;

        //Load more init
        if (datas == null || datas.size() == 0) {
            //Show loading
            loadingView.setVisibility(View.VISIBLE);
            loadingFail.setVisibility(View.GONE);

            //Load Data from Cache
            mPresenter.loadDataCache(pref);

            //Load data
            mPresenter.loadData();

        }

        try {
            like = AppStateProvider.getInstance().getSortNewsCategory();
            if (!TextUtils.isEmpty(like)) {
                // Drops one trailing comma, so "3,7," becomes "3,7" before it is sent and before
                // onRefresh reuses it.
                if (like.substring(like.length() - 1).equals(",")) like = like.substring(0, like.length() - 1);
                //Load can
                mPresenter.loadCanIndicated(like);
            }

        } catch (Exception e) {
            // Any failure here is logged and skips the can-indicated load; the rest of setUp still
            // runs.
            Log.e("DevTag", "Error can: " + e.toString());

        }

        tvNewsCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the counter switches the parent to tab 1, hides the counter, sets the
                // app-wide count to zero and tells the ChildNewsFragment at pager index 1 to
                // update its latest news.
                if (getParentFragment() != null && getParentFragment() instanceof TabNewsFragment) {
                    try {
                        TabNewsFragment fragment = (TabNewsFragment) getParentFragment();
                        fragment.selectTab(1);
                        hideNewsCount();
                        ((MvpApp) (getBaseActivity().getApplication())).setNewsCount(0);

                        if (fragment.getPagerAdapter() != null && fragment.getPagerAdapter().getItem(1) instanceof ChildNewsFragment) {
                            ChildNewsFragment childNewsFragment = (ChildNewsFragment) fragment.getPagerAdapter().getItem(1);
                            childNewsFragment.updateLastNews();
                            // Clears the flag that hideNewsCount has just set, so another show or
                            // hide can start before the hide animation ends.
                            isRunningAnimation = false;
                        }
                    } catch (Exception ex) {
                        AppLogger.e(TAG, ex);
                    }
                }
            }
        });

        //Load AD
        adsHelper1 = new AdsHelper(getBaseActivity());
        adsHelper2 = new AdsHelper(getBaseActivity());
        adsHelper3 = new AdsHelper(getBaseActivity());
        // Ad unit ids come from the Remote Config keys AD_HOME_1 to AD_HOME_3. Each loaded banner
        // triggers a full adapter refresh so that its row can draw the ad.
        if (AdsUtils.checkShowAds()) {
            String adId1 = FirebaseRemoteConfig.getInstance().getString("AD_HOME_1");
            adsHelper1.init(adId1, AdSize.MEDIUM_RECTANGLE, new AdsHelper.AdsBannerListener() {

                @Override
                public void onAdShow(AdView adView) {
                    adapter.notifyDataSetChanged();
                }
            });
            adapter.setAdsHelper1(adsHelper1);

            String adId2 = FirebaseRemoteConfig.getInstance().getString("AD_HOME_2");
            adsHelper2.init(adId2, AdSize.MEDIUM_RECTANGLE, new AdsHelper.AdsBannerListener() {
                @Override
                public void onAdShow(AdView adView) {
                    adapter.notifyDataSetChanged();
                }
            });
            adapter.setAdsHelper2(adsHelper2);

            String adId3 = FirebaseRemoteConfig.getInstance().getString("AD_HOME_3");
            adsHelper3.init(adId3, AdSize.MEDIUM_RECTANGLE, new AdsHelper.AdsBannerListener() {
                @Override
                public void onAdShow(AdView adView) {
                    adapter.notifyDataSetChanged();
                }
            });
            adapter.setAdsHelper3(adsHelper3);
        }
    }

    /**
     * Comma-separated sorted category ids from AppStateProvider with any trailing comma removed;
     * onRefresh sends it again when it is not empty.
     */
    String like = "";

    /**
     * Zero or negative counts are ignored, so this never hides a counter that is already showing.
     */
    public void updateNewsCount(int newsCount) {
        if (newsCount > 0) {
            ((MvpApp) (getBaseActivity().getApplication())).setNewsCount(newsCount);
            showNewsCount();
        }
    }

    @Override
    public void loadDataSuccess(boolean isSuccess) {
        loadingView.setVisibility(View.GONE);
        hideRefresh();
        if (!isSuccess) {
            loadingFail();
        } else isLoadDataSuccess = true;
    }

    @Override
    public void bindData(HomeNewsResponse data) {
        if (datas == null) datas = new ArrayList<>();
        hideRefresh();
        loadingView.setVisibility(View.GONE);
        if (data != null) {
            if (data.getData() != null) {
                loadingComplete(data.getData());
                //Load data category
                mPresenter.loadDataCategory();

                //Load data Advertising
                mPresenter.loadAdvertising(new AdvertisingRequest(2, 1, 0));

                //Load Footer
                mPresenter.loadFooter();

                loadProvinceNews();

            } else {
                loadingFail();
            }

        }
    }

    /**
     * Set only by loadDataSuccess and never reset in this class, so after the first network
     * success every cache callback and update() refresh returns early.
     */
    boolean isLoadDataSuccess = false;
    /**
     * Uses -1 to mean no known area. It takes the id from AppStateProvider, falls back to the
     * stored PROVINCE_ID and writes that back; for example state -1 and stored 12 load province
     * 12. When both are -1, it looks up the province by the current local area name, and
     * bindDataProvinceInfo then loads its news.
     */
    public void loadProvinceNews(){
        //Load data local news
        int provinceID = -1;
        if (pref!=null)provinceID = AppStateProvider.getInstance().getCurrentAreaId();
        if (provinceID == -1) {
            provinceID = pref.getInt("PROVINCE_ID", -1);
            AppStateProvider.getInstance().setCurrentAreaId(provinceID);
        }
        if (provinceID > -1) {
            //Load province news
            mPresenter.loadProvinceNews(AppStateProvider.getInstance().getCurrentAreaId());
        } else {
            String localName = LocationProvider.getInstance().getCurrentLocalArea();
            if (localName != null && !localName.isEmpty()) {
                mPresenter.loadProvinceInfo(localName);
            }
        }

    }

    @Override
    public void bindDataCategory(TopNowResponse data) {
        if (categoryDatas == null) categoryDatas = new ArrayList<>();
        if (data != null) {
            if (data.getData() != null) {
                categoryDatas.clear();
                categoryDatas.addAll(data.getData());
                adapter.notifyDataSetChanged();
            } else {
                loadingFail();
            }
        }
    }

    @Override
    public void bindDataCanIndicated(TopNowModel data) {
        if (data != null) {
            canDatas = data;
            if (canDatas.getData().size() > 0) {
                Random random = new Random();
                int index = random.nextInt(15);
                NewsModel newsData = null;
                for (int i = 0; i < canDatas.getData().size(); i++) {
                    if (index == i) {
                        newsData = canDatas.getData().get(i);
                        canDatas.getData().remove(i);
                        break;
                    }
                }
                if (newsData != null) canDatas.getData().add(0, newsData);
            }
            adapter.setCanDatas(canDatas);
            adapter.notifyItemChanged(0);
        }
    }

    @Override
    public void bindDataFooter(FooterResponse response) {
        if (response != null) {
            if (response.getData() != null) {
                footerData.clear();
                footerData.addAll(response.getData());
                adapter.notifyDataSetChanged();
            }
        }


    }

    @Override
    public void bindDataProvinceInfo(SysProvinceResponse response) {
        if (response != null && response.getData() != null) {
            provinceInfo = response.getData();
            if (provinceInfo != null) {
                AppStateProvider.getInstance().setCurrentAreaId(provinceInfo.getId());
                AppStateProvider.getInstance().setCurrentAreaNameVi(provinceInfo.getName());

                //Call API load local news
                if (provinceInfo.getId() > -1 && mPresenter != null) {
                    mPresenter.loadProvinceNews(provinceInfo.getId());
                }
            }
        }
    }

    @Override
    public void bindDataProvinceNews(HomeNewsResponse response) {
        if (response != null) {
            if (response.getData() != null){
                provinceNewsDatas.clear();
                provinceNewsDatas.addAll(response.getData());
                handleProvinceNewsData();
                adapter.notifyDataSetChanged();
                if (pref!=null && !pref.getBoolean("PROVINCE_DETECTED", false)){
                    Utilities.trackingEvent("V3_PROVINCE_DETECTED","DETECTED","","");
                    pref.putBoolean("PROVINCE_DETECTED", true);
                }
                Utilities.trackingEvent("V3_TOTAL_PROVINCE_NEWS_RECEIVE", AppStateProvider.getInstance().getCurrentArea().toUpperCase(),"","");
            }

        }
    }

    @Override
    public void bindDataAdvertising(AdvertisingResponse response) {
        if (response != null) {
            if (response.getData() != null) {
                advertisingDatas.clear();
                advertisingDatas.addAll(response.getData());
                adapter.setAdvertisingData(advertisingDatas);
                adapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Works like loadingComplete, but returns early once network data has won or after
     * onDestroyView has cleared the adapter.
     */
    public void loadingCacheComplete(ArrayList<HomeNewsModel> dataList) {
        if (isLoadDataSuccess) return;
        if (datas == null) return;
        if (adapter == null) return;
        datas.clear();
        datas.addAll(dataList);
        adapter.notifyDataSetChanged();
        if (datas.size() > 0 && layoutManager != null) {
            layoutManager.scrollToPosition(0);
        }
    }


    @Override
    public void bindDataCache(HomeNewsResponse response) {
        if (isLoadDataSuccess) return;
        if (datas == null) datas = new ArrayList<>();
        hideRefresh();
        loadingView.setVisibility(View.GONE);
        if (response != null && response.getData() != null) {
            loadingCacheComplete(response.getData());
            if (mPresenter != null) mPresenter.loadDataCategoryCache(pref);
        }
    }

    @Override
    public void bindDataCategoryCache(TopNowResponse data) {
        if (isLoadDataSuccess) return;
        if (categoryDatas == null) categoryDatas = new ArrayList<>();
        if (data != null) {
            if (data.getData() != null) {
                categoryDatas.clear();
                categoryDatas.addAll(data.getData());
                adapter.notifyDataSetChanged();
            } else {
                loadingFail();
            }
        }
    }

    @Override
    public void saveDataCache(Object data) {
        if (pref != null && data != null) {
            if (recyclerView != null)
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (pref != null) {
                            String json = new Gson().toJson(data);
                            pref.putString("PREF_HOME_DATA_CACHE", json);
                        }
                    }
                }, 500);
        }
    }

    @Override
    public void saveDataCategoryCache(Object data) {
        if (pref != null && data != null) {
            if (recyclerView != null)
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (pref != null) {
                            String json = new Gson().toJson(data);
                            pref.putString("PREF_HOME_CATE_CACHE", json);
                        }
                    }
                }, 500);
        }
    }

    /**
     * Replaces every row with the network feed and scrolls back to the top when there is at least
     * one row.
     */
    public void loadingComplete(ArrayList<HomeNewsModel> dataList) {
        datas.clear();
        datas.addAll(dataList);
        adapter.notifyDataSetChanged();
        if (datas.size() > 0 && layoutManager != null) {
            layoutManager.scrollToPosition(0);
        }
    }

    /**
     * Shows the fail view only when there is nothing to show, so cached rows stay visible after a
     * network failure.
     */
    public void loadingFail() {
        if (datas.size() == 0) {
            loadingFail.setVisibility(View.VISIBLE);
        }
    }

    @OnClick
    public void loadFailClick() {
        onRefresh();
    }

    @OnClick
    public void loadFailIconClick() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        if (adapter != null) adapter.onRefresh();
        isRefresh = true;
        loadingFail.setVisibility(View.GONE);
        mPresenter.loadData();
        if (!TextUtils.isEmpty(like)) {
            //Load can
            mPresenter.loadCanIndicated(like);
        }
        loadNewsCount();
        if (adsHelper1 != null && AdsUtils.checkShowAds()) {
            adsHelper1.loadAd();
        }
        if (adsHelper2 != null && AdsUtils.checkShowAds()) {
            adsHelper2.loadAd();
        }
        if (adsHelper3 != null && AdsUtils.checkShowAds()) {
            adsHelper3.loadAd();
        }
    }

    /**
     * Asks the ChildNewsFragment at pager index 1 to recount only when the presenter returns a
     * nonzero last news id. A parent that is not a TabNewsFragment, or no parent at all, throws
     * inside the try and is only logged.
     */
    public void loadNewsCount() {
        try {
            int newsId = mPresenter.loadLastNewsId();
            if (newsId != 0) {
                TabNewsFragment fragment = (TabNewsFragment) getParentFragment();
                if (fragment.getPagerAdapter() != null && fragment.getPagerAdapter().getItem(1) instanceof ChildNewsFragment) {
                    ChildNewsFragment childNewsFragment = (ChildNewsFragment) fragment.getPagerAdapter().getItem(1);
                    childNewsFragment.loadNewsCount();
                }
            }


        } catch (Exception ex) {
            AppLogger.e(TAG, ex);
        }
    }

    @Override
    public void onDestroyView() {
        if (adapter != null) adapter.onDestroy();
        mPresenter.onDetach();
        AppObservable.getInstance().deleteObserver(this);
        if (adsHelper1 != null) {
            adsHelper1.onDestroy();
        }
        if (adsHelper2 != null) {
            adsHelper2.onDestroy();
        }
        if (adsHelper3 != null) {
            adsHelper3.onDestroy();
        }
        adapter = null;
        layoutManager = null;
        adsHelper1 = null;
        adsHelper2 = null;
        adsHelper3 = null;
        super.onDestroyView();
    }

    @Override
    public void onItemClick(NewsModel model, View view) {
        readNews(model, view);
    }

    @Override
    public void onItemCategoryHeaderClick(int newsType, int categoryId, String categoryName) {
        switch (newsType) {
            case 2://Cate news
                if (getParentFragment() != null && getParentFragment() instanceof TabNewsFragment) {
                    TabNewsFragment fragment = (TabNewsFragment) getParentFragment();
                    String[] categories = fragment.getSortCategory().split(",");
                    int position = -1;
                    if (categories.length > 0) {
                        for (int i = 0; i < categories.length; i++) {
                            if (categories[i].equals(categoryId + "")) {
                                position = i;
                                break;
                            }
                        }
                    }
                    if (position != -1) {
                        fragment.selectTab(position + TabNewsFragment.DEFAULT_TAB_COUNT);
                    } else {
                        if (getBaseActivity() != null && getBaseActivity() instanceof MainActivity) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("CATEGORY_ID", categoryId);
                            bundle.putString("CATEGORY_NAME", categoryName);
                            ((MainActivity) getBaseActivity()).showFragment(11, bundle);
                        }
                    }

                }
                break;
            case 0:
            case 1:
                break;
        }

    }

    @Override
    public void onItemListenClick(NewsModel model) {
        if (model != null) {
            EventBus.getDefault().post(new PlaySongEvent(model));
            Utilities.trackingEvent("V3_LISTEN_RADIO","HOME NEWS RADIO",model.getTitle(),"");
        }
    }

    @Override
    public void onItemEventClick(NewsModel model) {
        Bundle bundle = new Bundle();
        bundle.putInt("CATEGORY_ID", model.getID());
        bundle.putString("CATEGORY_NAME", model.getTitle());
        if (getBaseActivity() != null && getBaseActivity() instanceof MainActivity) {
            ((MainActivity) getBaseActivity()).showFragment(10, bundle);
            //Mark read
            if (getMainActivity() != null) {
                getMainActivity().saveMarkRead(model.getID());
            }
        }
    }

    @Override
    public void onItemEventHeaderClick() {
        if (getBaseActivity() != null && getBaseActivity() instanceof MainActivity) {
            ((MainActivity) getBaseActivity()).showFragment(9, null);
        }
    }

    @Override
    public void onItemRadioClick(NewsModel model) {
        if (model != null) {
            EventBus.getDefault().post(new PlaySongEvent(model));
            Utilities.trackingEvent("V3_LISTEN_RADIO", "HOME NEWS TIN HAVE RADIO", model.getTitle(), "");
        }
    }

    @Override
    public void onItemVideoClick(NewsModel model, View view) {
        readNews(model, view);
    }

    @Override
    public void onItemHeaderVideoClick() {
        if (getBaseActivity() != null && getBaseActivity() instanceof MainActivity && getParentFragment() != null && getParentFragment() instanceof TabNewsFragment) {
            TabNewsFragment tabFragment = (TabNewsFragment) getParentFragment();
            if (tabFragment.getParentFragment() != null && tabFragment.getParentFragment() instanceof MainFragment) {
                ((MainFragment) tabFragment.getParentFragment()).selectTab(1);
            }
        }
    }

    @Override
    public void onItemHeaderRadioClick() {
        if (getBaseActivity() != null && getBaseActivity() instanceof MainActivity && getParentFragment() != null && getParentFragment() instanceof TabNewsFragment) {
            TabNewsFragment tabFragment = (TabNewsFragment) getParentFragment();
            if (tabFragment.getParentFragment() != null && tabFragment.getParentFragment() instanceof MainFragment) {
                ((MainFragment) tabFragment.getParentFragment()).selectTab(2);
            }
        }
    }

    @Override
    public void onItemCategoryClick(String categoryName, String categoryId) {
        if (getBaseActivity() != null && getBaseActivity() instanceof MainActivity) {
            Bundle bundle = new Bundle();
            bundle.putInt("CATEGORY_ID", Integer.parseInt(categoryId));
            bundle.putString("CATEGORY_NAME", categoryName);
            ((MainActivity) getBaseActivity()).showFragment(5, bundle);
        }
    }

    /**
     * Scrolling up shows the move-to-top button unless item 0 is fully visible, and tries to show
     * the counter. Scrolling down hides both. A position of -1, which means no item is fully
     * visible, counts as not at the top. Errors, such as a cleared layoutManager, are only logged.
     */
    public void setupMoveTop() {
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (dy <= 0) {
                        //Up
                        if (firstVisibleItem == 0) {
                            hideMoveTop(imvMoveTop);
                        } else {
                            showMoveTop(imvMoveTop);
                        }
                        showNewsCount();
                    } else {
                        //Down
                        hideMoveTop(imvMoveTop);
                        hideNewsCount();
                    }
                } catch (Exception ex) {
                    AppLogger.e(TAG, ex);
                }
            }
        });
        imvMoveTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layoutManager.scrollToPosition(0);
            }
        });
    }

    /**
     * Does nothing while the counter is visible, while an animation runs or when the app-wide
     * count is zero. Counts of 20 or more read "20+", so 25 shows "20+" and 7 shows "7". The label
     * is placed one height above its slot and slides down over 500 ms.
     */
    public void showNewsCount() {
        if (tvNewsCount.getVisibility() == View.VISIBLE) return;
        if (isRunningAnimation) return;
        isRunningAnimation = true;
        int count = ((MvpApp) (getBaseActivity().getApplication())).getNewsCount();
        if (count == 0) {
            isRunningAnimation = false;
            return;
        }
        String stringCount = count >= 20 ? "20+" : count + "";
        tvNewsCount.setText(getResources().getString(R.string.count_news, stringCount));
        tvNewsCount.setY(-tvNewsCount.getHeight());
        tvNewsCount.setVisibility(View.VISIBLE);
        tvNewsCount.animate().translationY(0).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Clears the listener so that later animations on the same view animator do not
                // run this callback again.
                if (tvNewsCount != null)
                    tvNewsCount.animate().setListener(null);
                isRunningAnimation = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).setDuration(500).start();
    }

    /**
     * Slides the counter up by its own height over 300 ms and sets it to GONE at the end, so the
     * next showNewsCount passes its visibility check.
     */
    public void hideNewsCount() {
        if (tvNewsCount.getVisibility() == View.GONE) return;
        if (isRunningAnimation) return;
        isRunningAnimation = true;
        tvNewsCount.animate().translationY(-tvNewsCount.getHeight()).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (tvNewsCount != null) {
                    tvNewsCount.setVisibility(View.GONE);
                    tvNewsCount.animate().setListener(null);
                }
                isRunningAnimation = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).setDuration(300).start();
    }

    /**
     * Finds the first section whose getPosition() is 1 and spreads the first province response's
     * items into a copy of its list, tagging each as local-area news. The start index, 20 - 4n +
     * 1, uses the count n before duplicates are removed, and negative starts become 1. With 20
     * items and n = 2, inserts go to 13 and 17, and the list is then cut back to 20. An insert
     * happens only while the list has more entries than the index.
     */
    private void handleProvinceNewsData() {
        try {
            if (datas == null) return;
            HomeNewsModel itemProvince = null;
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).getPosition() == 1) {
                    itemProvince = datas.get(i);
                    break;
                }
            }
            if (itemProvince == null || itemProvince.getData() == null) return;
            List<NewsModel> originalList = new ArrayList<>();
            originalList.addAll(itemProvince.getData());
            ArrayList<NewsModel> insertedNewsList = new ArrayList<>();
            insertedNewsList.addAll(provinceNewsDatas.get(0).getData());
            for (NewsModel newsModel : insertedNewsList) {
                newsModel.setLocalAreaNews(true);
                newsModel.setLocalAreaName(AppStateProvider.getInstance().getCurrentAreaNameVi());
            }

            int defaultPosition = 5 * 4 - insertedNewsList.size() * 4 + 1;
            if (defaultPosition < 0) defaultPosition = 1;
            //Remove duplicate news
            Utilities.handleDuplicateNews(insertedNewsList, originalList);
            for (NewsModel newsModel : insertedNewsList) {
                if (originalList.size() >= defaultPosition + 1) {
                    originalList.add(defaultPosition, newsModel);
                    defaultPosition += 4;
                }
            }
            while (originalList.size() > 20) {
                // Errors such as an empty provinceNewsDatas are thrown before the section is
                // changed, so it keeps its old items.
                originalList.remove(20);
            }
            if (!originalList.isEmpty()) {
                itemProvince.getData().clear();
                itemProvince.getData().addAll(originalList);
            }
        } catch (Exception e) {
            AppLogger.e(TAG, e);
        }
    }

    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onMessageEvent(LocationEvent event) {
        try {
            if (event != null) {
                if (event.isRefreshLocalArea()) {
                    String localName = event.getLocalName();
                    if (localName != null && !localName.isEmpty()) {
                        mPresenter.loadProvinceInfo(event.getLocalName());
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onMessageEvent(ThemeEvent event) {
        try {
            if (event != null) {
                if (recyclerView != null) recyclerView.setAdapter(adapter);
            }
        } catch (Exception ex) {

        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NetworkEvent event) {
        try {
            if (event != null && event.isConnectedWifi() && adapter != null) {
                adapter.loadAdView();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void update(Observable o, Object arg) {
        super.update(o, arg);
        int type = (int) arg;
        switch (type) {
            case 1://Refresh network branch
                if (isNetworkConnected()) {
                    if (isLoadDataSuccess || recyclerView == null || mPresenter == null){
                        return;
                    }
                    onRefresh();
                }
                break;
        }

    }
}
