/*
 * Binds draggable rows of news categories, each showing a name and a follow button whose icon
 * mirrors the model's follow flag. Tapping the button flips that flag on the model itself, swaps
 * the icon and reports the row position to the listener as an add or a remove.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.EditCategoryNews.adapter;

import android.content.Context;
import android.view.View;

import com.sellania.kelib.component.customRecyclerView.BaseItemDraggableAdapter;
import com.sellania.kelib.component.customRecyclerView.BaseViewHolder;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.interfaces.AbsInterface;
import com.sellania.tinnganradio.model.CategoryModel;

import java.util.List;

public class EditCategoryNewsAdapter extends BaseItemDraggableAdapter<CategoryModel, BaseViewHolder> {
    private Context context;
    /**
     * Must be non-null by the time a row is clicked, since the click handler calls it without a
     * check.
     */
    AbsInterface.OnItemSettingCategoryListener listener;

    public EditCategoryNewsAdapter(Context context, List<CategoryModel> data, AbsInterface.OnItemSettingCategoryListener listener) {
        super(R.layout.item_setting_category, data);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final CategoryModel model) {


        // A null model binds nothing and sets no click handler on the row.
        if (model != null) {
            if (model.isFollow()) {
                // The title is set only when the row has that view and the name is non-null.
                if (holder.getView(R.id.tvTitle) != null && model.getName() != null)
                    holder.setText(R.id.tvTitle, model.getName());
                holder.setImageResource(R.id.btnFollow, R.drawable.ic_source_follow);
            } else {
                if (holder.getView(R.id.tvTitle) != null && model.getName() != null)
                    holder.setText(R.id.tvTitle, model.getName());
                holder.setImageResource(R.id.btnFollow, R.drawable.ic_source_add);
            }

            holder.getView(R.id.btnFollow).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag is flipped before the branch, so a followed row ends up unfollowed
                    // and reports onItemRemoveClick, and the listener always sees the new state on
                    // the model.
                    model.setFollow(!model.isFollow());

                    if(model.isFollow()){
                        holder.setImageResource(R.id.btnFollow, R.drawable.ic_source_follow);
                        listener.onItemAddClick(holder.getAdapterPosition());
                    }else {
                        holder.setImageResource(R.id.btnFollow, R.drawable.ic_source_add);
                        listener.onItemRemoveClick(holder.getAdapterPosition());
                    }
                }
            });
        }
    }

}
