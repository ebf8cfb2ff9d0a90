/*
 * Lists one source's news page by page. setUp reads the source id and the title from the arguments
 * and loads page 1 when the list is empty. Replies arrive through bindData and loadDataSuccess,
 * and isRefresh decides whether a page replaces the list or is appended. Pull-to-refresh and taps
 * on the no-data or error view reload page 1 and remove a load-more that has not yet run; reaching
 * the end posts a load-more after 1000 ms, and a tapped row opens through readNews.
 */
package com.sellania.tinnganradio.mvp.ModuleTopNow.CategoryTopNow.fragment;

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
import com.sellania.kelib.component.customRecyclerView.listener.OnItemClickListener;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment;
import com.sellania.tinnganradio.data.api.response.NewsResponse;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.mvp.ModuleTopNow.CategoryTopNow.adapter.SourceTopNowAdapter;
import com.sellania.tinnganradio.mvp.ModuleTopNow.CategoryTopNow.presenter.ISourceTopNowPresenter;
import com.sellania.tinnganradio.mvp.ModuleTopNow.CategoryTopNow.view.ISourceTopNowView;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The news of one source, page by page, with pull-to-refresh. The arguments carry CATEGORY_ID
 * (the source id) and CATEGORY_NAME (shown as the title).
 */
public class SourceTopNowFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, ISourceTopNowView {

    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Injected in onCreateView before onAttach and before setUp's first load.
     */
    @Inject
    ISourceTopNowPresenter<ISourceTopNowView> mPresenter;

    SourceTopNowAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * Kept across view rebuilds of the same fragment instance, and handed to each new adapter.
     */
    ArrayList<NewsModel> datas = new ArrayList<>();
    View notDataView;
    View errorView;
    int currentPage = 1;
    /**
     * 0 when the arguments are missing or lack CATEGORY_ID; passed as the second loadData
     * argument, after the page.
     */
    int sourceId;
    boolean isRefresh;
    /**
     * The posted load-more, kept so onRefresh can remove it before it runs.
     */
    private Runnable loadMoreRunnable;

    public static SourceTopNowFragment newInstance(Bundle bundle) {
        SourceTopNowFragment fragment = new SourceTopNowFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_toolbar, container, false);
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this, view));
        // Attach precedes setUp because setUp may start the first load.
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
        adapter = new SourceTopNowAdapter(getBaseActivity(), R.layout.item_news_home_normal, datas);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this);
        adapter.openLoadAnimation(1);
        recyclerView.setAdapter(adapter);
        // Row taps arrive through a touch listener, and positions outside datas are ignored.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position >= 0 && position < datas.size()) {
                    readNews(datas.get(position), view);
                }
            }
        });

        notDataView = getBaseActivity().getLayoutInflater().inflate(R.layout.item_nodata, (ViewGroup) recyclerView.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        // Both state views are inflated against the list's parent without being attached; the
        // adapter shows them as empty views, and a tap reloads page 1.
        errorView = getBaseActivity().getLayoutInflater().inflate(R.layout.item_failed, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        Bundle bundle = getArguments();
        if (bundle != null) {
            sourceId = bundle.getInt("CATEGORY_ID", 0);
            tvTitle.setText(bundle.getString("CATEGORY_NAME"));
        }
        // Set before the first load so that its reply replaces the list.
        isRefresh = true;
        // When the view is rebuilt on the same fragment instance, datas still holds the earlier
        // rows, and the new adapter shows them without a request.
        if (datas == null || datas.isEmpty()) {
            loadingView.setVisibility(View.VISIBLE);
            mPresenter.loadData(currentPage, sourceId);
        }
    }

    @Override
    public void loadDataSuccess(boolean success) {
        // Hides both indicators on every reply; only a failure reaches loadingFail.
        loadingView.setVisibility(View.GONE);
        hideRefresh();
        if (!success) {
            loadingFail();
        }
    }

    @Override
    public void bindData(NewsResponse model) {
        if (datas == null) datas = new ArrayList<>();
        hideRefresh();
        if (model != null) {
            // A null response changes nothing here, and one with null data is treated as a
            // failure.
            if (model.getData() != null) {
                loadingComplete(model.getData());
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
            // Clearing first matters: setNewData with an empty list lets the no-data view show
            // instead of the old rows.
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
            // Raised even for an empty page; e.g. with 15 rows shown, a load-more asks for page 2,
            // gets 0 rows, currentPage becomes 2 and paging ends.
            currentPage++;
            if (data.isEmpty()) {
                adapter.loadMoreEnd();
            } else {
                adapter.addData(data);
                adapter.loadMoreComplete();
            }
        }
    }

    public void loadingFail() {
        // A refresh failure shows errorView; a load-more failure uses the adapter's load-more
        // failure state.
        if (isRefresh) {
            adapter.setEmptyView(errorView);
        } else {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        // A pending load-more would otherwise set isRefresh to false after this refresh began.
        recyclerView.removeCallbacks(loadMoreRunnable);
        isRefresh = true;
        currentPage = 1;
        if (mPresenter != null) {
            mPresenter.loadData(currentPage, sourceId);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Assigning inside the call keeps the newest task; isRefresh turns false only when the
        // task runs, 1000 ms later.
        recyclerView.postDelayed(loadMoreRunnable = new Runnable() {
            @Override
            public void run() {
                isRefresh = false;
                // Asks for the page after currentPage, which rises only when the reply reaches
                // loadingComplete.
                mPresenter.loadData(currentPage + 1, sourceId);
            }
        }, 1000);
    }

    @OnClick(R.id.btnBack)
    public void onBackClick() {
        getBaseActivity().onBackPressed();
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter before the base class's onDestroyView runs.
        if (mPresenter != null) mPresenter.onDetach();
        super.onDestroyView();
    }
}
