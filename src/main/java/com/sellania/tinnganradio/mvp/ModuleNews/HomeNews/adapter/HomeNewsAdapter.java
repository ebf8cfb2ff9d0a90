/*
 * Binds a home news feed to a RecyclerView in fixed slots. Row 0 shows up to three canDatas items,
 * row 1 a single large story and row 7 an event block. After them come plain story rows, four
 * closing blocks, one row per category and an optional footer. getItemCount sets
 * countDatasNoCategory, and getItemViewType and onBindViewHolder read it to map positions to
 * slots. Each slot finds its HomeNewsModel in datas by a getPosition() code and forwards clicks to
 * the listener with tracking events. Ads come three ways: AdsHelper banners, in-house news ads
 * split by setAdvertisingData, and Audience Network views from loadAdView.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.HomeNews.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.thefinestartist.finestwebview.FinestWebView;
import com.welromex.adslib.AdsHelper;
import com.sellania.kelib.caches.image.ImageLoader;
import com.sellania.kelib.component.TextViewWithImages;
import com.sellania.kelib.component.customRecyclerView.BaseViewHolder;
import com.sellania.kelib.utils.AppLogger;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.adapter.BaseAdapter;
import com.sellania.tinnganradio.interfaces.AbsInterface;
import com.sellania.tinnganradio.interfaces.TextViewLinkHandler;
import com.sellania.tinnganradio.model.AdvertisingModel;
import com.sellania.tinnganradio.model.FooterModel;
import com.sellania.tinnganradio.model.HomeNewsModel;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.model.TopNowModel;
import com.sellania.tinnganradio.provider.AppStateProvider;
import com.sellania.tinnganradio.provider.CMSLogProvider;
import com.sellania.tinnganradio.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

public class HomeNewsAdapter extends BaseAdapter<BaseViewHolder> {

    /**
     * Banner helpers for the event row (1), the follow row (2) and the radio row (3). Each is
     * optional: when a slot's helper is still null, binding that row skips showAd, and the rest of
     * the row binds as usual.
     */
    private AdsHelper adsHelper1, adsHelper2, adsHelper3;

    /**
     * Source for row 0. Row 0 gets the indicated layout only when this is non-null and has items.
     * The click handlers of row 0 read this field again at click time rather than keeping a copy,
     * so they act on whatever setCanDatas stored last.
     */
    TopNowModel canDatas;
    /**
     * Receives every item, category, header, listen, radio and video click. Binding only touches
     * it inside click handlers, which call it without a check, so it has to be non-null before any
     * row is tapped.
     */
    AbsInterface.OnHomeNewsItemListener listener;
    /**
     * Slot models, each found by its getPosition() code: 0 large row, 1 plain story rows, 3 follow
     * block, 4 quote, 5 event, 6 radio, 7 TV. Every lookup takes the first match. A later model
     * with the same code still adds rows in getItemCount, but binding never reads it.
     */
    List<HomeNewsModel> datas;
    /**
     * One row per entry, placed after the slot rows and bound from its own TopNowModel.
     * getItemCount and getItemViewType read its size without a null check, so it has to be a list,
     * even if empty.
     */
    List<TopNowModel> categoryDatas;
    /**
     * Footer content. A footer row exists only when this holds exactly one entry, and that entry's
     * HTML is what the footer row renders.
     */
    List<FooterModel> footerData;
    /**
     * In-house ads whose getTypeFile() is exactly 3, filled by setAdvertisingData. Entry 0 goes to
     * the event row and entry 1 to the follow row; later entries are not shown by any row.
     */
    List<AdvertisingModel> newsAdvertisingDatas = new ArrayList<>();
    /**
     * In-house ads whose getTypeFile() is below 2, filled by setAdvertisingData and emptied by
     * onRefresh.
     */
    List<AdvertisingModel> bannerAdvertisingDatas = new ArrayList<>();

    /**
     * Rows before the category rows: row 0 plus every slot row, recomputed by each getItemCount
     * call. The closing blocks sit relative to it: minus 4 follow, minus 3 TV, minus 2 quote,
     * minus 1 radio. A stale value would shift all four blocks and every category row.
     */
    int countDatasNoCategory = 0;
    /**
     * Sum of item counts across getPosition() == 1 models, recomputed alongside
     * countDatasNoCategory in getItemCount.
     */
    int countDataNormal = 0;
    /**
     * Used to inflate the injected ad views, load images, read strings and dimensions, and open ad
     * and footer links.
     */
    private Context context;
    /**
     * Banner holder views injected by onCreateViewHolder into the event (1), follow (2) and radio
     * (3) rows. Each field keeps only the view from the most recently created holder of that type.
     */
    private View adsBanner1, adsBanner2, adsBanner3;

    /**
     * In-house news ad views injected into the event row (first) and the follow row (second).
     * handleNewsAdvertising fills or hides whichever view the field holds at bind time.
     */
    private View firstAdvertisingNewsView = null, firstAdvertisingBannerView = null;
    /**
     * Impression flags, one per slot and ad kind, read and written through getAdViewLogStatus and
     * setAdViewLog so that each slot logs a view only once. onRefresh clears them all, so the next
     * bind after a refresh logs again.
     */
    boolean isSentFirstAdBannerViewLog = false, isSentFirstAdNewsViewLog = false;
    private View secondAdvertisingNewsView = null, secondAdvertisingBannerView = null;
    boolean isSentSecondAdBannerViewLog = false, isSentSecondAdNewsViewLog = false;
    private View thirdAdvertisingBannerView = null;
    boolean isSentThirdAdBannerViewLog = false;

    /**
     * Keeps the caller's list references rather than copying them, so changes made to those lists
     * later show up once RecyclerView recounts and rebinds. datas and categoryDatas are counted
     * without null checks.
     */
    public HomeNewsAdapter(Context context, List<HomeNewsModel> datas, List<TopNowModel> categoryDatas, List<FooterModel> footerData, AbsInterface.OnHomeNewsItemListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.datas = datas;
        this.categoryDatas = categoryDatas;
        this.footerData = footerData;
    }

    /**
     * The three setters only store their helper. The banner appears when the matching row is next
     * bound, not when the setter runs.
     */
    public void setAdsHelper1(AdsHelper adsHelper1) {
        this.adsHelper1 = adsHelper1;
    }

    public void setAdsHelper2(AdsHelper adsHelper2) {
        this.adsHelper2 = adsHelper2;
    }

    public void setAdsHelper3(AdsHelper adsHelper3) {
        this.adsHelper3 = adsHelper3;
    }

    /**
     * Inflates one layout per code returned by getItemViewType: 0 large, 1 normal, 2 category, 3
     * follow, 4 quote, 5 event, 6 radio, 7 TV, 10 category normal, 11 footer, 12 indicated. Types
     * 3, 5 and 6 also get extra ad views added in code. If adding those throws, the exception is
     * swallowed and the holder is still returned without them.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_home_large, parent, false);
                return new BaseViewHolder(view);
            }
            case 1: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_home_normal, parent, false);
                return new BaseViewHolder(view);
            }
            case 2: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_home_category, parent, false);
                return new BaseViewHolder(view);
            }
            case 3: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_home_follow, parent, false);
                // The follow row gets a banner holder and then an in-house news ad view, each
                // inserted at index 0. The news ad therefore ends up first, the banner second, and
                // the layout's own children after them. The news ad starts hidden until
                // handleNewsAdvertising has a model for slot 2.
                if (view instanceof ViewGroup) {
                    try {
                        // Inflated with no parent, so the root's own layout_* attributes are
                        // dropped and addView applies the parent's default layout params.
                        adsBanner2 = LayoutInflater.from(context).inflate(R.layout.holder_ads_banner, null, false);
                        ((ViewGroup) view).addView(adsBanner2, 0);

                        secondAdvertisingNewsView = LayoutInflater.from(context).inflate(R.layout.item_advertising_news, null, false);
                        ((ViewGroup) view).addView(secondAdvertisingNewsView, 0);
                        secondAdvertisingNewsView.setVisibility(View.GONE);

                    } catch (Exception e) {
                    }
                }
                return new BaseViewHolder(view);
            }
            case 4: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_home_quote, parent, false);
                return new BaseViewHolder(view);
            }
            case 5: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_home_event, parent, false);
                // Same injection as the follow row, but into the event row for slot 1: news ad
                // first, banner second, both ahead of the layout's children.
                if (view instanceof ViewGroup) {
                    try {
                        adsBanner1 = LayoutInflater.from(context).inflate(R.layout.holder_ads_banner, null, false);
                        ((ViewGroup) view).addView(adsBanner1, 0);

                        firstAdvertisingNewsView = LayoutInflater.from(context).inflate(R.layout.item_advertising_news, null, false);
                        ((ViewGroup) view).addView(firstAdvertisingNewsView, 0);
                        firstAdvertisingNewsView.setVisibility(View.GONE);

                    } catch (Exception e) {
                    }
                }
                return new BaseViewHolder(view);
            }
            case 6: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_home_radio, parent, false);
                // The radio row's banner holder is appended after the layout's children rather
                // than put first, and this row gets no in-house news ad view.
                if (view instanceof ViewGroup) {
                    try {
                        adsBanner3 = LayoutInflater.from(context).inflate(R.layout.holder_ads_banner, null, false);
                        ((ViewGroup) view).addView(adsBanner3);

                    } catch (Exception e) {
                    }
                }
                return new BaseViewHolder(view);
            }
            case 7: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_home_tv, parent, false);
                return new BaseViewHolder(view);
            }
            case 10: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_home_category_normal, parent, false);
                return new BaseViewHolder(view);
            }
            case 11: {
                // Footer row; its HTML content and link handling are set in onBindViewHolder.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer_news, parent, false);
                return new BaseViewHolder(view);
            }
            case 12: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_home_indicated, parent, false);
                return new BaseViewHolder(view);
            }
            default: {
                // Type -1, used for an empty row 0, falls through to the empty layout, as does any
                // code not listed above; binding leaves that layout unfilled.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty, parent, false);
                return new BaseViewHolder(view);
            }

        }
    }

    /**
     * Clears every impression flag and both in-house ad lists so a reloaded feed logs views
     * afresh. Until setAdvertisingData runs again, binding the event and follow rows finds no news
     * ad model and hides their ad views.
     */
    public void onRefresh() {
        isSentFirstAdBannerViewLog = false;
        isSentFirstAdNewsViewLog = false;
        isSentSecondAdBannerViewLog = false;
        isSentSecondAdNewsViewLog = false;
        isSentThirdAdBannerViewLog = false;
        if (newsAdvertisingDatas != null)
            newsAdvertisingDatas.clear();

        if (bannerAdvertisingDatas != null)
            bannerAdvertisingDatas.clear();
    }

    /**
     * Stores the row 0 source; the row itself changes once it is rebound, though its click
     * handlers already read the new value.
     */
    public void setCanDatas(TopNowModel canDatas) {
        this.canDatas = canDatas;
    }

    /**
     * Splits incoming ads by getTypeFile(): below 2 goes to the banner list, exactly 3 to the news
     * list, and 2 or anything above 3 is dropped. Both lists are cleared first, so each call
     * replaces earlier data. A null argument leaves both lists untouched. For types [0, 1, 2, 3,
     * 3, 5], each list gets two entries and the 2 and 5 are discarded.
     */
    public void setAdvertisingData(List<AdvertisingModel> datas) {
        if (datas != null && bannerAdvertisingDatas != null && newsAdvertisingDatas != null) {
            bannerAdvertisingDatas.clear();
            newsAdvertisingDatas.clear();
            for (AdvertisingModel model : datas) {
                if (model.getTypeFile() < 2) {
                    bannerAdvertisingDatas.add(model);
                } else if (model.getTypeFile() == 3) {
                    newsAdvertisingDatas.add(model);
                }
            }
        }
    }

    /**
     * Chooses what to bind by position, not by view type, in the same branch order as
     * getItemViewType: row 0, row 1, row 7, plain rows, the four closing blocks, footer,
     * categories. The whole body sits in one try. Any exception ends binding of that row silently
     * and also skips the margin step at the end.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        try {
            if (position == 0) {
                // Row 0 binds only when canDatas has items; otherwise the empty layout has nothing
                // to fill. Items 0, 1 and 2 fill the top block and the two content blocks beneath
                // it, each guarded by its own size check.
                if (canDatas != null && canDatas.getData().size() != 0) {
                    if (holder.getView(R.id.tvHeader) != null) {
                        holder.setText(R.id.tvHeader, canDatas.getHeader());
                    }
                    if (canDatas.getData().size() > 0) {
                        if (holder.getView(R.id.tvTitle) != null) {
                            holder.setText(R.id.tvTitle, canDatas.getData().get(0).getTitle());
                        }
                        if (holder.getView(R.id.imvImage) != null) {
                            ImageLoader.setImage(context, canDatas.getData().get(0).getImage(), (ImageView) holder.getView(R.id.imvImage));
                        }

                        if (holder.getView(R.id.tvCategory) != null) {
                            holder.setText(R.id.tvCategory, canDatas.getData().get(0).getSourceName().toUpperCase());
                        }

                        if (holder.getView(R.id.tvSapo) != null) {
                            holder.setText(R.id.tvSapo, canDatas.getData().get(0).getShapo());
                        }

                        // The item click sends a tracking event with a numbered label before
                        // calling onItemClick. Both read canDatas at click time, not a captured
                        // copy.
                        holder.setOnClickListener(R.id.ll_itemView, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Utilities.trackingEvent("V3_READ_NEWS", "CO THE BAN QUAN TAM 1", canDatas.getData().get(0).getTitle(), "");
                                listener.onItemClick(canDatas.getData().get(0), view);
                            }
                        });

                        holder.getView(R.id.tvCategory).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                listener.onItemCategoryClick(canDatas.getData().get(0).getSourceName(), canDatas.getData().get(0).getSid());
                            }
                        });
                    }

                    // The second item reveals layout_content1. Its listen button shows only when
                    // getIsNghe() == 1, labelled with the listen string, a dash and the item's
                    // duration. Any other value hides the button.
                    if (canDatas.getData().size() > 1) {
                        if (holder.getView(R.id.layout_content1) != null) {
                            holder.setVisible(R.id.layout_content1, true);
                        }

                        if (holder.getView(R.id.tvTitle1) != null) {
                            holder.setText(R.id.tvTitle1, canDatas.getData().get(1).getTitle());
                        }
                        if (holder.getView(R.id.imvImage1) != null) {
                            ImageLoader.setImage(context, canDatas.getData().get(1).getImage(), (ImageView) holder.getView(R.id.imvImage1));
                        }

                        if (holder.getView(R.id.tvCategory1) != null) {
                            holder.setText(R.id.tvCategory1, canDatas.getData().get(1).getSourceName().toUpperCase());
                        }
                        if (holder.getView(R.id.btnListen1) != null && canDatas.getData().get(1).getIsNghe() == 1) {
                            holder.getView(R.id.btnListen1).setVisibility(View.VISIBLE);
                            holder.setText(R.id.btnListen1, context.getResources().getString(R.string.listen) + " - " + canDatas.getData().get(1).getDuration());
                            holder.getView(R.id.btnListen1).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The size is checked again at click time, because setCanDatas
                                    // may have replaced canDatas with fewer items since this row
                                    // was bound.
                                    if (canDatas.getData().size() > 1) {
                                        listener.onItemRadioClick(canDatas.getData().get(1));
                                    }

                                }
                            });
                        } else {
                            holder.getView(R.id.btnListen1).setVisibility(View.GONE);
                        }

                        // The second block opens item 1 with its own numbered tracking label. The
                        // category label under it opens that item's source by name and sid.
                        holder.setOnClickListener(R.id.layout_content1, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Utilities.trackingEvent("V3_READ_NEWS", "CO THE BAN QUAN TAM 2", canDatas.getData().get(1).getTitle(), "");
                                listener.onItemClick(canDatas.getData().get(1), view);
                            }
                        });

                        holder.getView(R.id.tvCategory1).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                listener.onItemCategoryClick(canDatas.getData().get(1).getSourceName(), canDatas.getData().get(1).getSid());
                            }
                        });
                    }

                    // The third item repeats the second item's pattern with layout_content2,
                    // btnListen2 and index 2.
                    if (canDatas.getData().size() > 2) {
                        if (holder.getView(R.id.layout_content2) != null) {
                            holder.setVisible(R.id.layout_content2, true);
                        }
                        if (holder.getView(R.id.tvTitle2) != null) {
                            holder.setText(R.id.tvTitle2, canDatas.getData().get(2).getTitle());
                        }

                        if (holder.getView(R.id.imvImage2) != null) {
                            ImageLoader.setImage(context, canDatas.getData().get(2).getImage(), (ImageView) holder.getView(R.id.imvImage2));
                        }

                        if (holder.getView(R.id.tvCategory2) != null) {
                            holder.setText(R.id.tvCategory2, canDatas.getData().get(2).getSourceName().toUpperCase());
                        }
                        if (holder.getView(R.id.btnListen2) != null && canDatas.getData().get(2).getIsNghe() == 1) {
                            holder.getView(R.id.btnListen2).setVisibility(View.VISIBLE);
                            holder.setText(R.id.btnListen2, context.getResources().getString(R.string.listen) + " - " + canDatas.getData().get(2).getDuration());
                            holder.getView(R.id.btnListen2).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (canDatas.getData().size() > 2) {
                                        listener.onItemRadioClick(canDatas.getData().get(2));
                                    }

                                }
                            });
                        } else {
                            holder.getView(R.id.btnListen2).setVisibility(View.GONE);
                        }

                        holder.setOnClickListener(R.id.layout_content2, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Utilities.trackingEvent("V3_READ_NEWS", "CO THE BAN QUAN TAM 3", canDatas.getData().get(2).getTitle(), "");
                                listener.onItemClick(canDatas.getData().get(2), view);
                            }
                        });
                        holder.getView(R.id.tvCategory2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                listener.onItemCategoryClick(canDatas.getData().get(2).getSourceName(), canDatas.getData().get(2).getSid());
                            }
                        });
                    }
                }
            } else if (position == 1) {
                // Row 1 shows only the first item of the first model whose getPosition() is 0.
                HomeNewsModel model = null;
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).getPosition() == 0) {
                        model = datas.get(i);
                        break;
                    }
                }
                // A missing code-0 model returns here, inside the try, which also skips the margin
                // step at the bottom of onBindViewHolder.
                if (model == null) return;
                if (model.getData().size() > 0) {
                    if (holder.getView(R.id.tvTitle) != null) {
                        // setText appends a type icon token when the view supports inline images;
                        // see setText for the codes it recognises.
                        setText(holder.getView(R.id.tvTitle), model.getData().get(0).getTitle(), model.getData().get(0).getTypeIcon());
                        if (checkMarkRead(model.getData().get(0).getID())) {
                            TextView title = (TextView) holder.getView(R.id.tvTitle);
                            // withAlpha(120) keeps the title's colour list but sets alpha to 120
                            // of 255, about 47% opacity, so a read item's title looks faded.
                            title.setTextColor(title.getTextColors().withAlpha(120));
                        }
                    }

                    if (holder.getView(R.id.tvSapo) != null) {
                        holder.setText(R.id.tvSapo, model.getData().get(0).getShapo());
                    }

                    if (holder.getView(R.id.tvCategory) != null) {
                        // The category label falls back from the source name to the category when
                        // the source name is empty.
                        String category = model.getData().get(0).getSourceName();
                        if (TextUtils.isEmpty(category))
                            category = model.getData().get(0).getCategory();
                        holder.setText(R.id.tvCategory, category.toUpperCase());
                    }

                    if (holder.getView(R.id.imvDot) != null) {
                        holder.setVisible(R.id.imvDot, false);
                    }
                    if (holder.getView(R.id.tvDate) != null) {
                        // The date text is written while its view stays hidden; the dot next to it
                        // is hidden as well.
                        holder.setVisible(R.id.tvDate, false);
                        holder.setText(R.id.tvDate, model.getData().get(0).getDatePub());
                    }

                    if (holder.getView(R.id.imvImage) != null) {
                        ImageLoader.setImage(context, model.getData().get(0).getImage(), (ImageView) holder.getView(R.id.imvImage));
                    }

                    // Anonymous listeners can only capture effectively final locals, and model is
                    // reassigned in the search loop, so a final copy is taken for the handlers.
                    final HomeNewsModel finalModel = model;
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onItemClick(finalModel.getData().get(0), view);

                            Utilities.trackingEvent("V3_READ_NEWS", "TOP HOME NEWS", finalModel.getData().get(0).getTitle(), "");
                            if (checkMarkRead(finalModel.getData().get(0).getID())) {
                                TextView title = (TextView) holder.getView(R.id.tvTitle);
                                title.setTextColor(title.getTextColors().withAlpha(120));
                            }
                        }
                    });

                    if (holder.getView(R.id.tvCategory) != null) {
                        holder.getView(R.id.tvCategory).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                listener.onItemCategoryClick(finalModel.getData().get(0).getSourceName(), finalModel.getData().get(0).getSid());
                            }
                        });
                    }

                    // The listen button follows the getIsNghe() == 1 rule. Unlike row 0, this row
                    // sends onItemListenClick rather than onItemRadioClick.
                    if (model.getData().get(0).getIsNghe() == 1) {
                        holder.getView(R.id.btnListen).setVisibility(View.VISIBLE);
                        holder.setText(R.id.btnListen, context.getString(R.string.listen) + " - " + model.getData().get(0).getDuration());
                        holder.getView(R.id.btnListen).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                listener.onItemListenClick(finalModel.getData().get(0));
                            }
                        });
                    } else {
                        holder.getView(R.id.btnListen).setVisibility(View.GONE);
                    }
                }
            } else if (position == 7) {
                // Row 7, the event block, first shows the slot 1 AdsHelper banner and the first
                // news ad, or hides the news ad view when there is none. Only then does it look
                // for the first getPosition() == 5 model. Because the ads come first, they still
                // update when that model is missing, while the rest of the block and the margin
                // step are skipped.
                if (adsHelper1 != null) {
                    adsHelper1.showAd((ViewGroup) holder.getView(R.id.layout_ads));
                }

                // Slot 1 takes news ad index 0 and the follow row takes index 1, so both rows show
                // a news ad only when the list has at least two entries.
                AdvertisingModel advertisingModel = newsAdvertisingDatas != null && newsAdvertisingDatas.size() > 0 ? newsAdvertisingDatas.get(0) : null;
                handleNewsAdvertising(advertisingModel, firstAdvertisingNewsView, 1);


                HomeNewsModel model = null;
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).getPosition() == 5) {
                        model = datas.get(i);
                        break;
                    }
                }
                if (model == null) return;
                // The header is the model's header uppercased, and is skipped when null.
                if (holder.getView(R.id.tvTitle) != null && model.getHeader() != null) {
                    holder.setText(R.id.tvTitle, model.getHeader().toUpperCase());
                }
                // The three latest-title fields need at least one, two and three items.
                if (holder.getView(R.id.tvTitleLatis1) != null && model.getData().size() > 0) {
                    holder.setTextTitle(R.id.tvTitleLatis1, model.getData().get(0).getLatestTitle());
                }

                if (holder.getView(R.id.tvTitleLatis2) != null && model.getData().size() > 1) {
                    holder.setTextTitle(R.id.tvTitleLatis2, model.getData().get(1).getLatestTitle());
                }
                if (holder.getView(R.id.tvTitleLatis3) != null && model.getData().size() > 2) {
                    holder.setTextTitle(R.id.tvTitleLatis3, model.getData().get(2).getLatestTitle());
                }

                // Each of the three content blocks is shown when its title view exists and the
                // model has enough items, and hidden otherwise. Event titles are uppercased,
                // unlike the follow block's.
                if (holder.getView(R.id.tvTitle1) != null && model.getData().size() > 0) {
                    holder.setText(R.id.tvTitle1, model.getData().get(0).getTitle().toUpperCase());
                    if (holder.getView(R.id.layout_content1) != null)
                        holder.getView(R.id.layout_content1).setVisibility(View.VISIBLE);
                    if (checkMarkRead(model.getData().get(0).getID())) {
                        TextView title = (TextView) holder.getView(R.id.tvTitle1);
                        title.setTextColor(title.getTextColors().withAlpha(120));
                    }
                } else {
                    if (holder.getView(R.id.layout_content1) != null)
                        holder.getView(R.id.layout_content1).setVisibility(View.GONE);
                }
                // The first item's image comes from getImage169 and the others from getImage. Each
                // value is split on commas and only the second part is loaded: for "x,y" that
                // loads y. A value with no comma loads nothing, so the image view keeps what it
                // already showed.
                if (model.getData().size() > 0) {
                    String imageUrl = model.getData().get(0).getImage169();
                    String[] table = imageUrl.split(",");
                    if (table.length > 1) {
                        if (holder.getView(R.id.imvImage11) != null) {
                            ImageLoader.setImage(context, table[1], (ImageView) holder.getView(R.id.imvImage11));
                        }
                    }
                }

                if (holder.getView(R.id.tvTitle2) != null && model.getData().size() > 1) {
                    holder.setText(R.id.tvTitle2, model.getData().get(1).getTitle().toUpperCase());
                    if (holder.getView(R.id.layout_content2) != null)
                        holder.getView(R.id.layout_content2).setVisibility(View.VISIBLE);
                    if (checkMarkRead(model.getData().get(1).getID())) {
                        TextView title = (TextView) holder.getView(R.id.tvTitle2);
                        title.setTextColor(title.getTextColors().withAlpha(120));
                    }
                } else {
                    if (holder.getView(R.id.layout_content2) != null)
                        holder.getView(R.id.layout_content2).setVisibility(View.GONE);
                }
                // Same comma rule for the second item, read from getImage into imvImage21.
                if (model.getData().size() > 1) {
                    String imageUrl = model.getData().get(1).getImage();
                    String[] table = imageUrl.split(",");
                    if (table.length > 1) {
                        if (holder.getView(R.id.imvImage21) != null) {
                            ImageLoader.setImage(context, table[1], (ImageView) holder.getView(R.id.imvImage21));
                        }
                    }
                }

                if (holder.getView(R.id.tvTitle3) != null && model.getData().size() > 2) {
                    holder.setText(R.id.tvTitle3, model.getData().get(2).getTitle().toUpperCase());
                    if (holder.getView(R.id.layout_content3) != null)
                        holder.getView(R.id.layout_content3).setVisibility(View.VISIBLE);
                    if (checkMarkRead(model.getData().get(2).getID())) {
                        TextView title = (TextView) holder.getView(R.id.tvTitle3);
                        title.setTextColor(title.getTextColors().withAlpha(120));
                    }
                } else {
                    if (holder.getView(R.id.layout_content3) != null)
                        holder.getView(R.id.layout_content3).setVisibility(View.GONE);
                }
                if (model.getData().size() > 2) {
                    String imageUrl = model.getData().get(2).getImage();
                    String[] table = imageUrl.split(",");
                    if (table.length > 1) {
                        if (holder.getView(R.id.imvImage31) != null) {
                            ImageLoader.setImage(context, table[1], (ImageView) holder.getView(R.id.imvImage31));
                        }
                    }
                }

                // Each block's click sends onItemEventClick for its item and a tracking event
                // whose category comes from the event_click_home string resource.
                if (holder.getView(R.id.layout_content1) != null) {
                    final HomeNewsModel finalModel = model;
                    holder.getView(R.id.layout_content1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finalModel.getData().size() > 0) {
                                listener.onItemEventClick(finalModel.getData().get(0));
                                Utilities.trackingEvent(context.getString(R.string.event_click_home), "EVENT_HOT", "EVENT 1 CLICK", finalModel.getData().get(0).getTitle());
                            }
                            if (checkMarkRead(finalModel.getData().get(0).getID())) {
                                TextView title = (TextView) holder.getView(R.id.tvTitle1);
                                title.setTextColor(title.getTextColors().withAlpha(120));
                            }
                        }
                    });
                }
                if (holder.getView(R.id.layout_content2) != null) {
                    final HomeNewsModel finalModel = model;
                    holder.getView(R.id.layout_content2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finalModel.getData().size() > 1) {
                                listener.onItemEventClick(finalModel.getData().get(1));
                                Utilities.trackingEvent(context.getString(R.string.event_click_home), "EVENT_HOT", "EVENT 2 CLICK", finalModel.getData().get(1).getTitle());
                            }
                            if (checkMarkRead(finalModel.getData().get(1).getID())) {
                                TextView title = (TextView) holder.getView(R.id.tvTitle2);
                                title.setTextColor(title.getTextColors().withAlpha(120));
                            }
                        }
                    });
                }
                if (holder.getView(R.id.layout_content3) != null) {
                    final HomeNewsModel finalModel = model;
                    holder.getView(R.id.layout_content3).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finalModel.getData().size() > 2) {
                                listener.onItemEventClick(finalModel.getData().get(2));
                                Utilities.trackingEvent(context.getString(R.string.event_click_home), "EVENT_HOT", "EVENT 3 CLICK", finalModel.getData().get(2).getTitle());
                            }
                            if (checkMarkRead(finalModel.getData().get(2).getID())) {
                                TextView title = (TextView) holder.getView(R.id.tvTitle3);
                                title.setTextColor(title.getTextColors().withAlpha(120));
                            }
                        }
                    });
                }
                // Tapping the header opens the event section through onItemEventHeaderClick and
                // logs a header click, but only when the model has at least one item.
                if (holder.getView(R.id.tvTitle) != null) {
                    final HomeNewsModel finalModel = model;
                    holder.getView(R.id.tvTitle).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finalModel.getData().size() > 0) {
                                listener.onItemEventHeaderClick();
                                Utilities.trackingEvent(context.getString(R.string.event_click_home), "EVENT_HOT", "EVENT HEADER CLICK", "SU KIEN DANG HOT");
                            }
                        }
                    });
                }
            } else if (position < countDatasNoCategory - 4) {
                // Plain story rows map positions onto the items of the first getPosition() == 1
                // model. With countDatasNoCategory 17, rows 2 to 6 take indices 0 to 4 and rows 8
                // to 12 take 5 to 9. A row whose index falls past the model's items is left
                // unbound.
                HomeNewsModel model = null;
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).getPosition() == 1) {
                        model = datas.get(i);
                        break;
                    }
                }
                if (model == null) return;
                // Position 7 is taken by the event block, so later rows shift by one more
                int index = 0;
                if (position < 7) {
                    index = position - 2;
                } else {
                    index = position - 3;
                }

                if (index < model.getData().size()) {
                    if (holder.getView(R.id.tvTitle) != null) {
                        setText(holder.getView(R.id.tvTitle), model.getData().get(index).getTitle(), model.getData().get(index).getTypeIcon());
                        if (checkMarkRead(model.getData().get(index).getID())) {
                            TextView title = (TextView) holder.getView(R.id.tvTitle);
                            title.setTextColor(title.getTextColors().withAlpha(120));
                        }
                    }


                    if (holder.getView(R.id.tvCategory) != null) {
                        // The category label prefers the local area name for local-area items,
                        // then the source name, then the category, and uppercases whichever it
                        // picks.
                        String category = null;
                        if (model.getData().get(index).isLocalAreaNews()) {
                            category = model.getData().get(index).getLocalAreaName();
                            if (!TextUtils.isEmpty(category))
                                category = category.toUpperCase();
                        }
                        if (TextUtils.isEmpty(category)) {
                            category = model.getData().get(index).getSourceName();
                            if (TextUtils.isEmpty(category)) {
                                category = model.getData().get(index).getCategory();
                            }
                            category = category.toUpperCase();
                        }
                        holder.setText(R.id.tvCategory, category);
                        final HomeNewsModel finalModel = model;
                        final int finalIndex = index;
                        // The category tap always passes the source name and sid, even when the
                        // label shows the local area name.
                        holder.getView(R.id.tvCategory).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                listener.onItemCategoryClick(finalModel.getData().get(finalIndex).getSourceName(), finalModel.getData().get(finalIndex).getSid());
                            }
                        });
                    }

                    if (holder.getView(R.id.imvDot) != null) {
                        holder.setVisible(R.id.imvDot, false);
                    }
                    if (holder.getView(R.id.tvDate) != null) {
                        holder.setText(R.id.tvDate, model.getData().get(index).getDatePub());
                        holder.setVisible(R.id.tvDate, false);
                    }

                    if (holder.getView(R.id.imvImage) != null) {
                        ImageLoader.setImage(context, model.getData().get(index).getImage(), (ImageView) holder.getView(R.id.imvImage));
                    }

                    final HomeNewsModel finalModel = model;
                    final int finalIndex = index;
                    // Local-area items log under a province read event, using the current area
                    // from AppStateProvider uppercased. Every other item logs under the plain read
                    // event.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onItemClick(finalModel.getData().get(finalIndex), view);
                            if (finalModel.getData().get(finalIndex).isLocalAreaNews()) {
                                Utilities.trackingEvent("V3_READ_PROVINCE_NEWS", AppStateProvider.getInstance().getCurrentArea().toUpperCase(), finalModel.getData().get(finalIndex).getTitle(), "");
                            } else {
                                Utilities.trackingEvent("V3_READ_NEWS", "TIN HOT HOME NEWS", finalModel.getData().get(finalIndex).getTitle(), "");
                            }

                            if (checkMarkRead(finalModel.getData().get(finalIndex).getID())) {
                                TextView title = (TextView) holder.getView(R.id.tvTitle);
                                title.setTextColor(title.getTextColors().withAlpha(120));
                            }
                        }
                    });

                    // Same listen rule as row 1: shown for getIsNghe() == 1 with the duration,
                    // hidden otherwise, and it sends onItemListenClick.
                    if (model.getData().get(index).getIsNghe() == 1) {
                        holder.getView(R.id.btnListen).setVisibility(View.VISIBLE);
                        holder.setText(R.id.btnListen, context.getString(R.string.listen) + " - " + model.getData().get(index).getDuration());
                        holder.getView(R.id.btnListen).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                listener.onItemListenClick(finalModel.getData().get(finalIndex));
                            }
                        });
                    } else {
                        holder.getView(R.id.btnListen).setVisibility(View.GONE);
                    }

                    // The divider is hidden on row 6, just before the event block, and on the last
                    // plain row, countDatasNoCategory - 5. With countDatasNoCategory 17, that last
                    // row is 12.
                    if (holder.getView(R.id.line) != null) {
                        if (position != countDatasNoCategory - 4 - 1 && position != 6) {
                            holder.setVisible(R.id.line, true);
                        } else {
                            holder.setVisible(R.id.line, false);
                        }
                    }
                }
            } else if (position == countDatasNoCategory - 4) {
                // Follow block at countDatasNoCategory - 4. It shows the slot 2 AdsHelper banner
                // and the second news ad, then up to six titles from the first getPosition() == 3
                // model.
                if (adsHelper2 != null) {
                    adsHelper2.showAd((ViewGroup) holder.getView(R.id.layout_ads));
                }

                AdvertisingModel advertisingModel = newsAdvertisingDatas != null && newsAdvertisingDatas.size() > 1 ? newsAdvertisingDatas.get(1) : null;
                handleNewsAdvertising(advertisingModel, secondAdvertisingNewsView, 2);


                HomeNewsModel model = null;
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).getPosition() == 3) {
                        model = datas.get(i);
                        break;
                    }
                }

                // A missing code-3 model returns here, after the ads were updated but before the
                // titles and the margin step.
                if (model == null) return;
                if (holder.getView(R.id.tvTitle) != null && model.getHeader() != null) {
                    holder.setText(R.id.tvTitle, model.getHeader().toUpperCase());
                }

                // Titles 1 to 6 each show their block when the model has that many items and hide
                // it otherwise, so a block left from earlier data does not stay visible. They keep
                // their original case.
                if (holder.getView(R.id.tvTitle1) != null && model.getData().size() > 0) {
                    holder.setText(R.id.tvTitle1, model.getData().get(0).getTitle());
                    if (holder.getView(R.id.layout_content1) != null)
                        holder.getView(R.id.layout_content1).setVisibility(View.VISIBLE);
                    if (checkMarkRead(model.getData().get(0).getID())) {
                        TextView title = (TextView) holder.getView(R.id.tvTitle1);
                        title.setTextColor(title.getTextColors().withAlpha(120));
                    }
                } else {
                    if (holder.getView(R.id.layout_content1) != null)
                        holder.getView(R.id.layout_content1).setVisibility(View.GONE);
                }

                if (holder.getView(R.id.tvTitle2) != null && model.getData().size() > 1) {
                    holder.setText(R.id.tvTitle2, model.getData().get(1).getTitle());
                    if (holder.getView(R.id.layout_content2) != null)
                        holder.getView(R.id.layout_content2).setVisibility(View.VISIBLE);
                    if (checkMarkRead(model.getData().get(1).getID())) {
                        TextView title = (TextView) holder.getView(R.id.tvTitle2);
                        title.setTextColor(title.getTextColors().withAlpha(120));
                    }
                } else {
                    if (holder.getView(R.id.layout_content2) != null)
                        holder.getView(R.id.layout_content2).setVisibility(View.GONE);
                }

                if (holder.getView(R.id.tvTitle3) != null && model.getData().size() > 2) {
                    holder.setText(R.id.tvTitle3, model.getData().get(2).getTitle());
                    if (holder.getView(R.id.layout_content3) != null)
                        holder.getView(R.id.layout_content3).setVisibility(View.VISIBLE);
                    if (checkMarkRead(model.getData().get(2).getID())) {
                        TextView title = (TextView) holder.getView(R.id.tvTitle3);
                        title.setTextColor(title.getTextColors().withAlpha(120));
                    }
                } else {
                    if (holder.getView(R.id.layout_content3) != null)
                        holder.getView(R.id.layout_content3).setVisibility(View.GONE);
                }

                if (holder.getView(R.id.tvTitle4) != null && model.getData().size() > 3) {
                    holder.setText(R.id.tvTitle4, model.getData().get(3).getTitle());
                    if (holder.getView(R.id.layout_content4) != null)
                        holder.getView(R.id.layout_content4).setVisibility(View.VISIBLE);
                    if (checkMarkRead(model.getData().get(3).getID())) {
                        TextView title = (TextView) holder.getView(R.id.tvTitle4);
                        title.setTextColor(title.getTextColors().withAlpha(120));
                    }
                } else {
                    if (holder.getView(R.id.layout_content4) != null)
                        holder.getView(R.id.layout_content4).setVisibility(View.GONE);
                }

                if (holder.getView(R.id.tvTitle5) != null && model.getData().size() > 4) {
                    holder.setText(R.id.tvTitle5, model.getData().get(4).getTitle());
                    if (holder.getView(R.id.layout_content5) != null)
                        holder.getView(R.id.layout_content5).setVisibility(View.VISIBLE);
                    if (checkMarkRead(model.getData().get(4).getID())) {
                        TextView title = (TextView) holder.getView(R.id.tvTitle5);

                        title.setTextColor(title.getTextColors().withAlpha(120));
                    }
                } else {
                    if (holder.getView(R.id.layout_content5) != null)
                        holder.getView(R.id.layout_content5).setVisibility(View.GONE);
                }

                if (holder.getView(R.id.tvTitle6) != null && model.getData().size() > 5) {
                    holder.setText(R.id.tvTitle6, model.getData().get(5).getTitle());
                    if (holder.getView(R.id.layout_content6) != null)
                        holder.getView(R.id.layout_content6).setVisibility(View.VISIBLE);
                    if (checkMarkRead(model.getData().get(5).getID())) {
                        TextView title = (TextView) holder.getView(R.id.tvTitle6);
                        title.setTextColor(title.getTextColors().withAlpha(120));
                    }
                } else {
                    if (holder.getView(R.id.layout_content6) != null)
                        holder.getView(R.id.layout_content6).setVisibility(View.GONE);
                }

                // Block clicks re-check the item count at click time, then send onItemClick and a
                // tracking event with a numbered label.
                if (holder.getView(R.id.layout_content1) != null) {
                    final HomeNewsModel finalModel = model;
                    holder.getView(R.id.layout_content1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finalModel.getData().size() > 0) {
                                listener.onItemClick(finalModel.getData().get(0), view);
                                Utilities.trackingEvent("V3_READ_NEWS", "FOLLOW HOME NEWS 1", finalModel.getData().get(0).getTitle(), "");
                                if (checkMarkRead(finalModel.getData().get(0).getID())) {
                                    TextView title = (TextView) holder.getView(R.id.tvTitle1);
                                    title.setTextColor(title.getTextColors().withAlpha(120));
                                }
                            }
                        }
                    });
                }
                if (holder.getView(R.id.layout_content2) != null) {
                    final HomeNewsModel finalModel = model;
                    holder.getView(R.id.layout_content2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finalModel.getData().size() > 1) {
                                listener.onItemClick(finalModel.getData().get(1), view);
                                Utilities.trackingEvent("V3_READ_NEWS", "FOLLOW HOME NEWS 2", finalModel.getData().get(1).getTitle(), "");
                                if (checkMarkRead(finalModel.getData().get(1).getID())) {
                                    TextView title = (TextView) holder.getView(R.id.tvTitle2);
                                    title.setTextColor(title.getTextColors().withAlpha(120));
                                }
                            }
                        }
                    });
                }
                if (holder.getView(R.id.layout_content3) != null) {
                    final HomeNewsModel finalModel = model;
                    holder.getView(R.id.layout_content3).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finalModel.getData().size() > 2) {
                                listener.onItemClick(finalModel.getData().get(2), view);
                                Utilities.trackingEvent("V3_READ_NEWS", "FOLLOW HOME NEWS 3", finalModel.getData().get(2).getTitle(), "");
                                if (checkMarkRead(finalModel.getData().get(2).getID())) {
                                    TextView title = (TextView) holder.getView(R.id.tvTitle3);
                                    title.setTextColor(title.getTextColors().withAlpha(120));
                                }
                            }
                        }
                    });
                }
                if (holder.getView(R.id.layout_content4) != null) {
                    final HomeNewsModel finalModel = model;
                    holder.getView(R.id.layout_content4).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finalModel.getData().size() > 3) {
                                listener.onItemClick(finalModel.getData().get(3), view);
                                Utilities.trackingEvent("V3_READ_NEWS", "FOLLOW HOME NEWS 4", finalModel.getData().get(3).getTitle(), "");
                                if (checkMarkRead(finalModel.getData().get(3).getID())) {
                                    TextView title = (TextView) holder.getView(R.id.tvTitle4);
                                    title.setTextColor(title.getTextColors().withAlpha(120));
                                }
                            }
                        }
                    });
                }
                if (holder.getView(R.id.layout_content5) != null) {
                    final HomeNewsModel finalModel = model;
                    holder.getView(R.id.layout_content5).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finalModel.getData().size() > 4) {
                                listener.onItemClick(finalModel.getData().get(4), view);
                                Utilities.trackingEvent("V3_READ_NEWS", "FOLLOW HOME NEWS 5", finalModel.getData().get(4).getTitle(), "");
                                if (checkMarkRead(finalModel.getData().get(4).getID())) {
                                    TextView title = (TextView) holder.getView(R.id.tvTitle5);
                                    title.setTextColor(title.getTextColors().withAlpha(120));
                                }
                            }
                        }
                    });
                }

                if (holder.getView(R.id.layout_content6) != null) {
                    final HomeNewsModel finalModel = model;
                    holder.getView(R.id.layout_content6).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finalModel.getData().size() > 5) {
                                listener.onItemClick(finalModel.getData().get(5), view);
                                Utilities.trackingEvent("V3_READ_NEWS", "FOLLOW HOME NEWS 6", finalModel.getData().get(5).getTitle(), "");
                                if (checkMarkRead(finalModel.getData().get(5).getID())) {
                                    TextView title = (TextView) holder.getView(R.id.tvTitle6);
                                    title.setTextColor(title.getTextColors().withAlpha(120));
                                }
                            }
                        }
                    });
                }
                // The header tap requests category header 3 with id -1 and a fixed label. Category
                // rows make the same call with code 2 and their real id.
                if (holder.getView(R.id.tvTitle) != null) {
                    final HomeNewsModel finalModel = model;
                    holder.getView(R.id.tvTitle).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finalModel.getData().size() > 0) {
                                listener.onItemCategoryHeaderClick(3, -1, "Đang được quan tâm");
                            }
                        }
                    });
                }
            } else if (position == countDatasNoCategory - 3) {
                // TV block at countDatasNoCategory - 3 reads the first getPosition() == 7 model.
                // When that model is missing, has null data or has no items, it hides layout_tv
                // and stops, skipping the margin step.
                HomeNewsModel model = null;
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).getPosition() == 7) {
                        model = datas.get(i);
                        break;
                    }
                }

                if (model == null || model.getData() == null || model.getData().isEmpty()) {
                    if (holder.getView(R.id.layout_tv) != null) {
                        holder.getView(R.id.layout_tv).setVisibility(View.GONE);
                    }
                    return;
                } else {
                    if (holder.getView(R.id.layout_tv) != null) {
                        holder.getView(R.id.layout_tv).setVisibility(View.VISIBLE);
                    }
                }

                // Up to five items fill title and image pairs, index 0 being the main pair. Pairs
                // without an item are left as they were.
                if (holder.getView(R.id.tvTitle) != null && model.getData().size() > 0) {
                    holder.setText(R.id.tvTitle, model.getData().get(0).getTitle());
                }
                if (holder.getView(R.id.imvImage) != null && model.getData().size() > 0) {
                    ImageLoader.setImage(context, model.getData().get(0).getImage(), (ImageView) holder.getView(R.id.imvImage));
                }

                if (holder.getView(R.id.tvTitle1) != null && model.getData().size() > 1)
                    holder.setText(R.id.tvTitle1, model.getData().get(1).getTitle());
                if (holder.getView(R.id.imvImage1) != null && model.getData().size() > 1) {
                    ImageLoader.setImage(context, model.getData().get(1).getImage(), (ImageView) holder.getView(R.id.imvImage1));
                }

                if (holder.getView(R.id.tvTitle2) != null && model.getData().size() > 2)
                    holder.setText(R.id.tvTitle2, model.getData().get(2).getTitle());
                if (holder.getView(R.id.imvImage2) != null && model.getData().size() > 2) {
                    ImageLoader.setImage(context, model.getData().get(2).getImage(), (ImageView) holder.getView(R.id.imvImage2));
                }

                if (holder.getView(R.id.tvTitle3) != null && model.getData().size() > 3)
                    holder.setText(R.id.tvTitle3, model.getData().get(3).getTitle());
                if (holder.getView(R.id.imvImage3) != null && model.getData().size() > 3) {
                    ImageLoader.setImage(context, model.getData().get(3).getImage(), (ImageView) holder.getView(R.id.imvImage3));
                }

                if (holder.getView(R.id.tvTitle4) != null && model.getData().size() > 4)
                    holder.setText(R.id.tvTitle4, model.getData().get(4).getTitle());
                if (holder.getView(R.id.imvImage4) != null && model.getData().size() > 4) {
                    ImageLoader.setImage(context, model.getData().get(4).getImage(), (ImageView) holder.getView(R.id.imvImage4));
                }

                // The main image and main title both open item 0 through onItemVideoClick.
                // layout_root1 to layout_root4 open items 1 to 4, each checking the count at click
                // time.
                if (holder.getView(R.id.imvImage) != null) {
                    final HomeNewsModel finalModel = model;
                    holder.getView(R.id.imvImage).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finalModel.getData().size() > 0)
                                listener.onItemVideoClick(finalModel.getData().get(0), view);
                        }
                    });
                }
                if (holder.getView(R.id.tvTitle) != null) {
                    final HomeNewsModel finalModel = model;
                    holder.getView(R.id.tvTitle).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finalModel.getData().size() > 0)
                                listener.onItemVideoClick(finalModel.getData().get(0), view);
                        }
                    });
                }

                if (holder.getView(R.id.layout_root1) != null) {
                    final HomeNewsModel finalModel = model;
                    holder.getView(R.id.layout_root1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finalModel.getData().size() > 1)
                                listener.onItemVideoClick(finalModel.getData().get(1), view);
                        }
                    });
                }

                if (holder.getView(R.id.layout_root2) != null) {
                    final HomeNewsModel finalModel = model;
                    holder.getView(R.id.layout_root2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finalModel.getData().size() > 2)
                                listener.onItemVideoClick(finalModel.getData().get(2), view);
                        }
                    });
                }

                if (holder.getView(R.id.layout_root3) != null) {
                    final HomeNewsModel finalModel = model;
                    holder.getView(R.id.layout_root3).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finalModel.getData().size() > 3)
                                listener.onItemVideoClick(finalModel.getData().get(3), view);
                        }
                    });
                }

                if (holder.getView(R.id.layout_root4) != null) {
                    final HomeNewsModel finalModel = model;
                    holder.getView(R.id.layout_root4).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finalModel.getData().size() > 4)
                                listener.onItemVideoClick(finalModel.getData().get(4), view);
                        }
                    });
                }

                // The TV icon opens the video section through onItemHeaderVideoClick, whatever the
                // model holds.
                if (holder.getView(R.id.imvTV) != null) {
                    holder.getView(R.id.imvTV).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onItemHeaderVideoClick();
                        }
                    });
                }
            } else if (position == countDatasNoCategory - 2) {
                // Quote row at countDatasNoCategory - 2 uses the first item of the first
                // getPosition() == 4 model.
                HomeNewsModel model = null;
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).getPosition() == 4) {
                        model = datas.get(i);
                        break;
                    }
                }
                // Nothing below runs without a code-4 model, and nothing is written unless that
                // model has at least one item.
                if (model == null) return;
                if (model.getData().size() > 0) {

                    // Quote and poster are written only when non-empty, so an empty value leaves
                    // the view's earlier text in place.
                    if (holder.getView(R.id.tvContent) != null && !TextUtils.isEmpty(model.getData().get(0).getQuote())) {
                        holder.setText(R.id.tvContent, model.getData().get(0).getQuote());
                    }

                    if (holder.getView(R.id.tvArtist) != null && !TextUtils.isEmpty(model.getData().get(0).getPoster())) {
                        holder.setText(R.id.tvArtist, model.getData().get(0).getPoster());
                    }

                    final HomeNewsModel finalModel = model;
                    // Read more opens the quote's item through onItemClick and logs it.
                    // btnReadMore is looked up without a null check; if it is absent, the outer
                    // catch ends this bind.
                    holder.getView(R.id.btnReadMore).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finalModel.getData().size() > 0) {
                                listener.onItemClick(finalModel.getData().get(0), view);
                                Utilities.trackingEvent("V3_READ_NEWS", "QUOTE HOME NEWS", finalModel.getData().get(0).getTitle(), "");
                            }
                        }
                    });
                }
            } else if (position == countDatasNoCategory - 1) {
                // Radio block at countDatasNoCategory - 1. The slot 3 AdsHelper call happens
                // first. Then the first getPosition() == 6 model is looked up, and layout_radio is
                // hidden with an early return when that model is missing or empty.
                if (adsHelper3 != null)
                    adsHelper3.showAd((ViewGroup) holder.getView(R.id.layout_ads));

                HomeNewsModel model = null;
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).getPosition() == 6) {
                        model = datas.get(i);
                        break;
                    }
                }
                if (model == null || model.getData() == null || model.getData().isEmpty()) {
                    if (holder.getView(R.id.layout_radio) != null) {
                        holder.getView(R.id.layout_radio).setVisibility(View.GONE);
                    }
                    return;
                } else {
                    if (holder.getView(R.id.layout_radio) != null) {
                        holder.getView(R.id.layout_radio).setVisibility(View.VISIBLE);
                    }
                }

                // Each of up to five items gets a header parsed as HTML from getDatePub, a listen
                // label with its duration, a title and an image. Slots without an item are left as
                // they were.
                if (holder.getView(R.id.tvHeader) != null && model.getData().size() > 0) {
                    holder.setText(R.id.tvHeader, Html.fromHtml(model.getData().get(0).getDatePub()));
                }
                if (holder.getView(R.id.btnListen) != null && model.getData().size() > 0) {
                    holder.setText(R.id.btnListen, context.getResources().getString(R.string.listen) + " - " + model.getData().get(0).getDuration());
                }
                if (holder.getView(R.id.tvTitle) != null && model.getData().size() > 0) {
                    holder.setText(R.id.tvTitle, model.getData().get(0).getTitle());
                }
                if (holder.getView(R.id.imvImage) != null && model.getData().size() > 0) {
                    ImageLoader.setImage(context, model.getData().get(0).getImage(), (ImageView) holder.getView(R.id.imvImage));
                }

                if (holder.getView(R.id.tvHeader1) != null && model.getData().size() > 1) {
                    holder.setText(R.id.tvHeader1, Html.fromHtml(model.getData().get(1).getDatePub()));
                }
                if (holder.getView(R.id.btnListen1) != null && model.getData().size() > 1) {
                    holder.setText(R.id.btnListen1, context.getResources().getString(R.string.listen) + " - " + model.getData().get(1).getDuration());
                }
                if (holder.getView(R.id.tvTitle1) != null && model.getData().size() > 1)
                    holder.setText(R.id.tvTitle1, model.getData().get(1).getTitle());
                if (holder.getView(R.id.imvImage1) != null && model.getData().size() > 1) {
                    ImageLoader.setImage(context, model.getData().get(1).getImage(), (ImageView) holder.getView(R.id.imvImage1));
                }

                if (holder.getView(R.id.tvHeader2) != null && model.getData().size() > 2) {
                    holder.setText(R.id.tvHeader2, Html.fromHtml(model.getData().get(2).getDatePub()));
                }
                if (holder.getView(R.id.btnListen2) != null && model.getData().size() > 2) {
                    holder.setText(R.id.btnListen2, context.getResources().getString(R.string.listen) + " - " + model.getData().get(2).getDuration());
                }
                if (holder.getView(R.id.tvTitle2) != null && model.getData().size() > 2)
                    holder.setText(R.id.tvTitle2, model.getData().get(2).getTitle());
                if (holder.getView(R.id.imvImage2) != null && model.getData().size() > 2) {
                    ImageLoader.setImage(context, model.getData().get(2).getImage(), (ImageView) holder.getView(R.id.imvImage2));
                }

                if (holder.getView(R.id.tvHeader3) != null && model.getData().size() > 3) {
                    holder.setText(R.id.tvHeader3, Html.fromHtml(model.getData().get(3).getDatePub()));
                }
                if (holder.getView(R.id.btnListen3) != null && model.getData().size() > 3) {
                    holder.setText(R.id.btnListen3, context.getResources().getString(R.string.listen) + " - " + model.getData().get(3).getDuration());
                }
                if (holder.getView(R.id.tvTitle3) != null && model.getData().size() > 3)
                    holder.setText(R.id.tvTitle3, model.getData().get(3).getTitle());
                if (holder.getView(R.id.imvImage3) != null && model.getData().size() > 3) {
                    ImageLoader.setImage(context, model.getData().get(3).getImage(), (ImageView) holder.getView(R.id.imvImage3));
                }

                if (holder.getView(R.id.tvHeader4) != null && model.getData().size() > 4) {
                    holder.setText(R.id.tvHeader4, Html.fromHtml(model.getData().get(4).getDatePub()));
                }
                if (holder.getView(R.id.btnListen4) != null && model.getData().size() > 4) {
                    holder.setText(R.id.btnListen4, context.getResources().getString(R.string.listen) + " - " + model.getData().get(4).getDuration());
                }
                if (holder.getView(R.id.tvTitle4) != null && model.getData().size() > 4)
                    holder.setText(R.id.tvTitle4, model.getData().get(4).getTitle());
                if (holder.getView(R.id.imvImage4) != null && model.getData().size() > 4) {
                    ImageLoader.setImage(context, model.getData().get(4).getImage(), (ImageView) holder.getView(R.id.imvImage4));
                }

                // Each item's root layout and each listen button send onItemRadioClick for that
                // item, checking the count at click time.
                if (holder.getView(R.id.layout_root) != null) {
                    final HomeNewsModel finalModel = model;
                    holder.getView(R.id.layout_root).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finalModel.getData().size() > 0)
                                listener.onItemRadioClick(finalModel.getData().get(0));
                        }
                    });
                }

                if (holder.getView(R.id.layout_root1) != null) {
                    final HomeNewsModel finalModel = model;
                    holder.getView(R.id.layout_root1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finalModel.getData().size() > 1)
                                listener.onItemRadioClick(finalModel.getData().get(1));
                        }
                    });
                }

                if (holder.getView(R.id.layout_root2) != null) {
                    final HomeNewsModel finalModel = model;
                    holder.getView(R.id.layout_root2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finalModel.getData().size() > 2)
                                listener.onItemRadioClick(finalModel.getData().get(2));
                        }
                    });
                }

                if (holder.getView(R.id.layout_root3) != null) {
                    final HomeNewsModel finalModel = model;
                    holder.getView(R.id.layout_root3).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finalModel.getData().size() > 3)
                                listener.onItemRadioClick(finalModel.getData().get(3));
                        }
                    });
                }

                if (holder.getView(R.id.layout_root4) != null) {
                    final HomeNewsModel finalModel = model;
                    holder.getView(R.id.layout_root4).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finalModel.getData().size() > 4)
                                listener.onItemRadioClick(finalModel.getData().get(4));
                        }
                    });
                }

                if (holder.getView(R.id.btnListen) != null) {
                    final HomeNewsModel finalModel = model;
                    holder.getView(R.id.btnListen).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finalModel.getData().size() > 0)
                                listener.onItemRadioClick(finalModel.getData().get(0));
                        }
                    });
                }


                if (holder.getView(R.id.btnListen1) != null) {
                    final HomeNewsModel finalModel = model;
                    holder.getView(R.id.btnListen1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finalModel.getData().size() > 1)
                                listener.onItemRadioClick(finalModel.getData().get(1));
                        }
                    });
                }

                if (holder.getView(R.id.btnListen2) != null) {
                    final HomeNewsModel finalModel = model;
                    holder.getView(R.id.btnListen2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finalModel.getData().size() > 2)
                                listener.onItemRadioClick(finalModel.getData().get(2));
                        }
                    });
                }

                if (holder.getView(R.id.btnListen3) != null) {
                    final HomeNewsModel finalModel = model;
                    holder.getView(R.id.btnListen3).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finalModel.getData().size() > 3)
                                listener.onItemRadioClick(finalModel.getData().get(3));
                        }
                    });
                }

                if (holder.getView(R.id.btnListen4) != null) {
                    final HomeNewsModel finalModel = model;
                    holder.getView(R.id.btnListen4).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finalModel.getData().size() > 4)
                                listener.onItemRadioClick(finalModel.getData().get(4));
                        }
                    });
                }

                // The radio icon opens the radio section through onItemHeaderRadioClick, whatever
                // the model holds.
                if (holder.getView(R.id.imvRadio) != null) {
                    holder.getView(R.id.imvRadio).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onItemHeaderRadioClick();
                        }
                    });
                }
            } else if (position - countDatasNoCategory == categoryDatas.size()) {
                ((TextView) holder.getView(R.id.tvFooter)).setMovementMethod(new TextViewLinkHandler() {
                    // This row exists only when footerData holds exactly one entry, so get(0)
                    // below has data. Links in the footer open in an in-app FinestWebView with a
                    // fixed title, JavaScript on and pull-to-refresh off. A failure to open is
                    // logged rather than thrown.
                    @Override
                    public void onLinkClick(String url) {
                        try {
                            new FinestWebView.Builder(context).titleDefault("NetNews")
                                    .showSwipeRefreshLayout(false).webViewJavaScriptEnabled(true).show(url);
                        } catch (Exception e) {
                            AppLogger.e("HomeNewsAdapter", e);
                        }
                    }
                });

                ((TextView) holder.getView(R.id.tvFooter)).setHighlightColor(Color.TRANSPARENT);
                ((TextView) holder.getView(R.id.tvFooter)).setText(Html.fromHtml(footerData.get(0).getContent(), new Html.ImageGetter() {
                    // Returns the same drawable for every img tag, whatever its source attribute.
                    // Bounds are set to the drawable's intrinsic size because Html sizes the image
                    // span from those bounds. The transparent highlight set above stops a tapped
                    // link from flashing a highlight colour.
                    @Override
                    public Drawable getDrawable(String source) {
                        Drawable img = context.getResources().getDrawable(R.drawable.ic_logo_bocongthuong);
                        img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());

                        return img;
                    }

                }, null));
            } else {
                // Category rows take categoryDatas[position - countDatasNoCategory]; an index at
                // or past its size binds nothing.
                if (position - countDatasNoCategory >= categoryDatas.size()) return;
                final TopNowModel model = categoryDatas.get(position - countDatasNoCategory);
                if (holder.getView(R.id.tvHeader) != null) {
                    // The header falls back to the app name when the category has no name.
                    holder.setText(R.id.tvHeader, model.getCategoryName() != null ? model.getCategoryName().toUpperCase() : context.getString(R.string.app_name));
                }
                if (holder.getView(R.id.tvTitle) != null) {
                    // Item 0 is read here without a size check, so a category with no items throws
                    // and the outer catch leaves the rest of the row unbound.
                    setText(holder.getView(R.id.tvTitle), model.getData().get(0).getTitle(), model.getData().get(0).getTypeIcon());
                    if (checkMarkRead(model.getData().get(0).getID())) {
                        TextView title = (TextView) holder.getView(R.id.tvTitle);
                        title.setTextColor(title.getTextColors().withAlpha(120));
                    }
                }

                // Source labels open that item's source through onItemCategoryClick by name and
                // sid.
                if (holder.getView(R.id.tvCategory) != null && model.getData().size() > 0) {
                    holder.setText(R.id.tvCategory, model.getData().get(0).getSourceName().toUpperCase());
                    holder.getView(R.id.tvCategory).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onItemCategoryClick(model.getData().get(0).getSourceName(), model.getData().get(0).getSid());
                        }
                    });
                }

                if (holder.getView(R.id.tvSapo) != null) {
                    holder.setText(R.id.tvSapo, model.getData().get(0).getShapo());
                }
                if (holder.getView(R.id.imvImage) != null && model.getData().size() > 0) {
                    ImageLoader.setImage(context, model.getData().get(0).getImage(), (ImageView) holder.getView(R.id.imvImage));
                }

                // Items 1 to 4 fill layout_content1 to layout_content4, showing a block only when
                // its item exists and hiding it otherwise. Items 1 and 2 also get a tappable
                // source label and an image.
                if (holder.getView(R.id.tvTitle1) != null && model.getData().size() > 1) {
                    setText(holder.getView(R.id.tvTitle1), model.getData().get(1).getTitle(), model.getData().get(1).getTypeIcon());
                    if (holder.getView(R.id.layout_content1) != null)
                        holder.getView(R.id.layout_content1).setVisibility(View.VISIBLE);
                    if (checkMarkRead(model.getData().get(1).getID())) {
                        TextView title = (TextView) holder.getView(R.id.tvTitle1);
                        title.setTextColor(title.getTextColors().withAlpha(120));
                    }
                } else {
                    if (holder.getView(R.id.layout_content1) != null)
                        holder.getView(R.id.layout_content1).setVisibility(View.GONE);
                }

                if (holder.getView(R.id.tvCategory1) != null && model.getData().size() > 1) {
                    holder.setText(R.id.tvCategory1, model.getData().get(1).getSourceName().toUpperCase());
                    holder.getView(R.id.tvCategory1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onItemCategoryClick(model.getData().get(1).getSourceName(), model.getData().get(1).getSid());
                        }
                    });
                }

                if (holder.getView(R.id.imvImage1) != null && model.getData().size() > 1) {
                    ImageLoader.setImage(context, model.getData().get(1).getImage(), (ImageView) holder.getView(R.id.imvImage1));
                }

                if (holder.getView(R.id.tvTitle2) != null && model.getData().size() > 2) {
                    setText(holder.getView(R.id.tvTitle2), model.getData().get(2).getTitle(), model.getData().get(2).getTypeIcon());
                    if (holder.getView(R.id.layout_content2) != null)
                        holder.getView(R.id.layout_content2).setVisibility(View.VISIBLE);
                    if (checkMarkRead(model.getData().get(2).getID())) {
                        TextView title = (TextView) holder.getView(R.id.tvTitle2);
                        title.setTextColor(title.getTextColors().withAlpha(120));
                    }
                } else {
                    if (holder.getView(R.id.layout_content2) != null)
                        holder.getView(R.id.layout_content2).setVisibility(View.GONE);
                }

                if (holder.getView(R.id.tvCategory2) != null && model.getData().size() > 2) {
                    holder.setText(R.id.tvCategory2, model.getData().get(2).getSourceName().toUpperCase());
                    holder.getView(R.id.tvCategory2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onItemCategoryClick(model.getData().get(2).getSourceName(), model.getData().get(2).getSid());
                        }
                    });
                }

                if (holder.getView(R.id.imvImage2) != null && model.getData().size() > 2) {
                    ImageLoader.setImage(context, model.getData().get(2).getImage(), (ImageView) holder.getView(R.id.imvImage2));
                }

                if (holder.getView(R.id.tvTitle3) != null && model.getData().size() > 3) {
                    setText(holder.getView(R.id.tvTitle3), model.getData().get(3).getTitle(), model.getData().get(3).getTypeIcon());
                    if (holder.getView(R.id.layout_content3) != null)
                        holder.getView(R.id.layout_content3).setVisibility(View.VISIBLE);
                    if (checkMarkRead(model.getData().get(3).getID())) {
                        TextView title = (TextView) holder.getView(R.id.tvTitle3);
                        title.setTextColor(title.getTextColors().withAlpha(120));
                    }
                } else {
                    if (holder.getView(R.id.layout_content3) != null)
                        holder.getView(R.id.layout_content3).setVisibility(View.GONE);
                }

                if (holder.getView(R.id.tvTitle4) != null && model.getData().size() > 4) {

                    setText(holder.getView(R.id.tvTitle4), model.getData().get(4).getTitle(), model.getData().get(4).getTypeIcon());
                    if (holder.getView(R.id.layout_content4) != null)
                        holder.getView(R.id.layout_content4).setVisibility(View.VISIBLE);
                    if (checkMarkRead(model.getData().get(4).getID())) {
                        TextView title = (TextView) holder.getView(R.id.tvTitle4);
                        title.setTextColor(title.getTextColors().withAlpha(120));
                    }
                } else {
                    if (holder.getView(R.id.layout_content4) != null)
                        holder.getView(R.id.layout_content4).setVisibility(View.GONE);
                }

                // Content blocks open their item through onItemClick with a numbered tracking
                // label, re-checking the count at click time. The top image and the top title both
                // open item 0.
                if (holder.getView(R.id.layout_content1) != null) {
                    holder.getView(R.id.layout_content1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (model.getData().size() > 1) {
                                listener.onItemClick(model.getData().get(1), view);
                                Utilities.trackingEvent("V3_READ_NEWS", "TIN CHUYEN MUC HOME NEWS 1", model.getData().get(1).getTitle(), "");
                                if (checkMarkRead(model.getData().get(1).getID())) {
                                    TextView title = (TextView) holder.getView(R.id.tvTitle1);
                                    title.setTextColor(title.getTextColors().withAlpha(120));
                                }
                            }
                        }
                    });
                }

                if (holder.getView(R.id.layout_content2) != null) {
                    holder.getView(R.id.layout_content2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (model.getData().size() > 2) {
                                listener.onItemClick(model.getData().get(2), view);
                                Utilities.trackingEvent("V3_READ_NEWS", "TIN CHUYEN MUC HOME NEWS 2", model.getData().get(2).getTitle(), "");
                                if (checkMarkRead(model.getData().get(2).getID())) {
                                    TextView title = (TextView) holder.getView(R.id.tvTitle2);
                                    title.setTextColor(title.getTextColors().withAlpha(120));
                                }
                            }
                        }
                    });
                }
                if (holder.getView(R.id.layout_content3) != null) {
                    holder.getView(R.id.layout_content3).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (model.getData().size() > 3) {
                                listener.onItemClick(model.getData().get(3), view);
                                Utilities.trackingEvent("V3_READ_NEWS", "TIN CHUYEN MUC HOME NEWS 3", model.getData().get(3).getTitle(), "");
                                if (checkMarkRead(model.getData().get(3).getID())) {
                                    TextView title = (TextView) holder.getView(R.id.tvTitle3);
                                    title.setTextColor(title.getTextColors().withAlpha(120));
                                }
                            }
                        }
                    });
                }
                if (holder.getView(R.id.layout_content4) != null) {
                    holder.getView(R.id.layout_content4).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (model.getData().size() > 4) {
                                listener.onItemClick(model.getData().get(4), view);
                                Utilities.trackingEvent("V3_READ_NEWS", "TIN CHUYEN MUC HOME NEWS 4", model.getData().get(4).getTitle(), "");
                                if (checkMarkRead(model.getData().get(4).getID())) {
                                    TextView title = (TextView) holder.getView(R.id.tvTitle4);
                                    title.setTextColor(title.getTextColors().withAlpha(120));
                                }
                            }
                        }
                    });
                }
                if (holder.getView(R.id.imvImage) != null) {
                    holder.getView(R.id.imvImage).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (model.getData().size() > 0) {
                                listener.onItemClick(model.getData().get(0), view);
                                Utilities.trackingEvent("V3_READ_NEWS", "TIN CHUYEN MUC HOME NEWS TOP", model.getData().get(0).getTitle(), "");
                                if (checkMarkRead(model.getData().get(0).getID())) {
                                    TextView title = (TextView) holder.getView(R.id.tvTitle);
                                    title.setTextColor(title.getTextColors().withAlpha(120));
                                }
                            }
                        }
                    });
                }
                if (holder.getView(R.id.tvTitle) != null) {
                    holder.getView(R.id.tvTitle).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (model.getData().size() > 0) {
                                listener.onItemClick(model.getData().get(0), view);
                                Utilities.trackingEvent("V3_READ_NEWS", "TIN CHUYEN MUC HOME NEWS TOP", model.getData().get(0).getTitle(), "");
                                if (checkMarkRead(model.getData().get(0).getID())) {
                                    TextView title = (TextView) holder.getView(R.id.tvTitle);
                                    title.setTextColor(title.getTextColors().withAlpha(120));
                                }
                            }
                        }
                    });
                }
                // The header tap requests category header 2 with this category's id and name.
                if (holder.getView(R.id.tvHeader) != null) {
                    holder.getView(R.id.tvHeader).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onItemCategoryHeaderClick(2, model.getCategoryID(), model.getCategoryName());
                        }
                    });
                }
            }

            // The last row gets the padding_news dimension above and below it. Every category row
            // and the quote row get it above only. Example: countDatasNoCategory 17, two
            // categories and a footer give 20 rows. Rows 15, 17 and 18 get a top margin, and row
            // 19 gets both.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            if (position == getItemCount() - 1) {
                params.topMargin = context.getResources().getDimensionPixelSize(R.dimen.padding_news);
                params.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.padding_news);
                holder.itemView.setLayoutParams(params);
            } else if (position >= countDatasNoCategory || position == countDatasNoCategory - 2) {
                params.topMargin = context.getResources().getDimensionPixelSize(R.dimen.padding_news);
                holder.itemView.setLayoutParams(params);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Counts one row for row 0 even when canDatas is empty, one row per item of each getPosition() == 1 model,
     * and one row per model with getPosition() 0, 3, 4, 5, 6 or 7. Models with other codes add
     * nothing. The footer and categories are added after that.
     */
    @Override
    public int getItemCount() {
        // Also refreshes countDatasNoCategory and countDataNormal as a side effect, which
        // getItemViewType and onBindViewHolder depend on. Example: models coded 0, 1 (10 items),
        // 3, 4, 5, 6 and 7 give 1 + 1 + 10 + 5 = 17 slot rows. A one-entry footer and two
        // categories bring the total to 20.
        countDataNormal = 0;
        int count = 0;
        // Row 0 is always reserved, showing the empty layout when canDatas has no items.
        count = count + 1;
        // Each model is classified by its code in one pass, so the order of datas does not change
        // the total.
        for (int i = 0; i < datas.size(); i++) {
            HomeNewsModel model = datas.get(i);
            if (model.getPosition() == 1) {
                count = count + model.getData().size();
                countDataNormal = countDataNormal + model.getData().size();
            } else if (model.getPosition() == 0 || model.getPosition() == 4 || model.getPosition() == 5 || model.getPosition() == 3 || model.getPosition() == 6 || model.getPosition() == 7) {
                count = count + 1;
            }
        }
        countDatasNoCategory = count;
        // The footer is counted here, before the categories, but getItemViewType places it after
        // them, at countDatasNoCategory + categoryDatas.size().
        if (footerData != null && footerData.size() == 1) {
            count = count + 1;
        }
        return count + categoryDatas.size();
    }

    /**
     * Maps a position to a layout code, testing in a fixed order so rows 1 and 7 win over the
     * relative slots. With countDatasNoCategory 17 and two categories: row 0 is 12 or -1, row 1 is
     * 0, row 7 is 5, rows 2 to 6 and 8 to 12 are 1. Then 13 is 3, 14 is 7, 15 is 4, 16 is 6, 17
     * and 18 are 2 or 10, and 19 is 11.
     */
    @Override
    public int getItemViewType(int position) {

        if (canDatas != null && canDatas.getData().size() != 0) {
            if (position == 0) {
                return 12;
            }
        } else {
            // Position 0 stays reserved, and getItemCount counts it, even for an empty
            // canDatas.
            if (position == 0) {
                return -1; //empty
            }
        }

        if (position == 1) {
            return 0;
        } else if (position == 7) {
            return 5;
        } else if (position < countDatasNoCategory - 4) {
            // Every row between row 2 and the follow block, other than row 7, is a normal story
            // row.
            return 1;
        } else if (position == countDatasNoCategory - 4) {
            return 3;
        } else if (position == countDatasNoCategory - 3) {
            return 7;
        } else if (position == countDatasNoCategory - 2) {
            return 4;
        } else if (position == countDatasNoCategory - 1) {
            return 6;
        } else if (position == countDatasNoCategory + categoryDatas.size()) {
            // The footer slot sits right after the last category. This test comes before the
            // category branch so that position is never read as a category.
            return 11;
        } else {
            int index = position - countDatasNoCategory;
            if (index < categoryDatas.size()) {
                // getTypeDisplay() == 1 picks the category layout and any other value the category
                // normal layout. An index past the categories falls back to the category layout.
                if (categoryDatas.get(index).getTypeDisplay() == 1) {
                    return 2;
                } else {
                    return 10;
                }
            } else {
                return 2;
            }
        }
    }

    public boolean checkMarkRead(int id) {
        return false;
    }

    /**
     * Writes a title into a TextViewWithImages. Types 1, 2 and 4 append an inline image token
     * naming a drawable and turn the icon flag on; any other type gets plain text with the flag
     * off. A view of any other class gets nothing in the try branch. If setting the text throws,
     * the catch writes the plain title to any TextView instead.
     */
    private void setText(View view, String title, int type) {
        try {
            if (view != null) {
                if (view instanceof TextViewWithImages) {
                    TextViewWithImages tv = ((TextViewWithImages) view);
                    if (type == 1) {
                        tv.setHaveIcon(true);
                        tv.setText(title + " [img src=ic_type_image/]");
                    } else if (type == 2) {
                        tv.setHaveIcon(true);
                        // This token has no leading space, unlike the other two, so its icon sits
                        // directly after the title's last character.
                        tv.setText(title + "[img src=ic_type_video/]");
                    } else if (type == 4) {
                        tv.setHaveIcon(true);
                        tv.setText(title + " [img src=ic_live/]");
                    } else {
                        tv.setHaveIcon(false);
                        tv.setText(title);
                    }
                    // Marks the view selected; Android scrolls a marquee-ellipsized TextView only
                    // while it is selected or focused.
                    tv.setSelected(true);
                }
            }
        } catch (Exception ex) {
            // The fallback writes the plain title without any icon token to any TextView and marks
            // it selected, like the main path.
            if (view != null) {
                if (view instanceof TextView) {
                    TextView tv = ((TextView) view);
                    tv.setSelected(true);
                    tv.setText(title);
                }
            }
        }
    }

    /**
     * Fills one in-house news ad view from model, or hides it. With both present, the view is
     * shown, its title and uppercased partner set, and its image loaded from domain and file
     * joined directly. A click opens the link and logs action 1, and a view log with action 0 is
     * sent once per slot.
     */
    private void handleNewsAdvertising(AdvertisingModel model, View advertisingNewsView, int advertisingIndex) {
        if (model != null && advertisingNewsView != null) {
            advertisingNewsView.setVisibility(View.VISIBLE);
            ImageView imgAdImage = (ImageView) advertisingNewsView.findViewById(R.id.imgAdImage);
            TextView tvAdTitle = (TextView) advertisingNewsView.findViewById(R.id.tvAdTitle);
            TextView tvAdCategory = (TextView) advertisingNewsView.findViewById(R.id.tvAdCategory);

            // Title and partner are set only when both views exist in the inflated ad layout.
            if (tvAdTitle != null && tvAdCategory != null) {
                tvAdTitle.setText(model.getName());
                tvAdCategory.setText(model.getPartner().toUpperCase());
            }

            String url = model.getLink();
            final int id = model.getID();
            // The log description joins a fixed prefix, the PID and the ID with hyphens: PID 12
            // and ID 345 give HomeNews-12-345.
            final String description = "HomeNews" + "-" + model.getPID() + "-" + model.getID();
            boolean isViewSent = getAdViewLogStatus(advertisingIndex, 0);
            // Type 0 selects this slot's news ad flag. It stays set until onRefresh, so scrolling
            // the row away and back does not log another view.
            if (!isViewSent) {
                setAdViewLog(advertisingIndex, 0, true);
                CMSLogProvider.sendAdvertisingLog(id, description, 0);
            }

            if (imgAdImage != null) {
                ImageLoader.setImage(context, model.getDomain() + model.getFile(), imgAdImage);
            }

            // The listener is replaced on every bind, so a click always uses the link and id of
            // the ad bound last to this view.
            advertisingNewsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utilities.handleAdvertisingClick(context, url);
                    CMSLogProvider.sendAdvertisingLog(id, description, 1);
                }
            });
        } else if (advertisingNewsView != null) {
            // Hiding also clears the listener, so the view holds on to no earlier ad's link.
            advertisingNewsView.setVisibility(View.GONE);
            advertisingNewsView.setOnClickListener(null);
        }
    }

    /**
     * Type 0 reads a slot's news ad flag and any other type its banner flag. Slot 3 has only a
     * banner flag, returned whatever the type. Unknown slots report false.
     */
    private boolean getAdViewLogStatus(int index, int type) {
        switch (index) {
            case 1:
                return (type == 0) ? isSentFirstAdNewsViewLog : isSentFirstAdBannerViewLog;
            case 2:
                return (type == 0) ? isSentSecondAdNewsViewLog : isSentSecondAdBannerViewLog;
            case 3:
                return isSentThirdAdBannerViewLog;
            default:
                return false;
        }
    }

    /**
     * Writes the same flags getAdViewLogStatus reads, with the same slot and type rules; unknown
     * slots are ignored.
     */
    private void setAdViewLog(int index, int type, boolean status) {
        switch (index) {
            case 1:
                if (type == 0) {
                    isSentFirstAdNewsViewLog = status;
                } else {
                    isSentFirstAdBannerViewLog = status;
                }
                break;
            case 2:
                if (type == 0) {
                    isSentSecondAdNewsViewLog = status;
                } else {
                    isSentSecondAdBannerViewLog = status;
                }
                break;
            case 3:
                isSentThirdAdBannerViewLog = status;
                break;
            default:
                break;
        }
    }

    /**
     * Destroys whichever Audience Network views loadAdView created. The fields are not cleared and
     * the loaded flag stays set, so later loadAdView calls do not build them again.
     */
    public void onDestroy() {
        if (firstAdView != null) {
            firstAdView.destroy();
        }

        if (secondAdView != null) {
            secondAdView.destroy();
        }

        if (thirdAdView != null) {
            thirdAdView.destroy();
        }
    }

    // Audience Network ads
    boolean isAudienceNetworkLoaded = false;
    /**
     * One banner view per slot, built by loadAdView and released by onDestroy. Each carries a tag
     * of Loaded or Error, set by its listener, that handleAudienceNetworkAd checks before placing
     * it.
     */
    private AdView firstAdView;
    private AdView secondAdView;
    private AdView thirdAdView;

    /**
     * Per-slot containers that handleAudienceNetworkAd shows or hides. While a container is null,
     * that slot reports false and nothing is placed.
     */
    private View firstAdvertisingFbContainer = null, secondAdvertisingFbContainer = null, thirdAdvertisingFbContainer = null;

    /**
     * Removes a view from its parent when that parent is a ViewGroup, and does nothing for a null
     * or unattached view.
     */
    private void removeViewParent(View view) {
        if (view != null && view.getParent() != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Creates and starts loading the three Audience Network views. It returns early when
     * AppStateProvider turns these ads off or a load has already begun. Any Error or Exception
     * during creation is swallowed, and since the flag is already set, later calls do not retry.
     */
    public void loadAdView() {
        if (!AppStateProvider.getInstance().isAudienceNetworkAd())
            return;
        if (isAudienceNetworkLoaded)
            return;

        // Set before any view is built, so listener callbacks that reach handleAudienceNetworkAd
        // take the placement path instead of calling back into this method.
        isAudienceNetworkLoaded = true;

        try {
            if (firstAdView == null) {
                firstAdView = initAdView("YOUR_FB_PLACEMENT_ID_1", 1);
                firstAdView.loadAd();
            }

            if (secondAdView == null) {
                secondAdView = initAdView("YOUR_FB_PLACEMENT_ID_2", 2);
                secondAdView.loadAd();
            }

            if (thirdAdView == null) {
                thirdAdView = initAdView("YOUR_FB_PLACEMENT_ID_3", 3);
                thirdAdView.loadAd();
            }
        } catch (Error | Exception e) {

        }
    }

    /**
     * Once loading has begun, routes a slot to its view and container. Before that, it starts
     * loadAdView and reports true without placing anything.
     */
    private boolean handleAudienceNetworkAd(int index) {
        if (isAudienceNetworkLoaded) {
            switch (index) {
                case 1:
                    return handleAudienceNetworkAd(firstAdView, firstAdvertisingFbContainer);
                case 2:
                    return handleAudienceNetworkAd(secondAdView, secondAdvertisingFbContainer);
                case 3:
                    return handleAudienceNetworkAd(thirdAdView, thirdAdvertisingFbContainer);
                default:
                    return false;
            }
        } else {
            loadAdView();
            return true;
        }
    }

    /**
     * Builds a banner of the RECTANGLE_HEIGHT_250 size for one placement id and attaches a
     * listener to it.
     */
    private AdView initAdView(String bid, int index) {
        AdView adView = new AdView(context, bid, AdSize.RECTANGLE_HEIGHT_250);
        // Success and failure both tag the view and then re-run placement for the slot, so the
        // container is shown with the ad on a load or set to gone on an error.
        adView.setAdListener(new AbstractAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);
                if (adView != null) {
                    adView.setTag("Error");
                }
                handleAudienceNetworkAd(index);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                super.onAdLoaded(ad);
                if (adView != null) {
                    adView.setTag("Loaded");
                }
                handleAudienceNetworkAd(index);
            }

            @Override
            public void onAdClicked(Ad ad) {
                super.onAdClicked(ad);
            }
        });
        return adView;
    }

    /**
     * Places a loaded ad into the container's adView group. A Loaded tag makes the container
     * visible and returns true, moving the ad into that group unless it is already there. Any
     * other tag, a missing tag, a null argument or anything thrown makes it return false, and in
     * the tag cases the container is hidden.
     */
    private boolean handleAudienceNetworkAd(AdView adView, View fbAdContainer) {
        if (adView == null || fbAdContainer == null) return false;
        try {
            if (adView.getTag() != null) {

                if (adView.getTag().equals("Loaded")) {
                    fbAdContainer.setVisibility(View.VISIBLE);
                    // Already inside this container's group: nothing to move, and the container
                    // stays visible.
                    if (fbAdContainer.findViewById(R.id.adView) == adView.getParent()) {
                        return true;
                    }
                    // A view can have only one parent, so it is detached first; addView would
                    // throw IllegalStateException otherwise.
                    removeViewParent(adView);
                    ((ViewGroup) fbAdContainer.findViewById(R.id.adView)).addView(adView);
                } else {
                    fbAdContainer.setVisibility(View.GONE);
                    return false;
                }
            } else {
                fbAdContainer.setVisibility(View.GONE);
                return false;
            }

            return true;

        } catch (Error | Exception e) {
            return false;
        }
    }

}
