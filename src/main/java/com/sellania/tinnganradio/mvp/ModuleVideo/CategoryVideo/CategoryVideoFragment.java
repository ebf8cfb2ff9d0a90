/*
 * Shows a paged list of videos for one category and keeps the activity's video player in step with
 * the list. setUp reads the category ids from the arguments, builds the adapter and asks the
 * presenter for page 1. The presenter answers with bindData and then loadDataSuccess, and
 * loadingComplete either replaces the list or appends to it. The fields currentPage, unixTime and
 * isRefresh carry the paging state between requests: onRefresh resets them and the delayed
 * load-more runnable advances them. Scroll and visibility changes call updateVideoPlayer, which
 * moves playback between a list row and the mini player.
 */
package com.sellania.tinnganradio.mvp.ModuleVideo.CategoryVideo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welromex.adslib.AdsHelper;
import com.sellania.kelib.component.customRecyclerView.BaseQuickAdapter;
import com.sellania.kelib.core.video.PlaybackControlView;
import com.sellania.kelib.utils.AppLogger;
import com.sellania.tinnganradio.AppObservable;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment;
import com.sellania.tinnganradio.data.api.response.NewsResponse;
import com.sellania.tinnganradio.event.ThemeEvent;
import com.sellania.tinnganradio.model.AdvertisingModel;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.mvp.ModuleVideo.HomeVideoTest.holder.HomeVideoHolder;
import com.sellania.tinnganradio.mvp.ModuleVideo.MoreVideo.fragment.MoreVideoFragment;
import com.sellania.tinnganradio.mvp.root.MainActivity;
import com.sellania.tinnganradio.utils.Utilities;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CategoryVideoFragment extends BaseFragment implements
    SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener,
    CategoryVideoAdapter.Callback,
    ICategoryVideoView {
  private AdsHelper adsHelper;
  @Inject
  ICategoryVideoPresenter<ICategoryVideoView> mPresenter;
  CategoryVideoAdapter adapter;
  /**
   * currentPage starts at 1 and grows by one per load-more. A currentCid of 0 puts the adapter in
   * home mode.
   */
  int currentPage = 1, currentCid = 0, currentPid = 0;
  /**
   * The same list object is given to the adapter here and again in setNewData. A refresh clears
   * and refills it in place.
   */
  ArrayList<NewsModel> datas = new ArrayList<>();
  @BindView(R.id.loadingView)
  View loadingView;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.imvMoveTop)
  ImageView imvMoveTop;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  View notDataView;
  View errorView;
  /**
   * True while the next response should replace the list or show the empty or error view. False
   * while it should be appended as a further page.
   */
  boolean isRefresh;
  /**
   * Kept so that onRefresh can cancel a page load still waiting in its one-second delay.
   */
  private Runnable loadMoreRunnable;
  LinearLayoutManager layoutManager;
  /**
   * Paging cursor: the unix time of the last item received. It is sent with the next page request
   * and reset to 0 on refresh.
   */
  long unixTime;
  int lastVisibleItem, firstVisibleItem;
  /**
   * Set when a row in this list starts playback; updateVideoPlayer does nothing while it is false.
   */
  boolean isFragmentPlay = false;
  ArrayList<AdvertisingModel> advertisingDatas = new ArrayList<>();
  String categoryName = "NetNews";
  /**
   * While true, a response whose first item has the same ID as the current first item is ignored.
   * bindData clears it after every response.
   */
  boolean isTabRefresh;
  private boolean isLoadDataSuccess;

  public static CategoryVideoFragment newInstance(Bundle bundle) {
    CategoryVideoFragment fragment = new CategoryVideoFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    AppObservable.getInstance().addObserver(this);
    View view = inflater.inflate(R.layout.fragment_base_toolbar, container, false);
    // Injection must come before onAttach because it assigns mPresenter, and the views must be
    // bound before setUp uses them.
    getActivityComponent().inject(this);
    setUnBinder(ButterKnife.bind(this, view));
    mPresenter.onAttach(this);
    this.setUp(view);
    return view;
  }

  @Override
  protected void setUp(View view) {
    layout_refresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
    layout_refresh.setOnRefreshListener(this);

    //setup for adapter
    Bundle bundle = getArguments();
    // The arguments come from newInstance. A missing key gives 0, and a cid of 0 is treated as the
    // home list.
    currentCid = bundle.getInt("KEY_CID", 0);
    currentPid = bundle.getInt("KEY_PID", 0);
    categoryName = bundle.getString("CATEGORY_NAME");
    tvTitle.setText(categoryName);
    boolean isHome = currentCid == 0;
    adapter = new CategoryVideoAdapter(
        (MainActivity) getBaseActivity(), datas,
        advertisingDatas,
        isHome);
    adapter.setCallback(this);
    layoutManager = new LinearLayoutManager(getBaseActivity());
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setHasFixedSize(true);
    adapter.setOnLoadMoreListener(this);
    adapter.openLoadAnimation(1);
    // set adapter recycler view
    recyclerView.setAdapter(adapter);

    DividerItemDecoration itemDecoration = new DividerItemDecoration(
        getBaseActivity(), layoutManager.getOrientation());
    itemDecoration.setDrawable(getBaseActivity().getResources().getDrawable(R.drawable.divider_vertical));
    recyclerView.addItemDecoration(itemDecoration);

    // set padding for recycler view
    recyclerView.setPadding(
        recyclerView.getPaddingLeft(),
        getResources().getDimensionPixelOffset(R.dimen.padding_news),
        recyclerView.getPaddingRight(),
        recyclerView.getPaddingBottom()
    );
    // Inflated against the list's parent for its layout params but not attached, so the adapter
    // can show it as its empty view later. errorView is built the same way.
    notDataView = getBaseActivity().getLayoutInflater()
        .inflate(R.layout.item_nodata, (ViewGroup) recyclerView.getParent(), false);

    // Tapping the no-data view, or the error view below, runs a full refresh from page 1.
    notDataView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onRefresh();
      }
    });

    errorView = getBaseActivity().getLayoutInflater()
        .inflate(R.layout.item_failed, (ViewGroup) recyclerView.getParent(), false);

    errorView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onRefresh();
      }
    });

    // set recycler view action
    actionRecyclerViewScroll();
    setupMoveTop();
    // Init video player view
    ((MainActivity) getBaseActivity()).initVideoPlayerView();
    ((MainActivity) getBaseActivity()).initVideoPlayerView();
    // The first load counts as a refresh, so its result replaces the list.
    isRefresh = true;
    // If the fragment's view is rebuilt while datas still holds items, the new adapter shows them
    // and no request is sent.
    if (datas == null || datas.size() == 0) {
      loadingView.setVisibility(View.VISIBLE);
      unixTime = 0;
      mPresenter.loadData(currentPid, currentCid, currentPage, unixTime);
    }
  }

  /**
   * The presenter calls this after bindData on success, or on its own on error. Either way the
   * spinner and the refresh indicator go away, and a failure shows the error view or marks the
   * load-more as failed, depending on isRefresh.
   */
  @Override
  public void loadDataSuccess(boolean success) {
    loadingView.setVisibility(View.GONE);
    hideRefresh();
    if (!success) {
      //load data fail
      loadingFail();
    } else {
      isLoadDataSuccess = true;
    }
  }

  @Override
  public void bindData(NewsResponse obj) {
    if (datas == null) {
      datas = new ArrayList<>();
    }
    hideRefresh();
    // A null response leaves the list untouched; a response without a data list counts as a
    // failure.
    if (obj != null) {
      //show data
      if (obj.getData() != null) {
        loadingComplete(obj.getData());
      } else {
        //show error
        loadingFail();
      }
    }
    isTabRefresh = false;
  }

  /**
   * Updates the cursor, then chooses between replacing and appending. Example: a refresh returns
   * 10 items whose last has unix time T, so the list is replaced and scrolled to the top, and
   * unixTime becomes T. A later load-more sends page 2 with T, and an empty page there tells the
   * adapter the end is reached.
   */
  public void loadingComplete(ArrayList<NewsModel> listSubject) {
    int subjectNumber = listSubject.size();
    if (listSubject.size() > 0) {
      NewsModel last = listSubject.get(listSubject.size() - 1);
      unixTime = last.getUnixTime();
    }
    // Tab-refresh check: when the newest item already sits on top, nothing changes. Otherwise the
    // page resets to 1 and the normal replace or append path runs.
    if (isTabRefresh && datas.size() > 0 && listSubject.size() > 0) {
      NewsModel first1 = listSubject.get(0);
      NewsModel newsModel = datas.get(0);
      if (first1.getID() == newsModel.getID()) {
        return;
      } else {
        currentPage = 1;//ReloadData
      }
    }
    if (isRefresh) {
      // An empty refresh shows the no-data view but leaves datas as it was.
      if (subjectNumber == 0) {
        adapter.setEmptyView(notDataView);
      } else {
        datas.clear();
        datas.addAll(listSubject);
        adapter.setNewData(datas);
        if (layoutManager != null) {
          layoutManager.scrollToPosition(0);
        }
      }
    } else {
      if (subjectNumber == 0) {
        adapter.loadMoreEnd();
      } else {
        adapter.addData(listSubject);
        adapter.loadMoreComplete();
      }
    }
  }

  /**
   * On refresh the error view becomes the adapter's empty view; on load-more the adapter is told
   * the page failed.
   */
  public void loadingFail() {
    if (isRefresh) {
      adapter.setEmptyView(errorView);
    } else {
      adapter.loadMoreFail();
    }
  }

  /**
   * Cancels any pending load-more first, so a delayed page request cannot append to the list this
   * refresh is about to replace. Then it resets the page and cursor and requests page 1.
   */
  @Override
  public void onRefresh() {
    if (adapter != null) {
      adapter.onRefresh();
    }
    recyclerView.removeCallbacks(loadMoreRunnable);
    isRefresh = true;
    currentPage = 1;
    unixTime = 0;
    if (this.mPresenter != null) {
      this.mPresenter.loadData(currentPid, currentCid, currentPage, unixTime);
    }
    if (adsHelper != null) {
      this.adsHelper.loadAd();
    }
  }

  /**
   * Detaching the presenter makes late responses get dropped. Clearing layoutManager makes
   * updateVideoPlayer return early if a scroll or visibility callback still arrives.
   */
  @Override
  public void onDestroyView() {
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

  /**
   * Hands this row's video container to the activity at full size and starts playback there.
   * isFragmentPlay then lets scrolling move the player.
   */
  @Override
  public void onItemClick(HomeVideoHolder holder, View view, NewsModel item, int position) {
    if (getBaseActivity() != null && getBaseActivity() instanceof MainActivity) {
      MainActivity activity = ((MainActivity) getBaseActivity());
      activity.setVideoStage(holder.layout_item_video,
          position,
          PlaybackControlView.DisplayMode.MAX);
      activity.doPlayVideo(item, true, "CLICK");
      isFragmentPlay = true;

      Utilities.trackingEvent("V3_WATCH_VIDEO", "HOME VIDEO", item.getTitle(), "");
    }
  }

  /**
   * Passes the selected item to the activity's showFragment and stops this list from moving the
   * player on scroll.
   */
  @Override
  public void onItemMoreClick(HomeVideoHolder holder, View view, NewsModel item, int position) {
    Bundle bundle = new Bundle();
    bundle.putSerializable("KEY_NEWS_ITEM_SELECT", item);
    ((MainActivity) getBaseActivity()).showFragment(3, bundle);
    isFragmentPlay = false;
  }

  @Override
  public void onItemOptionClick(HomeVideoHolder holder,
                                View view, NewsModel item, int position) {
    item.setContentType(2);
    ((MainActivity) getBaseActivity()).showPopupMoreVideo(item);
  }

  /**
   * Each scroll first repositions the player, then shows the move-top button only while scrolling
   * up away from the top. Example: a dy of -5 with row 3 as the first fully visible row shows it;
   * any dy above 0, or row 0 fully visible, hides it. Errors are logged rather than thrown.
   */
  public void actionRecyclerViewScroll() {
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        updateVideoPlayer(true);
        try {
          int first = layoutManager.findFirstCompletelyVisibleItemPosition();
          if (dy <= 0) {
            // Scrolling up
            if (first == 0) {
              hideMoveTop(imvMoveTop);
            } else {
              showMoveTop(imvMoveTop);
            }
          } else {
            // Scrolling down
            hideMoveTop(imvMoveTop);
          }
        } catch (Exception e) {
          AppLogger.e(TAG, e);
        }
      }
    });
  }

  /**
   * Chooses where the playing video sits. It acts only when this fragment started playback, the
   * activity is a MainActivity, the list is alive, no MoreVideoFragment is current, and a video is
   * playing outside fullscreen.
   */
  public void updateVideoPlayer(boolean isVisibleToUser) {
    if (!isFragmentPlay || getBaseActivity() == null
        || !(getBaseActivity() instanceof MainActivity)
        || layoutManager == null) {
      return;
    }
    MainActivity activity = ((MainActivity) getBaseActivity());
    if (activity.currentFragment instanceof MoreVideoFragment) {// when MORE VIDEO active -> do nothing
      return;
    }
    if (activity.isPlaying
        && activity.displayMode != PlaybackControlView.DisplayMode.FULLSCREEN) {
      if (isVisibleToUser) {
        //check position player
        lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int currentPos = activity.getCurrentParentPos();
        // Example: with rows 2 to 6 visible and the playing row at 4, the player stays in that row
        // at MAX. With the playing row at 7, it goes to the activity's layout_video at MIN, unless
        // the mini player is already shown.
        if (currentPos >= firstVisibleItem && currentPos <= lastVisibleItem) {
          RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(currentPos);
          // The holder can be null when the row is in range but not yet laid out; the player is
          // then left where it is.
          if (holder != null && holder instanceof HomeVideoHolder) {
            activity.setVideoStage(((HomeVideoHolder) holder).layout_item_video,
                activity.getCurrentParentPos(),
                PlaybackControlView.DisplayMode.MAX);
          }
        } else {//show mini player
          if (!((MainActivity) getBaseActivity()).isShowMiniVideoPlayer) {
            activity.setVideoStage(activity.layout_video,
                activity.getCurrentParentPos(),
                PlaybackControlView.DisplayMode.MIN);
          }
        }
      } else {//show mini player
        // When the tab is hidden, a playing video moves to the mini player unless the mini player
        // is already shown.
        if (!((MainActivity) getBaseActivity()).isShowMiniVideoPlayer) {
          activity.setVideoStage(activity.layout_video,
              activity.getCurrentParentPos(),
              PlaybackControlView.DisplayMode.MIN);
        }
      }
    }
  }

  /**
   * Hiding this tab sends its playing video to the mini player through updateVideoPlayer.
   */
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    updateVideoPlayer(isVisibleToUser);
  }

  /**
   * Waits one second, then switches to append mode and asks for the next page with the current
   * cursor. The runnable is stored so that onRefresh can cancel it.
   */
  @Override
  public void onLoadMoreRequested() {
    recyclerView.postDelayed(loadMoreRunnable = new Runnable() {
      @Override
      public void run() {
        currentPage++;
        isRefresh = false;
        mPresenter.loadData(currentPid, currentCid, currentPage, unixTime);
      }
    }, 1000);
  }

  /**
   * Jumps to the first row and hides the button until the next upward scroll shows it again.
   */
  public void setupMoveTop() {
    imvMoveTop.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        layoutManager.scrollToPosition(0);
        imvMoveTop.setVisibility(View.GONE);
      }
    });
  }

  /**
   * Setting the same adapter again makes the list drop and rebind its rows, so a theme change
   * redraws them. Any exception is ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(ThemeEvent event) {
    try{
      if (null!=event && null!=recyclerView) {
        recyclerView.setAdapter(adapter);
      }
    }catch(Exception ex){

    }
  }
}
