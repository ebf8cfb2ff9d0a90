/*
 * Shows a paged list of events fed by the injected presenter, with pull-to-refresh and load-more.
 * onCreateView attaches the presenter before setUp sends the first request, and onDestroyView
 * detaches it. The isRefresh flag is set when a request is sent and decides whether the next
 * response replaces the list or is appended; loadingComplete and loadingFail both branch on it.
 * currentPage holds the last page received and only grows on a non-empty load-more. The no-data
 * and error views both retry through onRefresh.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.EventNews.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellania.kelib.component.CustomLoadMoreView;
import com.sellania.kelib.component.customRecyclerView.BaseQuickAdapter;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment;
import com.sellania.tinnganradio.data.api.response.EventResponse;
import com.sellania.tinnganradio.interfaces.AbsInterface;
import com.sellania.tinnganradio.model.EventModel;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.mvp.ModuleNews.EventNews.adapter.EventAdapter;
import com.sellania.tinnganradio.mvp.ModuleNews.EventNews.presenter.IEventPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.EventNews.view.IEventView;
import com.sellania.tinnganradio.mvp.root.MainActivity;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Lists the events page by page (10 per page), each with up to three of its stories. Tapping an
 * event name opens the event's news; tapping a story reads it.
 */
public class EventFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, AbsInterface.OnEventListener, IEventView {

    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Inject
    IEventPresenter<IEventView> mPresenter;

    EventAdapter adapter;
    LinearLayoutManager layoutManager;
    ArrayList<EventModel> datas = new ArrayList<>();
    View notDataView;
    View errorView;
    int currentPage = 1;
    boolean isRefresh;
    private Runnable loadMoreRunnable;

    /**
     * MainActivity.showFragment(9) opens it with no arguments.
     */
    public static EventFragment newInstance() {
        return new EventFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_toolbar, container, false);
        // Injection must happen before the presenter is used below.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this, view));
        // Attached before setUp, because setUp may already call loadData.
        mPresenter.onAttach(this);
        setUp(view);
        return view;
    }

    @Override
    protected void setUp(View view) {
        tvTitle.setText(R.string.event_title);
        layout_refresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        layout_refresh.setOnRefreshListener(this);

        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getBaseActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new EventAdapter(getBaseActivity(), datas, this);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this);
        adapter.openLoadAnimation(1);
        recyclerView.setAdapter(adapter);

        // Inflated against the list's parent to get layout parameters, but not attached to it; the
        // adapter shows these views through setEmptyView.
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

        // This makes the first response replace the list rather than be appended to it.
        isRefresh = true;
        // A recreated view that still holds events shows them without a new request.
        if (datas == null || datas.isEmpty()) {
            loadingView.setVisibility(View.VISIBLE);
            mPresenter.loadData(currentPage);
        }
    }

    @Override
    public void loadDataSuccess(boolean isLoadDataSuccess) {
        // The loading view is hidden on both outcomes.
        loadingView.setVisibility(View.GONE);
        hideRefresh();
        if (!isLoadDataSuccess) {
            loadingFail();
        }
    }

    @Override
    public void bindData(EventResponse eventResponse) {
        if (datas == null) datas = new ArrayList<>();
        hideRefresh();
        // A null response only hides the refresh spinner; null data goes down the failure path.
        if (eventResponse != null) {
            if (eventResponse.getData() != null) {
                loadingComplete(eventResponse.getData());
            } else {
                loadingFail();
            }
        }
    }

    /**
     * A refresh replaces the list (an empty first page shows the no-data view); a load-more
     * appends, and an empty page ends paging.
     */
    public void loadingComplete(ArrayList<EventModel> data) {
        if (isRefresh) {
            if (data.isEmpty()) {
                datas.clear();
                adapter.setNewData(datas);
                adapter.setEmptyView(notDataView);
            } else {
                datas.clear();
                datas.addAll(data);
                adapter.setNewData(datas);
                layoutManager.scrollToPosition(0);
            }
        } else {
            if (data.isEmpty()) {
                adapter.loadMoreEnd();
            } else {
                // currentPage moves only here, so a failed load-more asks for the same page again.
                // For example, with currentPage 1 a load-more asks for page 2, and only a
                // non-empty page 2 makes the next request ask for page 3.
                currentPage++;
                adapter.addData(data);
                adapter.loadMoreComplete();
            }
        }
    }

    public void loadingFail() {
        // On a refresh the error view is set as the adapter's empty view; on a load-more the
        // adapter's load-more row is marked as failed.
        if (isRefresh) {
            adapter.setEmptyView(errorView);
        } else {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        // A pending load-more would set isRefresh to false when it runs, so the refresh response
        // would be appended instead of replacing the list; cancelling it here prevents that.
        recyclerView.removeCallbacks(loadMoreRunnable);
        isRefresh = true;
        currentPage = 1;
        if (mPresenter != null) {
            mPresenter.loadData(currentPage);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The runnable is kept so that onRefresh can cancel it during the 1000 ms delay.
        recyclerView.postDelayed(loadMoreRunnable = new Runnable() {
            @Override
            public void run() {
                // The mode is fixed when the request is sent, not when load-more is first asked
                // for.
                isRefresh = false;
                mPresenter.loadData(currentPage + 1);
            }
        }, 1000);
    }

    @Override
    public void onItemClick(NewsModel newsModel, View view) {
        if (newsModel == null) return;
        // Source 4 makes the detail screen load its related news from the event.
        newsModel.setReadFromSource(4);
        readNews(newsModel, view);
    }

    @Override
    public void onItemEventClick(int pos) {
        // Positions come from the adapter and are checked against the current list.
        if (pos < 0 || pos >= datas.size()) return;
        // Only a MainActivity host opens the event; any other host ignores the tap.
        if (getBaseActivity() instanceof MainActivity) {
            ((MainActivity) getBaseActivity()).loadEvent(datas.get(pos));
        }
    }

    @OnClick(R.id.btnBack)
    public void onBackClick() {
        getBaseActivity().onBackPressed();
    }

    @Override
    public void onDestroyView() {
        // Detaches before the base class tears down the view.
        if (mPresenter != null) mPresenter.onDetach();
        super.onDestroyView();
    }
}
