/*
 * Shows a paged grid of discover items: the presenter is asked for 50 items per page, and its
 * callbacks bindData and loadDataSuccess feed each page into the adapter. The isRefresh flag
 * decides whether a page replaces the list or is appended to it. Each successful load rebuilds an
 * index that groups the loaded items by video type and stamps each with its list position, and the
 * detail screen can query it. Tapping an item hides its grid cell, hands that view to a
 * DiscoverDetailFragment registered with the main activity, and disables the parent fragment's
 * swipe until hideViewDetail runs.
 */
package com.sellania.tinnganradio.mvp.ModuleDiscover.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellania.kelib.component.CustomLoadMoreView;
import com.sellania.kelib.component.ItemOffsetDecoration;
import com.sellania.kelib.component.SpannedGridLayoutManager;
import com.sellania.kelib.component.customRecyclerView.BaseQuickAdapter;
import com.sellania.kelib.component.customRecyclerView.listener.OnItemClickListener;
import com.sellania.kelib.utils.AppLogger;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment;
import com.sellania.tinnganradio.data.api.response.DiscoverResponse;
import com.sellania.tinnganradio.model.DiscoverModel;
import com.sellania.tinnganradio.mvp.MainNetNews.MainNetNewsFragment;
import com.sellania.tinnganradio.mvp.ModuleDiscover.adapter.DiscoverAdapter;
import com.sellania.tinnganradio.mvp.ModuleDiscover.presenter.IDiscoverPresenter;
import com.sellania.tinnganradio.mvp.ModuleDiscover.view.IDiscoverView;
import com.sellania.tinnganradio.mvp.root.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public class DiscoverFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, IDiscoverView {

    @Inject
    IDiscoverPresenter<IDiscoverView> mPresenter;
    @BindView(R.id.loadingView)
    View loadingView;
    private DiscoverAdapter adapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private SpannedGridLayoutManager layoutManager;
    /**
     * True while the next list response should replace the grid rather than be appended; setUp and
     * onRefresh set it, and only a delayed load-more request clears it when it actually fires.
     */
    boolean isRefresh;
    private DiscoverDetailFragment discoverDetailFragment;
    private boolean isShowDetail = false;
    /**
     * Mirrors the items shown by the adapter and feeds the video-type index; it starts empty, so
     * the first setUp call triggers a load.
     */
    private ArrayList<DiscoverModel> datas = new ArrayList<>();
    /**
     * Maps a video type to the items of that type in list order; initHashmapDiscover rebuilds it
     * whole after each non-empty load.
     */
    private HashMap<String, ArrayList<DiscoverModel>> relateDatas = new HashMap<>();
    /**
     * Adapter position of the cell currently hidden for the detail view, so that cell can be made
     * visible again later.
     */
    private int currentItemIndex = 0;
    /**
     * Last page merged into the list; load-more asks for the page after it, and a refresh resets
     * it to 1.
     */
    int currentPage = 1;
    /**
     * Kept so onRefresh can cancel a load-more that is still waiting on its delay.
     */
    private Runnable loadMoreRunnable;
    View view;

    View notDataView;
    View errorView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection and view binding must come before onAttach and setUp, which use mPresenter,
        // loadingView and recyclerView.
        view = inflater.inflate(R.layout.fragment_discover, container, false);
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);
        setUp(view);
        return view;
    }

    @Override
    protected void setUp(View view) {
        isRefresh = true;
        // Only an empty list triggers a fetch here, so a recreated view that still holds items
        // reuses them without a request.
        if (datas == null || datas.size() == 0) {
            loadingView.setVisibility(View.VISIBLE);
            mPresenter.loadData(currentPage, 50);
        }
        layout_refresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        layout_refresh.setOnRefreshListener(this);
        // The adapter gets its own copy of datas, so loadingComplete has to keep the adapter's
        // data and datas in step by hand.
        adapter = new DiscoverAdapter(getBaseActivity(), R.layout.item_discover, new ArrayList<DiscoverModel>(datas));
        //init layout
        recyclerView.addItemDecoration(new ItemOffsetDecoration(1));
        recyclerView.setBackgroundColor(getResources().getColor(android.R.color.white));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLongClickable(true);
        recyclerView.setNestedScrollingEnabled(false);

        // Every ninth item (and the one at offset 7) takes a 2x2 cell
        layoutManager = new SpannedGridLayoutManager(new SpannedGridLayoutManager.GridSpanLookup() {
            @Override
            public SpannedGridLayoutManager.SpanInfo getSpanInfo(int position) {
                // Position 0 matches through position % 9, and the offset test adds 7, 16, 25 and
                // so on; so positions 0, 7, 9, 16, 18, 25 and 27 get 2x2 cells in the 3-column
                // grid, and all others get 1x1.
                if ((position - 7) % 9 == 0 || position % 9 == 0) {
                    return new SpannedGridLayoutManager.SpanInfo(2, 2);
                } else {
                    return new SpannedGridLayoutManager.SpanInfo(1, 1);
                }
            }
        }, 3, 9f / 16f);
        recyclerView.setLayoutManager(layoutManager);
        //load Data
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this);
        adapter.openLoadAnimation(1);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Nothing happens until initViewDetail has created the detail fragment and the
                // host is a MainActivity, because playback is stopped through that activity.
                if (getBaseActivity() != null && getBaseActivity() instanceof MainActivity && discoverDetailFragment != null) {
                    currentItemIndex = position;
                    discoverDetailFragment.setItemViewClick(view);
                    discoverDetailFragment.setParentFragment(DiscoverFragment.this);
                    discoverDetailFragment.setCurrentPosition(position);
                    showViewDetail();
                    // The clicked cell stays hidden while the detail shows; updateCurrentItemClick
                    // makes it visible again when the detail moves to another position.
                    view.setVisibility(View.GONE);
                    ((MainActivity) getBaseActivity()).stopMusic();
                    ((MainActivity) getBaseActivity()).stopVideo();
                }
            }
        });
        // Both placeholder views retry with a full refresh when tapped; loadingComplete and
        // loadingFail choose which one is shown.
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
        initViewDetail();
    }

    private void initViewDetail() {
        discoverDetailFragment = new DiscoverDetailFragment();
        // The detail fragment is handed to the main activity here; this fragment keeps the
        // reference to pass it clicked views and positions.
        getMainActivity().initDetailDiscover(discoverDetailFragment);
    }

    @Override
    public void loadDataSuccess(boolean isSuccess) {
        loadingView.setVisibility(View.GONE);
        hideRefresh();
        // A failed load shows the error view during a refresh, or marks the adapter's load-more as
        // failed otherwise.
        if (!isSuccess) {
            loadingFail();
        }
    }

    @Override
    public void bindData(DiscoverResponse response) {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        hideRefresh();
        // A null response is ignored apart from stopping the refresh indicator; a response without
        // data is treated as a failure.
        if (response != null) {
            if (response.getData() != null)
                loadingComplete(response.getData());
            else loadingFail();
        }
    }

    public void loadingComplete(ArrayList<DiscoverModel> list) {
        int sizeList = list.size();
        // A refresh with an empty result shows the no-data view but leaves datas and the index as
        // they were; a non-empty result replaces both.
        if (isRefresh) {
            if (sizeList == 0) {
                adapter.setEmptyView(notDataView);
            } else {
                datas.clear();
                adapter.setNewData(list);
                datas.addAll(list);
                initHashmapDiscover();
            }
        } else {
            //set LoadFinishData
            if (sizeList == 0)
                adapter.loadMoreEnd();
            else {
                adapter.addData(list);
                datas.addAll(list);
                // The page advances only after a page arrives with items, so a failed or empty
                // load-more leaves it in place. For example, after a refresh currentPage is 1,
                // load-more asks for page 2, and a successful load sets it to 2.
                currentPage++;
                adapter.loadMoreComplete();
                initHashmapDiscover();
            }
        }
    }

    public void loadingFail() {
        if (isRefresh) {
            adapter.setEmptyView(errorView);
        } else adapter.loadMoreFail();
    }

    //For Refresh RecyclerView && SwipeRefreshLayout
    @Override
    public void onRefresh() {
        // Cancelling a pending load-more stops its runnable from later clearing isRefresh and
        // appending a page onto the refreshed list.
        recyclerView.removeCallbacks(loadMoreRunnable);
        isRefresh = true;
        currentPage = 1;
        mPresenter.loadData(currentPage, 50);
    }

    @Override
    public void onLoadMoreRequested() {
        // Refresh mode only ends when this runs 1000 ms later; the page advances once that page loads.
        recyclerView.postDelayed(loadMoreRunnable = new Runnable() {
            @Override
            public void run() {
                isRefresh = false;
                mPresenter.loadData(currentPage + 1, 50);
            }
        }, 1000);
    }

    @Override
    public void onDestroyView() {
        mPresenter.onDetach();
        super.onDestroyView();
    }

    public boolean isShowDetail() {
        return isShowDetail;
    }

    public void hideViewDetail() {
        // Clearing the flag and the detail fragment undoes showViewDetail; the parent's swipe is
        // re-enabled only when the parent is a MainNetNewsFragment.
        isShowDetail = false;
        if (getParentFragment() != null && getParentFragment() instanceof MainNetNewsFragment)
            ((MainNetNewsFragment) getParentFragment()).enableSwipe();
        if (discoverDetailFragment != null) {
            discoverDetailFragment.clear();
        }

    }

    public void showViewDetail() {
        isShowDetail = true;
        if (getParentFragment() != null && getParentFragment() instanceof MainNetNewsFragment)
            ((MainNetNewsFragment) getParentFragment()).disableSwipe();
    }

    //Discover Detail
    public void updateCurrentItemClick(int newPosition) {
        // Only NullPointerException and IndexOutOfBoundsException are caught and logged; if either
        // is thrown, currentItemIndex keeps its old value.
        try {
            // findViewByPosition returns null for a position with no attached view. Both null cases
            // are skipped, but currentItemIndex still moves.
            View currentView = layoutManager.findViewByPosition(currentItemIndex);
            View newCurrentView = layoutManager.findViewByPosition(newPosition);
            if (currentView != null) {
                currentView.setVisibility(View.VISIBLE);
            }
            if (newCurrentView != null) {
                newCurrentView.setVisibility(View.GONE);
                if (discoverDetailFragment != null) {
                    discoverDetailFragment.setItemViewClick(newCurrentView);
                }
            }
            currentItemIndex = newPosition;
        } catch (NullPointerException exception) {
            AppLogger.e(TAG, "Error UpdateCurrentItemClick null: currentItemIndex-" + currentItemIndex);
        } catch (IndexOutOfBoundsException exception2) {
            AppLogger.e(TAG, "Error UpdateCurrentItemClick IndexOutOfBoundsException");
        }
    }

    public void initHashmapDiscover() {
        // Rebuilt from scratch on each call: for types [A, B, A] the map becomes A -> [item 0,
        // item 2] and B -> [item 1], and each item's position is set to its index in datas. Items
        // with a null video type are grouped under the null key.
        relateDatas.clear();
        if (datas == null || datas.isEmpty()) return;
        int dataSize = datas.size();
        for (int i = 0; i < dataSize; i++) {
            DiscoverModel discoverModel = datas.get(i);
            discoverModel.setPosition(i);
            String videoType = discoverModel.getVideoType();
            ArrayList<DiscoverModel> relateDatas1;
            if (relateDatas.containsKey(videoType))
                relateDatas1 = relateDatas.get(videoType);
            else {
                relateDatas1 = new ArrayList<>();
                relateDatas.put(videoType, relateDatas1);
            }
            relateDatas1.add(discoverModel);
        }
    }

    public ArrayList<DiscoverModel> getDatas() {
        return datas;
    }

    public ArrayList<DiscoverModel> getListDiscoverSameType(DiscoverModel item) {
        // Returns the map's own list for that type, not a copy, so changes made by the caller
        // alter the index; an unknown type or an empty index gives a new empty list.
        if (item == null || relateDatas.isEmpty()) return new ArrayList<>();
        String videoType = item.getVideoType();
        if (relateDatas.containsKey(videoType))
            return relateDatas.get(videoType);

        return new ArrayList<>();
    }

    @Override
    public void paddingView(boolean isPadding) {
        // Only the bottom padding changes: it becomes the bottom bar height when isPadding is
        // true, otherwise 0.
        if (isPadding) {
            recyclerView.setPadding(recyclerView.getPaddingLeft(),
                    recyclerView.getPaddingTop(),
                    recyclerView.getPaddingRight(),
                    getResources().getDimensionPixelOffset(R.dimen.bottom_bar_height));
        } else recyclerView.setPadding(recyclerView.getPaddingLeft(),
                recyclerView.getPaddingTop(),
                recyclerView.getPaddingRight(),
                0);
    }

}
