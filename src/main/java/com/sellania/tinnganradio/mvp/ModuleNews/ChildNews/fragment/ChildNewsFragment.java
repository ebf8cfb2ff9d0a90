package com.sellania.tinnganradio.mvp.ModuleNews.ChildNews.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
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
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment;
import com.sellania.tinnganradio.data.api.response.NewsResponse;
import com.sellania.tinnganradio.event.PlaySongEvent;
import com.sellania.tinnganradio.event.ThemeEvent;
import com.sellania.tinnganradio.fcm.ads.AdsUtils;
import com.sellania.tinnganradio.interfaces.AbsInterface;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.mvp.ModuleNews.ChildNews.adapter.ChildNewsAdapter;
import com.sellania.tinnganradio.mvp.ModuleNews.ChildNews.presenter.IChildNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.ChildNews.view.IChildNewsView;
import com.sellania.tinnganradio.mvp.ModuleNews.HomeNews.fragment.HomeNewsFragment;
import com.sellania.tinnganradio.mvp.ModuleNews.MainNews.fragment.TabNewsFragment;
import com.sellania.tinnganradio.utils.Utilities;

import java.util.ArrayList;
import java.util.Observable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChildNewsFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, AbsInterface.OnNewsListener, IChildNewsView {
    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.imvMoveTop)
    ImageView imvMoveTop;

    LinearLayoutManager layoutManager;
    StaggeredGridLayoutManager staggeredGridLayoutManager;
    View notData;
    View errorView;
    boolean isLoadNewsCount;
    boolean isTabRefresh;
    @BindView(R.id.layout_mark_read)
    View layoutMarkRead;
    @BindView(R.id.cbRead)
    CheckBox cbRead;
    int currentPage = 1;
    int categoryId = 0;
    boolean isRefresh;
    private Runnable loadMoreRunnable;
    long unixTime;
    ChildNewsAdapter adapter;
    ArrayList<NewsModel> datas = new ArrayList<>();
    @Inject
    IChildNewsPresenter<IChildNewsView> mPresenter;
    private boolean isLoadDataSuccess = false;

    private AdsHelper adsHelper1;
    private AdsHelper adsHelper2;

    public static ChildNewsFragment newInstance(Bundle bundle) {
        ChildNewsFragment fragment = new ChildNewsFragment();
        try {
            if (fragment.getArguments() == null) {
                fragment.setArguments(bundle);
            } else {
                fragment.getArguments().putAll(bundle);
            }
        } catch (Exception e) {
            AppLogger.e("ChildNewFragment", e);
        }
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppObservable.getInstance().addObserver(this);
        View rootView = inflater.inflate(R.layout.fragment_child_base, container, false);
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this, rootView));
        mPresenter.onAttach(this);
        setUp(rootView);
        return rootView;
    }

    @Override
    protected void setUp(View view) {
        categoryId = getArguments().getInt("CATEGORY_ID", 0);
        isRefresh = true;
        if (datas == null || datas.size() == 0) {
            if (categoryId == 0) {
                isLoadNewsCount = true;
            }

            loadingView.setVisibility(View.VISIBLE);
            unixTime = 0;

            mPresenter.loadData(categoryId, currentPage, unixTime);
        }

        layout_refresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        layout_refresh.setOnRefreshListener(this);
        if (categoryId == 3) {
            adapter = new ChildNewsAdapter(getBaseActivity(), R.layout.item_news_entertainment, datas, categoryId, this);
            layoutManager = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setPadding(recyclerView.getPaddingLeft(), getResources().getDimensionPixelOffset(R.dimen.padding_news), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getBaseActivity(), layoutManager.getOrientation());
            dividerItemDecoration.setDrawable(getBaseActivity().getResources().getDrawable(R.drawable.divider_vertical));
            recyclerView.addItemDecoration(dividerItemDecoration);
        } else if (categoryId == 7) {
            adapter = new ChildNewsAdapter(getBaseActivity(), R.layout.item_news_lady, datas, categoryId, this);
            staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(staggeredGridLayoutManager);
        } else {
            adapter = new ChildNewsAdapter(getBaseActivity(), R.layout.item_news_home_normal, datas, categoryId, this);
            layoutManager = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setPadding(recyclerView.getPaddingLeft(), getResources().getDimensionPixelOffset(R.dimen.padding_news), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
        }
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this);
        adapter.openLoadAnimation(1);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        setupMoveTop();
        notData = getBaseActivity().getLayoutInflater().inflate(R.layout.item_nodata, (ViewGroup) recyclerView.getParent(), false);
        notData.setOnClickListener(new View.OnClickListener() {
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

        adsHelper1 = new AdsHelper(getBaseActivity());
        adsHelper2 = new AdsHelper(getBaseActivity());
        if (AdsUtils.checkShowAds()) {
            if (categoryId != 7) {
                String adId1 = FirebaseRemoteConfig.getInstance().getString("AD_CATE_1");
                adsHelper1.init(adId1, AdSize.MEDIUM_RECTANGLE, new AdsHelper.AdsBannerListener() {
                    @Override
                    public void onAdShow(AdView adView) {
                        adapter.notifyDataSetChanged();
                    }
                });
                adapter.setAdsHelper1(adsHelper1);

                String adId2 = FirebaseRemoteConfig.getInstance().getString("AD_CATE_2");
                adsHelper2.init(adId2, AdSize.MEDIUM_RECTANGLE, new AdsHelper.AdsBannerListener() {
                    @Override
                    public void onAdShow(AdView adView) {
                        adapter.notifyDataSetChanged();
                    }
                });
                adapter.setAdsHelper2(adsHelper2);
            }
        }
    }

    @Override
    public void loadDataSuccess(boolean isSuccess) {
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
        if (newsResponse != null) {
            if (newsResponse.getData() != null) {
                loadingComplete(newsResponse.getData());
            } else {
                loadingFail();
            }
        }
        isLoadNewsCount = false;
        isTabRefresh = false;
    }

    public void loadingComplete(ArrayList<NewsModel> newsModels) {
        int dataSize = newsModels.size();
        //check tin moi nhat cua man hinh home
        if (isTabRefresh) {
            if (datas.size() > 0 && newsModels.size() > 0) {
                NewsModel news_new = newsModels.get(0);
                NewsModel new_old = datas.get(0);
                if (news_new.getID() == new_old.getID()) {

                    return;
                } else {
                    currentPage = 1;
                }
            }
        }
        if (dataSize > 0) {
            unixTime = newsModels.get(newsModels.size() - 1).getUnixTime();
        }
        //load tin o man hinh home back về
        if (isLoadNewsCount && categoryId == 0) {
            try {
                int lastID = mPresenter.getLastNews();
                ArrayList<NewsModel> tempArr = new ArrayList<>();
                //check tin dau tien trong danh sach tin fetch ve
                for (int i = 0; i < newsModels.size(); i++) {
                    NewsModel newsModel = newsModels.get(i);
                    if (newsModel.getID() == lastID) {
                        break;
                    }
                    tempArr.add(newsModel);
                }
                int countNews = tempArr.size();
                //update tin chua doc
                if (getParentFragment() != null) {
                    if (getParentFragment() instanceof TabNewsFragment) {
                        if (countNews > 0) {
                            TabNewsFragment tabNewsFragment = (TabNewsFragment) getParentFragment();
                            if (tabNewsFragment.getPagerAdapter() != null && tabNewsFragment.getPagerAdapter().getItem(0) instanceof HomeNewsFragment) {
                                HomeNewsFragment homeNewsFragment = (HomeNewsFragment) tabNewsFragment.getPagerAdapter().getItem(0);
                                homeNewsFragment.updateNewsCount(countNews);
                            }
                        }
                    }
                }
                if (dataSize == 0) {
                    adapter.setEmptyView(notData);
                } else {
                    datas.clear();
                    datas.addAll(newsModels);
                    adapter.setNewData(datas);
                    if (datas.size() > 0) {
                        if (categoryId == 7) {
                            if (staggeredGridLayoutManager != null) {
                                staggeredGridLayoutManager.scrollToPosition(0);
                            }
                        } else {
                            if (layoutManager != null) {
                                layoutManager.scrollToPosition(0);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                AppLogger.e("ChildNewFragment", e);
            }
        } else {
            if (isRefresh) {
                if (dataSize == 0) {
                    adapter.setEmptyView(notData);
                } else {
                    datas.clear();
                    datas.addAll(newsModels);
                    adapter.setNewData(datas);
                    if (categoryId == 0 && datas.size() > 0) {
                        updateLastNews();
                    }
                    if (datas.size() > 0) {
                        if (categoryId == 7) {
                            if (staggeredGridLayoutManager != null) {
                                staggeredGridLayoutManager.scrollToPosition(0);
                            }
                        } else {
                            if (layoutManager != null) {
                                layoutManager.scrollToPosition(0);
                            }
                        }
                    }
                }
            } else {
                if (dataSize == 0) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.addData(newsModels);
                    adapter.loadMoreComplete();
                }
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
        recyclerView.removeCallbacks(loadMoreRunnable);
        isRefresh = true;
        currentPage = 1;
        unixTime = 0;
        if (mPresenter != null) {
            mPresenter.loadData(categoryId, currentPage, unixTime);
        }
        if (adsHelper1 != null) {
            adsHelper1.loadAd();
        }
        if (adsHelper2 != null) {
            adsHelper2.loadAd();
        }
    }

    public void onTabRefresh() {
        isTabRefresh = true;
        if (recyclerView != null)
            recyclerView.removeCallbacks(loadMoreRunnable);
        isRefresh = true;
        unixTime = 0;
        if (mPresenter != null) {
            mPresenter.loadData(categoryId, 1, unixTime);
        }
    }

    public void loadNewsCount() {
        isLoadNewsCount = true;
        currentPage = 1;
        unixTime = 0;
        if (mPresenter != null) {
            mPresenter.loadData(categoryId, currentPage, unixTime);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        recyclerView.postDelayed(loadMoreRunnable = new Runnable() {
            @Override
            public void run() {
                currentPage++;
                isRefresh = false;
                mPresenter.loadData(categoryId, currentPage, unixTime);
            }
        }, 1000);
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
        AppObservable.getInstance().deleteObserver(this);
        if (adsHelper1 != null) {
            adsHelper1.onDestroy();
        }
        if (adsHelper2 != null) {
            adsHelper2.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onItemClick(int position, View view) {
        try {
            NewsModel newsModel = datas.get(position);
            if (newsModel == null) {
                return;
            }
            newsModel.setReadFromSource(3);
            if (position == 0) {
                newsModel.setPositionFirst(true);
            } else {
                newsModel.setPositionFirst(false);
            }
            readNews(newsModel, view);
            Utilities.trackingEvent("V3_READ_NEWS", "CATEGORY FROM" + datas.get(0).getCategory(), newsModel.getTitle(), "");
        } catch (IndexOutOfBoundsException e) {
            AppLogger.e("ChildNewFragment", e);
        }
    }

    @Override
    public void onItemRadioClick(NewsModel newsModel) {
        EventBus.getDefault().post(new PlaySongEvent(newsModel));

    }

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
                    int position = layoutManager != null ? layoutManager.findFirstCompletelyVisibleItemPosition()
                            : staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(null)[0];
                    if (dy > 0) {
                        hideMoveTop(imvMoveTop);
                    } else {
                        if (position == 0) {
                            hideMoveTop(imvMoveTop);
                        } else {
                            showMoveTop(imvMoveTop);
                        }

                    }
                } catch (Exception e) {
                    AppLogger.e("ChildNewFragment", e);
                }

            }
        });
        imvMoveTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.scrollToPosition(0);
            }
        });
    }

    public void updateLastNews() {
        mPresenter.updateLastNews(datas.get(0).getID());
    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ThemeEvent event) {
        try {
            if (event == null) return;
            if (recyclerView != null) {
                recyclerView.setAdapter(adapter);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void update(Observable observable, Object o) {
        super.update(observable, o);
        int data = (int) o;
        switch (data) {
            // internet connection restored
            case 1:
                if (!isNetworkConnected()) {

                } else {
                    if (!isLoadDataSuccess && recyclerView != null && mPresenter != null) {
                        onRefresh();
                    }
                }
                break;
        }
    }

}
