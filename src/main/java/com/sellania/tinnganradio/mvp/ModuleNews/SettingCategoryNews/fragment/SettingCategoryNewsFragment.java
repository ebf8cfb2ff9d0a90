/*
 * Lets the user choose and order the categories they follow for news, video or radio. A
 * comma-separated id string from the arguments is matched against the app's category list to split
 * it into followed and other categories. updateData flattens those two lists into the sectioned
 * rows the adapter shows. Dragging reorders followed categories and swiping unfollows one. Each
 * change rebuilds the id string in saveData, which asks the presenter to persist it only when it
 * differs from the last saved one; success is then posted on the event bus.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.SettingCategoryNews.fragment;

import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellania.kelib.component.customRecyclerView.callback.ItemDragAndSwipeCallback;
import com.sellania.kelib.component.customRecyclerView.listener.OnItemDragListener;
import com.sellania.kelib.component.customRecyclerView.listener.OnItemSwipeListener;
import com.sellania.kelib.utils.AppLogger;
import com.sellania.tinnganradio.MvpApp;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment;
import com.sellania.tinnganradio.event.SettingCategoryEvent;
import com.sellania.tinnganradio.interfaces.AbsInterface;
import com.sellania.tinnganradio.model.CategoryModel;
import com.sellania.tinnganradio.model.CategorySectionModel;
import com.sellania.tinnganradio.mvp.ModuleNews.SettingCategoryNews.adapter.SettingCategoryNewsAdapter;
import com.sellania.tinnganradio.mvp.ModuleNews.SettingCategoryNews.presenter.ISettingCategoryNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.SettingCategoryNews.view.ISettingCategoryNewsView;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SettingCategoryNewsFragment extends BaseFragment implements AbsInterface.OnItemSettingCategoryListener, ISettingCategoryNewsView {
    @Inject
    ISettingCategoryNewsPresenter<ISettingCategoryNewsView> mPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDone)
    TextView btnDone;
    @BindView(R.id.btnEdit)
    ImageView btnEdit;

    ArrayList<CategorySectionModel> datas = new ArrayList<>();
    ArrayList<CategoryModel> categoryList = new ArrayList<>();
    ArrayList<CategoryModel> myCategory = new ArrayList<>();
    ArrayList<CategoryModel> otherCategory = new ArrayList<>();

    SettingCategoryNewsAdapter adapter;

    boolean isEdit = false;

    String sortCategory;
    String originSortCategory;

    LinearLayoutManager layoutManager;

    int moveStart, moveEnd;

    int type; // 1: news, 2: video, 3: radio

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting_category, container, false);

        // Injection must come before onAttach below, or mPresenter is still null.
        getActivityComponent().inject(this);

        setUnBinder(ButterKnife.bind(this, view));
        // Binding must come before setUp, which uses the bound views, and setUp must come before
        // loadData, which notifies the adapter created there.
        setUp(view);
        mPresenter.onAttach(this);

        // Assumes arguments were supplied; a missing sort key gives "", which parseData treats as
        // following nothing.
        sortCategory = getArguments().getString("KEY_SORT_CATEGORY", "");
        type = getArguments().getInt("KEY_SORT_CATEGORY_TYPE", 1);
        // Baseline for saveData. Each persisted save replaces it, so later saves compare against
        // the last saved string.
        originSortCategory = sortCategory;

        loadData();

        return view;
    }

    @Override
    protected void setUp(View view) {

        tvTitle.setText(R.string.title_setting_category);
        // Clears edit flags left on rows from an earlier view of this fragment; on first creation
        // the list is still empty.
        for (int i = 0; i < datas.size(); i++) {
            CategorySectionModel p = datas.get(i);
            if (p.getCategoryModel() != null) {
                p.getCategoryModel().setEdit(false);
            }
        }

        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getBaseActivity());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new SettingCategoryNewsAdapter(getBaseActivity(), datas, this);
        adapter.setEnableLoadMore(false);
        adapter.openLoadAnimation(1);

        recyclerView.setAdapter(adapter);

        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        adapter.enableDragItem(itemTouchHelper, R.id.btnMoveList, true);
        adapter.setOnItemDragListener(onItemDragListener);

        adapter.enableSwipeItem();
        adapter.setOnItemSwipeListener(onItemSwipeListener);

    }

    OnItemDragListener onItemDragListener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            // Adapter positions include the leading header row, so subtracting one gives the
            // myCategory index: adapter position 3 is myCategory index 2.
            moveStart = pos - 1;
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            moveEnd = pos - 1;
            // Applies the drag to myCategory as remove-then-insert, then saves the new order. For
            // example, start 0 and end 2 turn [A,B,C] into [B,C,A].
            CategoryModel model = myCategory.get(moveStart);

            myCategory.remove(moveStart);
            myCategory.add(moveEnd, model);

            saveData();

        }
    };

    OnItemSwipeListener onItemSwipeListener = new OnItemSwipeListener() {
        @Override
        public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {

        }

        @Override
        public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {

        }

        @Override
        public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
            try {
                // Uses the same one-row header offset as dragging; a position outside myCategory
                // throws before anything changes and is only logged.
                CategoryModel model = myCategory.get(pos-1);
                model.setEdit(false);
                model.setFollow(false);
                myCategory.remove(model);
                // The unfollowed category goes to the end of the other section, and the rows are
                // rebuilt before the adapter is notified.
                otherCategory.add(model);

                updateData();

                adapter.notifyDataSetChanged();

                saveData();
            } catch (IndexOutOfBoundsException e) {
                AppLogger.e(TAG, e);
            }
        }

        @Override
        public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {

        }
    };

    /**
     * Rebuilds myCategory and otherCategory from scratch. Ids are taken in sortCategory order, and
     * each is matched to the first category with that id; ids with no matching category are
     * skipped. Every unmatched category becomes unfollowed, in its original order. For example,
     * "7,3," with categories 3, 5 and 7 gives followed 7, 3 and other 5.
     */
    private ArrayList<CategorySectionModel> parseData(ArrayList<CategoryModel> categories) {
        myCategory.clear();
        otherCategory.clear();
        datas.clear();

        if (TextUtils.isEmpty(sortCategory)) {
            for (int i = 0; i < categories.size(); i++) {
                CategoryModel categoryModel = categories.get(i);
                categoryModel.setFollow(false);
                otherCategory.add(categoryModel);
            }
        } else {
            String[] types = sortCategory.split(",");
            // split drops trailing empty strings, so a string of only commas such as "," yields no
            // ids and takes the branch that follows every category.
            if (types.length > 0) {
                for (int i = 0; i < types.length; i++) {
                    String sort = types[i];
                    for (int j = 0; j < categories.size(); j++) {
                        CategoryModel model = categories.get(j);
                        if (sort.equals(model.getId()+"")) {
                            myCategory.add(model);
                            model.setFollow(true);
                            break;
                        }
                    }
                }

                for (int i = 0; i < categories.size(); i++) {
                    CategoryModel model = categories.get(i);
                    if (!checkContainArrayList(myCategory, model)) {
                        otherCategory.add(model);
                        model.setFollow(false);
                    }
                }
            } else {
                for (int i = 0; i < categories.size(); i++) {
                    CategoryModel model = categories.get(i);
                    myCategory.add(model);
                    model.setFollow(true);
                }
            }
        }

        updateData();
        return datas;
    }

    /**
     * Flattens the two lists into rows. The my-category header is always added, even when nothing
     * is followed, while the other-category header appears only when otherCategory is non-empty.
     * Category rows are new wrappers each time, so callers notify the adapter afterwards.
     */
    private void updateData() {
        datas.clear();

        CategorySectionModel headerModel = new CategorySectionModel(true, getString(R.string.header_my_category).toUpperCase());
        datas.add(headerModel);
        for (int i = 0; i < myCategory.size(); i++) {
            CategorySectionModel mm = new CategorySectionModel(myCategory.get(i));
            datas.add(mm);
        }

        if (otherCategory.size() > 0) {
            CategorySectionModel headerOtherModel = new CategorySectionModel(true, getString(R.string.header_other_category).toUpperCase());
            datas.add(headerOtherModel);
        }
        for (int i = 0; i < otherCategory.size(); i++) {
            CategorySectionModel mm = new CategorySectionModel(otherCategory.get(i));
            datas.add(mm);
        }
    }

    /**
     * Linear search that matches by id rather than by object identity.
     */
    private boolean checkContainArrayList(ArrayList<CategoryModel> handleCategory, CategoryModel checkModel) {
        for (int i = 0; i < handleCategory.size(); i++) {
            if (handleCategory.get(i).getId() == checkModel.getId()) {
                return true;
            }
        }
        return false;
    }

    @OnClick(R.id.btnBack)
    public void onBackAction() {
        getBaseActivity().onBackPressed();
    }

    @OnClick(R.id.tvDone)
    public void onDoneCategoryAction() {
        // Leaves edit mode: swaps Done back to Edit, clears edit flags on followed categories,
        // refreshes the list and saves any change in order.
        isEdit = false;
        btnEdit.setVisibility(View.VISIBLE);
        btnDone.setVisibility(View.GONE);

        for (int i = 0; i < myCategory.size(); i++) {
            CategoryModel categoryModel = myCategory.get(i);
            categoryModel.setEdit(false);
        }

        updateData();
        adapter.notifyDataSetChanged();

        saveData();
    }

    @OnClick(R.id.btnEdit)
    public void onEditCategoryAction() {
        // Enters edit mode by showing Done instead of Edit and flagging every followed category as
        // edited before redrawing.
        isEdit = true;
        btnEdit.setVisibility(View.GONE);
        btnDone.setVisibility(View.VISIBLE);

        for (int i = 0; i < myCategory.size(); i++) {
            CategoryModel categoryModel = myCategory.get(i);
            categoryModel.setEdit(true);
        }

        updateData();

        adapter.notifyDataSetChanged();
    }

    public void loadData() {
        // Only the news list is checked for null. type picks the news, video or radio list, and
        // any other value leaves categoryList unchanged; on first load that is the empty list, so
        // only the my-category header shows.
        if (((MvpApp) getBaseActivity().getApplication()).getNewsCategoryList() != null) {

            if (type == 1){
                categoryList = ((MvpApp) getBaseActivity().getApplication()).getNewsCategoryList();
            }else if(type == 2){
                categoryList = ((MvpApp) getBaseActivity().getApplication()).getVideoCategoryList();
            }else if(type == 3){
                categoryList = ((MvpApp) getBaseActivity().getApplication()).getRadioCategoryList();
            }

            parseData(categoryList);
            adapter.notifyDataSetChanged();
        }
    }

    public void saveData() {
        // Builds the ids in display order, each followed by a comma: ids 5 and 2 give "5,2,", and
        // an empty followed list gives "". An incoming string written without the trailing comma
        // therefore differs from the rebuilt one even when the order is the same.
        String sort = "";
        for (int i = 0; i < myCategory.size(); i++) {
            sort += myCategory.get(i).getId() + ",";
        }
        sortCategory = sort;

        // Sends a request only on a real change and then moves the baseline, so saving an
        // unchanged order sends nothing.
        if (!originSortCategory.equals(sortCategory)) {
            mPresenter.updateSettingCategory(sortCategory, type);
            originSortCategory = sortCategory;
        }
    }

    @Override
    public void onItemAddClick(int pos) {

    }

    @Override
    public void onItemRemoveClick(int pos) {

    }

    @Override
    public void updateDataSuccess(String sort, int type) {
        // Posts the saved order and its list type so event subscribers receive them.
        EventBus.getDefault().post(new SettingCategoryEvent(sort, type));
    }

    @Override
    public void paddingView(boolean isAdd) {
        // When isAdd is true, reserves bottom padding equal to the bottom bar height; otherwise it
        // removes bottom padding. The other sides keep their values.
        if (isAdd) {
            recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(),
                    recyclerView.getPaddingRight(), getResources().getDimensionPixelOffset(R.dimen.bottom_bar_height));
        } else {
            recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(),
                    recyclerView.getPaddingRight(), 0);
        }
    }
}
