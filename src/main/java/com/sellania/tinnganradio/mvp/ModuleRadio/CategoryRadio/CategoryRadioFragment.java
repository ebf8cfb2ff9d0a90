/*
 * Shows one radio category as a paged list, taking the category id and name from its arguments and
 * asking the presenter for page 1. Later pages are requested when the adapter wants more, with the
 * last item's unix time as a cursor. The presenter answers through loadDataSuccess and bindData.
 * Guided by isRefresh, these replace or append items, show an empty or error view, or end paging.
 * Swipe-to-refresh and the placeholder views restart from page 1. Taps either open an article or
 * post a PlaySongEvent, and a banner ad is attached when ads are enabled.
 */
package com.sellania.tinnganradio.mvp.ModuleRadio.CategoryRadio;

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
import com.sellania.tinnganradio.mvp.ModuleRadio.ChildRadio.adapter.ChildRadioAdapter;
import com.sellania.tinnganradio.mvp.root.MainActivity;
import com.sellania.tinnganradio.utils.Utilities;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CategoryRadioFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, AbsInterface.OnItemListener, ICategoryRadioView {

    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.imvMoveTop)
    ImageView imvMoveTop;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Filled by CategoryRadioFragment_MembersInjector during getActivityComponent().inject(this),
     * which must happen before onAttach in onCreateView.
     */
    @Inject
    ICategoryRadioPresenter<ICategoryRadioView> mPresenter;

    ChildRadioAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * True while the awaited response belongs to a first load or refresh, false while it belongs
     * to a load-more request; loadingComplete and loadingFail branch on it.
     */
    boolean isRefresh;
    /**
     * Kept so onRefresh can cancel a load-more request still waiting out its one-second delay.
     */
    private Runnable loadMoreRunnable;

    View errorView;
    View notDataView;

    int currentPage = 1;
    int currentCategory = 0;
    /**
     * onItemClick and onItemMoreClick index into this list with adapter positions.
     */
    ArrayList<NewsModel> datas;

    public CategoryRadioFragment() {
        datas = new ArrayList<>();
    }

    /**
     * Paging cursor: 0 on a first load or refresh, otherwise the unix time of the last item
     * received.
     */
    long unixTime;
    private AdsHelper adsHelper;
    boolean isTabRefresh;
    String categoryName = "NetNews";

    public static CategoryRadioFragment newInstance(Bundle bundle) {
        CategoryRadioFragment fragment = new CategoryRadioFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppObservable.getInstance().addObserver(this);
        View view = inflater.inflate(R.layout.fragment_base_toolbar, container, false);
        // Injection must precede onAttach, and view binding must precede setUp, which reads the
        // bound views.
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

        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getBaseActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ChildRadioAdapter(getBaseActivity(), R.layout.item_radio, datas, this);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this);
        adapter.openLoadAnimation(1);


        recyclerView.setAdapter(adapter);

        recyclerView.setPadding(recyclerView.getPaddingLeft(), getResources().getDimensionPixelOffset(R.dimen.padding_news), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
        setupMoveTop();


        // Both placeholders restart loading from page 1 when tapped; they are inflated against the
        // list's parent for matching layout params without being attached to it.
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

        Bundle bundle = getArguments();
        // getArguments() is used without a null check, so the fragment must be created through
        // newInstance with a bundle; a missing id falls back to 0.
        currentCategory = bundle.getInt("CATEGORY_ID", 0);
        categoryName = bundle.getString("CATEGORY_NAME");
        tvTitle.setText(categoryName);
        isRefresh = true;
        // A request goes out only when the list is empty; if the view is recreated for a fragment
        // that already holds items, they are kept and nothing is fetched.
        if (datas == null || datas.isEmpty()) {
            loadingView.setVisibility(View.VISIBLE);
            unixTime = 0;
            mPresenter.loadData(currentCategory, currentPage, unixTime);
        }

        adsHelper = new AdsHelper(getBaseActivity());

        // The ad unit id comes from Firebase Remote Config; once the banner shows, the whole list
        // is redrawn so rows bind again with the ad available.
        if (AdsUtils.checkShowAds()) {
            String AD_CATE_1 = FirebaseRemoteConfig.getInstance().getString("AD_CATE_1");
            adsHelper.init(AD_CATE_1, AdSize.MEDIUM_RECTANGLE, new AdsHelper.AdsBannerListener() {
                @Override
                public void onAdShow(AdView adView) {
                    adapter.notifyDataSetChanged();
                }
            });
            adapter.setAdsHelper(adsHelper);

        }

    }

    private boolean isLoadDataSuccess;

    /**
     * Always hides the loading overlay and refresh spinner; only a failure touches the list,
     * through loadingFail.
     */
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
    public void bindData(NewsResponse response) {
        // A null response only hides the spinner; a response without data is handled as a failure.
        if (datas == null) datas = new ArrayList<>();
        hideRefresh();
        if (response != null) {
            if (response.getData() != null) {
                loadingComplete(response.getData());
            } else {
                loadingFail();
            }
        }
        isTabRefresh = false;
    }

    @OnClick(R.id.btnBack)
    public void onBackClick() {
        getBaseActivity().onBackPressed();
    }

    public void loadingComplete(ArrayList<NewsModel> data) {
        int dataCount = data.size();
        if (data.size() > 0) {
            // For example, if page 1 ends with an item whose unix time is 1500, the next loadData
            // call passes 1500 as its cursor.
            unixTime = data.get(data.size() - 1).getUnixTime();
        }
        if (isTabRefresh) {
            if (datas.size() > 0 && data.size() > 0) {
                NewsModel ot = data.get(0);
                NewsModel nt = datas.get(0);
                // If the list already starts with ID 57 and the response also starts with 57, the
                // method returns before touching the adapter, so neither items nor load-more state
                // change.
                if (ot.getID() == nt.getID()) return;
                currentPage = 1;
            }

        }

        if (isRefresh) {
            // On refresh an empty page shows the no-data view and leaves datas as it was; a
            // non-empty page replaces the list and scrolls to the top.
            if (dataCount == 0 && notDataView != null) {
                adapter.setEmptyView(notDataView);
            } else {
                datas.clear();
                datas.addAll(data);
                adapter.setNewData(datas);
                if (layoutManager != null) layoutManager.scrollToPosition(0);
            }
        } else {
            // On load more, an empty page ends paging, while a non-empty page is appended and
            // loading is re-enabled.
            if (dataCount == 0) {
                adapter.loadMoreEnd();
            } else {
                adapter.addData(data);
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
        // Cancelling the delayed runnable stops a stale load-more from incrementing the page and
        // clearing isRefresh after the reset below.
        recyclerView.removeCallbacks(loadMoreRunnable);
        isRefresh = true;
        currentPage = 1;
        unixTime = 0;

        if (mPresenter != null) {
            mPresenter.loadData(currentCategory, currentPage, unixTime);
        }

        // Refresh ad
        if (adsHelper != null) adsHelper.loadAd();
    }

    @Override
    public void onLoadMoreRequested() {
        // currentPage and isRefresh change only when the runnable fires a second later, so a
        // refresh in between can still cancel it; from page 1 it requests page 2 with the current
        // cursor.
        recyclerView.postDelayed(loadMoreRunnable = new Runnable() {
            @Override
            public void run() {
                currentPage++;
                isRefresh = false;
                mPresenter.loadData(currentCategory, currentPage, unixTime);
            }
        }, 1000);
    }

    @Override
    public void onItemClick(int position, View view) {
        if (!isNetworkConnected()) {
            Utilities.showNetworkDisconnect(getActivity());
            return;
        }
        // -1 comes from getAdapterPosition when the row is no longer bound; it passes the size
        // check, hence the second test.
        if (position < datas.size()) {
            if (position == -1) return;
            NewsModel newsModel = datas.get(position);

            // Category 444 opens items through readNews; every other category plays the item via a
            // PlaySongEvent and logs a tracking event.
            if (currentCategory == 444) {
                readNews(newsModel, view);
            } else {
                EventBus.getDefault().post(new PlaySongEvent(newsModel));
                Utilities.trackingEvent("V3_LISTEN_RADIO", "CATEGORY FROM" + newsModel.getCategory(), newsModel.getTitle(), "");
            }

        }
    }

    @Override
    public void onItemMoreClick(int position) {
        if (position == -1 || position >= datas.size())
            return;
        NewsModel newsModel = datas.get(position);
        // Content type 3 is set on the list's own model before the popup opens; the cast requires
        // the host activity to be MainActivity.
        newsModel.setContentType(3);
        ((MainActivity) getBaseActivity()).showPopupMoreRadio(newsModel);
    }

    @Override
    public void onDestroyView() {
        // Presenter, observer and ad helper are released here because each was set up in
        // onCreateView or setUp.
        if (mPresenter != null) mPresenter.onDetach();

        AppObservable.getInstance().deleteObserver(this);
        if (adsHelper != null) adsHelper.onDestroy();
        super.onDestroyView();


    }


    public void setupMoveTop() {

        // Scrolling down, or resting with the first item fully visible, hides the top button;
        // scrolling up anywhere else shows it. Errors are logged rather than thrown.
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
                        if (firstVisibleItem == 0) hideMoveTop(imvMoveTop);
                        else showMoveTop(imvMoveTop);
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
                // Jumps without animation, so a long list returns to the top at once.
                layoutManager.scrollToPosition(0);
            }
        });
    }

    /**
     * Setting the same adapter again makes the list discard and re-bind its rows, reapplying
     * theme-dependent colours; any exception is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ThemeEvent event) {
        try {
            if (event != null && recyclerView != null) {
                recyclerView.setAdapter(adapter);
            }
        } catch (Exception ex) {
        }

    }
}
