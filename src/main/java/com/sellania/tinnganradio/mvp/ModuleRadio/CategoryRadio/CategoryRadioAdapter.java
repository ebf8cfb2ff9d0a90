/*
 * Binds NewsModel items to radio list rows: title, uppercased source name, formatted time and a
 * square image. The title is highlighted when the item's ID matches the radio currently playing.
 * Row and more-button clicks go to an optional OnItemListener with the row's position read at
 * click time. Items with cid 444 hide their metadata views and show a spacer.
 */
package com.sellania.tinnganradio.mvp.ModuleRadio.CategoryRadio;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellania.kelib.caches.image.ImageLoader;
import com.sellania.kelib.component.customRecyclerView.BaseQuickAdapter;
import com.sellania.kelib.component.customRecyclerView.BaseViewHolder;
import com.sellania.kelib.utils.DateTimeUtils;
import com.sellania.tinnganradio.MvpApp;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.interfaces.AbsInterface;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.provider.AppStateProvider;
import com.sellania.tinnganradio.utils.DialogUtil;

public class CategoryRadioAdapter extends BaseQuickAdapter<NewsModel, BaseViewHolder> {

    /**
     * Both click handlers check this for null before calling it, so taps are ignored while it is
     * unset.
     */
    private AbsInterface.OnItemListener onItemListener;
    /**
     * Reassigned from the holder's view on every bind, so it reflects the row currently being
     * bound.
     */
    private Context context;

    @Override
    public int getItemViewType(int position) {
        // Position 4 always gets view type 1000 whatever its data; every other position keeps the
        // base adapter's type.
        if (position == 4) {
            return 1000;
        }
        return super.getItemViewType(position);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateDefViewHolder(parent, viewType);
    }

    /**
     * Passes 0 to the base adapter's constructor; being protected, this constructor is reachable
     * only from this package or subclasses.
     */
    protected CategoryRadioAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder holder, final NewsModel model) {
        context = holder.itemView.getContext();
        if (model != null) {
            if (holder.getView(R.id.tvTitle) != null && model.getTitle() != null) {
                holder.setText(R.id.tvTitle, model.getTitle());

                // The playing radio gets the header colour, and every other row is reset to the
                // night or day primary colour, which clears a highlight left on a recycled row.
                if (model.getID() == AppStateProvider.getInstance().getCurrentRadioPlayId()) {
                    ((TextView) holder.getView(R.id.tvTitle)).setTextColor(context.getResources().getColor(R.color.textColorHeader));

                } else {
                    TextView title;
                    title = holder.getView(R.id.tvTitle);
                    if (MvpApp.getInstance().isNightMode()) {
                        title.setTextColor(context.getResources().getColor(R.color.textColorPrimaryDark));
                    } else {
                        title.setTextColor(context.getResources().getColor(R.color.textColorPrimary));
                    }
                }
            }
            // Each view is checked for presence so layouts lacking it still bind; an empty source
            // name leaves whatever text the row already had.
            if (holder.getView(R.id.tvDate) != null && !TextUtils.isEmpty(model.getSourceName())) {
                holder.setText(R.id.tvDate, model.getSourceName().toUpperCase());
            }
            if (holder.getView(R.id.tvViews) != null) {
                // The timestamp is concatenated with an empty string to hand DateTimeUtils a
                // String, and is bound whenever the view exists.
                holder.setText(R.id.tvViews, DateTimeUtils.formatTime(model.getTimeStamp() + ""));
            }

            if (holder.getView(R.id.imvImage) != null && model.getImage() != null) {
                ImageLoader.setImageSquare(context, model.getImage(), (ImageView) holder.getView(R.id.imvImage));
            }
            // getAdapterPosition is read at click time rather than captured at bind, so it follows
            // inserts and removals and can be -1 once the row is detached.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemListener != null) {
                        onItemListener.onItemClick(holder.getAdapterPosition(), v);
                    }
                }
            });

            // These five views are looked up without null checks, so any layout bound here must
            // contain btnMore, tvDate, imvDot, tvViews and space.
            if (model.getCid() == 444) {
                holder.getView(R.id.btnMore).setVisibility(View.GONE);
                holder.getView(R.id.tvDate).setVisibility(View.GONE);
                holder.getView(R.id.imvDot).setVisibility(View.GONE);
                holder.getView(R.id.tvViews).setVisibility(View.GONE);
                holder.getView(R.id.space).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.btnMore).setVisibility(View.VISIBLE);
                holder.getView(R.id.tvDate).setVisibility(View.VISIBLE);
                holder.getView(R.id.imvDot).setVisibility(View.VISIBLE);
                holder.getView(R.id.tvViews).setVisibility(View.VISIBLE);
                holder.getView(R.id.space).setVisibility(View.GONE);
            }

            if (holder.getView(R.id.btnMore) != null) {
                holder.getView(R.id.btnMore).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemListener != null) {
                            onItemListener.onItemMoreClick(holder.getAdapterPosition());
                        }
                    }
                });
            }


            if (holder.getView(R.id.iv_source) != null) {
                // The icon variant follows night mode, and the dialog uses the base adapter's
                // mContext rather than the context field.
                if (!TextUtils.isEmpty(model.getUrlOrigin())) {
                    if(MvpApp.getInstance().isNightMode()){
                        holder.setImageResource(R.id.iv_source,R.drawable.ic_source_new_light);
                    }else {
                        holder.setImageResource(R.id.iv_source,R.drawable.ic_source_new);
                    }

                    holder.setVisible(R.id.iv_source, true);
                    holder.setOnClickListener(R.id.iv_source, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogUtil.DialogSource(mContext, model.getUrlOrigin());
                        }
                    });
                } else {
                    // Hiding explicitly matters because a recycled row may still show the icon
                    // from an earlier item.
                    holder.setVisible(R.id.iv_source, false);

                }

            }
        }
    }

}
