/*
 * Runs a keyword search. The keyboard's search action trims the text into keyword and calls
 * onRefresh, which requests page 1; reaching the end of the list posts a request for the next page
 * after 1000 ms. Replies come back through bindData, which replaces or appends rows according to
 * isRefresh, and through loadDataSuccess, which hides the loading indicators and shows a failure
 * state. keyword, currentPage, isRefresh and loadMoreTask are shared by these callbacks.
 */
package com.sellania.tinnganradio.mvp.ModuleSearch.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.sellania.tinnganradio.mvp.ModuleSearch.presenter.ISearchPresenter;
import com.sellania.tinnganradio.mvp.ModuleSearch.view.ISearchView;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Searches news, video and radio by keyword (20 results per page). The search starts from the
 * keyboard's search key; a tapped result opens as MainActivity opens any item of its kind.
 */
public class SearchFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, AbsInterface.OnNewsListener, ISearchView {

    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.edtSearch)
    EditText edtSearch;

    /**
     * Filled by the inject call in onCreateView, which must come before onAttach.
     */
    @Inject
    ISearchPresenter<ISearchView> mPresenter;

    ChildNewsAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * The adapter is built on this same list, and loadingComplete changes it in place.
     */
    ArrayList<NewsModel> datas = new ArrayList<>();
    View notDataView;
    View errorView;
    /**
     * Stays empty until the first search, and onRefresh does nothing while it is empty.
     */
    String keyword = "";
    /**
     * A refresh resets it to 1; each load-more reply raises it by one, whether or not the page is
     * empty.
     */
    int currentPage = 1;
    /**
     * True makes the next reply replace the list and false appends it; onRefresh sets it to true,
     * and the load-more task sets it to false when it runs.
     */
    boolean isRefresh;
    Runnable loadMoreTask;

    /**
     * MainActivity.showFragment(13) opens it with no arguments.
     */
    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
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
        // The fragment itself is the adapter's listener for item and radio clicks.
        adapter = new ChildNewsAdapter(getBaseActivity(), R.layout.item_news_home_normal, datas, -1, this);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this);
        adapter.openLoadAnimation(1);
        recyclerView.setAdapter(adapter);

        // Inflated against the list's parent for its layout params but not attached; the adapter
        // shows it as its empty view, and a tap reruns the current search.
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

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the IME search action and a hardware Enter key start a search; event may be
                // null for IME actions, hence the check, and returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    search(v.getText().toString());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Starts a new search from page 1. A blank keyword does nothing.
     */
    public void search(String text) {
        // e.g. null or "  " returns at once and leaves keyword and the list as they were, while "
        // cat " becomes "cat".
        if (text == null || TextUtils.isEmpty(text.trim())) return;
        keyword = text.trim();
        hideKeyboard();
        loadingView.setVisibility(View.VISIBLE);
        onRefresh();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
        }
    }

    @Override
    public void loadDataSuccess(boolean isSuccess) {
        // Hides both loading indicators on every reply; only a failure goes on to loadingFail.
        loadingView.setVisibility(View.GONE);
        hideRefresh();
        if (!isSuccess) {
            loadingFail();
        }
    }

    @Override
    public void bindData(NewsResponse newsResponse) {
        if (datas == null) datas = new ArrayList<>();
        hideRefresh();
        // A null response changes nothing, and one with null data counts as a failure.
        if (newsResponse != null) {
            if (newsResponse.getData() != null) {
                loadingComplete(newsResponse.getData());
            } else {
                loadingFail();
            }
        }
    }

    /**
     * A new search replaces the list (no results shows the no-data view); a load-more appends,
     * and an empty page ends paging.
     */
    public void loadingComplete(ArrayList<NewsModel> data) {
        if (isRefresh) {
            datas.clear();
            // e.g. a new search that returns 20 rows leaves datas holding exactly those 20,
            // scrolled to the top, with currentPage still 1.
            datas.addAll(data);
            adapter.setNewData(datas);
            if (data.isEmpty()) {
                adapter.setEmptyView(notDataView);
            } else {
                layoutManager.scrollToPosition(0);
            }
        } else {
            // Raised before the result is checked, so an empty last page still advances it; e.g.
            // after page 1, a load-more asks for page 2 and currentPage becomes 2.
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
        if (isRefresh) {
            adapter.setEmptyView(errorView);
        } else {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh before any search only stops the spinner.
        if (TextUtils.isEmpty(keyword)) {
            hideRefresh();
            return;
        }
        // A load-more still waiting to run could otherwise clear isRefresh after this refresh has
        // started.
        recyclerView.removeCallbacks(loadMoreTask);
        isRefresh = true;
        currentPage = 1;
        if (mPresenter != null) {
            mPresenter.loadData(keyword, currentPage);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        loadMoreTask = new Runnable() {
            @Override
            public void run() {
                isRefresh = false;
                mPresenter.loadData(keyword, currentPage + 1);
            }
        };
        // The delay runs on the list's message queue; each request overwrites loadMoreTask, so
        // only the newest task can be removed.
        recyclerView.postDelayed(loadMoreTask, 1000);
    }

    @Override
    public void onItemClick(int position, View view) {
        // Stale positions and a missing MainActivity are ignored.
        if (position < 0 || position >= datas.size() || getMainActivity() == null) return;
        // Results mix news, video and radio; MainActivity opens each the way its kind needs.
        getMainActivity().processItemClick(datas.get(position), "SEARCH");
    }

    @Override
    public void onItemRadioClick(NewsModel newsModel) {
        listenNews(newsModel);
    }

    @OnClick(R.id.btnBack)
    public void onBackClick() {
        hideKeyboard();
        getBaseActivity().onBackPressed();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the base class's onDestroyView runs.
        if (mPresenter != null) mPresenter.onDetach();
        super.onDestroyView();
    }
}
