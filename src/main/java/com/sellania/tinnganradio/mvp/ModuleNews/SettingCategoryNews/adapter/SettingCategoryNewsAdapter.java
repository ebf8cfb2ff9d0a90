/*
 * Shows a sectioned, draggable settings list made of section headers, followed categories and
 * unfollowed categories. Each row's kind is computed from its model and used to inflate one of
 * three layouts, or an empty one. convert then fills the title and sets the on/off switch to match
 * the follow flag. The constructor also stores a context and an item listener.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.SettingCategoryNews.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;

import com.sellania.kelib.component.customRecyclerView.BaseItemDraggableAdapter;
import com.sellania.kelib.component.customRecyclerView.BaseViewHolder;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.interfaces.AbsInterface;
import com.sellania.tinnganradio.model.CategorySectionModel;

import java.util.List;

public class SettingCategoryNewsAdapter extends BaseItemDraggableAdapter<CategorySectionModel, BaseViewHolder> {
    private Context context;

    AbsInterface.OnItemSettingCategoryListener listener;

    public SettingCategoryNewsAdapter( Context context, List<CategorySectionModel> data,
                                      AbsInterface.OnItemSettingCategoryListener listener) {
        super(data);
        this.context = context;

        this.listener = listener;
    }

    @Override
    public int getDefItemViewType(int position) {
        // View type codes are 1 for a header, 2 for a followed category and 3 for an unfollowed
        // one; the header check comes first, so a header model is type 1 whatever category it
        // holds.
        CategorySectionModel model = mData.get(position);
        if (model.isHeader()){
            return 1;
        }else if (model.getCategoryModel() != null){
            if (model.getCategoryModel().isFollow()){
                return 2;
            }else{
                return 3;
            }
        }
        // A row that is neither a header nor holds a category gets 0, which onCreateDefViewHolder
        // maps to the empty layout.
        return 0;
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType){
            case 1:
                //header
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_setting_header, null);
                return new BaseViewHolder(view);
            case 2:
                //followed category
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_setting_category, null);
                return new BaseViewHolder(view);
            case 3:
                //category to add
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_setting_category_add, null);
                return new BaseViewHolder(view);
        }
        // Reached for type 0 or any code other than 1 to 3, so every row still gets a holder.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty, null);
        return new BaseViewHolder(view);
    }

    @Override
    protected void convert(final BaseViewHolder holder, CategorySectionModel model) {
        if (model.isHeader()){
            // The title is set only when the layout has a tvTitle view and there is text, so
            // layouts without it are left alone.
            if (holder.getView(R.id.tvTitle) != null && model.getHeader() != null) {
                holder.setText(R.id.tvTitle, model.getHeader());
            }
        }else if (model.getCategoryModel()!= null){
            if (model.getCategoryModel().isFollow()){
                if (holder.getView(R.id.tvTitle) != null && model.getCategoryModel().getName()!= null) {
                    holder.setText(R.id.tvTitle, model.getCategoryModel().getName());
                }
                // The switch mirrors the follow flag: checked for followed rows, unchecked in the
                // branch below.
                holder.setChecked(R.id.swOnOff, true);
            }else{
                if (holder.getView(R.id.tvTitle) != null && model.getCategoryModel().getName() != null) {
                    holder.setText(R.id.tvTitle, model.getCategoryModel().getName());
                }
                holder.setChecked(R.id.swOnOff, false);
            }
            holder.getView(R.id.swOnOff).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isSwitch = holder.getView(R.id.swOnOff) instanceof SwitchCompat;
                }
            });
        }
    }
}
