/*
 * Lets the user choose which categories are followed and in what order. On creation it injects and
 * attaches its presenter, reads the cached id list, asks for categories and builds a draggable
 * list. When categories arrive, parseDataMenu puts the followed ones first, in cached order, and
 * the rest after them. With no usable cache, the first 15 are followed. After each follow toggle
 * or finished drag, the id list is rebuilt from the current row order, saved through the presenter
 * and posted as a SettingTopNowEvent on the default EventBus. Tapping the empty view or the error
 * view retries the load.
 */
package com.sellania.tinnganradio.mvp.ModuleTopNow.SettingTopNow.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellania.kelib.component.customRecyclerView.callback.ItemDragAndSwipeCallback;
import com.sellania.kelib.component.customRecyclerView.listener.OnItemDragListener;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment;
import com.sellania.tinnganradio.data.api.response.CategoryResponse;
import com.sellania.tinnganradio.event.SettingTopNowEvent;
import com.sellania.tinnganradio.interfaces.AbsInterface;
import com.sellania.tinnganradio.model.CategoryModel;
import com.sellania.tinnganradio.mvp.ModuleTopNow.SettingTopNow.adapter.SettingTopNowAdapter;
import com.sellania.tinnganradio.mvp.ModuleTopNow.SettingTopNow.presenter.ISettingTopNowPresenter;
import com.sellania.tinnganradio.mvp.ModuleTopNow.SettingTopNow.view.ISettingTopNowView;
import com.sellania.tinnganradio.mvp.root.MainActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SettingTopNowFragment extends BaseFragment implements AbsInterface.OnSettingTopNowListener, ISettingTopNowView {

    /**
     * Assigned through getActivityComponent().inject in onCreateView; null until then.
     */
    @Inject
    ISettingTopNowPresenter<ISettingTopNowView> mPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Passed to the adapter as its data. The drag and follow handlers read follow state and order
     * from it.
     */
    ArrayList<CategoryModel> datas = new ArrayList<>();
    SettingTopNowAdapter adapter;
    View errorView;
    View notDataView;
    /**
     * Followed category ids, comma-separated with a trailing comma, for example "7,3,". An empty
     * string means nothing is cached.
     */
    String sourceList = "";
    int moveStart;
    int moveEnd;

    public static SettingTopNowFragment newInstance() {
        SettingTopNowFragment fragment = new SettingTopNowFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting_topnow, container, false);
        // Injection has to come before onAttach, which needs mPresenter to be set.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this, view));
        // Attached before setUp, because setUp reads the cache and asks for data through the
        // presenter.
        mPresenter.onAttach(this);
        setUp(view);
        return view;
    }

    @Override
    protected void setUp(View view) {
        tvTitle.setText(R.string.top_now_title);

        // Read before loading so parseDataMenu can order the categories by it once they arrive.
        sourceList = mPresenter.loadSourceListCache();
        loadData();
        adapter = new SettingTopNowAdapter(getBaseActivity(), R.layout.item_setting_topnow, datas, this);
        adapter.setEnableLoadMore(false);
        adapter.openLoadAnimation(1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // Only the top padding changes; left, right and bottom keep their current values.
        recyclerView.setPadding(recyclerView.getPaddingLeft(),
                getResources().getDimensionPixelOffset(R.dimen.spacing_normal),
                recyclerView.getPaddingRight(),
                recyclerView.getPaddingBottom());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getBaseActivity(), linearLayoutManager.getOrientation());
        Drawable dividerDrawable = getBaseActivity().getResources().getDrawable(R.drawable.divider_vertical_topnow);
        dividerItemDecoration.setDrawable(dividerDrawable);
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Inflated against the list's parent to get layout params but not attached; the adapter
        // shows it as its empty view when needed.
        notDataView = getBaseActivity().getLayoutInflater().inflate(R.layout.item_nodata, (ViewGroup) recyclerView.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        errorView = getBaseActivity().getLayoutInflater().inflate(R.layout.item_failed, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        // Rows can be dragged only by their image view.
        adapter.enableDragItem(itemTouchHelper, R.id.imvImage, true);

        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int i) {
                moveStart = i;
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder viewHolder, int i, RecyclerView.ViewHolder target, int i1) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int i) {
                // On drop, the id list is rebuilt from the new row order. For example, followed
                // ids 3 and 7 with 7 dragged above 3 give "7,3,".
                moveEnd = i;
                String sourceList = "";
                for (int j = 0; j < datas.size(); j++) {
                    CategoryModel sourceModel = datas.get(j);
                    if (sourceModel.isFollow()) {
                        sourceList = sourceList + sourceModel.getId() + ",";
                    }
                }
                // The local copy shadows the field, so it is stored back into the field before it
                // is saved and posted.
                SettingTopNowFragment.this.sourceList = sourceList;
                mPresenter.saveSourceListCache(SettingTopNowFragment.this.sourceList);
                EventBus.getDefault().post(new SettingTopNowEvent(SettingTopNowFragment.this.sourceList));
            }
        };
        adapter.setOnItemDragListener(onItemDragListener);
    }

    /**
     * Loads only when no categories are held yet, so tapping the error or empty view after a
     * successful load does nothing.
     */
    private void loadData() {
        if (datas == null || datas.size() == 0) {
            loadingView.setVisibility(View.VISIBLE);
            mPresenter.loadData();
        }
    }

    @Override
    public void loadDataSuccess(boolean status) {
        // Hides the spinner either way; on failure the error view becomes the adapter's empty
        // view.
        loadingView.setVisibility(View.GONE);
        hideRefresh();
        if (!status) {
            loadingFail();
        }
    }

    @Override
    public void bindData(CategoryResponse categoryResponse) {
        if (datas == null) {
            datas = new ArrayList<CategoryModel>();
        }
        hideRefresh();
        // A null response changes nothing. A response with null data shows the error view.
        if (categoryResponse != null) {
            if (categoryResponse.getData() != null) {
                loadingComplete(categoryResponse.getData());
            } else {
                loadingFail();
            }
        }
    }

    public void loadingComplete(ArrayList<CategoryModel> listTopic) {
        // An empty result shows the no-data view and keeps any rows already held.
        if (listTopic.size() == 0) {
            adapter.setEmptyView(notDataView);
        } else {
            // The held list is cleared and refilled in place rather than replaced.
            datas.clear();
            ArrayList<CategoryModel> listDataMenu = parseDataMenu(listTopic);
            datas.addAll(listDataMenu);
            adapter.setNewData(datas);
        }
    }

    public void loadingFail() {
        adapter.setEmptyView(errorView);
    }

    /**
     * Detaching first means no presenter callback reaches views that are being destroyed.
     */
    @Override
    public void onDestroyView() {
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @OnClick(R.id.btnBack)
    public void onBackClick() {
        getBaseActivity().onBackPressed();
    }

    /**
     * Adds bottom padding the height of the bottom bar when it is shown, and removes it when it is
     * hidden.
     */
    @Override
    public void paddingView(boolean show) {
        if (show) {
            recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(),
                    recyclerView.getPaddingRight(), getResources().getDimensionPixelOffset(R.dimen.bottom_bar_height));
        } else {
            recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(),
                    recyclerView.getPaddingRight(), 0);
        }
    }

    // Orders categories by the cached source list; without a cache the first 15 are followed
    private ArrayList<CategoryModel> parseDataMenu(ArrayList<CategoryModel> listCat) {
        // Example: with cache "7,3," and categories with ids 3, 5 and 7, the result is 7 and 3
        // followed, then 5 unfollowed. Cached ids that match no category are skipped.
        ArrayList<CategoryModel> listDataMenu = new ArrayList<>();
        if (TextUtils.isEmpty(sourceList)) {
            String sourceList = "";
            for (int i = 0; i < listCat.size(); i++) {
                CategoryModel topicModel = listCat.get(i);
                // Without a cache, the first 15 categories in server order are followed and the
                // list built from them becomes the new cache.
                if (i < 15) {
                    topicModel.setFollow(true);
                    listDataMenu.add(topicModel);
                    sourceList = sourceList + topicModel.getId() + ",";
                } else {
                    topicModel.setFollow(false);
                    listDataMenu.add(topicModel);
                }
            }
            this.sourceList = sourceList;
        } else {
            // split drops trailing empty strings, so "7,3," gives ["7","3"] and "," gives an empty
            // array.
            String[] topicIds = sourceList.split(",");
            // Only a cache made of nothing but commas, such as ",", reaches the else branch, which
            // follows the first 15 like the no-cache case.
            if (topicIds.length > 0) {
                for (int i = 0; i < topicIds.length; i++) {
                    String id = topicIds[i];
                    for (int j = 0; j < listCat.size(); j++) {
                        CategoryModel sourceModel = listCat.get(j);
                        // Ids are compared as strings, since the cache holds text and getId is an
                        // int.
                        if (id.equals(sourceModel.getId() + "")) {
                            sourceModel.setFollow(true);
                            listDataMenu.add(sourceModel);
                            break;
                        }
                    }
                }
                ArrayList<CategoryModel> temp = new ArrayList<>();
                // Categories not placed above are appended unfollowed, keeping their server order.
                for (int i = 0; i < listCat.size(); i++) {
                    CategoryModel sourceModel = listCat.get(i);
                    if (!checkContainData("" + sourceModel.getId(), listDataMenu)) {
                        sourceModel.setFollow(false);
                        temp.add(sourceModel);
                    }
                }
                listDataMenu.addAll(temp);
            } else {
                String sourceList = "";
                for (int i = 0; i < listCat.size(); i++) {
                    CategoryModel sourceModel = listCat.get(i);
                    if (i < 15) {
                        sourceModel.setFollow(true);
                        listDataMenu.add(sourceModel);
                        sourceList = sourceList + sourceModel.getId() + ",";
                    } else {
                        sourceModel.setFollow(false);
                        listDataMenu.add(sourceModel);
                    }
                }
                this.sourceList = sourceList;
            }
        }
        return listDataMenu;
    }

    /**
     * Linear scan comparing the string form of each id; returns false for an empty list.
     */
    public boolean checkContainData(String id, List<CategoryModel> list) {
        boolean isContain = false;
        for (int i = 0; i < list.size(); i++) {
            CategoryModel sourceModel = list.get(i);
            if (id.equals(sourceModel.getId() + "")) {
                isContain = true;
                break;
            }
        }
        return isContain;
    }

    //region onItemClick
    @Override
    public void onItemClick(CategoryModel sourceModel) {
        // Only a MainActivity host can open the category screen, so other hosts and a null model
        // do nothing.
        if (getBaseActivity() != null && getBaseActivity() instanceof MainActivity && sourceModel != null) {
            Bundle args = new Bundle();
            args.putInt("CATEGORY_ID", sourceModel.getId());
            args.putString("CATEGORY_NAME", sourceModel.getName());
            ((MainActivity) getBaseActivity()).showFragment(5, args);
        }
    }
    //endregion

    @Override
    public void onItemFollowClick(CategoryModel sourceModel) {
        // By the time this runs, the adapter has already flipped the model's flag. The list is
        // rebuilt in row order, exactly as at drag end, then saved and posted.
        String sourceList = "";
        for (int i = 0; i < datas.size(); i++) {
            CategoryModel sourceModelTemp = datas.get(i);
            if (sourceModelTemp.isFollow()) {
                sourceList = sourceList + sourceModelTemp.getId() + ",";
            }
        }
        SettingTopNowFragment.this.sourceList = sourceList;
        mPresenter.saveSourceListCache(sourceList);
        EventBus.getDefault().post(new SettingTopNowEvent(SettingTopNowFragment.this.sourceList));
    }

}
