/*
 * Sectioned list adapter for the home radio screen. Header rows show a title and a listen button,
 * and item rows show a news entry's title, source, date, image and an optional source icon.
 * Position 5 gets its own view type 1000 unless it is a header. Its holder has three ad layouts
 * inserted when it is created, and in convert it shows either an in-house banner picked from
 * advertisingDatas or an Audience Network rectangle, depending on an AppStateProvider flag. The
 * Audience Network view is loaded once, tagged by its listener, and attached when tagged Loaded.
 * Clicks are forwarded to OnRadioItemListener.
 */
package com.sellania.tinnganradio.mvp.ModuleRadio.HomeRadio.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.welromex.adslib.AdsHelper;
import com.sellania.kelib.caches.image.ImageLoader;
import com.sellania.kelib.component.customRecyclerView.BaseSectionQuickAdapter;
import com.sellania.kelib.component.customRecyclerView.BaseViewHolder;
import com.sellania.kelib.utils.AppLogger;
import com.sellania.tinnganradio.MvpApp;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.interfaces.AbsInterface;
import com.sellania.tinnganradio.model.AdvertisingModel;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.model.RadioSectionModel;
import com.sellania.tinnganradio.provider.AppStateProvider;
import com.sellania.tinnganradio.provider.CMSLogProvider;
import com.sellania.tinnganradio.utils.DialogUtil;
import com.sellania.tinnganradio.utils.Utilities;

import java.util.List;

public class HomeRadioAdapter extends BaseSectionQuickAdapter<RadioSectionModel, BaseViewHolder> {
    private Context context;
    /**
     * In-house banner layout. It is overwritten each time a type 1000 holder is created, so it
     * refers to the latest one.
     */
    private View advertisingView = null;
    private View adsFirebase;
    /**
     * It is reset by onRefresh and set in convert the first time a banner image is bound.
     */
    private boolean isSentAdViewLog = false; // chỉ gửi 1 lần trên 1 lần xem màn
    /**
     * This is the caller's list held by reference, so onRefresh empties the caller's list too.
     */
    private List<AdvertisingModel> advertisingDatas;
    private AbsInterface.OnRadioItemListener onItemListener;
    private AdsHelper adsHelper;

    /**
     * adsHelper is not set here. It is optional, and convert checks it for null before use.
     */
    public HomeRadioAdapter(Context context, int layoutResId, int sectionHeadResId, List data, List<AdvertisingModel> advertisingDatas, AbsInterface.OnRadioItemListener onItemListener) {
        super(layoutResId, sectionHeadResId, data);
        this.context = context;
        this.onItemListener = onItemListener;
        this.advertisingDatas = advertisingDatas;
    }

