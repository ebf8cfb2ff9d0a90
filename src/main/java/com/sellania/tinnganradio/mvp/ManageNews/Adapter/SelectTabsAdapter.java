/*
 * Renders each category in the selection list as a "#name" label whose text and background colours
 * show whether the category is followed. Row views are inflated once and reused, with their
 * TextView cached in a ViewHolder stored as the view's tag, so scrolling repeats no findViewById.
 * Items come from the list passed to the constructor, and a changed follow flag shows after
 * notifyDataSetChanged.
 */
package com.sellania.tinnganradio.mvp.ManageNews.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.model.CategoryModel;

import java.util.List;

public class SelectTabsAdapter extends ArrayAdapter<CategoryModel> {
    Context mContext;

    public SelectTabsAdapter(Context context, int resource, List<CategoryModel> objects) {
        super(context, resource, objects);
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectTabsAdapter.ViewHolder viewHolder = null;
        // A null convertView means there is no recycled row, so one is inflated and given a new
        // holder; otherwise the holder is read back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_select_categories, parent, false);
            viewHolder = new SelectTabsAdapter.ViewHolder();
            viewHolder.tvCategory = (TextView) convertView.findViewById(R.id.tvCategory);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SelectTabsAdapter.ViewHolder) convertView.getTag();
        }
        if (viewHolder != null) {
            boolean isFollow = getItem(position).isFollow();
            // Both colour choices key off the same follow flag, e.g. a followed item gets
            // text_category_selected on color_background_cate_selected.
            int txCate = isFollow ? R.color.text_category_selected : R.color.text_category_unselected;
            int backgroundCate = isFollow ? R.color.color_background_cate_selected : R.color.color_background_cate_unselected;
            viewHolder.tvCategory.setText("#" + getItem(position).getName());
            viewHolder.tvCategory.setTextColor(mContext.getResources().getColor(txCate));
            viewHolder.tvCategory.setBackgroundColor(mContext.getResources().getColor(backgroundCate));
        }

        return convertView;
    }

    /**
     * Holds the row's TextView so the lookup happens only when the row is first inflated.
     */
    public static class ViewHolder {
        public TextView tvCategory;
    }
}
