/*
 * Lets the user choose and reorder the followed categories of one content type. The type comes
 * from the KEY_SORT_CATEGORY_TYPE argument and picks the news, video or radio list in MvpApp. The
 * followed set is a comma-separated id string from AppStateProvider. loadData puts followed items
 * first, and add, remove and drag-end handlers rebuild the id string through saveData. saveData
 * sends the string to the presenter only when it changed, and each edit is broadcast as an
 * EditCategoryEvent on EventBus.
 */
package com.sellania.tinnganradio.mvp.ModuleMore.AdjustCategories.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellania.kelib.component.customRecyclerView.callback.ItemDragAndSwipeCallback;
import com.sellania.kelib.component.customRecyclerView.listener.OnItemDragListener;
import com.sellania.tinnganradio.MvpApp;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment;
import com.sellania.tinnganradio.event.EditCategoryEvent;
import com.sellania.tinnganradio.interfaces.AbsInterface;
import com.sellania.tinnganradio.model.CategoryModel;
import com.sellania.tinnganradio.mvp.ModuleNews.EditCategoryNews.adapter.EditCategoryNewsAdapter;
import com.sellania.tinnganradio.mvp.ModuleNews.EditCategoryNews.presenter.IEditCategoryNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.EditCategoryNews.view.IEditCategoryNewsView;
import com.sellania.tinnganradio.provider.AppStateProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class EditChildCategoriesFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener
    , AbsInterface.OnItemSettingCategoryListener, IEditCategoryNewsView {
    public static EditChildCategoriesFragment newInstance(){
        return new EditChildCategoriesFragment();
    }
    @Inject
    IEditCategoryNewsPresenter<IEditCategoryNewsView> mPresenter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    EditCategoryNewsAdapter adapter;
    LinearLayoutManager layoutManager;
    @BindView(R.id.loadingView)
    View loadingView;
    View notDataView;
    View errorView;
    /**
     * Starts as an empty list handed to the adapter in setUp. loadData replaces it with the
     * reordered list, which the click handlers index into by position.
     */
    ArrayList<CategoryModel> datas = new ArrayList<>();
    /**
     * moveStart and moveEnd hold the adapter positions where the current drag began and ended;
     * both go into the drag-end event.
     */
    int moveStart ;
    int moveEnd ;
    /**
     * Snapshot taken at creation. The drag end check compares against it; saveData compares
     * against the previous edit.
     */
    String originSortCategory; // Cai thu the loai
    /**
     * Comma-separated ids of the currently followed categories, rewritten by saveData.
     */
    String sortCategory;// Cai thu the loai
    int type;

    /**
     * Drag start records the position. Drag end records the final position, saves, and may post an
     * EditCategoryEvent with code 2 that carries both positions.
     */
    OnItemDragListener onItemDragListener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            moveStart = pos;
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            moveEnd = pos;
            saveData();
            // Compares against the snapshot from onCreateView, not the previous edit. So once any
            // earlier edit has changed the ids, a later drop in the same place still posts an
            // event.
            if (!originSortCategory.equals(sortCategory)) { // Neu sort  category thay doi
                EventBus.getDefault().post(new EditCategoryEvent(sortCategory,type,2,moveStart,moveEnd));
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_category, container, false);
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);
        setUp(view);
        // Read after setUp, which does not use type, and before loadData, which does. A missing
        // key defaults to 1.
        type =getArguments().getInt("KEY_SORT_CATEGORY_TYPE",1);
        sortCategory = AppStateProvider.getInstance().getSortCategory(type);
        // This snapshot is read only by the drag-end check.
        originSortCategory = sortCategory;

        loadingView.setVisibility(View.VISIBLE);
        loadData();

        return view;
    }

    @Override
    protected void setUp(View view) {
        layout_refresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        layout_refresh.setOnRefreshListener(this);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getBaseActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new EditCategoryNewsAdapter(getBaseActivity(),datas,this);
        adapter.setEnableLoadMore(false);
        adapter.openLoadAnimation(1);
        recyclerView.setAdapter(adapter);

        // The callback drives reordering. Drags start from each row's btnMoveList view, and
        // swiping is disabled, so rows can be moved but not dismissed.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback); //Bat dau keo tha
        mItemTouchHelper.attachToRecyclerView(recyclerView);
        adapter.enableDragItem(mItemTouchHelper, R.id.btnMoveList, true);
        adapter.setOnItemDragListener(onItemDragListener);
        adapter.disableSwipeItem();

        // Inflated with the RecyclerView's parent for layout params but not attached; loadData
        // installs it as the adapter's empty view. Tapping it reloads the data.
        notDataView = getBaseActivity().getLayoutInflater().inflate(R.layout.item_nodata, (ViewGroup) recyclerView.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });

        // Tapping it reloads the data, the same as notDataView.
        errorView = getBaseActivity().getLayoutInflater().inflate(R.layout.item_failed, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });
    }
    /**
     * Reads the list for the current type from MvpApp; a type other than 1, 2 or 3 keeps the
     * current list. An empty list shows notDataView; otherwise parseData reorders it and the
     * adapter receives the result. The loading and refresh indicators are hidden in both cases.
     */
    public void loadData(){
        if(type==1){
            datas = ((MvpApp)getBaseActivity().getApplication()).getNewsCategoryList();
        }else if(type==2){
            datas = ((MvpApp)getBaseActivity().getApplication()).getVideoCategoryList();
        }else if(type==3){
            datas = ((MvpApp)getBaseActivity().getApplication()).getRadioCategoryList();
        }
        if(datas.size()==0){
            adapter.setEmptyView(notDataView);
        }else {
            datas  = parseData(datas);
            adapter.setNewData(datas);
        }
        loadingView.setVisibility(View.GONE);
        hideRefresh();
    }
    @Override
    public void onRefresh() {
        loadData();
    }

    // Followed categories first in saved order, then the remaining ones
    private ArrayList<CategoryModel> parseData(ArrayList<CategoryModel> listAll){
        ArrayList<CategoryModel> listData = new ArrayList<>();
        // Both this branch and the no-ids branch below mark every item unfollowed and keep the
        // source order. Follow flags are set on the passed-in objects themselves.
        if (TextUtils.isEmpty(sortCategory)) {
            for (int i = 0;i<listAll.size();i++){
                CategoryModel model = listAll.get(i);
                model.setFollow(false);
                listData.add(model);
            }
        }else {
            // Example: sortCategory 7,3 with ids 3, 5 and 7 gives 7 and 3 followed, then 5
            // unfollowed. Ids with no matching item are skipped, and a repeated id adds the same
            // item twice.
            String[] sortCategoryArray = sortCategory.split(",");

            // A string made only of commas splits into an empty array and falls through to the
            // else branch.
            if (sortCategoryArray.length > 0) {
                for (int i = 0; i < sortCategoryArray.length; i++) {
                    String id = sortCategoryArray[i];
                    for (int j = 0; j < listAll.size(); j++) {
                        CategoryModel item = listAll.get(j);
                        if (id.equals(item.getId() + "")) {
                            item.setFollow(true);
                            listData.add(item);
                            break;
                        }
                    }
                }
                ArrayList<CategoryModel> keepDatas = new ArrayList<>();
                for (int j = 0; j < listAll.size(); j++) {
                    CategoryModel item = listAll.get(j);
                    // Each item is looked up by id string in the followed list, and only items not
                    // found there are appended.
                    if (checkContainData(item.getId() + "", listData)) {
                    } else {
                        item.setFollow(false);
                        keepDatas.add(item);
                    }
                }
                listData.addAll(keepDatas);
            } else {
                for (int i = 0; i < listAll.size(); i++) {
                    CategoryModel item = listAll.get(i);
                    item.setFollow(false);
                    listData.add(item);
                }
            }
        }
        return listData;
    }
    /**
     * Compares ids as strings built with getId() plus an empty string, matching how sortCategory
     * stores them. Returns false for an empty list.
     */
    public boolean checkContainData(String id,List<CategoryModel> datas){
        boolean isContain = false;
        for(int i=0;i<datas.size();i++){
            String id1 = datas.get(i).getId()+"";
            if(id.equals(id1)){
                isContain = true;
                break;
            }
        }
        return isContain;
    }
    /**
     * pos indexes datas, which is the list the adapter received in loadData. The event with code 1
     * carries the toggled item and the new id string.
     */
    @Override
    public void onItemAddClick(int pos) {
        CategoryModel currentItem = datas.get(pos);
        currentItem.setFollow(true);
        saveData();
        EventBus.getDefault().post(new EditCategoryEvent(sortCategory,type, 1,currentItem));
    }

    @Override
    public void onItemRemoveClick(int pos) {
        CategoryModel currentItem = datas.get(pos);
        currentItem.setFollow(false);
        saveData();
        EventBus.getDefault().post(new EditCategoryEvent(sortCategory,type, 1,currentItem));
    }

    /**
     * Collects followed items in current list order and joins their ids with commas. For example,
     * followed ids 7 and 3 give "7,3", and nothing followed gives an empty string.
     */
    public void saveData() {
        ArrayList<CategoryModel> categoryFollow = new ArrayList<>();
        for(int i =0;i<datas.size();i++){
            CategoryModel item = datas.get(i);
            if(item.isFollow()){
                categoryFollow.add(item);
            }
        }

        String categoryIds = "";
        if(categoryFollow.size()==0){

        }else {
            for(int i=0;i<categoryFollow.size();i++){
                CategoryModel item = categoryFollow.get(i);
                categoryIds +=item.getId();
                if(i!=categoryFollow.size()-1){
                    categoryIds +=",";
                }
            }
        }
        // If the string is unchanged, nothing is sent to the presenter, but the callers still post
        // their events with the unchanged sortCategory.
        if (!categoryIds.equals(sortCategory)) { //Neu sort  category thay doi
            // Sent only when the result differs from the previously saved value.
            sortCategory = categoryIds;
            mPresenter.updateSettingCategory(sortCategory,type);
        }
    }
    /**
     * Presenter result callback; nothing is done with the result here.
     */
    @Override
    public void updateDataSuccess(String result, int type) {

    }
}