    public void setAdsHelper(AdsHelper adsHelper) {
        this.adsHelper = adsHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: at position 5, if the base type is an ordinary item type it becomes 1000, while
        // 1092 (header) is kept. Every other position keeps the base type.
        int viewtype = super.getItemViewType(position);
        if (position == 5) {
            // 1092: section header view type
            if (viewtype != 1092)
                return 1000;
        }
        return viewtype;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        // The ads are added as children, so the item view must be a ViewGroup. Other view types
        // pass through untouched.
        if (viewType == 1000 && holder != null && holder.itemView != null && holder.itemView instanceof ViewGroup) {
            try {
                // Each view is inserted at index 0, so the final order from the top is
                // advertisingView, then the Audience Network container, then this layout, then the
                // original row content.
                adsFirebase = LayoutInflater.from(context).inflate(R.layout.holder_ads_banner, null, false);
                ((ViewGroup) holder.itemView).addView(adsFirebase, 0);
                advertisingView = LayoutInflater.from(context).inflate(R.layout.item_advertising_banner, null, false);
                advertisingFbContainer = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_advertising_fb, null, false);
                if (advertisingFbContainer != null) {
                    ((ViewGroup) holder.itemView).addView(advertisingFbContainer, 0);
                    View bottomLineAdview = advertisingFbContainer.findViewById(R.id.bottom_line_adview);
                    if (bottomLineAdview != null) {
                        bottomLineAdview.setVisibility(View.VISIBLE);
                    }
                }

                if (advertisingView != null) {
                    ((ViewGroup) holder.itemView).addView(advertisingView, 0);
                }
                // The Audience Network container stays hidden until handleAudienceNetworkAd finds
                // the ad tagged Loaded.
                advertisingFbContainer.setVisibility(View.GONE);
            } catch (Exception ignored) {

            }
        }
        return holder;
    }

    @Override
    protected void convertHead(final BaseViewHolder holder, RadioSectionModel item) {
        // The header text is parsed as HTML, so tags in the header are rendered rather than shown
        // as text.
        holder.setText(R.id.tvTitle, Html.fromHtml(item.getHeader()));
        holder.getView(R.id.btnListen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than bind time, so it reflects any
                // inserts or removals made since binding.
                onItemListener.onItemHeaderListenClick(holder.getAdapterPosition());
            }
        });
    }

    public void onRefresh() {
        // The view log is allowed again, and with the list empty the next bind of position 5 hides
        // the banner until the list is refilled.
        isSentAdViewLog = false;
        if (advertisingDatas != null)
            advertisingDatas.clear();
    }

    @Override
    protected void convert(final BaseViewHolder holder, final RadioSectionModel item) {
        try {
            // Position 5 matches the holder given type 1000 in getItemViewType, so the ad views
            // only exist in this row.
            if (holder.getAdapterPosition() == 5) {
                // ads
                if (adsHelper != null)
                    adsHelper.showAd((ViewGroup) holder.getView(R.id.layout_ads));
                // This flag selects in-house banners or Audience Network. The two paths hide each
                // other's container.
                if (!AppStateProvider.getInstance().isAudienceNetworkAd()) {
                    AdvertisingModel advertisingModel = null;
                    if (advertisingDatas != null && advertisingDatas.size() > 0) {
                        // The first entry with type 78 is used and any later ones are ignored.
                        for (AdvertisingModel advdata : advertisingDatas) {
                            if (advdata.getType() == 78) {
                                advertisingModel = advdata;
                                break;
                            }

                        }
                    }
                    if (advertisingView != null && advertisingModel != null) {
                        advertisingView.setVisibility(View.VISIBLE);
                        ImageView imgAdvertising = advertisingView.findViewById(R.id.imgAdvertise);
                        final String urlAds = advertisingModel.getLink();
                        final int catId = advertisingModel.getID();
                        // Example: with PID 3 and ID 12 the name is "HomeRadio-3-12". The same
                        // name is used for both the click log and the view log.
                        final String zoneActionName = "HomeRadio-" + advertisingModel.getPID() + "-" + advertisingModel.getID();
                        if (imgAdvertising != null) {
                            imgAdvertising.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Utilities.handleAdvertisingClick(context, urlAds);
                                    // A click is logged with a last argument of 1, while the view
                                    // log below uses 0.
                                    CMSLogProvider.sendAdvertisingLog(catId, zoneActionName, 1);
                                }
                            });
                            // The image address is the model's domain followed directly by its
                            // file, with no separator added.
                            ImageLoader.setImage(context, advertisingModel.getDomain() + advertisingModel.getFile(), imgAdvertising);
                            // A rebind of this row does not log again until onRefresh clears the
                            // flag.
                            if (!isSentAdViewLog) {
                                isSentAdViewLog = true;
                                CMSLogProvider.sendAdvertisingLog(catId, zoneActionName, 0);// Log xem
                            }
                        }
                    } else {
                        if (advertisingView != null) {
                            advertisingView.setVisibility(View.GONE);
                        }
                    }

                    // In in-house mode the Audience Network container is always hidden.
                    if (advertisingFbContainer != null) {
                        advertisingFbContainer.setVisibility(View.GONE);
                    }
                } else {
                    // The result is ignored. The first call only starts loading, and the ad
                    // listener calls the handler again when loading ends.
                    handleAudienceNetworkAd();
                    if (advertisingView != null) {
                        advertisingView.setVisibility(View.GONE);
                    }
                }
            }

        /* normal add */
            final NewsModel newsModel = item.data;

            // An item with no data gets no binding beyond the ad handling above.
            if (newsModel != null) {

                if (holder.getView(R.id.tvTitle) != null && !TextUtils.isEmpty(newsModel.getTitle())) {
                    holder.setText(R.id.tvTitle, newsModel.getTitle());
                    // The currently playing item is highlighted. Other items get their color set
                    // explicitly because recycled holders would otherwise keep an earlier
                    // highlight.
                    if(newsModel.getID()==AppStateProvider.getInstance().getCurrentRadioPlayId()){
                        ((TextView) holder.getView(R.id.tvTitle)).setTextColor(context.getResources().getColor(R.color.textColorHeader));
                    }else{
                        TextView tvTitle=(TextView) holder.getView(R.id.tvTitle);
                        if(MvpApp.getInstance().isNightMode())
                            tvTitle.setTextColor(context.getResources().getColor(R.color.textColorPrimaryDark));
                        else
                            tvTitle.setTextColor(context.getResources().getColor(R.color.textColorPrimary));
                    }
                }

                // tvDate gets the upper-cased source name and tvViews gets the publish date parsed
                // as HTML. Each field is skipped when its view is missing or its value is empty.
                if (holder.getView(R.id.tvDate) != null && !TextUtils.isEmpty(newsModel.getSourceName()))
                    holder.setText(R.id.tvDate, newsModel.getSourceName().toUpperCase());
                if (holder.getView(R.id.tvViews) != null && !TextUtils.isEmpty(newsModel.getDatePub())) {
                    holder.setText(R.id.tvViews, Html.fromHtml(newsModel.getDatePub()));
                }

                // The image is loaded only when the layout has an image view and the model has a
                // 16:9 image.
                if (holder.getView(R.id.imvImage) != null && newsModel.getImage169() != null) {
                    ImageLoader.setImageSquare(context, newsModel.getImage169(), (ImageView) holder.getView(R.id.imvImage));
                }

                // control action item layout
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemListener.onItemClick(newsModel);
                    }
                });

                // Not every layout has a more button, so the listener is attached only when the
                // view exists.
                if (holder.getView(R.id.btnMore) != null)
                    holder.getView(R.id.btnMore).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemListener.onItemMoreClick(newsModel);
                        }
                    });
                // nguồn tin update
                if (holder.getView(R.id.iv_source) != null && !TextUtils.isEmpty(newsModel.getUrlOrigin())) {
                    // The icon is shown only when there is an origin URL. The else branch hides it
                    // so a recycled row does not keep a stale icon.
                    holder.setVisible(R.id.iv_source, true);
                    if (MvpApp.getInstance().isNightMode())
                        holder.setImageResource(R.id.iv_source, R.drawable.ic_source_new_light);
                    else holder.setImageResource(R.id.iv_source, R.drawable.ic_source_new);
                    holder.setOnClickListener(R.id.iv_source, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The dialog uses the base adapter's mContext rather than the context
                            // field.
                            DialogUtil.DialogSource(mContext, newsModel.getUrlOrigin());
                        }
                    });
                } else {
                    holder.setVisible(R.id.iv_source, false);
                }
            }
        } catch (Exception e) {
            // Any exception while binding is logged and the row stays partly bound instead of
            // crashing the list.
            AppLogger.e(TAG, e);
        }
    }

    /**
     * This container is set in onCreateDefViewHolder and read in convert and
     * handleAudienceNetworkAd. It is null until the position 5 holder is created.
     */
    private View advertisingFbContainer;

    /**
     * An Android view can have only one parent, so the ad must be detached before addView puts it
     * in another container, or addView throws IllegalStateException.
     */
    private void removeViewParent(View view) {
        if (view != null && view.getParent() != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * There is a single Audience Network view for the adapter, created at most once.
     */
    private AdView adView;
    private boolean isAudienceNetworkLoaded;
    /**
     * The loaded flag is set before the ad is created, so later calls never start a second load.
     */
    public void loadAdView() {
        if (!AppStateProvider.getInstance().isAudienceNetworkAd())
            return;
        if (isAudienceNetworkLoaded)
            return;
        try {
            isAudienceNetworkLoaded = true;
            if (adView == null) {
                adView = initAdView("296429964435305_307729053305396");
                adView.loadAd();
            }
        } catch (Exception | Error e) {
        }
    }
    /**
     * Before any load starts, this starts one and returns true without showing anything.
     * Afterwards it tries to attach the ad to the container.
     */
    private boolean handleAudienceNetworkAd() {
        if (isAudienceNetworkLoaded) {
            return handleAudienceNetworkAd(adView, advertisingFbContainer);
        } else {
            loadAdView();
            return true;
        }
    }
    /**
     * init ads fb
     */
    private AdView initAdView(String placementId1) {
        // The ad is a rectangle with a height of 250 and is built with the adapter's context.
        final AdView adView = new AdView(context, placementId1, AdSize.RECTANGLE_HEIGHT_250);
        AbstractAdListener adlistener = new AbstractAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);
                // The tag records the load outcome, and handleAudienceNetworkAd reads it to decide
                // whether to show the container.
                if (adView != null)
                    adView.setTag("Error");

                // This can fire before the position 5 holder exists. In that case the container is
                // null and nothing is shown until convert calls the handler again.
                handleAudienceNetworkAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                super.onAdLoaded(ad);
                if (adView != null)
                    adView.setTag("Loaded");

                handleAudienceNetworkAd();
            }

            @Override
            public void onAdClicked(Ad ad) {
                super.onAdClicked(ad);
            }
        };
        adView.setAdListener(adlistener);
        return adView;
    }
    /**
     * append ads to view
     */
    private boolean handleAudienceNetworkAd(AdView adView, View viewGroup) {
        // States of the tag: null means still loading and the container is hidden; "Loaded" shows
        // the container and attaches the ad; any other value hides it.
        if (adView == null || viewGroup == null) {
            return false;
        }
        try {
            if (adView.getTag() != null) {
                if (adView.getTag().equals("Loaded")) {
                    viewGroup.setVisibility(View.VISIBLE);
                    // If the ad already sits in this container nothing is re-added, which avoids
                    // detaching and reattaching it on every bind.
                    if (viewGroup.findViewById(R.id.adView) == adView.getParent()) {
                        return true; // do nothing
                    }
                    // The ad is detached from any earlier container first, because holder views
                    // can be recreated.
                    removeViewParent(adView);
                    ((ViewGroup) viewGroup.findViewById(R.id.adView)).addView(adView);
                    return true;
                } else {
                    viewGroup.setVisibility(View.GONE);
                    return false;
                }
            } else {
                viewGroup.setVisibility(View.GONE);
                return false;
            }
        } catch (Error | Exception ignore) {
            // Any failure, for example a missing or non-ViewGroup adView child, leaves the ad
            // unshown and returns false.
            return false;
        }
    }

    /**
     * on destroy ads view
     */
    public void onDestroy() {
        // adView and the loaded flag are left as they are, so loadAdView will not create a new ad
        // after this.
        if (adView != null) {
            adView.destroy();
        }
    }
}
