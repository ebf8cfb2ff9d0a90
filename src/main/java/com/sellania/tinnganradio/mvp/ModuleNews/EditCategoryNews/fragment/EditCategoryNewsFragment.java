/*
 * Shows the categories for one content type as a list the user can follow, unfollow and reorder by
 * dragging, and saves the followed order. onCreateView reads the saved order string and the type
 * from the arguments. setUp wires the adapter and the drag helper. loadData then takes the
 * category list from the application, orders it with parseData and hands it to the adapter. Each
 * follow toggle or drag ends in saveData, which rebuilds sortCategory and sends it to the
 * presenter when it changed, and then an EditCategoryEvent is posted on the default EventBus.
 * setUp must run before loadData, because loadData uses the adapter and the empty view.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.EditCategoryNews.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class EditCategoryNewsFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        AbsInterface.OnItemSettingCategoryListener,
        IEditCategoryNewsView{
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    EditCategoryNewsAdapter adapter;
    /**
     * loadData first replaces this with the application's list and then with the reordered list
     * from parseData. The follow and drag callbacks index into it by adapter position.
     */
    ArrayList<CategoryModel> datas = new ArrayList<>();
    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Followed ids in display order, separated by commas with a trailing comma. An empty string
     * means nothing is followed. Each saveData call rewrites it.
     */
    String sortCategory;
    String originSortCategory;
    /**
     * Selects which application list loadData reads: 1, 2 or 3. Any other value leaves datas as it
     * was. Defaults to 1 when the argument is absent.
     */
    int type;

    View notDataView;
    View errorView;

    /**
     * Adapter positions where the current drag began and ended. Both are sent in the drag event.
     */
    int moveStart;
    int moveEnd;

    @Inject
    IEditCategoryNewsPresenter<IEditCategoryNewsView> mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_category, container, false);
        // Injection has to come before onAttach, because mPresenter stays null until it runs.
        getActivityComponent().inject(this);
        // Binding has to happen before setUp, which uses recyclerView and tvTitle.
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);
        setUp(view);
        Bundle bundle = getArguments();
        // Read here, after setUp, because loadData below needs it when parseData orders the list.
        sortCategory = bundle.getString("KEY_SORT_CATEGORY", "");
        type = bundle.getInt("KEY_SORT_CATEGORY_TYPE", 1);
        // Snapshot of the order at open. The drag end compares against this, not the last saved
        // value. So a drag that restores the opening order posts no event.
        originSortCategory = sortCategory;
        loadingView.setVisibility(View.VISIBLE);
        loadData();
        return view;
    }

    @Override
    protected void setUp(View view) {
        tvTitle.setText(R.string.title_setting_category);
        layout_refresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        layout_refresh.setOnRefreshListener(this);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getBaseActivity());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new EditCategoryNewsAdapter(getBaseActivity(), datas, this);
        adapter.setEnableLoadMore(false);
        adapter.openLoadAnimation(1);
        recyclerView.setAdapter(adapter);

        // The touch helper drives drags. enableDragItem ties the start of a drag to the
        // btnMoveList handle, and swipe is disabled, so rows can only be reordered.
        ItemDragAndSwipeCallback mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);
        adapter.enableDragItem(mItemTouchHelper, R.id.btnMoveList, true);
        adapter.setOnItemDragListener(onItemDragListener);
        adapter.disableSwipeItem();

        // Inflated against the RecyclerView's parent so the layout params fit. Tapping either view
        // reloads through onRefresh.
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
    }

    public void loadData() {
        if (type == 1) {
            datas = ((MvpApp) getBaseActivity().getApplication()).getNewsCategoryList();
        } else if (type == 2) {
            datas = ((MvpApp) getBaseActivity().getApplication()).getVideoCategoryList();
        } else if (type == 3) {
            datas = ((MvpApp) getBaseActivity().getApplication()).getRadioCategoryList();
        }

        // On an empty list, parseData is skipped and the adapter keeps whatever data it had; it
        // only gets the empty view.
        if (datas.size() == 0) {
            adapter.setEmptyView(notDataView);
        } else {

            // parseData returns a new list, but it holds the same model objects as the
            // application's list. So setFollow changes made here and in the click handlers are
            // also seen through that list.
            datas = parseData(datas);
            adapter.setNewData(datas);
        }
        loadingView.setVisibility(View.GONE);
        // Hides both indicators, whether the load came from onCreateView or from a pull to
        // refresh.
        hideRefresh();
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    // Followed categories come first in their saved order, the remaining ones follow unfollowed.
    private ArrayList<CategoryModel> parseData(ArrayList<CategoryModel> lst_data){
        // For sortCategory "5,2," and a list with ids 1, 2 and 5, the result is 5 and 2 marked
        // followed, then 1 unfollowed. Ids in the string with no matching category are skipped.
        ArrayList<CategoryModel> arrData = new ArrayList<>();
        if (TextUtils.isEmpty(sortCategory)) {
            for (int i = 0; i < lst_data.size(); i++) {
                CategoryModel categoryModel = lst_data.get(i);
                categoryModel.setFollow(false);
                arrData.add(categoryModel);
            }
        } else {
            String[] categories = sortCategory.split(",");
            // split drops trailing empty strings, so a string made only of commas, such as ",",
            // gives length 0 and takes the else branch.
            if (categories.length > 0) {
                for (int j = 0; j < categories.length; j++) {
                    String catID = categories[j];

                    for (int i = 0; i < lst_data.size(); i++) {
                        CategoryModel categoryModel = lst_data.get(i);
                        // Ids are compared as strings, so the id's text form must match the saved
                        // text exactly.
                        if (catID.equals(categoryModel.getId() + "")) {
                            categoryModel.setFollow(true);
                            arrData.add(categoryModel);
                            break;
                        }
                    }
                }

                // The second pass keeps the unfollowed categories in their original relative
                // order.
                ArrayList<CategoryModel> lstCate = new ArrayList<>();
                for (int i = 0; i < lst_data.size(); i++) {
                    CategoryModel categoryModel = lst_data.get(i);
                    boolean ck = checkContainData(categoryModel.getId() + "", arrData);
                    if (!ck) {
                        categoryModel.setFollow(false);
                        lstCate.add(categoryModel);
                    }
                }
                arrData.addAll(lstCate);
            } else {
                for (int i = 0; i < lst_data.size(); i++) {
                    CategoryModel categoryModel = lst_data.get(i);
                    categoryModel.setFollow(false);
                    arrData.add(categoryModel);
                }
            }
        }

        return arrData;
    }

    /**
     * Linear scan that stops at the first category whose id, as text, equals id.
     */
    public boolean checkContainData(String id, List<CategoryModel> lstCategorys) {
        boolean ck = false;
        for (int i = 0; i < lstCategorys.size(); i++) {
            CategoryModel categoryModel = lstCategorys.get(i);
            if (id.equals("" + categoryModel.getId())) {
                ck = true;
                break;
            }
        }
        return ck;
    }

    @OnClick(R.id.btnBack)
    public void onBackAction() {
        getBaseActivity().onBackPressed();
    }

    @Override
    public void onItemRemoveClick(int pos) {
        // pos indexes datas, so it has to match the adapter position in this same list.
        CategoryModel categoryModel = datas.get(pos);
        categoryModel.setFollow(false);
        saveData();
        // The event carries the new order, the type, 1 for a follow change and the toggled model.
        // It is posted even when saveData found nothing changed.
        EventBus.getDefault().post(new EditCategoryEvent(sortCategory, type, 1, categoryModel));
    }

    @Override
    public void onItemAddClick(int pos) {
        CategoryModel categoryModel = datas.get(pos);
        categoryModel.setFollow(true);
        saveData();
        EventBus.getDefault().post(new EditCategoryEvent(sortCategory, type, 1, categoryModel));
    }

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
            // saveData reads datas, so the new order shows up only if the adapter has reordered
            // this same list instance.
            saveData();
            if(!originSortCategory.equals(sortCategory)) {
                // Code 2 marks a drag and carries the start and end positions recorded by this
                // listener.
                EventBus.getDefault().post(new EditCategoryEvent(sortCategory, type, 2, moveStart, moveEnd));
            }
        }
    };

    /**
     * Builds followed ids in current display order with a trailing comma, for example "5,2,". The
     * presenter is called only when this differs from the last saved order.
     */
    public void saveData(){
        String categoryIds = "";
        for(int i = 0; i < datas.size(); i++){
            CategoryModel categoryModel = datas.get(i);
            if(categoryModel.isFollow()){
                categoryIds += categoryModel.getId() + ",";
            }
        }
        // If the rebuilt string equals the stored one, for example "5,2," both times, the
        // presenter is not called, but sortCategory is still assigned below.
        if(!sortCategory.equals(categoryIds)){
            mPresenter.updateSettingCategory(categoryIds, type);
        }
        sortCategory = categoryIds;
    }

    @Override
    public void updateDataSuccess(String mess, int error) {

    }
}
