/*
 * Hosts a swipeable pager of article detail pages: page 0 is the article passed in the arguments,
 * and further pages are appended as related articles arrive through bindDataRelate. Selecting the
 * last page requests the next batch through loadData, which picks a presenter call from the
 * article's source value and passes currentPage plus the unix time of the last loaded article as a
 * cursor. The datas list and the adapter's fragment list are appended together, so a page index
 * names the same article in both. loadDataSuccess records success or re-arms the next-batch
 * request, and loadDataAfterReconnect retries only while nothing has loaded. Header buttons and
 * item callbacks route to activity navigation, playback events and tracking.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.MainDetailNews.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment;
import com.sellania.tinnganradio.data.api.response.NewsResponse;
import com.sellania.tinnganradio.event.PlaySongEvent;
import com.sellania.tinnganradio.interfaces.AbsInterface;
import com.sellania.tinnganradio.model.EventModel;
import com.sellania.tinnganradio.model.NewsDetailModel;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.ChildDetailNews.fragment.NewsDetailFragment;
import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.MainDetailNews.adapter.MainNewsDetailAdapter;
import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.MainDetailNews.presenter.IMainNewsDetailPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.MainDetailNews.view.IMainNewsDetailView;
import com.sellania.tinnganradio.mvp.root.MainActivity;
import com.sellania.tinnganradio.utils.Utilities;
import com.sellania.tinnganradio.widget.PageIndicatorViewCustom;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class MainNewsDetailFragment extends BaseFragment implements AbsInterface.OnNewsHotListener, IMainNewsDetailView {

    /**
     * Injected in onCreateView, attached to this view there and detached in onDestroyView.
     */
    @Inject
    IMainNewsDetailPresenter<IMainNewsDetailView> mPresenter;
    @BindView(R.id.tab_view_pager)
    ViewPager viewPager;
    @BindView(R.id.pageIndicatorView)
    PageIndicatorViewCustom pageIndicatorView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Article read from the arguments; its ID is the one filtered out of related results.
     */
    NewsModel newsModel;
    /**
     * Index of the selected page; onMoreClick uses it to pick the article from datas.
     */
    private int currentTabIndex = 0;
    MainNewsDetailAdapter pagerAdapter;

    /**
     * Articles in page order, with the selected article at index 0.
     */
    ArrayList<NewsModel> datas = new ArrayList<>();

    /**
     * Starts at 1 and goes up by one per next-batch request; unixTime starts at 0 and then holds
     * the last loaded article's unix time.
     */
    int currentPage = 1;
    long unixTime = 0L;
    /**
     * Size of datas after the last related bind; 0 means no related pages yet, which keeps the
     * indicator hidden.
     */
    int numSize = 0;
    /**
     * Page count at the time of the last next-batch request, so one batch is requested per count.
     */
    private int requestedSize = 0;
    /**
     * Highest page index already tracked, so a read event is sent only when the user moves past
     * it.
     */
    int logCurrent = 0;
    boolean isLoadSuccess = false;
    /**
     * First page, kept so loadDataAfterReconnect can reload it; cleared in onDestroyView.
     */
    NewsDetailFragment homeNewsDetailFragment = null;

    public static MainNewsDetailFragment newInstance() {
        return new MainNewsDetailFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_news_detail, container, false);
        // Injection must run before onAttach, and binding before setUp, which uses the bound pager
        // and indicator.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);
        setUp(view);
        return view;
    }

    @Override
    protected void setUp(View view) {
        // Requires arguments to be set; a missing key gives null and leaves the pager unset.
        newsModel = (NewsModel) getArguments().getSerializable("KEY_NEWS_ITEM_SELECT");
        getArguments().getString("KEY_NEWS_DETAIL_TITLE", "");
        if(newsModel != null){
            // The pager is attached on every view creation. The indicator stays hidden until
            // related items arrive.
            setupViewPager();
            // numSize is a field, so a recreated view shows the indicator again if related pages
            // were already loaded.
            if(numSize == 0){
                pageIndicatorView.setVisibility(View.GONE);
            }else {
                pageIndicatorView.setVisibility(View.VISIBLE);
                pageIndicatorView.setViewPager(viewPager);
            }
        }
    }

    public void loadData() {
        if(newsModel == null)
            return;
        // Source 3 uses the category calls, split by whether the article was first in its list;
        // source 4 uses the event call with the cid; any other value uses the general call.
        if(newsModel.getReadFromSource() == 3){
            if(newsModel.isPositionFirst()){
                mPresenter.loadDataRelateFromCategoryPosition0(newsModel.getPid(), newsModel.getID(), currentPage, unixTime);
            }else {
                mPresenter.loadDataRelateFromCategory(newsModel.getPid(), newsModel.getID(), currentPage, unixTime);
            }
        }else if(newsModel.getReadFromSource() == 4){
            mPresenter.loadDataRelateFromEvent(newsModel.getPid(), newsModel.getCid(), newsModel.getID(), currentPage, unixTime);
        }else {
            mPresenter.loadDataRelate(newsModel.getPid(), newsModel.getID(), currentPage, unixTime);
        }
    }

    private void setupViewPager() {
        // The adapter and its first page are built once per fragment instance; later view
        // creations reattach the same adapter.
        if(pagerAdapter == null){
            pagerAdapter = new MainNewsDetailAdapter(getChildFragmentManager());
            Bundle bundle = new Bundle();
            bundle.putSerializable("KEY_NEWS_ITEM_SELECT", newsModel);
            homeNewsDetailFragment = NewsDetailFragment.newInstance(bundle, true);
            homeNewsDetailFragment.enableFbAdvertising(true);
            pagerAdapter.addFragment(homeNewsDetailFragment, "Home News Detail");
            datas.clear();
            datas.add(newsModel);
        }
        viewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentTabIndex = position;
                try{
                    // Example: with 6 articles numSize is 6, so selecting page 5 requests when
                    // requestedSize is not 6, then sets it to 6 so returning to page 5 does not
                    // ask again; after a batch brings numSize to 11, page 10 triggers the next
                    // request.
                    if(position == numSize - 1 && position > 0 && numSize != requestedSize){
                        requestedSize = numSize;
                        currentPage++;
                        // The last loaded article's unix time becomes the cursor for the next page
                        // of results.
                        unixTime = datas.get(datas.size() - 1).getUnixTime();
                        loadData();
                    }
                    if(pagerAdapter != null){
                        // The page is told to load its own related data and record history each
                        // time it is selected.
                        NewsDetailFragment homeNewsDetailFragment = (NewsDetailFragment) pagerAdapter.getItem(position);
                        if(homeNewsDetailFragment!= null){
                            homeNewsDetailFragment.loadDataReleate();
                            homeNewsDetailFragment.doHistory();
                        }
                    }
                    if(position > logCurrent) {
                        Utilities.trackingEvent("V3_READ_NEWS", "FROM_NEWS_DETAIL", datas.get(position).getTitle(), "");
                        logCurrent = position;
                    }
                }catch (Exception e){

                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void bindDataRelate(NewsResponse response) {
        // A null or empty batch changes nothing, so requestedSize stays equal to numSize and
        // reselecting the last page sends no new request.
        if (response == null) return;
        if (response.getData() == null || response.getData().size() <= 0) return;
        for (int i = 0; i < response.getData().size(); i++) {
            NewsModel newsModel = response.getData().get(i);
            // Only the selected article's ID is filtered; each other item gets a new page and a
            // datas entry in the same order.
            if(newsModel.getID() != this.newsModel.getID()){
                Bundle bundle = new Bundle();
                bundle.putSerializable("KEY_NEWS_ITEM_SELECT", newsModel);
                NewsDetailFragment homeNewsDetailFragment = NewsDetailFragment.newInstance(bundle, false);
                pagerAdapter.addFragment(homeNewsDetailFragment, "");
                datas.add(newsModel);
            }
        }

        // Recomputed before notifying so the next-batch check in onPageSelected sees the new last
        // index.
        numSize = datas.size();
        pagerAdapter.notifyDataSetChanged();
        pageIndicatorView.setVisibility(View.VISIBLE);
        pageIndicatorView.setViewPager(viewPager);
    }

    @Override
    public void loadDataSuccess(boolean isSuccess) {
        if(isSuccess){
            isLoadSuccess = true;
        }else {
            // Failure re-arms the next-batch request for the same last page; currentPage and
            // unixTime keep their advanced values.
            requestedSize = 0;
            if(!isNetworkConnected()){
                Utilities.showNetworkDisconnect(getActivity());
            }
        }
    }

    @Override
    public void onClickRelateItem(NewsModel newsModel, int position, View view) {
        readNews(newsModel, view);
        Utilities.trackingEvent("V3_READ_NEWS", "TIN CUNG CHUYEN MUC", newsModel.getTitle(), "");
    }

    @Override
    public void onClickListenItem(NewsModel newsModel) {
        if(newsModel != null){
            EventBus.getDefault().post(new PlaySongEvent(newsModel));
            Utilities.trackingEvent("V3_LISTEN_RADIO", "NEWS DETAIL CLICK MORE", newsModel.getTitle(), "");
        }
    }

    @Override
    public void onClickSourceNewsItem(String sourceNewsName, String sourceNewsUrl) {
        if (getBaseActivity() == null || !(getBaseActivity() instanceof MainActivity))
            return;
        Bundle bundle = new Bundle();
        // The source value is parsed as an integer category ID, so a non-numeric value throws
        // NumberFormatException here.
        bundle.putInt("CATEGORY_ID", Integer.parseInt(sourceNewsUrl));
        bundle.putString("CATEGORY_NAME", sourceNewsName);
        ((MainActivity) getBaseActivity()).showFragment(5, bundle);
    }

    @Override
    public void onClickLinkItem(int position, NewsModel newsModel, View view) {
        // Position is an action code: 1 opens the article, 2 loads it as an event using its ID and
        // title, 3 opens its URL.
        if(position == 1){
            readNews(newsModel, view);
        }else if(position == 2){
            EventModel eventModel = new EventModel();
            eventModel.setCategoryID(newsModel.getID());
            eventModel.setEventName(newsModel.getTitle());
            ((MainActivity) getBaseActivity()).loadEvent(eventModel);
        }else if(position == 3){
            // One fixed URL opens an installed app by package name; other URLs go to
            // readNewsNative.
            if(newsModel.getUrl().equals("http://mocha.com.vn/app") && getMainActivity() != null){
                Utilities.gotoApps(getMainActivity(), "com.viettel.mocha.app");
            }
            else{
                readNewsNative(newsModel.getUrl());
            }
        }
    }

    @Override
    public void onClickImageItem(NewsDetailModel newsDetailModel) {

    }

    @Override
    public void onClickVideoItem(NewsDetailModel newsDetailModel, FrameLayout flPlayer, int position) {

    }

    @OnClick(R.id.btnBack)
    void onNavBackClick() {
        if(getMainActivity() != null)
            getMainActivity().onBackToMainNetNews();
        else
            getBaseActivity().onBackPressed();
    }

    @OnClick(R.id.btnMore)
    void onMoreClick() {
        try {
            // Any exception, such as an index outside datas, is caught and the popup is not shown;
            // the article is marked with content type 1 first.
            NewsModel newsModel = datas.get(currentTabIndex);
            newsModel.setContentType(1);
            ((MainActivity) getBaseActivity()).showPopupMoreNews(newsModel);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter before the base class tears down the view.
        mPresenter.onDetach();
        homeNewsDetailFragment = null;
        super.onDestroyView();
    }

    @Override
    public void paddingView(boolean isShowAdvertising) {
        // Adds bottom padding equal to the bottom bar height while advertising is shown, and
        // removes it otherwise.
        if(isShowAdvertising) {
            viewPager.setPadding(viewPager.getPaddingLeft(), viewPager.getPaddingTop(), viewPager.getPaddingRight(), getResources().getDimensionPixelOffset(R.dimen.bottom_bar_height));
        }else {
            viewPager.setPadding(viewPager.getPaddingLeft(), viewPager.getPaddingTop(), viewPager.getPaddingRight(), 0);
        }
    }

    public void loadDataAfterReconnect() {
        // Retries only while no related load has succeeded, reloading the first page before
        // requesting related data.
        if(isLoadSuccess){
            return;
        }
        if(homeNewsDetailFragment != null){
            homeNewsDetailFragment.reloadDataAfterReconnect();
        }
        loadData();
    }
}
