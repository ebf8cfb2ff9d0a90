/*
 * Shows the news list of one category, with pull-to-refresh and paging. setUp reads the category
 * from the arguments, builds the adapter over the datas list and asks the presenter for page 1
 * with unix time 0. The presenter answers through bindData, which passes the items to
 * loadingComplete, and through loadDataSuccess, which hides the spinners. The isRefresh flag
 * decides whether an answer replaces the list or extends it, and whether a failure shows the error
 * row or the adapter's load-more failure. Reaching the end queues a one-second delayed load of the
 * next page, which a refresh cancels.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.CategoryNews.fragment;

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
import butterknife.OnClick;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.welromex.adslib.AdsHelper;
import com.sellania.kelib.component.CustomLoadMoreView;
import com.sellania.kelib.component.customRecyclerView.BaseQuickAdapter;
import com.sellania.kelib.utils.AppLogger;
import com.sellania.tinnganradio.AppObservable;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment;
import com.sellania.tinnganradio.data.api.response.NewsResponse;
import com.sellania.tinnganradio.event.PlaySongEvent;
import com.sellania.tinnganradio.event.ThemeEvent;
import com.sellania.tinnganradio.fcm.ads.AdsUtils;
import com.sellania.tinnganradio.interfaces.AbsInterface;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.mvp.ModuleNews.CategoryNews.presenter.ICategoryNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.CategoryNews.view.ICategoryNewsView;
import com.sellania.tinnganradio.mvp.ModuleNews.ChildNews.adapter.ChildNewsAdapter;
import com.sellania.tinnganradio.utils.Utilities;

import java.util.ArrayList;
import java.util.Observable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * News of one category that has no tab of its own (opened from a category header). Pull-to-refresh
 * and paged load-more; each later page is requested with the unix time of the last item.
 */
