/*
 * Binds NewsModel rows in one of three styles chosen by itemType: 2 for video, 3 for radio, and
 * any other value for news. For each row, convert passes row taps and more-button taps to
 * OnItemListener with the adapter position, fills whichever title, date, category and image views
 * the layout has, adds a bottom margin only to the last row, and shows a source icon that opens a
 * dialog when the item has an origin URL. Views are looked up and null-checked one by one, so one
 * adapter can serve layouts that lack some of them.
 */
package com.sellania.tinnganradio.mvp.ModuleMore.ContentData.ChildContent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sellania.kelib.caches.image.ImageLoader;
import com.sellania.kelib.component.customRecyclerView.BaseQuickAdapter;
import com.sellania.kelib.component.customRecyclerView.BaseViewHolder;
import com.sellania.kelib.utils.ViewUtils;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.interfaces.AbsInterface;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.utils.DialogUtil;

import java.util.List;

public class ChildContentDataAdapter extends BaseQuickAdapter<NewsModel, BaseViewHolder> {
    private AbsInterface.OnItemListener onItemListener;
    private Context context;
    private int itemType;

    public ChildContentDataAdapter(Context context, int layoutResId, List<NewsModel> datas,
                                   AbsInterface.OnItemListener onNewsListener, int itemType) {
        super(layoutResId, datas);
        this.context = context;
        this.onItemListener = onNewsListener;
        this.itemType = itemType;
    }

    @Override
    protected void convert(BaseViewHolder holder, final NewsModel item) {
        // A null item returns early and leaves the recycled row with whatever content and
        // listeners it had before.
        if (item == null) {
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not when the row is bound, so it
                // stays correct after rows are inserted or removed; RecyclerView can report
                // NO_POSITION while a row is being removed.
                onItemListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
        if (holder.getView(R.id.btnMore) != null) {
            holder.getView(R.id.btnMore).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemListener.onItemMoreClick(holder.getAdapterPosition());
                }
            });
        }
        // Item type: 2 = video, 3 = radio, otherwise news
        if (itemType == 2) {
            // Video rows use getImage, while the radio and news branches use getImage169.
            if (holder.getView(R.id.imvImage) != null && item.getImage() != null) {
                ImageLoader.setImage(context, item.getImage(), (ImageView) holder.getView(R.id.imvImage));
            }
            if (holder.getView(R.id.tvTitle) != null && item.getTitle() != null) {
                holder.setText(R.id.tvTitle, item.getTitle());
            }
            if (holder.getView(R.id.tvCategory) != null && item.getCategory() != null) {
                holder.setText(R.id.tvCategory, item.getCategory().toUpperCase());
            }
            if (holder.getView(R.id.tvDate) != null) {
                holder.setVisible(R.id.tvDate, false);
            }
            if (holder.getView(R.id.imvDot) != null) {
                holder.setVisible(R.id.imvDot, false);
            }
            // layout_content is cast and used without a null check, so any layout used with
            // itemType 2 must contain it.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.getView(R.id.layout_content).getLayoutParams();
            // Gives the content a 16:9 box based on screen width minus 16dp. On a 1080px-wide
            // screen at density 3, this is (1080 - 48) * 9 / 16 = 580 after integer division.
            params.height = ((ViewUtils.getScreenWidth(context) - ViewUtils.dpToPx(16)) * 9) / 16;
            holder.getView(R.id.layout_content).setLayoutParams(params);
        } else if (itemType == 3) {
            if (holder.getView(R.id.tvTitle) != null && item.getTitle() != null) {
                holder.setText(R.id.tvTitle, item.getTitle());
            }
            if (holder.getView(R.id.tvDate) != null && item.getSourceName() != null) {
                // Radio rows show the source name in tvDate, while news rows use tvDate for the
                // uppercased category.
                holder.setText(R.id.tvDate, item.getSourceName());
            }
            if (holder.getView(R.id.tvViews) != null ) {
                holder.setVisible(R.id.tvViews, false);
            }
            if (holder.getView(R.id.imvDot) != null) {
                holder.setVisible(R.id.imvDot, false);
            }
            if (holder.getView(R.id.imvImage) != null && item.getImage169() != null) {
                ImageLoader.setImage(context, item.getImage169(), (ImageView) holder.getView(R.id.imvImage));
            }
        } else {
            if (holder.getView(R.id.tvTitle) != null && item.getTitle() != null) {
                holder.setText(R.id.tvTitle, item.getTitle());
            }
            if (holder.getView(R.id.tvDate) != null && item.getCategory() != null) {
                holder.setText(R.id.tvDate, item.getCategory().toUpperCase());
            }
            if (holder.getView(R.id.tvViews) != null) {
                holder.setVisible(R.id.tvViews, false);
            }
            if (holder.getView(R.id.imvDot) != null) {
                holder.setVisible(R.id.imvDot, false);
            }
            if (holder.getView(R.id.imvImage) != null && item.getImage169() != null) {
                ImageLoader.setImage(context, item.getImage169(), (ImageView) holder.getView(R.id.imvImage));
            }
        }
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Only the last row gets the padding_news bottom margin. Other rows are reset to 0 because
        // a recycled view that was once last would otherwise keep the margin. With 5 items, only
        // position 4 gets it. setLayoutParams is called only when the margin actually changes.
        if (holder.getAdapterPosition() == getData().size() - 1) {
            params.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.padding_news);
            holder.itemView.setLayoutParams(params);
        } else if (params.bottomMargin != 0) {
            params.bottomMargin = 0;
            holder.itemView.setLayoutParams(params);
        }

        // The icon is hidden when the origin URL is null or empty, so no tap leads to an empty
        // source dialog.
        if (holder.getView(R.id.iv_source) != null && !TextUtils.isEmpty(item.getUrlOrigin())) {
            holder.setVisible(R.id.iv_source, true);
            holder.setOnClickListener(R.id.iv_source, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogUtil.DialogSource(mContext, item.getUrlOrigin());
                }
            });
        } else {
            holder.setVisible(R.id.iv_source, false);
        }
    }

}
