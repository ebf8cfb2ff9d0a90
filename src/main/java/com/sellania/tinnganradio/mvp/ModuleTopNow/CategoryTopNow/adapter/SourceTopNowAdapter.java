/*
 * Binds each NewsModel in a list to a row showing a title, an HTML-rendered publish date, a views
 * count and an image. The caller supplies the layout id, and each view is set only if the layout
 * contains it, so one adapter can serve layouts that hold different subsets of these ids.
 */
package com.sellania.tinnganradio.mvp.ModuleTopNow.CategoryTopNow.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.sellania.kelib.caches.image.ImageLoader;
import com.sellania.kelib.component.customRecyclerView.BaseQuickAdapter;
import com.sellania.kelib.component.customRecyclerView.BaseViewHolder;
import com.sellania.kelib.utils.CommonUtils;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.model.NewsModel;

import java.util.List;

public class SourceTopNowAdapter extends BaseQuickAdapter<NewsModel, BaseViewHolder> {

    /**
     * Kept for ImageLoader, which needs it to load each row's image.
     */
    private Context context;

    public SourceTopNowAdapter(Context context, int layoutResId, List<NewsModel> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder holder, NewsModel item) {
        // Null entries are skipped without touching the row.
        if (item == null) {
            return;
        }

        //tvTitle
        if (holder.getView(R.id.tvTitle) != null) {
            holder.setText(R.id.tvTitle, item.getTitle());
        }

        //tvDate
        if (holder.getView(R.id.tvDate) != null) {
            // The date string is parsed as HTML, so its tags and entities are rendered rather than
            // shown literally.
            holder.setText(R.id.tvDate, Html.fromHtml(item.getDatePub()));
        }

        //tvViews
        if (holder.getView(R.id.tvViews) != null) {
            // The text is still filled with the formatted read count plus " views", but the view
            // stays hidden.
            holder.getView(R.id.tvViews).setVisibility(View.GONE);
            holder.setText(R.id.tvViews, CommonUtils.formatViews(item.getReads()) + " views");
        }

        //imvDot
        if (holder.getView(R.id.imvDot) != null) {
            holder.getView(R.id.imvDot).setVisibility(View.GONE);
        }

        //imvImage
        if (holder.getView(R.id.imvImage) != null) {
            ImageLoader.setImage(context, item.getImage169(), (ImageView) holder.getView(R.id.imvImage));
        }
    }
}
