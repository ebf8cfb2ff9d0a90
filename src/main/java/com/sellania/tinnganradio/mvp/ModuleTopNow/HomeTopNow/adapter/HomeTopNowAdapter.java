/*
 * Binds each TopNowModel into one card made of a header, a lead story taken from the first news
 * item, and up to five smaller rows for items 1 to 5. The header is the upper-cased category name
 * as text. When both an icon and a color are set, it is instead an empty colored bar with a logo.
 * Rows 1 and 2 show whenever their item exists. Rows 3 to 5 are bound but kept hidden until a tap
 * on btnMore reveals them along with the view-all link. Every tap goes to the OnTopNowListener,
 * either with the tapped NewsModel or with the card's adapter position.
 */
package com.sellania.tinnganradio.mvp.ModuleTopNow.HomeTopNow.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.sellania.kelib.caches.image.ImageLoader;
import com.sellania.kelib.component.customRecyclerView.BaseQuickAdapter;
import com.sellania.kelib.component.customRecyclerView.BaseViewHolder;
import com.sellania.kelib.utils.AppLogger;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.interfaces.AbsInterface;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.model.TopNowModel;

import java.util.List;

/**
 * Only indices 0 to 5 of each model's data list are ever displayed, so a seventh entry and beyond
 * are ignored.
 */
public class HomeTopNowAdapter extends BaseQuickAdapter<TopNowModel, BaseViewHolder> {

    /**
     * Used by ImageLoader and to read the app-name fallback for the header.
     */
    private Context context;
    /**
     * Receives every click from the card and is called without a null check, so a listener must be
     * supplied.
     */
    private AbsInterface.OnTopNowListener callback;