public class CategoryNewsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, AbsInterface.OnNewsListener, ICategoryNewsView {

    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.imvMoveTop)
    ImageView imvMoveTop;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Inject
    ICategoryNewsPresenter<ICategoryNewsView> mPresenter;

    ChildNewsAdapter adapter;
    LinearLayoutManager layoutManager;
    View notDataView;
    View errorView;
    /**
     * The list the adapter shows; onItemClick indexes into it by the tapped position.
     */
    ArrayList<NewsModel> datas = new ArrayList<>();
    /**
     * 1 for a first load or refresh, raised by one each time a delayed load-more runs; it is sent
     * to the presenter with the category id and unixTime.
     */
    int currentPage = 1;
    int categoryId = 0;
    /**
     * The unix time of the last item received, sent as the cursor for the next page; 0 on a first
     * load or refresh.
     */
    long unixTime;
    /**
     * True while the answer expected is a first load or refresh, false for a load-more;
     * loadingComplete and loadingFail read it to decide how to show that answer.
     */
    boolean isRefresh;
    /**
     * The delayed load-more that is waiting to run, kept so that onRefresh can remove it from the
     * list's queue.
     */
    private Runnable loadMoreRunnable;
    /**
     * Set once a load succeeds and never cleared; update refreshes on reconnect only while it is
     * still false.
     */
    private boolean isLoadDataSuccess;
    private AdsHelper adsHelper1;
    private AdsHelper adsHelper2;

    /**
     * setUp reads CATEGORY_ID and CATEGORY_NAME from these arguments.
     */
    public static CategoryNewsFragment newInstance(Bundle bundle) {
        CategoryNewsFragment fragment = new CategoryNewsFragment();
        // A null bundle leaves the arguments unset, so setUp keeps category 0 and does not set the
        // title.
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered first so that connection notices reach update; onDestroyView removes it
        // again.
        AppObservable.getInstance().addObserver(this);
        View view = inflater.inflate(R.layout.fragment_category_news, container, false);
        // Injection and binding must come before onAttach and setUp, which use mPresenter and the
        // bound views.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);
        setUp(view);
        return view;
    }

    @Override
    protected void setUp(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key gives category 0 and an empty title.
            categoryId = bundle.getInt("CATEGORY_ID", 0);
            tvTitle.setText(bundle.getString("CATEGORY_NAME", ""));
        }

        layout_refresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        layout_refresh.setOnRefreshListener(this);

        layoutManager = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Only the top padding changes, to the news padding dimension; the other sides keep the
        // layout's values.
        recyclerView.setPadding(recyclerView.getPaddingLeft(), getResources().getDimensionPixelOffset(R.dimen.padding_news), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
        adapter = new ChildNewsAdapter(getBaseActivity(), R.layout.item_news_home_normal, datas, categoryId, this);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this);
        adapter.openLoadAnimation(1);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        setupMoveTop();

        // Inflated against the list's parent for its layout params but not attached.
        // loadingComplete or loadingFail sets one of these rows as the adapter's empty view, and
        // tapping either row starts a refresh.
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

        // Even when no request is made, the flag is set so that the next answer replaces the list
        // instead of extending it.
        isRefresh = true;
        // A recreated view keeps the items already loaded; only an empty list asks the server.
        if (datas.isEmpty()) {
            loadingView.setVisibility(View.VISIBLE);
            // Time 0 asks for the newest items; currentPage keeps its field value, which is 1 on a
            // first creation.
            unixTime = 0;
            mPresenter.loadData(categoryId, currentPage, unixTime);
        }

        // Both helpers are always created, so onRefresh and onDestroyView can call them. They are
        // set up and handed to the adapter only when AdsUtils.checkShowAds allows ads.
        adsHelper1 = new AdsHelper(getBaseActivity());
        adsHelper2 = new AdsHelper(getBaseActivity());
        if (AdsUtils.checkShowAds()) {
            adsHelper1.init(FirebaseRemoteConfig.getInstance().getString("AD_CATE_1"), AdSize.MEDIUM_RECTANGLE, new AdsHelper.AdsBannerListener() {
                @Override
                public void onAdShow(AdView adView) {
                    // An arrived ad redraws the whole list so the adapter can place it in its
                    // slot.
                    adapter.notifyDataSetChanged();
                }
            });
            adapter.setAdsHelper1(adsHelper1);
            adsHelper2.init(FirebaseRemoteConfig.getInstance().getString("AD_CATE_2"), AdSize.MEDIUM_RECTANGLE, new AdsHelper.AdsBannerListener() {
                @Override
                public void onAdShow(AdView adView) {
                    adapter.notifyDataSetChanged();
                }
            });
            adapter.setAdsHelper2(adsHelper2);
        }
    }

    @Override
    public void loadDataSuccess(boolean success) {
        loadingView.setVisibility(View.GONE);
        hideRefresh();
        if (!success) {
            loadingFail();
        } else {
            isLoadDataSuccess = true;
        }
    }

    @Override
    public void bindData(NewsResponse newsResponse) {
        hideRefresh();
        // A null response only hides the refresh spinner; a response without data is treated as a
        // failure.
        if (newsResponse != null) {
            if (newsResponse.getData() != null) {
                loadingComplete(newsResponse.getData());
            } else {
                loadingFail();
            }
        }
    }

    /**
     * A refresh replaces the list (an empty one shows the no-data row); a later page is appended,
     * and an empty later page ends paging.
     */
    public void loadingComplete(ArrayList<NewsModel> newsModels) {
        // The cursor moves only when items came, so an empty page keeps the previous unixTime.
        // Example: a page whose last item has time 5000 makes the next load-more send 5000.
        if (newsModels.size() > 0) {
            unixTime = newsModels.get(newsModels.size() - 1).getUnixTime();
        }
        if (isRefresh) {
            if (newsModels.isEmpty()) {
                datas.clear();
                adapter.setNewData(datas);
                adapter.setEmptyView(notDataView);
            } else {
                // The same datas object is cleared and refilled rather than replaced, and the list
                // then jumps back to its first row.
                datas.clear();
                datas.addAll(newsModels);
                adapter.setNewData(datas);
                layoutManager.scrollToPosition(0);
            }
        } else {
            if (newsModels.isEmpty()) {
                adapter.loadMoreEnd();
            } else {
                // The new page is added after the rows already shown, and the adapter is told that
                // this load-more has finished.
                adapter.addData(newsModels);
                adapter.loadMoreComplete();
            }
        }
    }

    /**
     * On a failed first load or refresh, the tap-to-retry error row takes the empty list's place;
     * on a failed load-more, the adapter's load-more row shows the failure instead.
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
        // A queued load-more is removed first. If it ran after this reset, it would set isRefresh
        // to false and raise the page again, so the refreshed first page would be added to the old
        // rows instead of replacing them.
        recyclerView.removeCallbacks(loadMoreRunnable);
        isRefresh = true;
        currentPage = 1;
        unixTime = 0;
        if (mPresenter != null) {
            mPresenter.loadData(categoryId, currentPage, unixTime);
        }
        // A refresh also reloads both ads; the helpers exist only once setUp has run, hence the
        // null checks.
        if (adsHelper1 != null) adsHelper1.loadAd();
        if (adsHelper2 != null) adsHelper2.loadAd();
    }

    @Override
    public void onLoadMoreRequested() {
        // The next page is asked for one second later, on the list's message queue, and the
        // runnable is stored so that onRefresh can cancel it.
        recyclerView.postDelayed(loadMoreRunnable = new Runnable() {
            @Override
            public void run() {
                if (mPresenter == null) return;
                // Page and mode change only when the delayed load runs, so a cancelled load-more
                // leaves them untouched. Example: after page 1, this sends page 2 with the last
                // item's unixTime.
                currentPage++;
                isRefresh = false;
                mPresenter.loadData(categoryId, currentPage, unixTime);
            }
        }, 1000);
    }

    @Override
    public void onItemClick(int position, View view) {
        // Positions outside datas are ignored, as are null items.
        if (position < 0 || position >= datas.size()) return;
        NewsModel newsModel = datas.get(position);
        if (newsModel == null) return;
        // Read from a category list: the detail pages then follow this category.
        newsModel.setReadFromSource(3);
        // Records whether the tapped item is the first one in the list before it is opened.
        newsModel.setPositionFirst(position == 0);
        readNews(newsModel, view);
        // The event label is "CATEGORY FROM" followed directly by the category, with no space
        // between them.
        Utilities.trackingEvent("V3_READ_NEWS", "CATEGORY FROM" + newsModel.getCategory(), newsModel.getTitle(), "");
    }

    @Override
    public void onItemRadioClick(NewsModel newsModel) {
        // The item is only posted on the event bus; playback is left to the subscribers of
        // PlaySongEvent.
        EventBus.getDefault().post(new PlaySongEvent(newsModel));
    }

    @OnClick(R.id.btnBack)
    public void onBackClick() {
        getBaseActivity().onBackPressed();
    }

    /**
     * The move-to-top button shows only while the list scrolls up and is away from its top.
     * Scrolling down (dy > 0), or having item 0 fully visible, hides it. Any exception in this
     * check is logged instead of thrown.
     */
    public void setupMoveTop() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    if (dy > 0 || layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                        hideMoveTop(imvMoveTop);
                    } else {
                        showMoveTop(imvMoveTop);
                    }
                } catch (Exception e) {
                    AppLogger.e(TAG, e);
                }
            }
        });
        imvMoveTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps to the first row without a smooth scroll.
                layoutManager.scrollToPosition(0);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached first, so answers that arrive later find no view. The observer
        // and both ad helpers are then released, before the base class's own teardown runs.
        if (mPresenter != null) mPresenter.onDetach();
        AppObservable.getInstance().deleteObserver(this);
        if (adsHelper1 != null) adsHelper1.onDestroy();
        if (adsHelper2 != null) adsHelper2.onDestroy();
        super.onDestroyView();
    }

    /**
     * Runs on the main thread because it touches the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ThemeEvent event) {
        // Setting the same adapter again rebinds every row with the new theme colours.
        if (event != null && recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Called by AppObservable while the fragment is registered, which is from onCreateView until
     * onDestroyView.
     */
    @Override
    public void update(Observable observable, Object o) {
        super.update(observable, o);
        // 1: the connection is back; a list that never loaded is loaded again.
        if (o instanceof Integer && (Integer) o == 1 && isNetworkConnected()
                && !isLoadDataSuccess && recyclerView != null && mPresenter != null) {
            onRefresh();
        }
    }
}
