/*
 * Binds DiscoverModel items into list rows by loading each item's thumbnail into the row's image
 * view through ImageLoader. The caller chooses the row layout, and the stored Context is passed to
 * the image loader.
 */
package com.sellania.tinnganradio.mvp.ModuleDiscover.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.sellania.kelib.caches.image.ImageLoader;
import com.sellania.kelib.component.customRecyclerView.BaseQuickAdapter;
import com.sellania.kelib.component.customRecyclerView.BaseViewHolder;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.model.DiscoverModel;

import java.util.List;

public class DiscoverAdapter extends BaseQuickAdapter<DiscoverModel, BaseViewHolder> {
    private Context context;

    public DiscoverAdapter(Context context, int layoutResId, List<DiscoverModel> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscoverModel item) {
        if (item != null) {
            if (helper.getView(R.id.imvImage) != null) {
                ImageLoader.setImage(context, item.getThumb(), ((ImageView) helper.getView(R.id.imvImage)));
            }
        }
    }
}