    /**
     * The layout must hold every id looked up in convert. Several of them, such as the
     * layout_content and line views, btnMore, layout_view_all, tvHeader, imvImage and tvTitle, are
     * used without a null check.
     */
    public HomeTopNowAdapter(Context co, int layoutResId, List<TopNowModel> data, AbsInterface.OnTopNowListener listener) {
        super(layoutResId, data);
        this.context = co;
        this.callback = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, TopNowModel model) {
        // Any exception while binding, such as a NullPointerException from a null data list, is
        // caught and logged below. The remaining steps for this row are then skipped, so the row
        // can be left partly bound.
        try {
                if (model != null) {
                    // Text mode is chosen when either the icon or the color is missing. For
                    // example, an icon with an empty color still shows the category name, and only
                    // both set gives the colored bar.
                    if (TextUtils.isEmpty(model.getIcon()) || TextUtils.isEmpty(model.getColor())) {
                        if (holder.getView(R.id.tvHeader) != null) {
                            // Falls back to the app name only when the category name is null, so
                            // an empty name is shown as empty text.
                            holder.setText(R.id.tvHeader, model.getCategoryName() != null ? model.getCategoryName().toUpperCase() : context.getString(R.string.app_name));
                        }
                        if(holder.getView(R.id.imvLogo) != null){
                            holder.getView(R.id.imvLogo).setVisibility(View.GONE);
                        }
                    } else {
                        if (holder.getView(R.id.tvHeader) != null) {
                            // The text is cleared so that in icon mode the colored bar carries no
                            // title.
                            holder.setText(R.id.tvHeader, "");
                            // The color is stored without its hash, so a value like "FF8800"
                            // becomes "#FF8800". A value parseColor cannot read throws, and the
                            // outer catch then stops binding the rest of the row.
                            holder.getView(R.id.tvHeader).setBackgroundColor(Color.parseColor("#" + model.getColor()));
                        }
                        if(holder.getView(R.id.imvLogo) != null){
                            holder.getView(R.id.imvLogo).setVisibility(View.VISIBLE);
                            // The logo goes through setImageNoAnimation, while the story images
                            // use setImage and setImageSquare.
                            ImageLoader.setImageNoAnimation(context, model.getIcon(), (ImageView) holder.getView(R.id.imvLogo));
                        }
                    }
                    // Item 0 is the lead story, and it is bound only when the list has at least
                    // one entry.
                    if (holder.getView(R.id.tvTitle) != null && model.getData().size() > 0) {
                        holder.setText(R.id.tvTitle, ((NewsModel) model.getData().get(0)).getTitle());
                    }
                    if (holder.getView(R.id.imvImage) != null && model.getData().size() > 0) {
                        ImageLoader.setImage(context, ((NewsModel) model.getData().get(0)).getImage(), (ImageView) holder.getView(R.id.imvImage));
                    }
                    // Row 1 and its divider show only when a second item exists. For a list of two
                    // items, row 1 is shown and rows 2 to 5 are hidden.
                    if(model.getData().size() > 1){
                        if (holder.getView(R.id.imvImage1) != null ) {
                            ImageLoader.setImageSquare(context, ((NewsModel) model.getData().get(1)).getImage(), (ImageView) holder.getView(R.id.imvImage1));
                        }
                        if(holder.getView(R.id.tvTitle1) != null){
                            holder.setText(R.id.tvTitle1, ((NewsModel) model.getData().get(1)).getTitle());
                        }
                        holder.getView(R.id.layout_content1).setVisibility(View.VISIBLE);
                        holder.getView(R.id.line1).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.layout_content1).setVisibility(View.GONE);
                        holder.getView(R.id.line1).setVisibility(View.GONE);
                    }

                    // Row 2 follows the same rule with index 2, so it needs at least three items.
                    if(model.getData().size() > 2){
                        if (holder.getView(R.id.imvImage2) != null) {
                            ImageLoader.setImageSquare(context, ((NewsModel) model.getData().get(2)).getImage(), (ImageView) holder.getView(R.id.imvImage2));
                        }
                        if(holder.getView(R.id.tvTitle2) != null){
                            holder.setText(R.id.tvTitle2, ((NewsModel) model.getData().get(2)).getTitle());
                        }
                        holder.getView(R.id.layout_content2).setVisibility(View.VISIBLE);
                        holder.getView(R.id.line2).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.layout_content2).setVisibility(View.GONE);
                        holder.getView(R.id.line2).setVisibility(View.GONE);
                    }

                    // Rows 3 to 5 are always bound collapsed here. They are made visible by the
                    // btnMore handler.
                    if(model.getData().size() > 3){
                        if (holder.getView(R.id.imvImage3) != null) {
                            ImageLoader.setImageSquare(context, ((NewsModel) model.getData().get(3)).getImage(), (ImageView) holder.getView(R.id.imvImage3));
                        }
                        if(holder.getView(R.id.tvTitle3) != null){
                            holder.setText(R.id.tvTitle3, ((NewsModel) model.getData().get(3)).getTitle());
                        }
                        holder.getView(R.id.layout_content3).setVisibility(View.GONE);
                        holder.getView(R.id.line3).setVisibility(View.GONE);
                        // With four or more items the expand button is shown, and the view-all
                        // link stays hidden until that button is tapped.
                        holder.getView(R.id.layout_more).setVisibility(View.VISIBLE);
                        holder.getView(R.id.layout_view_all).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.layout_content3).setVisibility(View.GONE);
                        holder.getView(R.id.line3).setVisibility(View.GONE);
                    }

