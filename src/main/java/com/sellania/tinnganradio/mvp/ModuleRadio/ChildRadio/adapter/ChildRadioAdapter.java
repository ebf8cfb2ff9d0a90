/*
 * Binds NewsModel rows into a list in which adapter position 4 gets its own view type, whose
 * holder has an ad banner layout inflated into it when created and filled by AdsHelper when bound.
 * Each bind sets the title colour, source name, formatted timestamp and image, and switches rows
 * with cid 444 to a reduced layout. A title is highlighted when the item's ID matches the
 * currently playing radio ID. Row and more-button clicks report the holder's current adapter
 * position to the OnItemListener, and the source icon opens a dialog for the item's origin URL.
 */
package com.sellania.tinnganradio.mvp.ModuleRadio.ChildRadio.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welromex.adslib.AdsHelper;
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

import java.util.List;

public class ChildRadioAdapter extends BaseQuickAdapter<NewsModel, BaseViewHolder> {
    private Context context;
    private AbsInterface.OnItemListener onItemListener;
    private AdsHelper adsHelper;
    /**
     * Holds the most recently inflated banner; it is replaced each time an ad-type holder is
     * created.
     */
    private View adsFirebase;
    /**
     * layoutResId is used for every row, including the ad row, which gets the banner added on top
     * of it.
     */
    public ChildRadioAdapter(Context context, int layoutResId, List<NewsModel> data, AbsInterface.OnItemListener onItemListener) {
        super(layoutResId, data);
        this.context = context;
        this.onItemListener = onItemListener;
    }

    /**
     * Until this is set, the ad row is bound without calling showAd.
     */
    public void setAdsHelper(AdsHelper adsHelper) { this.adsHelper = adsHelper; }

    @Override
    public int getItemViewType(int position) {
        // The fifth row hosts the ad banner
        if (position == 4) {
            // This value must match the check in onCreateDefViewHolder, or the banner is never
            // inflated.
            return 1000;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The normal row layout is built first, and the banner is then inserted at child index 0
        // so it comes before the row's own content.
        BaseViewHolder baseViewHolder = super.onCreateDefViewHolder(parent, viewType);
        if (viewType == 1000) {
            if (baseViewHolder != null && baseViewHolder.itemView != null) {
                if (baseViewHolder.itemView instanceof ViewGroup) {
                    // If inflation or insertion throws, the exception is swallowed and the row is
                    // shown without a banner.
                    try {
                        // Inflated with no parent and attach set to false, then attached manually
                        // with addView.
                        adsFirebase = LayoutInflater.from(context).inflate(R.layout.holder_ads_banner, null, false);
                        ((ViewGroup) baseViewHolder.itemView).addView(adsFirebase, 0);
                    } catch (Exception e) {

                    }
                }
            }
        }
        return baseViewHolder;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final NewsModel model) {
        if (model != null) {

            // Checked against the holder's live adapter position, which matches the position
            // getItemViewType gave the ad type.
            if (holder.getAdapterPosition() == 4 && adsHelper != null) {
                adsHelper.showAd((ViewGroup) holder.getView(R.id.layout_ads));
            }

            if (holder.getView(R.id.tvTitle) != null && model.getTitle() != null) {
                holder.setText(R.id.tvTitle, model.getTitle());
                // The else branch has to reset the colour, because a recycled holder could
                // otherwise keep the highlight from a previously playing item.
                if (model.getID() == AppStateProvider.getInstance().getCurrentRadioPlayId()) {
                    ((TextView)holder.getView(R.id.tvTitle)).setTextColor(context.getResources().getColor(R.color.textColorHeader));
                } else {
                    TextView title = holder.getView(R.id.tvTitle);
                    if (MvpApp.getInstance().isNightMode()){
                        title.setTextColor(context.getResources().getColor(R.color.textColorPrimaryDark));
                    } else {
                        title.setTextColor(context.getResources().getColor(R.color.textColorPrimary));
                    }
                }
            }
            // tvDate receives the upper-cased source name; when the name is empty, the view is
            // left as it was.
            if (holder.getView(R.id.tvDate) != null && !TextUtils.isEmpty(model.getSourceName())) {
                holder.setText(R.id.tvDate, model.getSourceName().toUpperCase());
            }
            if (holder.getView(R.id.tvViews) != null) {
                // The numeric timestamp is turned into a string by concatenation with "" before it
                // is passed to formatTime.
                holder.setText(R.id.tvViews, DateTimeUtils.formatTime("" + model.getTimeStamp()));
            }
            if (holder.getView(R.id.imvImage) != null && model.getImage() != null) {
                ImageLoader.setImageSquare(context, model.getImage(), (ImageView) holder.getView(R.id.imvImage));
            }
            // The position is read at click time rather than captured at bind time, so it still
            // reflects the row's current place if rows have moved.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemListener.onItemClick(holder.getAdapterPosition(), v);
                }
            });
            // Story items (category 444) hide the source, time and more button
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
                        onItemListener.onItemMoreClick(holder.getAdapterPosition());
                    }
                });
            }
            // The icon shows only when the item has an origin URL, using the light drawable in
            // night mode and the normal one otherwise.
            if (holder.getView(R.id.iv_source) != null) {
                if (!TextUtils.isEmpty(model.getUrlOrigin())) {
                    if (MvpApp.getInstance().isNightMode()){
                        holder.setImageResource(R.id.iv_source, R.drawable.ic_source_new_light);
                    } else {
                        holder.setImageResource(R.id.iv_source, R.drawable.ic_source_new);
                    }
                    holder.setVisible(R.id.iv_source, true);
                    holder.setOnClickListener(R.id.iv_source, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Uses the base adapter's inherited mContext, not the context passed
                            // to the constructor.
                            DialogUtil.DialogSource(mContext, model.getUrlOrigin());
                        }
                    });
                } else {
                    holder.setVisible(R.id.iv_source, false);
                }
            }
        }
    }
}
