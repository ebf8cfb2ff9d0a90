/*
 * Binds CategoryModel items in a draggable list, showing each category's name and setting a switch
 * from its follow flag.
 */
package com.sellania.tinnganradio.mvp.ModuleTopNow.HomeTopNow.adapter;

import androidx.appcompat.widget.SwitchCompat;

import com.sellania.kelib.component.customRecyclerView.BaseItemDraggableAdapter;
import com.sellania.kelib.component.customRecyclerView.BaseViewHolder;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.model.CategoryModel;

public class MenuTopNowAdapter extends BaseItemDraggableAdapter<CategoryModel, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder holder, CategoryModel model) {
        if (model != null) {
            if (holder.getView(R.id.tvTitle) != null) {
                holder.setText(R.id.tvTitle, model.getName());
            }
            // The switch only reflects isFollow. No change listener is attached here, so toggling
            // it does not update the model in this adapter.
            SwitchCompat sw = holder.getView(R.id.swOnOff);
            if (sw != null){
                sw.setChecked(model.isFollow());
            }
        }
    }

    protected MenuTopNowAdapter() {
        super(null);
    }
}