                    // Rows 4 and 5 are filled in now even though they stay hidden, so the btnMore
                    // handler only has to change visibility.
                    if(model.getData().size() > 4){
                        if (holder.getView(R.id.imvImage4) != null) {
                            ImageLoader.setImageSquare(context, ((NewsModel) model.getData().get(4)).getImage(), (ImageView) holder.getView(R.id.imvImage4));
                        }
                        if(holder.getView(R.id.tvTitle4) != null){
                            holder.setText(R.id.tvTitle4, ((NewsModel) model.getData().get(4)).getTitle());
                        }
                        holder.getView(R.id.layout_content4).setVisibility(View.GONE);
                        holder.getView(R.id.line4).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.layout_content4).setVisibility(View.GONE);
                        holder.getView(R.id.line4).setVisibility(View.GONE);
                    }

                    if(model.getData().size() > 5){
                        if (holder.getView(R.id.imvImage5) != null) {
                            ImageLoader.setImageSquare(context, ((NewsModel) model.getData().get(5)).getImage(), (ImageView) holder.getView(R.id.imvImage5));
                        }
                        if(holder.getView(R.id.tvTitle5) != null){
                            holder.setText(R.id.tvTitle5, ((NewsModel) model.getData().get(5)).getTitle());
                        }
                        holder.getView(R.id.layout_content5).setVisibility(View.GONE);
                        holder.getView(R.id.line5).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.layout_content5).setVisibility(View.GONE);
                        holder.getView(R.id.line5).setVisibility(View.GONE);
                    }

                    // Listeners are set again on every bind and capture this call's model, so a
                    // recycled holder reports the item it currently shows. Each listener re-checks
                    // the list size before indexing.
                    holder.getView(R.id.layout_content1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(model.getData().size() > 1){
                                callback.onItemClick((NewsModel) model.getData().get(1));
                            }
                        }
                    });
                    holder.getView(R.id.layout_content2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(model.getData().size() > 2){
                                callback.onItemClick((NewsModel) model.getData().get(2));
                            }
                        }
                    });
                    holder.getView(R.id.layout_content3).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(model.getData().size() > 3){
                                callback.onItemClick((NewsModel) model.getData().get(3));
                            }
                        }
                    });
                    holder.getView(R.id.layout_content4).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(model.getData().size() > 4){
                                callback.onItemClick((NewsModel) model.getData().get(4));
                            }
                        }
                    });
                    holder.getView(R.id.layout_content5).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(model.getData().size() > 5){
                                callback.onItemClick((NewsModel) model.getData().get(5));
                            }
                        }
                    });

                    // Both the lead image and the lead title open item 0.
                    holder.getView(R.id.imvImage).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(model.getData().size() > 0){
                                callback.onItemClick((NewsModel) model.getData().get(0));
                            }
                        }
                    });

                    holder.getView(R.id.tvTitle).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(model.getData().size() > 0){
                                callback.onItemClick((NewsModel) model.getData().get(0));
                            }
                        }
                    });

                    // The header passes the holder's adapter position, read at tap time rather
                    // than at bind time, to onItemHeaderToNativeClick.
                    holder.getView(R.id.tvHeader).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            callback.onItemHeaderToNativeClick(holder.getAdapterPosition());
                        }
                    });

                    // The expanded state lives only in view visibility, so the next bind of this
                    // holder collapses rows 3 to 5 again. For a list of five items, rows 3 and 4
                    // appear and row 5 stays hidden.
                    holder.getView(R.id.btnMore).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            holder.getView(R.id.layout_more).setVisibility(View.GONE);
                            if(model.getData().size() > 3) {
                                holder.getView(R.id.layout_content3).setVisibility(View.VISIBLE);
                                holder.getView(R.id.line3).setVisibility(View.VISIBLE);
                            }
                            if(model.getData().size() > 4) {
                                holder.getView(R.id.layout_content4).setVisibility(View.VISIBLE);
                                holder.getView(R.id.line4).setVisibility(View.VISIBLE);
                            }
                            if(model.getData().size() > 5) {
                                holder.getView(R.id.layout_content5).setVisibility(View.VISIBLE);
                                holder.getView(R.id.line5).setVisibility(View.VISIBLE);
                            }
                            // The view-all link is shown after expanding, whatever the number of
                            // items.
                            holder.getView(R.id.layout_view_all).setVisibility(View.VISIBLE);
                        }
                    });

                    holder.getView(R.id.layout_view_all).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // View-all reports the position through onItemHeaderClick, a different
                            // callback from the one the header tap uses.
                            callback.onItemHeaderClick(holder.getAdapterPosition());
                        }
                    });

            }
        } catch (Exception e) {
            // Errors are only logged, and nothing is rethrown to the RecyclerView.
            AppLogger.e(TAG, e);
        }
    }
}
