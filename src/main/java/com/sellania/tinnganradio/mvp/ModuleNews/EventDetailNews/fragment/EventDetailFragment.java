/*
 * Lists the news of one event in a paged, pull-to-refresh recycler view. setUp reads the event id
 * and title from the arguments and asks the presenter for page 1. The presenter answers through
 * bindData and loadDataSuccess, and loadingComplete or loadingFail then use the isRefresh flag to
 * replace the list, append a page, or show the empty, error or load-more failure state. Load-more
 * requests run after a one-second delay, and a refresh drops any that are still waiting. Item taps
 * open the article, and the radio button plays it.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.EventDetailNews.fragment;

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
import com.sellania.tinnganradio.data.api.response.NewsResponse;
import com.sellania.tinnganradio.interfaces.AbsInterface;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.mvp.ModuleNews.ChildNews.adapter.ChildNewsAdapter;
import com.sellania.tinnganradio.mvp.ModuleNews.EventDetailNews.presenter.IEventDetailPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.EventDetailNews.view.IEventDetailView;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The news of one event, page by page, with pull-to-refresh. MainActivity.showFragment(10) hands
 * it CATEGORY_ID (the event id) and CATEGORY_NAME (shown as the title).
 */
public class EventDetailFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, AbsInterface.OnNewsListener, IEventDetailView {

    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Inject
    IEventDetailPresenter<IEventDetailView> mPresenter;

    ChildNewsAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * loadingComplete clears and refills this list on a refresh and hands it to the adapter.
     */
    ArrayList<NewsModel> datas = new ArrayList<>();
    View notDataView;
    View errorView;
    /**
     * currentPage is the last page shown, and a load-more asks for currentPage + 1. For example,
     * after page 1 a load-more requests page 2, and only a non-empty answer moves currentPage to
     * 2.
     */
    int currentPage = 1;
    int eventId;
    /**
     * Tells loadingComplete and loadingFail whether the pending answer is a first page or a
     * further one.
     */
    boolean isRefresh;
    /**
     * Kept so that onRefresh can cancel a load-more that is still waiting to run.
     */
    private Runnable loadMoreRunnable;

    /**
     * Sets no arguments: showFragment sets them from its bundle.
     */
    public static EventDetailFragment newInstance() {
        return new EventDetailFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_toolbar, container, false);
        // Injection must come before onAttach, which uses mPresenter. Binding must come before
        // setUp, which uses the bound views.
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
        adapter = new ChildNewsAdapter(getBaseActivity(), R.layout.item_news_home_normal, datas, -1, this);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this);
        adapter.openLoadAnimation(1);
        recyclerView.setAdapter(adapter);
        recyclerView.setPadding(recyclerView.getPaddingLeft(), getResources().getDimensionPixelOffset(R.dimen.padding_news), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());

        // Both views are inflated against the list's parent but not attached, and the adapter
        // shows them as its empty view. Tapping either one retries from page 1.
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
        if (bundle != null) {
            // Without an id, eventId stays 0, and that is the id the presenter is asked for.
            eventId = bundle.getInt("CATEGORY_ID", 0);
            tvTitle.setText(bundle.getString("CATEGORY_NAME"));
        }
        isRefresh = true;
        // On the first view creation the list is empty, so page 1 is requested with the loading
        // view shown. If the fragment still holds items when its view is recreated, no request is
        // made.
        if (datas == null || datas.isEmpty()) {
            loadingView.setVisibility(View.VISIBLE);
            mPresenter.loadData(eventId, currentPage);
        }
    }

    @Override
    public void loadDataSuccess(boolean success) {
        loadingView.setVisibility(View.GONE);
        hideRefresh();
        // Only a failure is acted on here; the items themselves are handled in bindData.
        if (!success) {
            loadingFail();
        }
    }

    @Override
    public void bindData(NewsResponse data) {
        if (datas == null) datas = new ArrayList<>();
        hideRefresh();
        // A null response only hides the refresh indicator. A response without data counts as a
        // failure.
        if (data != null) {
            if (data.getData() != null) {
                loadingComplete(data.getData());
            } else {
                loadingFail();
            }
        }
    }

    /**
     * A refresh replaces the list (an empty first page shows the no-data view); a load-more
     * appends, and an empty page ends paging.
     */
    public void loadingComplete(ArrayList<NewsModel> data) {
        if (isRefresh) {
            if (data.isEmpty()) {
                datas.clear();
                adapter.setNewData(datas);
                adapter.setEmptyView(notDataView);
            } else {
                datas.clear();
                datas.addAll(data);
                adapter.setNewData(datas);
                // A refresh can arrive while the list is scrolled down, so the list goes back to
                // the top.
                layoutManager.scrollToPosition(0);
            }
        } else {
            if (data.isEmpty()) {
                // An empty further page tells the adapter there is nothing more to load, and
                // currentPage stays unchanged.
                adapter.loadMoreEnd();
            } else {
                currentPage++;
                adapter.addData(data);
                adapter.loadMoreComplete();
            }
        }
    }

    public void loadingFail() {
        // A failed first page shows the error view with its retry tap. A failed further page makes
        // the adapter's load-more footer show the failure.
        if (isRefresh) {
            adapter.setEmptyView(errorView);
        } else {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        // A waiting load-more would otherwise set isRefresh back to false and append a later page
        // to the fresh list.
        recyclerView.removeCallbacks(loadMoreRunnable);
        isRefresh = true;
        currentPage = 1;
        if (mPresenter != null) {
            mPresenter.loadData(eventId, currentPage);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The request waits one second. isRefresh is set only when the runnable runs, so it always
        // matches the call actually made.
        recyclerView.postDelayed(loadMoreRunnable = new Runnable() {
            @Override
            public void run() {
                isRefresh = false;
                mPresenter.loadData(eventId, currentPage + 1);
            }
        }, 1000);
    }

    @Override
    public void onItemClick(int position, View view) {
        if (position < 0 || position >= datas.size()) return;
        NewsModel newsModel = datas.get(position);
        if (newsModel == null) return;
        // Source 4 makes the detail screen load its related news from the event.
        newsModel.setReadFromSource(4);
        readNews(newsModel, view);
    }

    @Override
    public void onItemRadioClick(NewsModel newsModel) {
        listenNews(newsModel);
    }

    @OnClick(R.id.btnBack)
    public void onBackClick() {
        getBaseActivity().onBackPressed();
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter that onCreateView attached, pairing the two for each view.
        if (mPresenter != null) mPresenter.onDetach();
        super.onDestroyView();
    }
}
