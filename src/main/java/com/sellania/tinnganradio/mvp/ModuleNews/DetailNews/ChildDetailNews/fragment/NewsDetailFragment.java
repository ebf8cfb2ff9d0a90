package com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.ChildDetailNews.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.welromex.adslib.AdsHelper;
import com.sellania.kelib.caches.image.ImageLoader;
import com.sellania.kelib.core.video.PlaybackControlView;
import com.sellania.tinnganradio.MvpApp;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment;
import com.sellania.tinnganradio.data.api.request.AdvertisingRequest;
import com.sellania.tinnganradio.data.api.response.AdvertisingResponse;
import com.sellania.tinnganradio.data.api.response.NewsContentResponse;
import com.sellania.tinnganradio.data.api.response.NewsResponse;
import com.sellania.tinnganradio.event.FontSizeEvent;
import com.sellania.tinnganradio.fcm.ads.AdsUtils;
import com.sellania.tinnganradio.interfaces.AbsInterface;
import com.sellania.tinnganradio.model.AdvertisingModel;
import com.sellania.tinnganradio.model.ListImageModel;
import com.sellania.tinnganradio.model.NewsDetailModel;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.ChildDetailNews.adapter.NewsDetailAdapter;
import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.ChildDetailNews.presenter.INewsDetailPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.ChildDetailNews.view.INewsDetailView;
import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.MainDetailNews.fragment.MainNewsDetailFragment;
import com.sellania.tinnganradio.mvp.SlideImage.SlideImageActivity;
import com.sellania.tinnganradio.mvp.root.MainActivity;
import com.sellania.tinnganradio.provider.AppStateProvider;
import com.sellania.tinnganradio.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One article page of the news detail pager: the article's header and blocks, an ad row inside
 * the text, the related reads with their ads, and a bar to share the article on Facebook. The
 * first page loads at once; the other pages load when they are selected (loadDataReleate).
 */
public class NewsDetailFragment extends BaseFragment implements INewsDetailView, AbsInterface.OnNewsHotListener {

