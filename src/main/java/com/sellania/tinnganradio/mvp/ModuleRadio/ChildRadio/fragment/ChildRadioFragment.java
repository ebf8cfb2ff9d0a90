/*
 * Shows one category's items in a paged list with pull-to-refresh, load-more and a jump-to-top
 * button, and sends taps either to reading or to playback. After the presenter is attached, the
 * view callbacks loadDataSuccess and bindData receive its results. bindData passes the rows to
 * loadingComplete, which uses the isRefresh and isTabRefresh flags to decide whether to replace
 * the list, append a page, or show the empty or error view. Pull-to-refresh, tab refresh and
 * delayed load-more each set currentPage, unixTime and those flags before calling loadData, so the
 * flags describe the request that a response answers.
 */
package com.sellania.tinnganradio.mvp.ModuleRadio.ChildRadio.fragment;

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
import com.sellania.tinnganradio.AppObservable;
import com.sellania.tinnganradio.MvpApp;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment;
import com.sellania.tinnganradio.data.api.response.NewsResponse;
import com.sellania.tinnganradio.event.PlaySongEvent;
import com.sellania.tinnganradio.event.ThemeEvent;
import com.sellania.tinnganradio.fcm.ads.AdsUtils;
import com.sellania.tinnganradio.interfaces.AbsInterface;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.mvp.ModuleRadio.ChildRadio.adapter.ChildRadioAdapter;
import com.sellania.tinnganradio.mvp.ModuleRadio.ChildRadio.presenter.IChildRadioPresenter;
import com.sellania.tinnganradio.mvp.ModuleRadio.ChildRadio.view.IChildRadioView;
import com.sellania.tinnganradio.mvp.root.MainActivity;
import com.sellania.tinnganradio.utils.Utilities;

