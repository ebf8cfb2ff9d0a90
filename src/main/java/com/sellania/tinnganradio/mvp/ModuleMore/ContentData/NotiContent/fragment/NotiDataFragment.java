/*
 * Lists the app's notifications in pages. setUp builds the list with its empty and error views and
 * requests the first page. The presenter answers through bindData and loadDataSuccess, and then
 * loadingComplete or loadingFail replaces or extends the rows. isRefresh, currentPage and unixTime
 * are shared between these methods: a refresh resets them, while a load-more advances the page and
 * keeps unixTime, taken from the last item received, as the cursor. A tap opens an item through
 * MainActivity and removes its id from the stored unread list.
 */
package com.sellania.tinnganradio.mvp.ModuleMore.ContentData.NotiContent.fragment;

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
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.ChildContent.adapter.ChildContentDataAdapter;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.NotiContent.presenter.INotiDataPresenter;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.NotiContent.view.INotiDataView;
import com.sellania.tinnganradio.mvp.root.MainActivity;
import com.sellania.tinnganradio.utils.Utilities;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Notifications screen (MainActivity screen 18): the items sent to the app as notifications,
 * newest first, paged from the server with the unix time of the last item shown. A tap opens the
 * item as a notification tap does and marks it read.
 */
public class NotiDataFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, AbsInterface.OnItemListener, INotiDataView {
    @BindView(R.id.loadingView) View loadingView;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @Inject INotiDataPresenter<INotiDataView> mPresenter;

    ChildContentDataAdapter adapter;
    LinearLayoutManager layoutManager;
    View notDataView, errorView;
    TextView tvTittle;
    /**
     * True while the pending request is a first page or a pull-to-refresh, so its answer replaces
     * the rows; false for a load-more, whose answer is appended.
     */
    boolean isRefresh;
    int currentPage = 1;
    /**
     * The cursor sent as lastTime: 0 asks for the newest items; any other value is the unix time
     * of the last item received.
     */
    long unixTime;
    ArrayList<NewsModel> datas = new ArrayList<>();

