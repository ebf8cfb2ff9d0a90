/*
 * Shows one story's header (cover image, title, optional type label) and a list of its episodes,
 * fetched through the injected presenter. onCreateView injects and binds the views, attaches the
 * presenter, then calls setUp. setUp reads the story from the arguments, fills the header and asks
 * for page 1 with a zero time cursor. The presenter answers through loadDataSuccess and bindData,
 * which hand the batch to loadingComplete or loadingFail. The isRefresh flag decides whether a
 * batch replaces the list or is appended to it.
 */
package com.sellania.tinnganradio.mvp.ModuleRadio.StoryDetailRadio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellania.kelib.caches.image.ImageLoader;
import com.sellania.kelib.component.CustomLoadMoreView;
import com.sellania.kelib.component.customRecyclerView.BaseQuickAdapter;
import com.sellania.kelib.utils.AppLogger;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment;
import com.sellania.tinnganradio.data.api.response.NewsResponse;
import com.sellania.tinnganradio.event.PlayListNowEvent;
import com.sellania.tinnganradio.interfaces.AbsInterface;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.mvp.ModuleRadio.StoryDetailRadio.adapter.StoryDetailRadioAdapter;
import com.sellania.tinnganradio.mvp.ModuleRadio.StoryDetailRadio.presenter.IStoryDetailRadioPresenter;
import com.sellania.tinnganradio.mvp.ModuleRadio.StoryDetailRadio.view.IStoryDetailRadioView;
import com.sellania.tinnganradio.mvp.root.MainActivity;
import com.sellania.tinnganradio.utils.Utilities;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class StoryDetailRadioFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, AbsInterface.OnItemListener, IStoryDetailRadioView {
    /**
     * Page number sent to the presenter; in this class it only starts at 1 and is reset to 1 on
     * refresh.
     */
    int currentPage = 1;
    /**
     * ID of the story whose episodes are loaded; copied from the argument model in setUp and
     * written onto clicked items as their parent ID.
     */
    int currentCategory = 0;
    NewsModel newsModel;


    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.imvMoveTop)
    ImageView imvMoveTop;
    @BindView(R.id.imgStoryCover)
    ImageView imgStoryCover;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvStoryName)
    TextView tvStoryName;
    @BindView(R.id.tvStoryType)
    TextView tvStoryType;

    View notDataView;
    View errorView;

    /**
     * Mirrors the rows in the adapter; click handlers index into this list, so it must stay in
     * step with the adapter.
     */
    ArrayList<NewsModel> datas = new ArrayList<>();
    StoryDetailRadioAdapter adapter;
    /**
     * True for a first load or a pull-to-refresh, where a batch replaces the list. False means a
     * batch is appended as a further page.
     */
    boolean isRefresh;

    LinearLayoutManager layoutManager;

    /**
     * Cursor for the next request: the time value of the last item received, or 0 to start from
     * the top.
     */
    long unixTime;

    @Inject
    IStoryDetailRadioPresenter<IStoryDetailRadioView> mPresenter;


    public StoryDetailRadioFragment() {
    }

    public static StoryDetailRadioFragment newInstance(Bundle bundle) {
        StoryDetailRadioFragment fragment = new StoryDetailRadioFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_toolbar_header, container, false);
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
        tvTitle.setText("Truyện");

        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getBaseActivity());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new StoryDetailRadioAdapter(getBaseActivity(), R.layout.item_radio, datas, this);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this);
        adapter.openLoadAnimation(1);
        recyclerView.setAdapter(adapter);
        // Only the top padding changes, to the padding_news dimension; the other three sides keep
        // their current values.
        recyclerView.setPadding(recyclerView.getPaddingLeft(), getResources().getDimensionPixelOffset(R.dimen.padding_news), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
        setupMoveTop();

        // The no-data and error views are inflated once and reused as the adapter's empty view;
        // tapping either starts a full refresh.
        notDataView = getBaseActivity().getLayoutInflater().inflate(R.layout.item_nodata, (ViewGroup) recyclerView.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });

        errorView = getBaseActivity().getLayoutInflater().inflate(R.layout.item_failed, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });

        // Requires a NewsModel stored under "CATEGORY_ID"; if it is missing, getID below throws a
        // NullPointerException.
        newsModel = (NewsModel) getArguments().getSerializable("CATEGORY_ID");
        currentCategory = newsModel.getID();

        String[] titles = Utilities.splitStoryName(newsModel.getTitle());
        // When the split yields two or more parts, the first becomes the type label with a colon
        // and the second the name. For example, parts ["A", "B"] give "A:" and "B". Otherwise the
        // whole title is the name and the type label is hidden.
        if (titles.length > 1) {
            tvStoryType.setText(titles[0] + ":");
            tvStoryName.setText(titles[1]);
        } else {
            tvStoryName.setText(newsModel.getTitle());
            tvStoryType.setVisibility(View.GONE);
        }
        ImageLoader.setImageSquare(getBaseActivity(), newsModel.getImage169(), imgStoryCover);
        isRefresh = true;
        // datas is a field, so it outlives a rebuilt view while this fragment instance lives; only
        // an empty list starts the first fetch.
        if (datas == null || datas.size() == 0) { //init data
            loadingView.setVisibility(View.VISIBLE);
            unixTime = 0;
            mPresenter.loadData(currentCategory, currentPage, unixTime);
        }
    }

    @Override
    public void loadDataSuccess(boolean isSuccess) {
        loadingView.setVisibility(View.GONE);
        hideRefresh();
        if (!isSuccess) {
            loadingFail();
        }
    }

    @Override
    public void bindData(NewsResponse result) {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        hideRefresh();
        if (result != null) {
            if (result.getData() != null) {
                loadingComplete(result.getData());
            } else {
                loadingFail();
            }
        }
    }

    public void loadingComplete(ArrayList<NewsModel> news) {
        int newsSize = news.size();
        if (news.size() > 0) {
            // The last item's time value becomes the cursor for the next request; an empty batch
            // leaves the previous cursor unchanged.
            unixTime = news.get(news.size() - 1).getUnixTime();
        }

        // On page 1 with rows already shown, a batch whose first ID matches the current top row is
        // dropped and the list is left untouched. For example, a stored top ID of 42 and a new
        // first ID of 42 returns here. The cursor has already been updated by then.
        if (currentPage == 1) {
            if (datas.size() > 0) {
                if (news.size() > 0) {
                    NewsModel newFirst = news.get(0);
                    NewsModel topSave = datas.get(0);
                    if (newFirst.getID() == topSave.getID()) {
                        return;
                    }
                }
            }
        }

        // On refresh, an empty batch shows the no-data view; a non-empty batch replaces the rows
        // in both the adapter and datas and scrolls back to the top. When appending, an empty
        // batch ends paging and a non-empty batch is added to both lists.
        if (isRefresh) {
            if (newsSize == 0) {
                adapter.setEmptyView(notDataView);
            } else {
                datas.clear();
                adapter.setNewData(news);
                datas.addAll(news);
                if (layoutManager != null) {
                    layoutManager.scrollToPosition(0);
                }
            }
        } else {
            if (newsSize == 0) {
                adapter.loadMoreEnd();
            } else {
                adapter.addData(news);
                datas.addAll(news);
                adapter.loadMoreComplete();
            }
        }
        // Paging is marked finished after every batch that gets this far, so the list shows no
        // further load-more state.
        adapter.loadMoreEnd();
    }

    public void loadingFail() {
        // During a refresh the error view becomes the adapter's empty view; otherwise the
        // load-more footer switches to its failed state.
        if (isRefresh)
            adapter.setEmptyView(errorView);
        else
            adapter.loadMoreFail();
    }

    @Override
    public void onRefresh() {
        // Resets the mode, page and cursor before reloading; the null check covers a call that
        // arrives before injection.
        isRefresh = true;
        currentPage = 1;
        unixTime = 0;
        if (mPresenter != null) {
            mPresenter.loadData(currentCategory, currentPage, unixTime);
        }
    }

    @Override
    public void onLoadMoreRequested() {
    }

    @Override
    public void onItemClick(int position, View view) {
        if (position < datas.size()) {
            // -1 passes the size check above because it is smaller than any size, so it has to be
            // rejected here.
            if (position == -1)
                return;
            NewsModel newsModel = datas.get(position);
            newsModel.setParentId(currentCategory);
            EventBus.getDefault().post(new PlayListNowEvent(datas, position));

            Utilities.trackingEvent("V3_LISTEN_RADIO", "CATEGORY FROM" + newsModel.getCategory(), newsModel.getTitle(), "");
        }
    }

    @Override
    public void onItemMoreClick(int position) {
        if (position != -1) {
            if (position < datas.size()) {
                NewsModel newsModel = datas.get(position);

                newsModel.setContentType(3);
                ((MainActivity) getBaseActivity()).showPopupMoreRadio(newsModel);
            }
        }
    }

    @OnClick(R.id.btnBack)
    public void onBackClick() {
        getBaseActivity().onBackPressed();
    }

    @OnClick(R.id.imgStoryCover)
    public void storyCoverClick() {

    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter before the parent tears the view down, so later presenter
        // callbacks do not reach this view.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    public void setupMoveTop() {
        // The move-to-top button shows only while scrolling up or standing still with row 0 not
        // fully visible. Scrolling down or reaching the top hides it. Any exception from these
        // checks is logged and swallowed.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    int firstVisibleItemPos = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (dy <= 0) {
                        if (firstVisibleItemPos == 0) {
                            hideMoveTop(imvMoveTop);
                        } else {
                            showMoveTop(imvMoveTop);
                        }
                    } else {
                        hideMoveTop(imvMoveTop);
                    }
                } catch (Exception e) {
                    AppLogger.e("Tag", e);
                }
            }
        });

        imvMoveTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutManager.scrollToPosition(0);
            }
        });
    }
}
