/*
 * Shows the top-now feed as a list of category cards with pull-to-refresh and paged load-more. On
 * first setup with no rows, it asks the presenter for the cached source list. The answer arrives
 * in bindDataSourceListCache, which stores the comma-separated category ids and loads page 1.
 * loadData sends ten ids per page to the presenter, and the view callbacks bindData and
 * loadDataSuccess apply the result. The shared fields isRefresh and currentPage decide whether a
 * result replaces or appends, and a failed load-more steps the page back.
 */
package com.sellania.tinnganradio.mvp.ModuleTopNow.HomeTopNow.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellania.kelib.component.CustomLoadMoreView;
import com.sellania.kelib.component.customRecyclerView.BaseQuickAdapter;
import com.sellania.kelib.utils.AppLogger;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment;
import com.sellania.tinnganradio.data.api.response.TopNowResponse;
import com.sellania.tinnganradio.event.SettingTopNowEvent;
import com.sellania.tinnganradio.interfaces.AbsInterface;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.model.TopNowModel;
import com.sellania.tinnganradio.mvp.ModuleTopNow.HomeTopNow.adapter.HomeTopNowAdapter;
import com.sellania.tinnganradio.mvp.ModuleTopNow.HomeTopNow.presenter.IHomeTopNowPresenter;
import com.sellania.tinnganradio.mvp.ModuleTopNow.HomeTopNow.view.IHomeTopNowView;
import com.sellania.tinnganradio.mvp.root.MainActivity;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeTopNowFragment extends BaseFragment  implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, AbsInterface.OnTopNowListener, IHomeTopNowView {

    @BindView(R.id.loadingView)
    View loadingView;

    @Inject
    IHomeTopNowPresenter<IHomeTopNowView> mPresenter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    HomeTopNowAdapter adapter;
    @BindView(R.id.toast_layout_root)
    View toast_layout_root;
    @BindView(R.id.tvToast)
    TextView tvToast;
    /**
     * A 1-based page number that is raised in the load-more runnable, reset to 1 on every refresh,
     * and lowered again when a load-more fails.
     */
    int currentPage = 1;
    /**
     * Mirrors the adapter's rows in display order. Header clicks index into it by adapter
     * position, so it must change together with the adapter.
     */
    ArrayList<TopNowModel> datas = new ArrayList<>();
    LinearLayoutManager layoutManager;
    View notDataView;
    View errorView;

    /**
     * When true, the next result replaces the list; when false, it is appended.
     */
    boolean isRefresh;
    /**
     * Kept so that onRefresh can cancel a load-more that is still waiting out its delay.
     */
    private Runnable loadMoreRunnable;

    /**
     * Category ids separated by commas, in the preferred order. When it is empty, results are
     * shown in the order received.
     */
    String sourceList = "";

    public HomeTopNowFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_top_now, container, false);
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this, view));
        // The presenter is attached before setUp, because setUp can already call
        // loadSourceListCache.
        mPresenter.onAttach(this);
        setUp(view);
        return view;
    }

    @Override
    protected void setUp(View view) {
        layout_refresh.setColorSchemeColors(getBaseActivity().getResources().getColor(R.color.colorPrimary));
        layout_refresh.setOnRefreshListener(this);

        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getBaseActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HomeTopNowAdapter(getBaseActivity(), R.layout.item_top_now, datas, this);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setPreLoadNumber(3);
        recyclerView.setAdapter(adapter);
        // Only the top padding changes, and the other three sides keep their current values.
        recyclerView.setPadding(recyclerView.getPaddingLeft(),
                getResources().getDimensionPixelOffset(R.dimen.padding_news),
                recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
        DividerItemDecoration dived = new DividerItemDecoration(getBaseActivity(), layoutManager.getOrientation());
        dived.setDrawable(getBaseActivity().getResources().getDrawable(R.drawable.divider_vertical));
        recyclerView.addItemDecoration(dived);

        // The empty and error views are inflated once and reused, and tapping either one runs a
        // full refresh.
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

        // The first load runs only when no rows are held, so rows already in datas are kept
        // without fetching.
        isRefresh = true;
        if(datas == null || datas.size() == 0){
            loadingView.setVisibility(View.VISIBLE);
            mPresenter.loadSourceListCache();
        }
    }

    @Override
    public void bindDataSourceListCache(String settingModel) {
        // A new source list always restarts at page 1 in replace mode.
        sourceList = settingModel;
        isRefresh =  true;
        currentPage = 1;
        loadData();
    }

    @Override
    public void loadDataSuccess(boolean isSuccess) {
        // A false flag goes through loadingFail, so the outcome depends on whether the request was
        // a refresh or a load-more.
        loadingView.setVisibility(View.GONE);
        hideRefresh();
        if(!isSuccess){
            loadingFail();
        }
    }

    @Override
    public void bindData(TopNowResponse model) {
        // A null model only hides the refresh indicator, while a model with a null data list
        // counts as a failure.
        if(datas == null) {
            datas = new ArrayList<>();
        }
        hideRefresh();
        if (model != null) {
            if (model.getData() != null) {
                loadingComplete(model.getData());
            } else {
                loadingFail();
            }
        }
    }

    /**
     * Orders dataNews by sourceList. For each id, the first model with that category id is taken,
     * and then every model not yet taken follows in its original order. For ids "7,3" and
     * categories [3, 5, 7], the result is [7, 3, 5]. A repeated id adds its model twice.
     */
    private ArrayList<TopNowModel> parseData(ArrayList<TopNowModel> dataNews){
        ArrayList<TopNowModel> sortedData = new ArrayList<>();
        String[] listSourceId = sourceList.split(",");
        if(listSourceId.length > 0){
            for (int i = 0; i < listSourceId.length; i++) {
                String id = listSourceId[i];
                for (int j = 0; j < dataNews.size(); j++) {
                    TopNowModel topNowModel = dataNews.get(j);
                    if(id.equals(""+topNowModel.getCategoryID())){
                        sortedData.add(topNowModel);
                        break;
                    }
                }
            }
            for (int i = 0; i < dataNews.size(); i++) {
                TopNowModel topNowModel = dataNews.get(i);
                if(!sortedData.contains(topNowModel)){
                    sortedData.add(topNowModel);
                }
            }
        }
        // split always yields at least one element, and every input model is appended above, so
        // this fallback is reached only when dataNews is empty.
        if(sortedData.size() == 0){
            return dataNews;
        }
        return sortedData;
    }

    /**
     * Handles four cases: a refresh with no items shows the empty view, and a refresh with items
     * replaces the list. A load-more with no items ends paging, and a load-more with items
     * appends. Each non-empty path applies parseData when a source list is set.
     */
    public void loadingComplete(ArrayList<TopNowModel> dataNews) {
        int size = dataNews.size();
        if (isRefresh) {
            if (size == 0) {
                datas.clear();
                adapter.setNewData(new ArrayList<TopNowModel>());
                adapter.setEmptyView(notDataView);
            } else {
                if(TextUtils.isEmpty(sourceList)){
                    datas.clear();
                    datas.addAll(dataNews);
                    // The adapter is handed dataNews itself, while datas receives its own copy of
                    // the entries.
                    adapter.setNewData(dataNews);
                }else {
                    datas.clear();
                    ArrayList<TopNowModel> sortedData = parseData(dataNews);
                    adapter.setNewData(sortedData);
                    datas.addAll(sortedData);
                }
                // The list scrolls to the top only after a non-empty refresh.
                scrollTop();
            }
        } else {
            if (size == 0) {
                // An empty page tells the adapter there is nothing more to load.
                adapter.loadMoreEnd();
            } else {
                if(TextUtils.isEmpty(sourceList)){
                    adapter.addData(dataNews);
                    datas.addAll(dataNews);
                    adapter.loadMoreComplete();
                }else {
                    ArrayList<TopNowModel> sortedData = parseData(dataNews);
                    adapter.addData(sortedData);
                    datas.addAll(sortedData);
                    adapter.loadMoreComplete();
                }
            }
        }
    }

    public void loadingFail() {
        // On refresh, a failure shows errorView, which retries when tapped. On load-more, it steps
        // the page back so a retry requests the same page, and marks the footer as failed.
        if (isRefresh) {
            adapter.setEmptyView(errorView);
        } else {
            currentPage--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        // The pending load-more is cancelled first, so it cannot later set isRefresh to false and
        // raise the page after this refresh has begun.
        recyclerView.removeCallbacks(loadMoreRunnable);
        isRefresh = true;
        currentPage = 1;
        loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised only when the runnable fires one second later. Storing the runnable
        // lets onRefresh cancel it.
        recyclerView.postDelayed(loadMoreRunnable = new Runnable() {
            @Override
            public void run() {
                currentPage++;
                isRefresh = false;
                loadData();
            }
        }, 1000);
    }

    @Override
    public void onItemClick(NewsModel model) {
        // Articles open only when the host is MainActivity, and other hosts ignore the tap.
        if (getBaseActivity() != null && getBaseActivity() instanceof MainActivity) {
            readNewsNative(model.getUrl());
        }
    }

    @Override
    public void onItemHeaderClick(int position) {
        if (getBaseActivity() != null && getBaseActivity() instanceof MainActivity) {
            // Positions at or past the end of datas are ignored.
            if(position < datas.size()) {
                TopNowModel topNowModel = datas.get(position);
                if (topNowModel != null) {
                    // Screen 5 of MainActivity receives the category id and name under the keys
                    // CATEGORY_ID and CATEGORY_NAME.
                    Bundle bundle = new Bundle();
                    bundle.putInt("CATEGORY_ID", topNowModel.getCategoryID());
                    bundle.putString("CATEGORY_NAME", topNowModel.getCategoryName());
                    ((MainActivity) getBaseActivity()).showFragment(5, bundle);
                }
            }
        }
    }

    @Override
    public void onItemHeaderToNativeClick(int position) {
        try {
            if (getBaseActivity() != null && getBaseActivity() instanceof MainActivity) {
                // Reading the url by position throws when the position is out of range, and the
                // catch below logs it.
                readNewsNative(datas.get(position).getUrl());
            }
        } catch (Exception e) {
            AppLogger.e(TAG, e);
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the base class tears down the view.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    // Requests the sources of the current page, ten ids per page.
    private void loadData(){
        // For page 2, the loop covers indices 10 to 19. With twelve source ids, it sends the
        // eleventh and twelfth, each followed by a comma.
        String ids = "";
        String[] listSourceId = this.sourceList.split(",");
        for (int i = (currentPage - 1) * 10; i < (currentPage -1) * 10 + 10; i++) {
            if(i < listSourceId.length) {
                ids = ids + listSourceId[i] + ",";
            }
        }
        // An empty sourceList splits into one empty element, which gives "," on page 1, and that
        // is replaced by "0".
        if(currentPage == 1 && (TextUtils.isEmpty(ids) || ids.equals(","))){
            ids = "0";
        }
        // A page past the end of the list gets a fixed non-empty id string instead of an empty
        // one.
        if(currentPage > 1 && TextUtils.isEmpty(ids)){
            ids = "19041994";
        }
        mPresenter.loadData(ids, currentPage);
    }

    @OnClick
    public void onSourceNewsAction(){
        // Opens screen 12 of the main activity with no arguments.
        getMainActivity().showFragment(12, null);
    }

    @OnClick
    public void onRefreshAction(){
        // Shows the refresh indicator, then reloads page 1 in replace mode.
        showRefresh();
        isRefresh = true;
        currentPage = 1;
        loadData();
    }

    public void scrollTop() {
        try {
            if (layoutManager != null) {
                // An offset of 0 aligns the first row's top with the top of the list.
                layoutManager.scrollToPositionWithOffset(0,0);
            }
        } catch (Exception e) {
            AppLogger.e(TAG, e);
        }
    }

    /**
     * Runs on the main thread. The event's sortCategory becomes the new source list, and page 1 is
     * reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SettingTopNowEvent event) {
        bindDataSourceListCache(event.sortCategory);
    }
}