    /**
     * Sets no arguments: MainActivity.showFragment adds the bundle it is given (null here).
     */
    public static NotiDataFragment newInstance() {
        return new NotiDataFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_base_toolbar, container, false);
        // Injection must come before onAttach and setUp, which use mPresenter; binding must come
        // before setUp, which uses the bound views.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this, root));
        // The view is attached before setUp starts a load, because the presenter drops any answer
        // that arrives while no view is attached.
        mPresenter.onAttach(this);
        setUp(root);
        return root;
    }

    @Override
    protected void setUp(View view) {
        tvTitle.setText(R.string.setting_notification);
        layout_refresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        layout_refresh.setOnRefreshListener(this);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getBaseActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ChildContentDataAdapter(getBaseActivity(), R.layout.item_news, datas, this, 1);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this);
        adapter.openLoadAnimation(1);
        recyclerView.setAdapter(adapter);

        // Inflated against the list's parent to get layout params, but not attached to it; the
        // adapter shows it as its empty view after an empty first page, and a tap reloads.
        notDataView = getBaseActivity().getLayoutInflater().inflate(R.layout.nodata_more, (ViewGroup) recyclerView.getParent(), false);
        tvTittle = (TextView) notDataView.findViewById(R.id.tvTittle);
        tvTittle.setText("Bạn chưa có thông báo nào");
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

        // A recreated view that still holds items shows them without a new request.
        if (datas.isEmpty()) {
            // The loading view covers the first request, and loadDataSuccess hides it whatever the
            // outcome.
            loadingView.setVisibility(View.VISIBLE);
            isRefresh = true;
            currentPage = 1;
            unixTime = 0;
            mPresenter.loadData(currentPage, unixTime);
        }
    }

    @Override
    public void loadDataSuccess(boolean success) {
        loadingView.setVisibility(View.GONE);
        hideRefresh();
        if (!success) {
            loadingFail();
        }
    }

    @Override
    public void bindData(NewsResponse response) {
        hideRefresh();
        // A null response or a null data list is handled as a failed load.
        if (response != null && response.getData() != null) {
            loadingComplete(response.getData());
        } else {
            loadingFail();
        }
    }

    /**
     * A refresh replaces the rows, a later page is appended; the next page starts after the last
     * item's unix time. datas is the adapter's own list, so positions index both.
     */
    public void loadingComplete(ArrayList<NewsModel> data) {
        if (data.size() > 0) {
            // For example, a page whose items end with unix time 800 sets unixTime to 800, and the
            // next load-more asks for page 2 after 800. An empty page leaves the cursor unchanged.
            unixTime = data.get(data.size() - 1).getUnixTime();
        }
        if (isRefresh) {
            datas.clear();
            datas.addAll(data);
            adapter.setNewData(datas);
            if (data.isEmpty()) {
                adapter.setEmptyView(notDataView);
            }
        } else if (data.isEmpty()) {
            // An empty later page marks the end of the list, so the adapter stops asking for more.
            adapter.loadMoreEnd();
        } else {
            adapter.addData(data);
            adapter.loadMoreComplete();
        }
    }

    public void loadingFail() {
        // A failed first page or refresh shows the tappable error view; a failed later page marks
        // the load-more as failed.
        if (isRefresh) {
            adapter.setEmptyView(errorView);
        } else {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        // Resets the page and the cursor, so the answer replaces the list starting from the newest
        // item.
        isRefresh = true;
        currentPage = 1;
        unixTime = 0;
        mPresenter.loadData(currentPage, unixTime);
    }

    @Override
    public void onLoadMoreRequested() {
        isRefresh = false;
        // The page number advances but unixTime is kept, so the request continues after the last
        // item shown.
        currentPage++;
        mPresenter.loadData(currentPage, unixTime);
    }

    @Override
    public void onItemClick(int position, View v) {
        if (position < 0 || position >= datas.size()) {
            return;
        }
        NewsModel model = datas.get(position);
        ((MainActivity) getBaseActivity()).processItemClick(model, "NOTIFICATION_LIST");
        // Read now: dropped from the unread ids, as a tap on the notification itself does.
        if (pref != null) {
            // The leading comma lets the first id match the ",id," pattern too, and substring(1)
            // removes it again. For example, "12,7," becomes ",12,7,"; dropping id 12 leaves
            // ",7,", and "7," is stored. An id is removed only where a comma follows it.
            String unreadIds = "," + pref.getString("UNREAD_NOTI_IDS", "");
            pref.putString("UNREAD_NOTI_IDS", unreadIds.replace("," + model.getID() + ",", ",").substring(1));
        }
        Utilities.trackingEvent("V3_READ_NEWS", TAG + " FROM NOTIFICATION", model.getTitle(), "");
    }

    /**
     * The menu follows the kind of item, as MainActivity.processItemClick tells them apart:
     * pid 135 video, pid 151 radio, anything else news.
     */
    @Override
    public void onItemMoreClick(int position) {
        if (position < 0 || position >= datas.size()) {
            return;
        }
        NewsModel item = datas.get(position);
        MainActivity mainActivity = (MainActivity) getBaseActivity();
        if (item.getPid() == 135) {
            item.setContentType(2);
            mainActivity.showPopupMoreVideo(item);
        } else if (item.getPid() == 151) {
            item.setContentType(3);
            mainActivity.showPopupMoreRadio(item);
        } else {
            item.setContentType(1);
            mainActivity.showPopupMoreNews(item);
        }
    }

    @OnClick(R.id.btnBack)
    public void onBackClick() {
        getBaseActivity().onBackPressed();
    }

    @Override
    public void onDestroyView() {
        // Detaching first lets the presenter drop any answer that arrives after the view is gone.
        mPresenter.onDetach();
        super.onDestroyView();
    }
}