    @BindView(R.id.tvTitleNews)
    TextView tvTitleNews;
    @BindView(R.id.imvImage)
    ImageView imvImage;
    @BindView(R.id.btnFacebook)
    ImageView btnFacebook;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout_bottom)
    RelativeLayout layout_bottom;
    @BindView(R.id.loadingView)
    View loadingView;

    @Inject
    INewsDetailPresenter<INewsDetailView> mPresenter;

    NewsModel newsModel;
    NewsDetailAdapter adapter;
    LinearLayoutManager layoutManager;
    /** The adapter keeps this list and reads it when it binds the ad slots. */
    ArrayList<AdvertisingModel> advertisingDatas = new ArrayList<>();
    ArrayList<NewsModel> relateDatas = new ArrayList<>();
    /** The article's blocks as the server sent them; the adapter gets a copy each time. */
    List<NewsDetailModel> contentBody;

    private boolean isFirstPage;
    private boolean isFbAdvertising;
    /** True once the page was shown: the first page, or a page the pager selected. */
    private boolean isSelected;
    private boolean isLoading;
    private boolean isContentLoaded;
    /** 0 on the first try of a load, 1 on the second (longer timeout, failure tracked). */
    private int retry = 0;
    /** Adapter position of the video playing in this page, -1 if none. */
    private int playingVideoPosition = -1;
    private boolean isVideoInPage;
    private AdsHelper adsHelper1;
    private AdsHelper adsHelper2;

    /**
     * args carries the article under KEY_NEWS_ITEM_SELECT. The first page loads its content as
     * soon as its view exists.
     */
    public static NewsDetailFragment newInstance(Bundle args, boolean isFirstPage) {
        NewsDetailFragment fragment = new NewsDetailFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        fragment.isFirstPage = isFirstPage;
        fragment.isSelected = isFirstPage;
        return fragment;
    }

    /**
     * May come before the view exists; the flag is handed to the adapter when it is made.
     */
    public void enableFbAdvertising(boolean enable) {
        isFbAdvertising = enable;
        if (adapter != null) {
            adapter.enableFbAdvertising(enable);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_detail, container, false);
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);
        setUp(view);
        return view;
    }

    @Override
    protected void setUp(View view) {
        if (getArguments() != null) {
            newsModel = (NewsModel) getArguments().getSerializable("KEY_NEWS_ITEM_SELECT");
        }
        if (newsModel == null) {
            return;
        }
        layoutManager = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NewsDetailAdapter(getBaseActivity(), newsModel, advertisingDatas, this);
        adapter.enableFbAdvertising(isFbAdvertising);
        adapter.setNewsMostDatas(relateDatas);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updateVideoStage();
            }
        });

        adsHelper1 = new AdsHelper(getBaseActivity());
        adsHelper2 = new AdsHelper(getBaseActivity());
        if (AdsUtils.checkShowAds()) {
            adsHelper1.init(FirebaseRemoteConfig.getInstance().getString("AD_ARTICLE_1"), AdSize.MEDIUM_RECTANGLE, new AdsHelper.AdsBannerListener() {
                @Override
                public void onAdShow(AdView adView) {
                    if (adapter != null) adapter.notifyDataSetChanged();
                }
            });
            adapter.setAdsHelper1(adsHelper1);
            adsHelper2.init(FirebaseRemoteConfig.getInstance().getString("AD_ARTICLE_2"), AdSize.MEDIUM_RECTANGLE, new AdsHelper.AdsBannerListener() {
                @Override
                public void onAdShow(AdView adView) {
                    if (adapter != null) adapter.notifyDataSetChanged();
                }
            });
            adapter.setAdsHelper2(adsHelper2);
        }

        btnFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String link = Utilities.formatLink(newsModel.getUrl()).replace("?alias=app", "");
                Utilities.shareFB(getBaseActivity(), link);
                Utilities.trackingEvent("V3_MORE_CLICK", "SHARE FACEBOOK", newsModel.getTitle(), "");
            }
        });

        if (isContentLoaded) {
            // A recreated view shows what this page already loaded.
            showContent();
            adapter.notifyDataSetChanged();
        } else if (isSelected) {
            loadContent();
        }
    }

    private void loadContent() {
        if (isLoading || mPresenter == null || newsModel == null) {
            return;
        }
        isLoading = true;
        loadingView.setVisibility(View.VISIBLE);
        mPresenter.loadData(newsModel, retry);
    }

    /**
     * The pager selected this page: it loads its content now unless it has it already.
     */
    public void loadDataReleate() {
        isSelected = true;
        if (!isContentLoaded && adapter != null) {
            loadContent();
        }
    }

    /**
     * Records the article in the reading history.
     */
    public void doHistory() {
        if (newsModel != null && getMainActivity() != null) {
            newsModel.setContentType(1);
            getMainActivity().doHistory(newsModel);
        }
    }

    /**
     * The network is back: content that failed to load is asked for again.
     */
    public void reloadDataAfterReconnect() {
        if (isSelected && !isContentLoaded && adapter != null) {
            retry = 1;
            loadContent();
        }
    }

    @Override
    public void bindData(NewsContentResponse data) {
        isLoading = false;
        if (loadingView == null) {
            return;
        }
        if (data == null || data.getData() == null) {
            // The first failure tries once more with the longer timeout; then the page gives up
            // until the network comes back.
            if (retry == 0) {
                retry = 1;
                loadContent();
            } else {
                loadingView.setVisibility(View.GONE);
                if (!isNetworkConnected()) {
                    Utilities.showNetworkDisconnect(getActivity());
                }
            }
            return;
        }
        loadingView.setVisibility(View.GONE);
        NewsModel content = data.getData();
        contentBody = content.getBody() != null ? new ArrayList<>(content.getBody()) : new ArrayList<NewsDetailModel>();
        adapter.setModelInfo(content);
        isContentLoaded = true;
        showContent();

        adapter.loadAdView();
        mPresenter.loadDataRelate(newsModel.getPid(), newsModel.getID(), 1, 0);
        mPresenter.loadAdvertising(new AdvertisingRequest(2, AppStateProvider.getInstance().isUserVip() ? 1 : 0, newsModel.getPid()));
        if (isFirstPage) {
            doHistory();
            // The opened article is in: the pager can now fetch the related articles to swipe to.
            if (getParentFragment() instanceof MainNewsDetailFragment) {
                ((MainNewsDetailFragment) getParentFragment()).loadData();
            }
        }
    }

    /**
     * The adapter put its loading row into the article's own block list: the article gets its
     * blocks back, and the adapter a copy (setDatas adds the ad row into the list it is given).
     */
    private void showContent() {
        newsModel.setBody(new ArrayList<>(contentBody));
        adapter.setDatas(new ArrayList<>(contentBody));
        layout_bottom.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(newsModel.getTitle())) {
            tvTitleNews.setText(Html.fromHtml(newsModel.getTitle()));
        }
        ImageLoader.setImage(getBaseActivity(), newsModel.getImage(), imvImage);
    }

    @Override
    public void bindDataRelate(NewsResponse response) {
        if (response == null || response.getData() == null || adapter == null) {
            return;
        }
        relateDatas.clear();
        for (NewsModel model : response.getData()) {
            if (model.getID() != newsModel.getID()) {
                relateDatas.add(model);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadDataSuccess(boolean isSuccess) {
        if (loadingView != null && !isLoading) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindDataAdvertising(AdvertisingResponse response) {
        if (response == null || response.getData() == null || adapter == null) {
            return;
        }
        advertisingDatas.clear();
        advertisingDatas.addAll(response.getData());
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the article's pictures full screen, starting at the one tapped.
     */
    @Override
    public void onClickImageItem(NewsDetailModel newsDetailModel) {
        if (newsDetailModel == null || contentBody == null || getBaseActivity() == null) {
            return;
        }
        ListImageModel listImage = new ListImageModel();
        int position = 0;
        for (NewsDetailModel block : contentBody) {
            if (block.getType() == 2 && !TextUtils.isEmpty(block.getContent())) {
                if (block == newsDetailModel) {
                    position = listImage.getListImage().size();
                }
                listImage.getListImage().add(block.getContent());
            }
        }
        Intent intent = new Intent(getBaseActivity(), SlideImageActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("listImage", listImage);
        startActivity(intent);
    }

    /**
     * Plays the block's video in its own frame in the page, through the app's video player.
     */
    @Override
    public void onClickVideoItem(NewsDetailModel newsDetailModel, FrameLayout flPlayer, int position) {
        if (newsDetailModel == null || TextUtils.isEmpty(newsDetailModel.getMedia())
                || !(getBaseActivity() instanceof MainActivity)) {
            return;
        }
        MainActivity mainActivity = (MainActivity) getBaseActivity();
        NewsModel videoModel = new NewsModel();
        videoModel.setID(newsModel.getID());
        videoModel.setPid(newsModel.getPid());
        videoModel.setCid(newsModel.getCid());
        videoModel.setTitle(newsModel.getTitle());
        videoModel.setCategory(newsModel.getCategory());
        videoModel.setSourceName(newsModel.getSourceName());
        videoModel.setUrl(newsModel.getUrl());
        videoModel.setImage(newsDetailModel.getContent());
        videoModel.setMediaUrl(newsDetailModel.getMedia());
        // Tapping the mini player then does not open the video screen for it.
        videoModel.setPlayVideoOfNewsDetail(true);
        playingVideoPosition = position;
        isVideoInPage = true;
        mainActivity.setVideoStage(flPlayer, position, PlaybackControlView.DisplayMode.MAX);
        mainActivity.doPlayVideo(videoModel, true, "NEWS DETAIL");
        Utilities.trackingEvent("V3_WATCH_VIDEO", "NEWS DETAIL", newsModel.getTitle(), "");
    }

    /**
     * Keeps the playing video in its frame while the frame is on screen, and in the mini player
     * otherwise.
     */
    private void updateVideoStage() {
        if (playingVideoPosition < 0 || !(getBaseActivity() instanceof MainActivity) || recyclerView == null) {
            return;
        }
        MainActivity mainActivity = (MainActivity) getBaseActivity();
        NewsModel current = mainActivity.getCurrentVideoModel();
        if (current == null || !current.isPlayVideoOfNewsDetail() || current.getID() != newsModel.getID()) {
            // Another video has taken the player.
            playingVideoPosition = -1;
            return;
        }
        if (mainActivity.displayMode == PlaybackControlView.DisplayMode.FULLSCREEN) {
            return;
        }
        RecyclerView.ViewHolder holder = isVisible() ? recyclerView.findViewHolderForAdapterPosition(playingVideoPosition) : null;
        if (holder instanceof NewsDetailAdapter.NewsHotDetailVideoHolder) {
            if (!isVideoInPage) {
                isVideoInPage = true;
                mainActivity.setVideoStage(((NewsDetailAdapter.NewsHotDetailVideoHolder) holder).layoutVideo, playingVideoPosition, PlaybackControlView.DisplayMode.MAX);
            }
        } else if (isVideoInPage) {
            isVideoInPage = false;
            mainActivity.setVideoStage(mainActivity.layout_video, playingVideoPosition, PlaybackControlView.DisplayMode.MIN);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser && isVideoInPage && getBaseActivity() instanceof MainActivity) {
            // A page swiped away hands its video to the mini player.
            isVideoInPage = false;
            MainActivity mainActivity = (MainActivity) getBaseActivity();
            if (playingVideoPosition >= 0 && mainActivity.displayMode != PlaybackControlView.DisplayMode.FULLSCREEN) {
                mainActivity.setVideoStage(mainActivity.layout_video, playingVideoPosition, PlaybackControlView.DisplayMode.MIN);
            }
        }
    }

    @Override
    public void onClickLinkItem(int type, NewsModel newsModel, View view) {
        if (getParentFragment() instanceof MainNewsDetailFragment) {
            ((MainNewsDetailFragment) getParentFragment()).onClickLinkItem(type, newsModel, view);
        }
    }

    @Override
    public void onClickListenItem(NewsModel newsModel) {
        if (getParentFragment() instanceof MainNewsDetailFragment) {
            ((MainNewsDetailFragment) getParentFragment()).onClickListenItem(newsModel);
        }
    }

    @Override
    public void onClickRelateItem(NewsModel newsModel, int pos, View view) {
        if (getParentFragment() instanceof MainNewsDetailFragment) {
            ((MainNewsDetailFragment) getParentFragment()).onClickRelateItem(newsModel, pos, view);
        }
    }

    @Override
    public void onClickSourceNewsItem(String sourceNewsName, String sourceNewsUrl) {
        if (getParentFragment() instanceof MainNewsDetailFragment) {
            ((MainNewsDetailFragment) getParentFragment()).onClickSourceNewsItem(sourceNewsName, sourceNewsUrl);
        }
    }

    /**
     * The font size picked in the article menu (-1 small, 0 normal, 1 large) applies at once and
     * is kept for later starts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FontSizeEvent event) {
        if (event == null) {
            return;
        }
        MvpApp.getInstance().setFontSize(event.getFontSize());
        if (mPresenter != null) {
            mPresenter.saveFontSizeCache(event.getFontSize());
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        if (isVideoInPage && getBaseActivity() instanceof MainActivity) {
            isVideoInPage = false;
            MainActivity mainActivity = (MainActivity) getBaseActivity();
            mainActivity.setVideoStage(mainActivity.layout_video, playingVideoPosition, PlaybackControlView.DisplayMode.MIN);
        }
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
        // A load still running is dropped with the presenter; the next view asks again.
        isLoading = false;
        if (adapter != null) {
            adapter.onDestroy();
            adapter = null;
        }
        if (adsHelper1 != null) adsHelper1.onDestroy();
        if (adsHelper2 != null) adsHelper2.onDestroy();
        super.onDestroyView();
    }
}