import java.util.ArrayList;
import java.util.Observable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChildRadioFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, AbsInterface.OnItemListener, IChildRadioView {

    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.imvMoveTop)
    ImageView imvMoveTop;
    /**
     * Page number sent to loadData. Refreshes reset it to 1 and each load-more adds 1 before its
     * request.
     */
    int currentPage = 1;
    int currentCategory = 0;
    /**
     * Set true on the first successful load and never cleared here; update() retries only while it
     * is false.
     */
    private boolean isLoadDataSuccess;
    /**
     * Cursor sent with the page: the unix time of the last row of the latest non-empty page, or 0
     * for a first or refreshed load.
     */
    long unixTime;

    /**
     * True means the next response replaces the list or shows the empty or error view; false means
     * it is appended as another page.
     */
    boolean isRefresh;
    /**
     * Set only by onTabRefresh and cleared at the end of every bindData call.
     */
    boolean isTabRefresh;
    /**
     * Kept so onRefresh can cancel a load-more still waiting on its delay.
     */
    private Runnable loadMoreRunnable;

    @Inject
    IChildRadioPresenter<IChildRadioView> mPresenter;

    ChildRadioAdapter adapter;
    private AdsHelper adsHelper;
    LinearLayoutManager layoutManager;
    View errorView;
    View notDataView;

    public static ChildRadioFragment newInstance(Bundle bundle) {
        ChildRadioFragment fragment = new ChildRadioFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The adapter is given this same list, so clearing and refilling it in loadingComplete changes
     * what is shown.
     */
    ArrayList<NewsModel> datas = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and removed in onDestroyView, so each created view adds one observer and
        // removes one.
        AppObservable.getInstance().addObserver(this);
        View view = inflater.inflate(R.layout.fragment_child_base, container, false);
        // Injection must come before mPresenter.onAttach below, or mPresenter is still null there.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this, view));
        //Presenter
        mPresenter.onAttach(ChildRadioFragment.this);
        setUp(view);
        return view;
    }

    @Override
    protected void setUp(View view) {
        layout_refresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        layout_refresh.setOnRefreshListener(this);


        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getBaseActivity());
        recyclerView.setLayoutManager(layoutManager);

        // The adapter reports row taps back through this fragment, which is its OnItemListener.
        adapter = new ChildRadioAdapter(getBaseActivity(), R.layout.item_radio, datas, this);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(ChildRadioFragment.this);
        adapter.openLoadAnimation(1);
        recyclerView.setAdapter(adapter);

        recyclerView.setPadding(recyclerView.getPaddingLeft(), getResources().getDimensionPixelOffset(R.dimen.padding_news), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
        setupMoveTop();

        // The empty and error views are inflated without being attached, so the adapter can show
        // either one in place of rows; tapping either runs a full refresh.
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
        // Falls back to 0 when CATEGORY_ID is absent; the arguments themselves come from
        // newInstance.
        currentCategory = getArguments().getInt("CATEGORY_ID", 0);

        // Marks the first response as a replacement, not an appended page.
        isRefresh = true;
        // The list is a field, so when the view is rebuilt while rows are still held, no new
        // request is made and the loading view stays hidden.
        if (datas == null || datas.isEmpty()) {
            loadingView.setVisibility(View.VISIBLE);
            unixTime = 0;
            mPresenter.loadData(currentCategory, currentPage, unixTime);
        }


        // The ad unit id is read from the remote config key AD_CATE_1. When a banner shows, the
        // whole list is rebound so the adapter can place it.
        adsHelper = new AdsHelper(getBaseActivity());
        boolean needShowAd = AdsUtils.checkShowAds();
        if (needShowAd) {
            String currentAdMobId = FirebaseRemoteConfig.getInstance().getString("AD_CATE_1");
            adsHelper.init(currentAdMobId, AdSize.MEDIUM_RECTANGLE, new AdsHelper.AdsBannerListener() {
                @Override
                public void onAdShow(AdView adView) {
                    adapter.notifyDataSetChanged();
                }
            });
            adapter.setAdsHelper(adsHelper);
        }
    }

    @Override
    public void loadDataSuccess(final boolean success) {
        loadingView.setVisibility(View.GONE);
        hideRefresh();
        if (!success) {
            loadingFail();
        } else {
            isLoadDataSuccess = true;
        }
    }

    @Override
    public void bindData(NewsResponse response) {
        if (datas == null)
            datas = new ArrayList<>();
        hideRefresh();
        if (null != response) {
            if (response.getData() == null) {
                loadingFail();
            } else {
                loadingComplete(response.getData());
            }
        }
        // Cleared whatever the outcome, so a later ordinary load is not treated as a tab refresh.
        isTabRefresh = false;
    }

    public void loadingComplete(ArrayList<NewsModel> list) {
        int size = list.size();
        // On a tab refresh, an unchanged first row id means nothing is new. The method returns and
        // the list is left as it is. A new first row resets paging to page 1 and replaces the list.
        if (isTabRefresh && datas.size() > 0 && list.size() > 0) {
            NewsModel newsModel = list.get(0);
            NewsModel currentModelNews = datas.get(0);
            if (newsModel.getID() == currentModelNews.getID()) {
                return;
            } else {
                currentPage = 1;
                isRefresh = true;
            }
        }
        // Example: a page whose rows have unix times 900, 850 and 800 leaves unixTime at 800 for
        // the next page.
        if (list.size() > 0) {
            unixTime = list.get(list.size() - 1).getUnixTime();
        }

        if (isRefresh) {
            // An empty replacement only sets the empty view and leaves datas as it was.
            if (size == 0 && notDataView != null) {
                adapter.setEmptyView(notDataView);
            } else {
                datas.clear();
                datas.addAll(list);
                adapter.setNewData(datas);

                if (layoutManager != null)
                    layoutManager.scrollToPosition(0);
            }
        } else {
            // An empty page ends load-more, so the adapter stops asking for more.
            if (size == 0) {
                adapter.loadMoreEnd();
            } else {
                adapter.addData(list);
                adapter.loadMoreComplete();
            }
        }
    }

    public void loadingFail() {
        if (isRefresh) {
            adapter.setEmptyView(errorView);
        } else {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        if (loadMoreRunnable != null && recyclerView != null)
            recyclerView.removeCallbacks(loadMoreRunnable);
        isRefresh = true;
        currentPage = 1;
        unixTime = 0;
        if (mPresenter != null)
            mPresenter.loadData(currentCategory, currentPage, unixTime);
        if (adsHelper != null)
            adsHelper.loadAd();
    }

    /**
     * Asks for page 1 with cursor 0 but leaves currentPage, isRefresh and unixTime alone;
     * loadingComplete decides from the first row id whether to reset them.
     */
    public void onTabRefresh() {
        isTabRefresh = true;
        if (mPresenter != null)
            mPresenter.loadData(currentCategory, 1, 0);
    }

    @Override
    public void onLoadMoreRequested() {
        loadMoreRunnable = new Runnable() {
            @Override
            public void run() {
                currentPage++;
                isRefresh = false;
                mPresenter.loadData(currentCategory, currentPage, unixTime);
            }
        };
        recyclerView.postDelayed(loadMoreRunnable, 1000);
    }

    @Override
    public void onItemClick(int position, View view) {
        if (!isNetworkConnected()) {
            Utilities.showNetworkDisconnect(getActivity());
            return;
        }
        if (position < datas.size()) {

            if (position == -1) {
                return;
            }

            NewsModel newModel = datas.get(position);
            if (currentCategory == 444) {
                readNews(newModel, view);
            } else {
                EventBus.getDefault().post(new PlaySongEvent(newModel));
                Utilities.trackingEvent("V3_LISTEN_RADIO", "CATEGORY FROM" +newModel.getCategory(),  newModel.getTitle(), "");

            }
        }
    }

    @Override
    public void onItemMoreClick(int position) {
        if (position == -1 || position >= datas.size())
            return;
        NewsModel newModel = datas.get(position);
        newModel.setContentType(3);
        ((MainActivity) getBaseActivity()).showPopupMoreRadio(newModel);
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null)
            mPresenter.onDetach();
        AppObservable.getInstance().deleteObserver(this);
        if (adsHelper != null) {
            adsHelper.onDestroy();
        }
        super.onDestroyView();
    }


    /**
     * While scrolling up, the button shows unless the first row is fully visible; scrolling down
     * hides it. A tap jumps to row 0 without animation.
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
                    int pos = layoutManager.findFirstCompletelyVisibleItemPosition();

                    if (dy <= 0) {
                        if (pos == 0) {
                            hideMoveTop(imvMoveTop);
                        } else {
                            showMoveTop(imvMoveTop);
                        }
                    } else {
                        hideMoveTop(imvMoveTop);
                    }
                } catch (Exception ex) {
                    AppLogger.e(TAG, ex);
                }
            }
        });

        imvMoveTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutManager.scrollToPosition(0);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ThemeEvent event) {
        try {
            if (event != null && recyclerView != null) {
                recyclerView.setAdapter(adapter);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Finds the first row whose id matches. If that row is on screen, its title colour is set
     * directly; otherwise the row is marked changed. Returns true once the row is found and
     * handled, and false when there is no match or an error is thrown.
     */
    public boolean refreshPlayingItem(int id, boolean isPlaying) {
        if (id == -1 || adapter == null || datas == null || datas.isEmpty())
            return false;
        int position = -1;
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i) == null)
                continue;
            if (datas.get(i).getID() == id) {
                position = i;
                break;
            }
        }
        if (position == -1)
            return false;
        try {
            View myView = layoutManager.findViewByPosition(position);
            if (myView == null) {
                adapter.notifyItemChanged(position);
                return true;
            }
            TextView tvTitle = myView.findViewById(R.id.tvTitle);
            if (tvTitle != null) {
                if (isPlaying) {
                    tvTitle.setTextColor(getResources().getColor(R.color.textColorHeader));
                } else {
                    if (MvpApp.getInstance().isNightMode()) {
                        tvTitle.setTextColor(getResources().getColor(R.color.textColorPrimaryDark));
                    } else {
                        tvTitle.setTextColor(getResources().getColor(R.color.textColorPrimary));
                    }
                }
            } else {
                adapter.notifyItemChanged(position);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        super.update(o, arg);
        int msgID = (int) arg;
        switch (msgID) {
            case 1:
                if (isNetworkConnected() && !isLoadDataSuccess) {
                    if (recyclerView != null && mPresenter != null)
                        onRefresh();
                }
                break;
            default:
                break;
        }
    }


}
