/*
 * Binds one NewsModel to a list row: title, upper-cased source name, formatted timestamp, square
 * image and a source icon. Every view is set only if the row layout contains its id, so layouts
 * lacking some of them still bind. Row and more-button clicks are reported to the OnItemListener
 * by position; the source icon opens a dialog for the origin URL.
 */
package com.sellania.tinnganradio.mvp.ModuleRadio.StoryDetailRadio.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.sellania.kelib.caches.image.ImageLoader;
import com.sellania.kelib.component.customRecyclerView.BaseQuickAdapter;
import com.sellania.kelib.component.customRecyclerView.BaseViewHolder;
import com.sellania.kelib.utils.DateTimeUtils;
import com.sellania.tinnganradio.MvpApp;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.interfaces.AbsInterface;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.utils.DialogUtil;

import java.util.List;

public class StoryDetailRadioAdapter extends BaseQuickAdapter<NewsModel, BaseViewHolder> {
    private Context context;
    private AbsInterface.OnItemListener onItemListener;

    public StoryDetailRadioAdapter(Context context, int layoutResId, List<NewsModel> data, AbsInterface.OnItemListener onItemListener) {
        super(layoutResId, data);
        this.context = context;
        this.onItemListener = onItemListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, final NewsModel model) {
        // A null model leaves the row untouched, listeners included.
        if (model != null) {
            if (holder.getView(R.id.tvTitle) != null && model.getTitle() != null) {
                holder.setText(R.id.tvTitle, model.getTitle());
            }
            // The source name goes into the tvDate view; an empty name leaves that text as it was.
            if (holder.getView(R.id.tvDate) != null && !TextUtils.isEmpty(model.getSourceName())) {
                holder.setText(R.id.tvDate, model.getSourceName().toUpperCase());
            }
            if (holder.getView(R.id.tvViews) != null) {
                // The timestamp is turned into a string before formatting, e.g. 1500 becomes
                // "1500".
                holder.setText(R.id.tvViews, DateTimeUtils.formatTime("" + model.getTimeStamp()));
            }
            if (holder.getView(R.id.imvImage) != null && model.getImage() != null) {
                ImageLoader.setImageSquare(context, model.getImage(), (ImageView) holder.getView(R.id.imvImage));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Position is read at click time, not at bind, so it follows moves of the row;
                    // it can be RecyclerView.NO_POSITION once the row is removed.
                    onItemListener.onItemClick(holder.getAdapterPosition(), view);
                }
            });
            if (holder.getView(R.id.btnMore) != null) {
                holder.getView(R.id.btnMore).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemListener.onItemMoreClick(holder.getAdapterPosition());
                    }
                });
            }
            if (holder.getView(R.id.iv_source)!=null) {
                // Visibility is set both ways because rows are reused; a null or empty URL hides
                // the icon.
                if (TextUtils.isEmpty(model.getUrlOrigin())) {
                    holder.setVisible(R.id.iv_source, false);
                } else {
                    holder.setVisible(R.id.iv_source, true);
                    // Night mode picks the light icon variant.
                    if (MvpApp.getInstance().isNightMode()) {
                        holder.setImageResource(R.id.iv_source, R.drawable.ic_source_new_light);
                    } else {
                        holder.setImageResource(R.id.iv_source, R.drawable.ic_source_new);
                    }
                    holder.setOnClickListener(R.id.iv_source, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The URL is the one captured when this row was bound.
                            DialogUtil.DialogSource(mContext, model.getUrlOrigin());
                        }
                    });
                }
            }
        }
    }


}
