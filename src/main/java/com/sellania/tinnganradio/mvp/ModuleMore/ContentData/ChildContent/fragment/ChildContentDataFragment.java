/*
 * Lists one saved collection (contentType 1 favorite, 2 history, 3 bookmark) for one kind of item
 * (itemType 1 news, 2 video, 3 radio), both read from the fragment arguments. onCreateView injects
 * and attaches the presenter, then requests data when no rows are held. The presenter answers
 * through loadDataSuccess and bindData, which show the list in reverse order, an empty message or
 * an error view. Swipe-to-refresh and taps on the empty or error view call onRefresh to reload.
 * Item taps are handled by itemType: radio posts a PlaySongEvent, news calls readNews, and video
 * opens MainActivity screen 3. The presenter is detached in onDestroyView.
 */
package com.sellania.tinnganradio.mvp.ModuleMore.ContentData.ChildContent.fragment;

import android.os.Bundle;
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

import com.sellania.kelib.utils.ViewUtils;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment;
import com.sellania.tinnganradio.event.PlaySongEvent;
import com.sellania.tinnganradio.interfaces.AbsInterface;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.ChildContent.adapter.ChildContentDataAdapter;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.ChildContent.presenter.IChildContentDataPresenter;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.ChildContent.view.IChildContentDataView;
import com.sellania.tinnganradio.mvp.root.MainActivity;
import com.sellania.tinnganradio.utils.Utilities;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ChildContentDataFragment extends BaseFragment implements  SwipeRefreshLayout.OnRefreshListener, AbsInterface.OnItemListener, IChildContentDataView {
    @BindView(R.id.loadingView) View loadingView;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;

    ChildContentDataAdapter adapter;
    LinearLayoutManager layoutManager;
    View notDataView, errorView;
    /**
     * Chooses between replacing the whole list and appending to it in loadingComplete and
     * loadingFail; it is set to true in onCreateView and onRefresh.
     */
    boolean isRefresh;
    int contentType;
    TextView tvTittle;
    /**
     * Mirrors the rows the adapter shows, in the same order, because the click handlers index into
     * it with adapter positions.
     */
    ArrayList<NewsModel> datas = new ArrayList<>();
    @Inject IChildContentDataPresenter<IChildContentDataView> mPresenter;
    int itemType;

    public static ChildContentDataFragment newInstance(Bundle args) {
        ChildContentDataFragment fragment = new ChildContentDataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_child_base, container, false);
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this, root));
        mPresenter.onAttach(this);
        Bundle bundle = getArguments();
        // Content type: 1 = favorite, 2 = history, 3 = bookmark; item type: 1 = news, 2 = video, 3 = radio
        contentType = bundle.getInt("KEY_CONTENT_TYPE", 1);
        itemType = bundle.getInt("KEY_ITEM_TYPE", 1);
        isRefresh = true;

        // Shows the spinner and loads only when no rows are held from an earlier view of this
        // fragment.
        if (datas == null || datas.size() == 0) {
            loadingView.setVisibility(View.VISIBLE);
            mPresenter.loadData(contentType, itemType);
        }

        setUp(root);
        return root;
    }

    @Override
    protected void setUp(View view) {
        layout_refresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        layout_refresh.setOnRefreshListener(this);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getBaseActivity());

        recyclerView.setLayoutManager(layoutManager);
        // Picks the row layout to match the itemType branches in ChildContentDataAdapter; only
        // video lists also get a divider drawn between rows.
        if (itemType == 2){
            adapter = new ChildContentDataAdapter(getBaseActivity(), R.layout.item_video_content_data, datas, this, itemType);
            DividerItemDecoration dividerDecoration = new DividerItemDecoration(
                    getBaseActivity(), layoutManager.getOrientation());
            dividerDecoration.setDrawable(getBaseActivity().getResources().getDrawable(R.drawable.divider_vertical));
            recyclerView.addItemDecoration(dividerDecoration);
        } else if (itemType == 3){
            adapter = new ChildContentDataAdapter(getBaseActivity(), R.layout.item_radio, datas, this, itemType);
        } else {
            adapter = new ChildContentDataAdapter(getBaseActivity(), R.layout.item_news, datas, this, itemType);
        }
        adapter.openLoadAnimation(1);
        // The presenter delivers the whole list at once, so paging is switched off.
        adapter.setEnableLoadMore(false);
        recyclerView.setAdapter(adapter);
        recyclerView.setPadding(recyclerView.getPaddingLeft(), ViewUtils.dpToPx(8), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
        // Inflated against the list's parent only for layout parameters; the view is not attached
        // here and is later passed to setEmptyView.
        notDataView = getBaseActivity().getLayoutInflater().inflate(R.layout.nodata_more, (ViewGroup) recyclerView.getParent(), false);
        tvTittle = (TextView) notDataView.findViewById(R.id.tvTittle);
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

    }


    @Override
    public void loadDataSuccess(boolean flag) {
        loadingView.setVisibility(View.GONE);
        hideRefresh();
        if (!flag) {
            loadingFail();
        }
    }

    @Override
    public void bindData(ArrayList<NewsModel> datas) {
        if (this.datas == null) {
            this.datas = new ArrayList<>();
        }
        hideRefresh();
        // A null list counts as a failure, while an empty list goes to the empty-message path.
        if (datas != null) {
            loadingComplete(datas);
        } else {
            loadingFail();
        }
    }


    /**
     * Copies the list in reverse order, so [A, B, C] is shown as C, B, A. On refresh, an empty
     * result sets a message for the contentType and shows notDataView, and a non-empty result
     * replaces both the adapter list and datas. On append, an empty result ends paging and a
     * non-empty result is added to both.
     */
    public void loadingComplete(ArrayList<NewsModel> datas) {
        // Show the items in reverse order
        ArrayList<NewsModel> list = new ArrayList<>();
        for (int i = datas.size()-1 ; i >= 0; i--) {
            list.add(datas.get(i));
        }
        int count = list.size();
        if (isRefresh){
            if (count == 0){
                if (contentType == 1) {
                    tvTittle.setText("Bạn chưa yêu thích tin bài nào");
                } else if (contentType == 3) {
                    tvTittle.setText("Bạn chưa đánh dấu tin bài nào");
                } else if (contentType == 2) {
                    tvTittle.setText("Bạn chưa xem tin bài nào");
                }
                // The adapter gets an empty list before the empty view is set, so no old rows
                // remain behind the message.
                this.datas.clear();
                adapter.setNewData(list);
                adapter.setEmptyView(notDataView);
            } else {
                this.datas.clear();
                // The adapter takes its own copy of the list while datas is refilled with the same
                // items, which keeps positions aligned between them.
                adapter.setNewData(list);
                this.datas.addAll(list);
            }
        } else {
            if (count == 0) {
                adapter.loadMoreEnd();

            } else {
                adapter.addData(list);
                this.datas.addAll(list);
                adapter.loadMoreComplete();
            }
        }
    }

    public void loadingFail() {
        // On refresh, the error view replaces the list; otherwise only the paging footer reports
        // the failure.
        if (isRefresh) {
            adapter.setEmptyView(errorView);
        } else {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        this.isRefresh = true;
        mPresenter.loadData(contentType, itemType);
    }

    @Override
    public void onItemClick(int position, View v) {
        // Used only as a tracking label, such as "... FROM FAVORITE"; an unknown contentType
        // leaves it empty.
        String contentName = "";
        if (contentType == 1) {
            contentName = "FAVORITE";
        } else if (contentType == 3) {
            contentName = "BOOKMARK";
        } else if (contentType == 2) {
            contentName = "HISTORY";
        }
        if (itemType == 3) {
            // Radio taps are bounds-checked, so a position past the end of datas is ignored.
            if(position < datas.size()) {
                NewsModel newsModel = datas.get(position);
                EventBus.getDefault().post(new PlaySongEvent(newsModel));
                Utilities.trackingEvent("V3_LISTEN_RADIO", TAG + " FROM " + contentName, newsModel.getTitle(), "");
            }
        } else if (itemType == 1 ) {
            readNews(datas.get(position), v);
            Utilities.trackingEvent("V3_READ_NEWS", TAG + " FROM " + contentName, datas.get(position).getTitle(),"");
        } else if( itemType == 2) {
            Bundle bundle = new Bundle();
            // The selected item is passed whole, as a Serializable, under KEY_NEWS_ITEM_SELECT.
            bundle.putSerializable("KEY_NEWS_ITEM_SELECT", datas.get(position));
            MainActivity mainActivity = (MainActivity) getBaseActivity();
            mainActivity.showFragment(3, bundle);
        }
    }

    @Override
    public void onItemMoreClick(int position) {
        // Before the matching popup opens, the item's content type is set to the same value as
        // itemType, so the popup knows which kind of item it handles.
        if (itemType == 1) {
            NewsModel item = datas.get(position);
            item.setContentType(1);
            ((MainActivity) getBaseActivity()).showPopupMoreNews(item);
        } else if (itemType == 3) {
            NewsModel item = datas.get(position);
            item.setContentType(3);
            ((MainActivity) getBaseActivity()).showPopupMoreRadio(item);
        } else if (itemType == 2) {
            NewsModel item = datas.get(position);
            item.setContentType(2);
            ((MainActivity) getBaseActivity()).showPopupMoreVideo(item);
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the view is torn down, so later results do not reach
        // views that have been unbound.
        mPresenter.onDetach();
        super.onDestroyView();
    }

}
