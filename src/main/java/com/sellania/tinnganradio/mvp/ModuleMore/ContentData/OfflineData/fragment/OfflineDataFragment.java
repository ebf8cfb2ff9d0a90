/*
 * Lists the saved articles from the local database, without paging. setUp builds the list with its
 * empty and error views and asks the presenter for every saved item of content type 1; the
 * presenter answers through bindData and loadDataSuccess. Each load replaces the whole list.
 */
package com.sellania.tinnganradio.mvp.ModuleMore.ContentData.OfflineData.fragment;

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

import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment;
import com.sellania.tinnganradio.interfaces.AbsInterface;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.ChildContent.adapter.ChildContentDataAdapter;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.OfflineData.presenter.IOfflineDataPresenter;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.OfflineData.view.IOfflineDataView;
import com.sellania.tinnganradio.mvp.root.MainActivity;
import com.sellania.tinnganradio.utils.Utilities;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Offline screen (MainActivity screen 8, also offered when the app starts without a network): the
 * articles saved with "download to read offline", newest first, read from the local database.
 */
public class OfflineDataFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        AbsInterface.OnItemListener, IOfflineDataView {
    @BindView(R.id.loadingView) View loadingView;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @Inject IOfflineDataPresenter<IOfflineDataView> mPresenter;

    ChildContentDataAdapter adapter;
    LinearLayoutManager layoutManager;
    View notDataView, errorView;
    TextView tvTittle;
    ArrayList<NewsModel> datas = new ArrayList<>();
    // Saved articles come from the news menu, which marks them content type 1
    int itemType = 1;

    /**
     * Sets no arguments: MainActivity.showFragment adds the bundle it is given (null here).
     */
    public static OfflineDataFragment newInstance() {
        return new OfflineDataFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_base_toolbar, container, false);
        // Injection must come before onAttach and setUp, which use mPresenter; view binding must
        // come before setUp, which uses the bound views.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this, root));
        mPresenter.onAttach(this);
        setUp(root);
        return root;
    }

    @Override
    protected void setUp(View view) {
        tvTitle.setText(R.string.setting_download_offline);
        layout_refresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        layout_refresh.setOnRefreshListener(this);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getBaseActivity());
        recyclerView.setLayoutManager(layoutManager);
        // itemType is both the adapter's item type and the value sent to the presenter on every
        // load.
        adapter = new ChildContentDataAdapter(getBaseActivity(), R.layout.item_news, datas, this, itemType);
        adapter.openLoadAnimation(1);
        // The database gives the whole list in one call, so paging is turned off.
        adapter.setEnableLoadMore(false);
        recyclerView.setAdapter(adapter);

        // Inflated against the list's parent to get layout params, but not attached to it.
        // bindData shows it when no article is saved, and a tap reloads.
        notDataView = getBaseActivity().getLayoutInflater().inflate(R.layout.nodata_more, (ViewGroup) recyclerView.getParent(), false);
        tvTittle = (TextView) notDataView.findViewById(R.id.tvTittle);
        tvTittle.setText("Bạn chưa tải tin bài nào");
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

        // Every new view reloads from the database, even when datas still holds rows.
        loadingView.setVisibility(View.VISIBLE);
        mPresenter.loadData(itemType);
    }

    @Override
    public void loadDataSuccess(boolean flag) {
        // The loading view is hidden whatever the outcome; only a failure changes the list,
        // replacing it with the error view.
        loadingView.setVisibility(View.GONE);
        hideRefresh();
        if (!flag) {
            adapter.setEmptyView(errorView);
        }
    }

    /**
     * Rows are stored oldest first and shown newest first. datas is the adapter's own list, so
     * click positions index both.
     */
    @Override
    public void bindData(ArrayList<NewsModel> list) {
        hideRefresh();
        datas.clear();
        // Walks the received list from its end, so [A, B, C] is shown as C, B, A.
        for (int i = list.size() - 1; i >= 0; i--) {
            datas.add(list.get(i));
        }
        adapter.setNewData(datas);
        if (datas.isEmpty()) {
            adapter.setEmptyView(notDataView);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the full list without showing the loading view; the answer
        // clears the refresh indicator.
        mPresenter.loadData(itemType);
    }

    @Override
    public void onItemClick(int position, View v) {
        if (position < 0 || position >= datas.size()) {
            return;
        }
        // readNews comes from BaseFragment and receives the tapped view along with the item.
        readNews(datas.get(position), v);
        Utilities.trackingEvent("V3_READ_NEWS", TAG + " FROM OFFLINE", datas.get(position).getTitle(), "");
    }

    @Override
    public void onItemMoreClick(int position) {
        if (position < 0 || position >= datas.size()) {
            return;
        }
        NewsModel item = datas.get(position);
        // Saved articles are always treated as news, so the news popup opens with content type 1.
        item.setContentType(1);
        ((MainActivity) getBaseActivity()).showPopupMoreNews(item);
    }

    @OnClick(R.id.btnBack)
    public void onBackClick() {
        getBaseActivity().onBackPressed();
    }

    @Override
    public void onDestroyView() {
        mPresenter.onDetach();
        super.onDestroyView();
    }
}
