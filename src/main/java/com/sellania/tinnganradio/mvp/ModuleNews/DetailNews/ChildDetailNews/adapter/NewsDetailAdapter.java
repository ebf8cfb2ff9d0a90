/*
 * Renders one news article in a RecyclerView as a single flat list. Position 0 is a header built
 * from the article model, the next rows are the article's body blocks, and after them come an
 * optional related section and an optional most-read section, each opened by its own header row.
 * getItemCount, getItemViewType and getItem repeat the same position arithmetic, so the three must
 * change together. The body list is shared with the article model given to the constructor, and
 * the inner holders read adapter fields such as the model, the related lists and the ad helpers.
 * Ads go into the most-read header and into a placeholder row that setDatas inserts into the body;
 * loadAdView creates the AdViews and onDestroy releases them.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.ChildDetailNews.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.welromex.adslib.AdsHelper;
import com.sellania.kelib.caches.image.ImageLoader;
import com.sellania.kelib.component.customRecyclerView.BaseViewHolder;
import com.sellania.kelib.utils.AppLogger;
import com.sellania.kelib.utils.DateTimeUtils;
import com.sellania.kelib.utils.ViewUtils;
import com.sellania.tinnganradio.MvpApp;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.interfaces.AbsInterface;
import com.sellania.tinnganradio.interfaces.TextViewLinkHandler;
import com.sellania.tinnganradio.model.AdvertisingModel;
import com.sellania.tinnganradio.model.NewsDetailModel;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.provider.AppStateProvider;
import com.sellania.tinnganradio.provider.CMSLogProvider;
import com.sellania.tinnganradio.utils.DialogUtil;
import com.sellania.tinnganradio.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are indexed across several lists. The inner holders are non-static where they read adapter
 * fields such as newsModel, mListener, relateEvent and the ad helpers; the note holder needs none
 * of them and is static.
 */
public class NewsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Tag for the AppLogger entries written when binding a row throws.
     */
    private static final String TAG = "NewsDetailAdapter";

    private Context mContext;
    private LayoutInflater infalter;
    private AbsInterface.OnNewsHotListener mListener;
    /**
     * Body rows. After construction with a non-null model this is the model's own body list, so
     * additions and removals here change the model too.
     */
    private List<NewsDetailModel> datas = new ArrayList<>();

    /**
     * Related articles. When this list is non-empty its section is shown and relateEvent is
     * ignored, because every count and type check tests relateDatas first.
     */
    private List<NewsModel> relateDatas = new ArrayList<>();
    /**
     * Articles of the same event, shown only while relateDatas is empty.
     */
    private List<NewsModel> relateEvent = new ArrayList<>();
    /**
     * Most-read articles, listed last after their own header row.
     */
    private List<NewsModel> newsMostDatas = new ArrayList<>();

    /**
     * Types 1 to 4 come straight from a body row's getType, 5 is derived for text notes, and 0 is
     * the article header. Items under a related or most-read header use that header's value plus
     * one (11 and 13), while event items use 9.
     */
    private final int TYPE_HEADER = 0;
    private final int TYPE_TEXT = 1;
    private final int TYPE_IMAGE = 2;
    private final int TYPE_VIDEO = 3;
    private final int TYPE_AUTHOR = 4;
    private final int TYPE_TEXT_NOTE = 5;
    private final int TYPE_HEADER_RELATE_EVENT = 8;
    private final int TYPE_RELATE_EVENT = 9;
    private final int TYPE_HEADER_RELATE = 10;
    private final int TYPE_HEADER_NEWS_MOST = 12;
    /**
     * Returned for positions outside every section; onCreateViewHolder then falls to its default
     * text holder.
     */
    private final int TYPE_NONE = -1;

    /**
     * Ad definitions, scanned on each bind of the most-read header to pick the banner ad and the
     * news ad.
     */
    private List<AdvertisingModel> advertisingDatas = new ArrayList<>();

    /**
     * Inflated in the constructor, then replaced by fresh inflations whenever a most-read header
     * holder is created, so these refer to the views inserted into the most recently created
     * header.
     */
    private View advertisingBannerView = null;
    private View advertisingNewsView = null;

    /**
     * One-shot flags, so the view log for each ad kind is sent at most once per adapter instance
     * however often the header is rebound.
     */
    boolean isSentAdBannerViewLog = false;
    boolean isSentAdNewsViewLog = false;

    private NewsModel newsModel;
    /**
     * Set by enableFbAdvertising. It is read when the most-read header holder is created, when it
     * is bound, and in loadAdView, so it must be set before those run to have an effect.
     */
    private boolean hasFbAdvertising = false;
    /**
     * Facebook AdViews created at most once by loadAdView. The listener in initAdView sets their
     * tag to "Loaded" or "Error", and onDestroy destroys them.
     */
    AdView adViewInDetail;
    AdView adViewInRelate;

    /**
     * Inflated into the most-read header only when hasFbAdvertising is true at holder creation;
     * otherwise it stays null.
     */
    private View fbAdvertisingContainer;
    /**
     * Marker row appended to the body by the constructor so a loading message shows until content
     * arrives; onDestroy takes it back out of the list.
     */
    NewsDetailModel loadingModel = null;

    /**
     * Fills the ad row created for view type 100; without a helper that row stays empty.
     */
    private AdsHelper adsHelper1;
    public void setAdsHelper1(AdsHelper adsHelper) {
        this.adsHelper1 = adsHelper;
    }

    /**
     * Fills the layout_ads slot of the most-read header when that header is bound.
     */
    private AdsHelper adsHelper2;
    public void setAdsHelper2(AdsHelper adsHelper) {
        this.adsHelper2 = adsHelper;
    }

    /**
     * Stores the context, ads and listener, then adopts the model's body list as the row list
     * after appending the loading row. With a null model, datas stays an empty list and newsModel
     * stays null. Only the header row is then counted, and binding it does nothing because the
     * header returns early on a null model.
     */
    public NewsDetailAdapter(Context mContext, NewsModel model, List<AdvertisingModel> advertisingModelList, AbsInterface.OnNewsHotListener listener) {
        this.mContext = mContext;
        // The null check below guards only the first ad view inflation.
        this.infalter = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.advertisingDatas = advertisingModelList;
        mListener = listener;

        if(model != null) {
            loadingModel = new NewsDetailModel(mContext.getString(R.string.loading_data), 0, "", "", 1, 0);
            // This contains check, which relies on the model's equals, stops a second loading row
            // being appended when the same body list comes in again.
            if(!model.getBody().contains(loadingModel)) {
                model.getBody().add(loadingModel);
            }
            datas = model.getBody();
            newsModel = model;
        }

        // These inflations only give the fields an initial value. The views actually shown are
        // re-inflated in onCreateViewHolder for the most-read header.
        if (infalter != null) {
            advertisingBannerView = infalter.inflate(R.layout.item_advertising_banner, null, false);
            advertisingNewsView = infalter.inflate(R.layout.item_advertising_news, null, false);
        }
    }

    /**
     * Merges a freshly loaded model into the current one. Title, sapo, source name and source icon
     * end up as the incoming values; the equality checks only skip identical ones. The timestamp
     * is always replaced, ID and unix time are copied only while 0, and the other text fields only
     * while empty. Expects newsModel to be non-null, which means the constructor was given a
     * model. Nothing is notified, so the header shows the merged data only after its next rebind.
     */
    public void setModelInfo(NewsModel model) {
        if(model == null) return;
        if (!TextUtils.isEmpty(newsModel.getTitle())) {
            if (!newsModel.getTitle().equals(model.getTitle())) {
                newsModel.setTitle(model.getTitle());
            }
        } else newsModel.setTitle(model.getTitle());

        if (!TextUtils.isEmpty(newsModel.getShapo())) {
            if (!newsModel.getShapo().equals(model.getShapo())) {
                newsModel.setShapo(model.getShapo());
            }
        } else newsModel.setShapo(model.getShapo());

        if (TextUtils.isEmpty(newsModel.getDatePub()))
            newsModel.setDatePub(model.getDatePub());

        if (TextUtils.isEmpty(newsModel.getUrl()))
            newsModel.setUrl(model.getUrl());

        if (!TextUtils.isEmpty(newsModel.getSourceName())) {
            if (!newsModel.getSourceName().equals(model.getSourceName())) {
                newsModel.setSourceName(model.getSourceName());
            }
        } else newsModel.setSourceName(model.getSourceName());

        if (TextUtils.isEmpty(newsModel.getSid()))
            newsModel.setSid(model.getSid());

        if (!TextUtils.isEmpty(newsModel.getSourceIcon())) {
            if (!newsModel.getSourceIcon().equals(model.getSourceIcon())) {
                newsModel.setSourceIcon(model.getSourceIcon());
            }
        } else newsModel.setSourceIcon(model.getSourceIcon());

        if (newsModel.getID()  == 0)
            newsModel.setID(model.getID());

        if (TextUtils.isEmpty(newsModel.getCategory()))
            newsModel.setCategory(model.getCategory());

        // The timestamp has no emptiness check, so an incoming 0 overwrites a known date and the
        // header then hides its date.
        newsModel.setTimeStamp(model.getTimeStamp());

        if (newsModel.getUnixTime() == 0)
            newsModel.setUnixTime(model.getUnixTime());

        if (TextUtils.isEmpty(newsModel.getUrlOrigin()))
            newsModel.setUrlOrigin(model.getUrlOrigin());

        if (TextUtils.isEmpty(newsModel.getMediaUrl()))
            newsModel.setMediaUrl(model.getMediaUrl());
    }

    /**
     * Replaces the body rows and refreshes the whole list. When the new list has more than five
     * rows, an empty placeholder built with 100 is inserted at index 5 of the caller's own list;
     * onCreateViewHolder maps 100 to the ad holder. Example: 8 rows become 9, and the ad shows at
     * adapter position 6 because the header takes position 0. The constructor's loading row is not
     * added here, so it disappears unless the given list already holds it.
     */
    public void setDatas(List<NewsDetailModel> datas) {
        if(datas != null && datas.size() > 5) {
            datas.add(5, new NewsDetailModel("", 0, "", "", 100, 0));
        }
        this.datas = datas;
        this.notifyDataSetChanged();
    }

    /**
     * These three setters only swap the list reference. The caller must notify the adapter so that
     * counts and view types are recomputed.
     */
    public void setRelateEvent(List<NewsModel> datas) {
        this.relateEvent = datas;
    }

    public void setRelateDatas(ArrayList<NewsModel> datas) {
        this.relateDatas = datas;
    }

    public void setNewsMostDatas(ArrayList<NewsModel> datas) {
        this.newsMostDatas = datas;
    }

    /**
     * Maps an adapter position to its data item, or to null for the article header and the section
     * headers, using the same branch order as getItemCount. Example with 3 body rows, 2 related
     * and 4 most-read: position 0 is the header, 1 to 3 the body, 4 the related header, 5 and 6
     * related indexes 0 and 1, and 7 the most-read header. Position 8 gives most-read index 8 - 1
     * - 4 - 3 = 0.
     */
    public Object getItem(int position) {

        if (relateDatas.size() > 0 && newsMostDatas.size() > 0) {
            if (position == 0) {
                return null;
            } else if (position > 0 && position < datas.size() + 1) {
                return datas.get(position - 1);
            } else if (position == datas.size() + 1) {
                return null;
            } else if (position > datas.size() + 1 && position < datas.size() + 1 + relateDatas.size() + 1) {
                return relateDatas.get(position - 1 - (datas.size() + 1));
            } else if (position == datas.size() + 1 + relateDatas.size() + 1) {
                return null;
            } else if (position > datas.size() + 1 + relateDatas.size() + 1) {
                return newsMostDatas.get(position - 1 - (datas.size() + 1) - (relateDatas.size() + 1));
            }
        } else if (relateDatas.size() > 0 && newsMostDatas.size() == 0) {
            if (position == 0) {
                return null;
            } else if (position > 0 && position < datas.size() + 1) {
                return datas.get(position - 1);
            } else if (position == datas.size() + 1) {
                return null;
            } else if (position > datas.size() + 1 && position < datas.size() + 1 + relateDatas.size() + 1) {
                return relateDatas.get(position - 1 - (datas.size() + 1));
            }

        } else if (relateEvent.size() > 0 && newsMostDatas.size() > 0) {
            if (position == 0) {
                return null;
            } else if (position > 0 && position < datas.size() + 1) {
                return datas.get(position - 1);
            } else if (position == datas.size() + 1) {
                return null;
            } else if (position > datas.size() + 1 && position < datas.size() + 1 + relateEvent.size() + 1) {
                return relateEvent.get(position - 1 - (datas.size() + 1));
            } else if (position == datas.size() + 1 + relateEvent.size() + 1) {
                return null;
            } else if (position > datas.size() + 1 + relateEvent.size() + 1) {
                return newsMostDatas.get(position - 1 - (datas.size() + 1) - (relateEvent.size() + 1));
            }
        } else if (relateEvent.size() > 0 && newsMostDatas.size() == 0) {
            if (position == 0) {
                return null;
            } else if (position > 0 && position < datas.size() + 1) {
                return datas.get(position - 1);
            } else if (position == datas.size() + 1) {
                return null;
            } else if (position > datas.size() + 1 && position < datas.size() + 1 + relateEvent.size() + 1) {
                return relateEvent.get(position - 1 - (datas.size() + 1));
            }
        } else {
            // This branch is reached only when both related lists are empty, so the test reduces
            // to "no most-read items". In that case only the header and body exist; otherwise the
            // most-read section follows the body directly.
            if (relateDatas.size() != 0 || relateEvent.size() != 0 || newsMostDatas.size() <= 0) {
                if (position == 0)
                    return null;
                else if (position > 0 && position < datas.size() + 1)
                    return datas.get(position - 1);
                else
                    return null;
            } else if (position != 0) {
                if (position > 0 && position < datas.size() + 1) {
                    return datas.get(position - 1);
                } else if (position == datas.size() + 1) {
                    return null;
                } else {
                    // Example with 3 body rows and 2 most-read items: position 4 is their header,
                    // and positions 5 and 6 give indexes 0 and 1.
                    return position > datas.size() + 1 && position < datas.size() + 1 + newsMostDatas.size() + 1 ? newsMostDatas.get(position - 1 - (datas.size() + 1)) : null;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Takes the loading row back out of the shared body list, which also removes it from the
     * model's body, and destroys whichever AdViews were created.
     */
    public void onDestroy() {
        if(datas != null && datas.contains(loadingModel))
            datas.remove(loadingModel);

        if (adViewInDetail != null) { adViewInDetail.destroy(); }
        if (adViewInRelate != null) { adViewInRelate.destroy(); }
    }

    /**
     * Counts one header row and the body rows, plus one header row and the items for each section
     * shown. Example: 3 body rows with 2 related and 4 most-read give 3 + 1 + 2 + 1 + 4 + 1 = 12.
     * With only 2 event items the count is 3 + 1 + 2 + 1 = 7. A null datas counts as no rows at
     * all, not even the header.
     */
    @Override
    public int getItemCount() {
        if (datas == null) return 0;
        else {
            if (relateDatas.size() > 0 && newsMostDatas.size() > 0) {
                return datas.size() + 1 + relateDatas.size() + 1 + newsMostDatas.size() + 1;
            } else if (relateDatas.size() > 0 && newsMostDatas.size() == 0) {
                return datas.size() + 1 + relateDatas.size() + 1;
            } else if (relateEvent.size() > 0 && newsMostDatas.size() > 0) {
                return datas.size() + 1 + relateEvent.size() + 1 + newsMostDatas.size() + 1;
            } else if (relateEvent.size() > 0 && newsMostDatas.size() == 0) {
                return datas.size() + 1 + relateEvent.size() + 1;
            }else
                if (relateDatas.size() != 0 || relateEvent.size() != 0 || newsMostDatas.size() <= 0) {
                    return datas.size() + 1;
                } else {
                    return datas.size() + 1 + newsMostDatas.size() + 1;
                }
        }
    }

    /**
     * Chooses the view type from the same section layout as getItemCount. Body positions take the
     * row model's type; section positions take fixed header and item types.
     */
    @Override
    public int getItemViewType(int position) {

        if (relateDatas.size() > 0 && newsMostDatas.size() > 0) {
            if (position == 0) {
                return TYPE_HEADER;
            } else if (position > 0 && position < datas.size() + 1) {
                NewsDetailModel model = datas.get(position - 1);
                // check if note
                if (model.getType() == TYPE_TEXT && model.getIsNote() == 1) {
                    return TYPE_TEXT_NOTE;
                }
                return model.getType();
            } else if (position == datas.size() + 1) {
                return TYPE_HEADER_RELATE;
            } else if (position > datas.size() + 1 && position < datas.size() + 1 + relateDatas.size() + 1) {
                return TYPE_HEADER_RELATE + 1;
            } else if (position == datas.size() + 1 + relateDatas.size() + 1) {
                return TYPE_HEADER_NEWS_MOST;
            } else if (position > datas.size() + 1 + relateDatas.size() + 1) {
                return TYPE_HEADER_NEWS_MOST + 1;
            }
        } else if (relateDatas.size() > 0 && newsMostDatas.size() == 0) {
            if (position == 0) {
                return TYPE_HEADER;
            } else if (position > 0 && position < datas.size() + 1) {
                NewsDetailModel model = datas.get(position - 1);
                // check if note
                if (model.getType() == TYPE_TEXT && model.getIsNote() == 1) {
                    return TYPE_TEXT_NOTE;
                }
                return model.getType();
            } else if (position == datas.size() + 1) {
                return TYPE_HEADER_RELATE;
            } else if (position > datas.size() + 1 && position < datas.size() + 1 + relateDatas.size() + 1) {
                return TYPE_HEADER_RELATE + 1;
            }

        } else if (relateEvent.size() > 0 && newsMostDatas.size() > 0) {
            if (position == 0) {
                return TYPE_HEADER;
            } else if (position > 0 && position < datas.size() + 1) {
                NewsDetailModel model = datas.get(position - 1);
                // check if note
                if (model.getType() == TYPE_TEXT && model.getIsNote() == 1) {
                    return TYPE_TEXT_NOTE;
                }
                return model.getType();
            } else if (position == datas.size() + 1) {
                return TYPE_HEADER_RELATE_EVENT;
            } else if (position > datas.size() + 1 && position < datas.size() + 1 + relateEvent.size() + 1) {
                return TYPE_RELATE_EVENT;
            } else if (position == datas.size() + 1 + relateEvent.size() + 1) {
                return TYPE_HEADER_NEWS_MOST;
            } else if (position > datas.size() + 1 + relateEvent.size() + 1) {
                return TYPE_HEADER_NEWS_MOST + 1;
            }
        } else if (relateEvent.size() > 0 && newsMostDatas.size() == 0) {
            if (position == 0) {
                return TYPE_HEADER;
            } else if (position > 0 && position < datas.size() + 1) {
                NewsDetailModel model = datas.get(position - 1);
                // check if note
                if (model.getType() == TYPE_TEXT && model.getIsNote() == 1) {
                    return TYPE_TEXT_NOTE;
                }
                return model.getType();
            } else if (position == datas.size() + 1) {
                return TYPE_HEADER_RELATE_EVENT;
            } else if (position > datas.size() + 1 && position < datas.size() + 1 + relateEvent.size() + 1) {
                return TYPE_RELATE_EVENT;
            }
        } else if (relateDatas.size() == 0 && relateEvent.size() == 0 && newsMostDatas.size() > 0) {
            if (position == 0) {
                return TYPE_HEADER;
            } else if (position > 0 && position < datas.size() + 1) {
                NewsDetailModel model = datas.get(position - 1);
                // check if note
                if (model.getType() == TYPE_TEXT && model.getIsNote() == 1) {
                    return TYPE_TEXT_NOTE;
                }
                return model.getType();
            } else if (position == datas.size() + 1) {
                return TYPE_HEADER_NEWS_MOST;
            } else if (position > datas.size() + 1 && position < datas.size() + 1 + newsMostDatas.size() + 1) {
                return TYPE_HEADER_NEWS_MOST + 1;
            }
        } else {
            if (position == 0) {
                return TYPE_HEADER;
            } else if (position > 0 && position < datas.size() + 1) {
                NewsDetailModel model = datas.get(position - 1);
                // check if note
                if (model.getType() == TYPE_TEXT && model.getIsNote() == 1) {
                    return TYPE_TEXT_NOTE;
                }
                return model.getType();
            }
        }
        // Reached for positions past the end of the last section shown.
        return TYPE_NONE;
    }

    /**
     * Inflates a layout for each view type and wraps it in the matching holder. Author rows and
     * any unknown type, TYPE_NONE included, reuse the plain text holder. Type 100 is the ad
     * placeholder row that setDatas inserts.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 100:
                view = infalter.inflate(R.layout.holder_ads_banner, parent, false);
                return new NewsFbAdvertisingHolder(mContext, view);
            case TYPE_HEADER:
                view = infalter.inflate(R.layout.item_news_detail_header, parent, false);
                return new NewsHotDetailHeaderHolder(view, mContext, mListener);
            case TYPE_TEXT:
                view = infalter.inflate(R.layout.item_news_detail_text, parent, false);
                return new NewsHotDetailTextHolder(view, mContext);
            case TYPE_IMAGE:
                view = infalter.inflate(R.layout.item_news_detail_image, parent, false);
                return new NewsHotDetailImageHolder(view, mContext, mListener);
            case TYPE_VIDEO:
                view = infalter.inflate(R.layout.item_news_detail_video, parent, false);
                return new NewsHotDetailVideoHolder(view, mContext, mListener);
            case TYPE_AUTHOR:
                view = infalter.inflate(R.layout.item_news_detail_author, parent, false);
                return new NewsHotDetailTextHolder(view, mContext);
            case TYPE_TEXT_NOTE:
                view = infalter.inflate(R.layout.item_news_detail_text_note, parent, false);
                return new NewsTextNoteHolder(view);
            // The event header and the related header share one layout; the type passed to the
            // holder decides whether the event title is filled in.
            case TYPE_HEADER_RELATE_EVENT:
                view = infalter.inflate(R.layout.item_news_detail_relate_header, parent, false);
                return new NewsHotDetailRelateHeaderHolder(view, mContext, TYPE_HEADER_RELATE_EVENT);
            case TYPE_RELATE_EVENT:
                view = infalter.inflate(R.layout.item_news_hot, parent, false);
                return new NewsHotDetailRelateHolder(view, mContext, mListener, TYPE_RELATE_EVENT);
            case TYPE_HEADER_RELATE:
                view = infalter.inflate(R.layout.item_news_detail_relate_header, parent, false);
                return new NewsHotDetailRelateHeaderHolder(view, mContext, TYPE_HEADER_RELATE);
            case TYPE_HEADER_RELATE + 1:
                view = infalter.inflate(R.layout.item_news_hot, parent, false);
                return new NewsHotDetailRelateHolder(view, mContext, mListener, TYPE_HEADER_RELATE + 1);
            // The most-read header gets ad views inserted above its own content. Each insert goes
            // to index 0, so the final order from the top is the news ad, the banner, the Facebook
            // container when enabled, the adsFirebase2 view, and then the layout's own children.
            // Fresh views are inflated each time because a view can have only one parent.
            case TYPE_HEADER_NEWS_MOST:
                view = infalter.inflate(R.layout.item_news_detail_most_header, parent, false);
                if (view != null && view instanceof ViewGroup) {
                    advertisingBannerView = this.infalter.inflate(R.layout.item_advertising_banner, null, false);
                    advertisingNewsView = this.infalter.inflate(R.layout.item_advertising_news, null, false);
                    adsFirebase2 = this.infalter.inflate(R.layout.holder_ads_banner, null, false);
                    // Any failure while inserting is swallowed, leaving the header with whatever
                    // had been added by then.
                    try {
                        ((ViewGroup) view).addView(adsFirebase2, 0);
                        if (hasFbAdvertising) {
                            fbAdvertisingContainer = this.infalter.inflate(R.layout.item_advertising_fb, null, false);
                            ((ViewGroup) view).addView(fbAdvertisingContainer, 0);
                        }
                        ((ViewGroup) view).addView(advertisingBannerView, 0);
                        ((ViewGroup) view).addView(advertisingNewsView, 0);
                    } catch (Exception ignored) {
                    }
                }
                return new NewsHotDetailRelateHeaderHolder(view, mContext, TYPE_HEADER_NEWS_MOST);
            case 13:
                view = infalter.inflate(R.layout.item_news_hot, parent, false);
                return new NewsHotDetailRelateHolder(view, mContext, mListener, 13);
            default:
                view = infalter.inflate(R.layout.item_news_detail_text, parent, false);
                return new NewsHotDetailTextHolder(view, mContext);
        }
    }

    /**
     * Dispatches on the holder's class rather than on the view type. Each holder pulls its data
     * through getItem, except the article header, which is bound to the adapter's own model. An
     * exception from any bind is logged and the row is left partly bound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            if (holder instanceof NewsHotDetailHeaderHolder) {
                ((NewsHotDetailHeaderHolder) holder).setElement(newsModel);
            } else if (holder instanceof NewsHotDetailTextHolder) {
                ((NewsHotDetailTextHolder) holder).setElement(getItem(position), position);
            } else if (holder instanceof NewsHotDetailImageHolder) {
                ((NewsHotDetailImageHolder) holder).setElement(getItem(position));
            } else if (holder instanceof NewsHotDetailVideoHolder) {
                ((NewsHotDetailVideoHolder) holder).setElement(getItem(position));
            } else if (holder instanceof NewsHotDetailRelateHolder) {
                ((NewsHotDetailRelateHolder) holder).setElement(getItem(position));
            } else if (holder instanceof NewsFbAdvertisingHolder) {
                ((NewsFbAdvertisingHolder) holder).bindData();
            } else if (holder instanceof NewsHotDetailRelateHeaderHolder) {
                // Only the most-read header carries ads; the related and event headers share this
                // holder class but bind nothing here.
                if (holder.getItemViewType() == TYPE_HEADER_NEWS_MOST) {

                    AdvertisingModel bannerAdModel = null;
                    AdvertisingModel newsAdModel = null;

                    if (advertisingDatas != null && advertisingDatas.size() > 0) {
                        // The last ad with type 76 becomes the banner, and the last other ad with
                        // file type 3 becomes the news ad. Later matches overwrite earlier ones,
                        // and the else-if keeps a type 76 ad out of the news slot.
                        for (AdvertisingModel model : advertisingDatas) {
                            if (model.getType() == 76) {
                                bannerAdModel = model;
                            } else if (model.getTypeFile() == 3) {
                                newsAdModel = model;
                            }
                        }
                    }

                    // Facebook Advertising
                    if (hasFbAdvertising && AppStateProvider.getInstance().isAudienceNetworkAd()) {
                        handleAudienceNetworkAdRelate(adViewInRelate, fbAdvertisingContainer);

                        // Banner Advertising
                        if (advertisingBannerView != null)
                            advertisingBannerView.setVisibility(View.GONE);
                    } else {
                        if (fbAdvertisingContainer != null)
                            fbAdvertisingContainer.setVisibility(View.GONE);
                        // Banner Advertising
                        handleBannerAdvertising(bannerAdModel, advertisingBannerView);
                    }

                    // News Advertising
                    handleNewsAdvertising(newsAdModel, advertisingNewsView);

                    ((NewsHotDetailRelateHeaderHolder) holder).setElement();
                }
            } else if (holder instanceof NewsTextNoteHolder) {
                ((NewsTextNoteHolder) holder).setElement(getItem(position));
            }
        } catch (Exception e) {
            AppLogger.e(TAG, e);
        }

    }

    /**
     * Call this before the most-read header is created and before loadAdView, since both read the
     * flag at that moment.
     */
    public void enableFbAdvertising(boolean enable) {
        this.hasFbAdvertising = enable;
    }

    /**
     * Article header row showing the title, source or category, relative date, sapo and listen
     * button, with text sizes scaled by the app font setting.
     */
    public class NewsHotDetailHeaderHolder extends BaseViewHolder {

        private Context mContext;
        private TextView tvTitle;
        private TextView tvSapo;
        private TextView tvDate;
        private ImageView imvDot;
        private TextView tvCategory;
        private TextView tvLoading;
        private TextView btnListen;
        private ImageView icon;
        private NewsModel newsModel;
        AbsInterface.OnNewsHotListener listener;
        float currentFontTitle;
        float currentFontSapo;
        float currentFontCategory;
        float currentFontDate;

        public NewsHotDetailHeaderHolder(View view, Context mContext, AbsInterface.OnNewsHotListener listener) {
            super(view);
            this.mContext = mContext;
            this.listener = listener;
            tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            tvSapo = (TextView) view.findViewById(R.id.tvSapo);
            tvDate = (TextView) view.findViewById(R.id.tvDate);
            tvCategory = (TextView) view.findViewById(R.id.tvCategory);
            tvLoading = (TextView) view.findViewById(R.id.tvLoading);
            btnListen = (TextView) view.findViewById(R.id.btnListen);
            icon = (ImageView) view.findViewById(R.id.icon);
            imvDot = (ImageView) view.findViewById(R.id.imvDot);

            // The base sizes in pixels are read once from the inflated layout. Each bind scales
            // from these, so rebinding never compounds the factor.
            currentFontTitle = tvTitle.getTextSize();
            currentFontSapo = tvSapo.getTextSize();
            currentFontCategory = tvCategory.getTextSize();
            currentFontDate = tvDate.getTextSize();
        }

        public void setElement(Object item) {
            newsModel = (NewsModel) item;
            initData();
        }

        private void initData() {
            try {

                if (newsModel == null) return;

                // The loading label is hidden as soon as the model's body holds any row.
                if (newsModel.getBody().size() > 0)
                    tvLoading.setVisibility(View.GONE);
                else tvLoading.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(newsModel.getTitle())) {
                    tvTitle.setText(Html.fromHtml(newsModel.getTitle()));
                }

                // The category text picks, in this order, the local area name, then the source
                // name with its icon (and a click to that source when a sid exists), then the
                // plain category.
                if (newsModel.isLocalAreaNews()) {
                    tvCategory.setText(newsModel.getLocalAreaName().toUpperCase());
                    icon.setVisibility(View.GONE);
                } else if (!TextUtils.isEmpty(newsModel.getSourceName())) {
                    tvCategory.setText(Html.fromHtml(newsModel.getSourceName().toUpperCase()));

                    if (!TextUtils.isEmpty(newsModel.getSourceIcon())) {
                        icon.setVisibility(View.VISIBLE);
                        ImageLoader.setImageDetail(mContext, newsModel.getSourceIcon(), icon);
                    } else
                        icon.setVisibility(View.GONE);

                    if (!TextUtils.isEmpty(newsModel.getSid())) {
                        tvCategory.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                listener.onClickSourceNewsItem(newsModel.getSourceName(), newsModel.getSid());
                            }
                        });
                    }

                } else {
                    icon.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(newsModel.getCategory()))
                        tvCategory.setText(Html.fromHtml(newsModel.getCategory().toUpperCase()));
                }

                // A timestamp of 0 means no date, so both the date and the dot before it are
                // hidden.
                if (newsModel.getTimeStamp() == 0) {
                    tvDate.setVisibility(View.GONE);
                    imvDot.setVisibility(View.GONE);
                } else {
                    tvDate.setVisibility(View.VISIBLE);
                    imvDot.setVisibility(View.VISIBLE);
                    tvDate.setText(DateTimeUtils.calculateDate(mContext, newsModel.getTimeStamp()));
                }

                if (TextUtils.isEmpty(newsModel.getShapo())) {
                    tvSapo.setVisibility(View.GONE);
                } else {
                    tvSapo.setVisibility(View.VISIBLE);
                    tvSapo.setText(newsModel.getShapo());
                }

                // The listen button appears only when isNghe is 1 and a duration exists. Its label
                // is the listen string, then " - ", then the duration.
                if (newsModel.getIsNghe() == 1 && !TextUtils.isEmpty(newsModel.getDuration())) {
                    btnListen.setVisibility(View.VISIBLE);
                    btnListen.setText(mContext.getString(R.string.listen) + " - " + newsModel.getDuration());
                    btnListen.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onClickListenItem(newsModel);
                        }
                    });
                } else {
                    btnListen.setVisibility(View.GONE);
                }

                // Example: a 20 px title becomes 18 px with the small setting and 26 px with the
                // large one. Any other setting value leaves the sizes as they were.
                int STYLE_FONT_SIZE = MvpApp.getInstance().getFontSize();
                // 0 : default, 1 : large, -1 : small
                if (STYLE_FONT_SIZE == -1) {
                    tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentFontTitle * 0.9f);
                    tvSapo.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentFontSapo * 0.9f);
                    tvCategory.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentFontCategory * 0.9f);
                    tvDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentFontDate * 0.9f);
                } else if (STYLE_FONT_SIZE == 0) {
                    tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentFontTitle * 1f);
                    tvSapo.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentFontSapo * 1f);
                    tvCategory.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentFontCategory * 1f);
                    tvDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentFontDate * 1f);
                } else if (STYLE_FONT_SIZE == 1) {
                    tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentFontTitle * 1.3f);
                    tvSapo.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentFontSapo * 1.3f);
                    tvCategory.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentFontCategory * 1.3f);
                    tvDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentFontDate * 1.3f);
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Renders one HTML text block; it is also used for author rows and unknown types. Taps on its
     * links reach the listener as one of three link kinds.
     */
    public class NewsHotDetailTextHolder extends BaseViewHolder {

        private Context mContext;
        private TextView tvContent;
        private NewsDetailModel mEntry;
        int pos;

        private ImageView ivSource;
        /**
         * Base text size, captured once for the same non-compounding font scaling as the header.
         */
        float currentFontContent;

        public NewsHotDetailTextHolder(View view, Context mContext) {
            super(view);
            this.mContext = mContext;
            tvContent = (TextView) view.findViewById(R.id.tvContent);
            ivSource = (ImageView) view.findViewById(R.id.iv_source);
            currentFontContent = tvContent.getTextSize();
        }

        public void setElement(Object obj, int pos) {
            mEntry = (NewsDetailModel) obj;
            this.pos = pos;
            initData();
        }

        private void initData() {
            if (mEntry != null) {

                // The source icon reads the adapter's article model, not this row. ivSource is
                // null for layouts without iv_source, and then this step is skipped.
                if (ivSource != null && newsModel != null) {
                    if(MvpApp.getInstance().isNightMode()){
                        ivSource.setImageResource(R.drawable.ic_source_new_light);
                    } else {
                        ivSource.setImageResource(R.drawable.ic_source_new);
                    }
                    if (!TextUtils.isEmpty(newsModel.getUrlOrigin())) {
                        ivSource.setVisibility(View.VISIBLE);
                        ivSource.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogUtil.DialogSource(mContext, newsModel.getUrlOrigin());
                            }
                        });

                    } else
                        ivSource.setVisibility(View.GONE);
                }

                tvContent.setText(Html.fromHtml(mEntry.getContent()));
                tvContent.setLinksClickable(true);
                // Each link tap is decoded into a NewsModel and passed on with a kind. Kind 1
                // carries id, pid and cid, kind 2 carries only an id, and kind 3 carries the url.
                // Any exception while parsing, such as a non-numeric part or too few
                // dash-separated parts, falls back to kind 3.
                tvContent.setMovementMethod(new TextViewLinkHandler() {
                    @Override
                    public void onLinkClick(String url) {
                        try {
                            if (url.contains(".html")) {
                                String tmpUrl = url.replace(".html", "");

                                // Example: "news-12-34-1234567.html" loses ".html" and splits into
                                // news, 12, 34 and 1234567. The seven-character last part becomes
                                // the id 1234567, 34 becomes the cid and 12 the pid.
                                String[] paths = tmpUrl.split("-");
                                if (paths != null && paths.length > 1) {

                                    String lastPart = paths[paths.length - 1];
                                    if (lastPart != null && lastPart.length() == 7) {

                                        String id = lastPart;
                                        String newPath = paths[paths.length - 2];
                                        String catePath = paths[paths.length - 3];

                                        NewsModel newsModel = new NewsModel();
                                        newsModel.setID(Integer.parseInt(id));
                                        newsModel.setPid(Integer.parseInt(catePath));
                                        newsModel.setCid(Integer.parseInt(newPath));

                                        if (mListener != null)
                                            mListener.onClickLinkItem(1, newsModel, tvContent);
                                    } else if (lastPart != null && lastPart.length() == 4) {

                                        String id = lastPart;

                                        NewsModel newsModel = new NewsModel();
                                        newsModel.setID(Integer.parseInt(id));
                                        newsModel.setTitle("");
                                        if (mListener != null)
                                            mListener.onClickLinkItem(2, newsModel, tvContent);
                                    } else {
                                        NewsModel newsModel = new NewsModel();
                                        newsModel.setUrl(url);
                                        if (mListener != null)
                                            mListener.onClickLinkItem(3, newsModel, tvContent);
                                    }
                                } else {
                                    NewsModel newsModel = new NewsModel();
                                    newsModel.setUrl(url);
                                    if (mListener != null)
                                        mListener.onClickLinkItem(3, newsModel, tvContent);
                                }
                            } else {
                                // Query-style links need all three keys, but the values are then
                                // read by position, not by name.
                                if (url.contains("id=") && url.contains("cid=") && url.contains("pid=")) {
                                    url = url.substring(url.indexOf("?") + 1);
                                    // The order of these replaces matters. "cid=" and "pid=" go
                                    // first, because removing "id=" first would also cut it out of
                                    // them and leave stray "c" and "p" letters. Example:
                                    // "id=1234567&cid=5&pid=9" becomes "1234567&5&9".
                                    url = url.replace("cid=", "");
                                    url = url.replace("pid=", "");
                                    url = url.replace("id=", "");
                                    String[] datas = url.split("&");
                                    // With fewer than three values, no listener call is made.
                                    if (datas != null && datas.length >= 3) {
                                        String arrayFirst = datas[0];
                                        if (arrayFirst != null && arrayFirst.length() == 7) {
                                            String id = arrayFirst;
                                            // Here the second value is stored as pid and the third
                                            // as cid, so "1234567&5&9" gives pid 5 and cid 9.
                                            String newPath = datas[1];
                                            String catePath = datas[2];

                                            NewsModel newsModel = new NewsModel();
                                            newsModel.setID(Integer.parseInt(id));
                                            newsModel.setPid(Integer.parseInt(newPath));
                                            newsModel.setCid(Integer.parseInt(catePath));

                                            if (mListener != null)
                                                mListener.onClickLinkItem(1, newsModel, tvContent);
                                        } else if (arrayFirst != null && arrayFirst.length() == 4) {
                                            String id = arrayFirst;

                                            NewsModel newsModel = new NewsModel();
                                            newsModel.setID(Integer.parseInt(id));
                                            newsModel.setTitle("");
                                            if (mListener != null)
                                                mListener.onClickLinkItem(2, newsModel, tvContent);
                                        } else {
                                            NewsModel newsModel = new NewsModel();
                                            newsModel.setUrl(url);
                                            if (mListener != null)
                                                mListener.onClickLinkItem(3, newsModel, tvContent);
                                        }
                                    }
                                } else {
                                    NewsModel newsModel = new NewsModel();
                                    newsModel.setUrl(url);
                                    if (mListener != null)
                                        mListener.onClickLinkItem(3, newsModel, tvContent);
                                }
                            }
                        } catch (Exception e) {
                            // Fall back to opening the link as a plain url
                            NewsModel newsModel = new NewsModel();
                            newsModel.setUrl(url);
                            if (mListener != null)
                                mListener.onClickLinkItem(3, newsModel, tvContent);
                        }
                    }
                });
            }

            // Font scaling runs even when the row is null, always from the captured base size.
            int STYLE_FONT_SIZE = MvpApp.getInstance().getFontSize();
            // 0 : default, 1 : large, -1 : small
            if (STYLE_FONT_SIZE == -1) {
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentFontContent * 0.9f);
            } else if (STYLE_FONT_SIZE == 0) {
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentFontContent * 1f);
            } else if (STYLE_FONT_SIZE == 1) {
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentFontContent * 1.3f);
            }
        }
    }

    /**
     * Shows a note block as HTML. A null row leaves the previous text in place.
     */
    public static class NewsTextNoteHolder extends BaseViewHolder {

        TextView tvNote;
        NewsDetailModel mEntry;

        public NewsTextNoteHolder(View view) {
            super(view);
            tvNote = (TextView) view.findViewById(R.id.tvNote);
        }

        public void setElement(Object obj) {
            mEntry = (NewsDetailModel) obj;
            if (mEntry == null) {
                return;
            }

            tvNote.setText(Html.fromHtml(mEntry.getContent()));
        }
    }

    /**
     * Shows an image block whose content is the image URL, sized so the image keeps its aspect
     * ratio.
     */
    public class NewsHotDetailImageHolder extends BaseViewHolder {

        private Context mContext;
        private ImageView imvImage;
        private NewsDetailModel mEntry;
        private AbsInterface.OnNewsHotListener listener;

        public NewsHotDetailImageHolder(View view, Context mContext, AbsInterface.OnNewsHotListener listener) {
            super(view);
            this.mContext = mContext;
            this.listener = listener;
            imvImage = (ImageView) view.findViewById(R.id.imvImage);
        }

        public void setElement(Object obj) {
            mEntry = (NewsDetailModel) obj;
            initData();
            setListener();
        }

        private void setListener() {
            if (getConvertView() != null)
                getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onClickImageItem(mEntry);
                    }
                });

        }

        private void initData() {
            if (mEntry == null) {
                return;
            }

            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);
            // The shorter screen side is used as the width, so in landscape the image takes the
            // screen height as its width.
            int widthScreen = (metrics.widthPixels > metrics.heightPixels) ? metrics.heightPixels : metrics.widthPixels;

            // Example: an 800 x 600 image on a 1080 px wide portrait screen gives scale 0.75, so
            // the view becomes 1080 x 810.
            float scale = (float) (mEntry.getHeight()) / mEntry.getWidth();

            // This cast requires the image view to sit in a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imvImage.getLayoutParams();
            params.width = widthScreen;
            params.height = (int) (params.width * scale);
            imvImage.setLayoutParams(params);

            // Content containing ".gif" is loaded through setImageGif; anything else goes through
            // setImageDetail.
            if (mEntry.getContent().contains(".gif"))
                ImageLoader.setImageGif(mContext, mEntry.getContent(), imvImage);
            else ImageLoader.setImageDetail(mContext, mEntry.getContent(), imvImage);
        }
    }

    /**
     * Video block that shows a thumbnail at a fixed 16:9 size and hands each tap to the listener
     * together with the video frame and the row position.
     */
    public class NewsHotDetailVideoHolder extends BaseViewHolder {

        private ImageView mImgThumb;
        private ImageView btnPlayPause;
        private NewsDetailModel mEntry;
        private Context mContext;
        public FrameLayout layoutVideo;
        public View layoutContent;
        private View mViewProgress;
        private Handler mHandler;
        private AbsInterface.OnNewsHotListener listener;

        public NewsHotDetailVideoHolder(View view, Context context, AbsInterface.OnNewsHotListener listener) {
            super(view);
            this.mContext = context;
            this.listener = listener;
            mImgThumb = (ImageView) view.findViewById(R.id.imvImage);
            btnPlayPause = (ImageView) view.findViewById(R.id.btnPlayPause);
            mViewProgress = view.findViewById(R.id.view_progress_loading_video);
            layoutVideo = (FrameLayout) view.findViewById(R.id.layout_item_video);
            layoutContent = (View) view.findViewById(R.id.layout_content);

            mHandler = new Handler();

            // The size is computed once per holder: the screen width minus the news padding on
            // both sides, with 9/16 of that as the height. Example: 1080 - 2 x 32 = 1016 wide
            // gives 1016 x 9 / 16 = 571 in integer math.
            RelativeLayout.LayoutParams paramContent = (RelativeLayout.LayoutParams) layoutContent.getLayoutParams();
            paramContent.width = ViewUtils.getScreenWidth(context) - context.getResources().getDimensionPixelSize(R.dimen.padding_news) * 2;
            paramContent.height = paramContent.width * 9 / 16;
            layoutContent.setLayoutParams(paramContent);

            // The video frame gets exactly the content size, so the two areas match.
            RelativeLayout.LayoutParams paramVideo = (RelativeLayout.LayoutParams) layoutVideo.getLayoutParams();
            paramVideo.width = paramContent.width;
            paramVideo.height = paramContent.height;
            layoutVideo.setLayoutParams(paramVideo);
        }

        public void setElement(Object obj) {
            mEntry = (NewsDetailModel) obj;
            initData();
            setListener();
        }

        private void setListener() {
            if (itemView != null)
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getAdapterPosition is read at click time, so the listener receives the
                        // row's current position.
                        listener.onClickVideoItem(mEntry, layoutVideo, getAdapterPosition());
                    }
                });
        }

        private void initData() {
            if (mEntry == null) return;

            mImgThumb.setVisibility(View.VISIBLE);
            ImageLoader.setImage(mContext, mEntry.getContent(), mImgThumb);
        }

        private Runnable runnable = new Runnable() {
            @Override
            public void run() {
                btnPlayPause.setVisibility(View.GONE);
            }
        };
    }

    /**
     * Header row for the related, event and most-read sections. setElement only places the second
     * ad helper's ad into layout_ads.
     */
    public class NewsHotDetailRelateHeaderHolder extends BaseViewHolder {

        private Context mContext;
        private TextView tvTitle;
        private FrameLayout ads;

        public NewsHotDetailRelateHeaderHolder(View view, Context mContext, int TYPE_HEADER_RELATE_EVENT) {
            super(view);
            this.mContext = mContext;
            ads = (FrameLayout) view.findViewById(R.id.layout_ads);
            tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            // Type 8 is produced only while relateEvent is non-empty, so get(0) has an item; its
            // latest title becomes the section title.
            if (TYPE_HEADER_RELATE_EVENT == 8)
                tvTitle.setText(relateEvent.get(0).getLatestTitle());
        }

        public void setElement() {
            // With no helper set, the slot stays empty.
            if (adsHelper2 != null)
                adsHelper2.showAd(ads);
        }
    }

    /**
     * Item row for related, event and most-read articles. type records the section (11, 9 or 13)
     * and is passed back to the listener on click.
     */
    public class NewsHotDetailRelateHolder extends BaseViewHolder {

        public int type;
        private Context mContext;
        private ImageView imvImage, imvDot;
        private TextView tvTitle, tvDate, tvCategory;
        private NewsModel mEntry;
        private AbsInterface.OnNewsHotListener mListener;
        public View line;

        public NewsHotDetailRelateHolder(View view, Context mContext, AbsInterface.OnNewsHotListener listener, int TYPE_RELATE_EVENT) {
            super(view);
            this.mContext = mContext;
            this.mListener = listener;
            this.type = TYPE_RELATE_EVENT;
            imvImage = (ImageView) view.findViewById(R.id.imvImage);
            tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            tvCategory = (TextView) view.findViewById(R.id.tvCategory);
            tvDate = (TextView) view.findViewById(R.id.tvDate);
            imvDot = (ImageView) view.findViewById(R.id.imvDot);
            line = (View) view.findViewById(R.id.line);
        }

        public void setElement(Object obj) {
            mEntry = (NewsModel) obj;
            drawHolderDetail();
            setListener();
        }

        private void setListener() {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onClickRelateItem(mEntry, type, view);
                }
            });
        }

        private void drawHolderDetail() {
            if (mEntry == null) {
                return;
            }
            tvTitle.setText(mEntry.getTitle());
            // Shows the upper-cased source name when there is one, otherwise the category as
            // given.
            tvCategory.setText(!TextUtils.isEmpty(mEntry.getSourceName()) ? mEntry.getSourceName().toUpperCase() : mEntry.getCategory());
            tvDate.setVisibility(View.GONE);
            imvDot.setVisibility(View.GONE);
            ImageLoader.setImage(mContext, mEntry.getImage169(), imvImage);
        }
    }

    /**
     * Ad row created for the type 100 placeholder; binding hands its layout_ads frame to the first
     * ad helper.
     */
    public class NewsFbAdvertisingHolder extends BaseViewHolder {

        FrameLayout fbAdViewContainer;

        public NewsFbAdvertisingHolder(Context mContext, View view) {
            super(view);
            this.fbAdViewContainer = (FrameLayout) view.findViewById(R.id.layout_ads);
        }

        public void bindData() {
            if (adsHelper1 != null)
                adsHelper1.showAd(fbAdViewContainer);
        }
    }

    /**
     * Shows the Facebook AdView inside the container's adView frame once it is tagged "Loaded";
     * otherwise hides the container. The return value tells whether the ad is shown. With a null
     * AdView or container nothing changes and false is returned.
     */
    private boolean handleAudienceNetworkAdRelate(AdView adView, View containerView) {
        if (adView != null && containerView != null) {
            try {
                if (adView.getTag() != null) {
                    if (adView.getTag().equals("Loaded")) {
                        containerView.setVisibility(View.VISIBLE);
                        // The AdView is already in place; adding it again would throw because a
                        // view can have only one parent.
                        if (containerView.findViewById(R.id.adView) == adView.getParent())
                            return true;

                        // Detaches the AdView from any previous parent, such as an older header,
                        // before moving it here.
                        removeViewParent(adView);
                        ((ViewGroup) containerView.findViewById(R.id.adView)).addView(adView);
                        return true;
                    } else {
                        containerView.setVisibility(View.GONE);
                        return false;
                    }
                } else {
                    containerView.setVisibility(View.GONE);
                    return false;
                }
            } catch (Error | Exception ignored) {
            }
        }
        return false;
    }

    /**
     * Fills the news ad inside the most-read header from the chosen model. With no model, the ad
     * view is hidden and its click is cleared.
     */
    private void handleNewsAdvertising(AdvertisingModel advertisingModel, View advertisingView) {
        if (advertisingModel != null && advertisingView != null) {
            advertisingView.setVisibility(View.VISIBLE);
            // separator
            View separator = advertisingView.findViewById(R.id.line);
            // The separator line inside the ad is hidden while related articles are listed.
            if (relateDatas != null && relateDatas.size() > 0 && separator != null) {
                separator.setVisibility(View.GONE);
            }

            ImageView IvAdNews = advertisingView.findViewById(R.id.imgAdImage);
            TextView TvAdNewsTitle = advertisingView.findViewById(R.id.tvAdTitle);
            TextView tvNewsAdAuthor = advertisingView.findViewById(R.id.tvAdCategory);

            if (TvAdNewsTitle != null && tvNewsAdAuthor != null) {
                TvAdNewsTitle.setText(advertisingModel.getName());
                tvNewsAdAuthor.setText(advertisingModel.getPartner().toUpperCase());
            }
            final String url = advertisingModel.getLink();
            final int id = advertisingModel.getID();
            // Example: PID 12 and ID 345 give "NewsDetail-12-345". The same text tags both the
            // view log (0) and the click logs (1).
            final String description = "NewsDetail-" + advertisingModel.getPID() + "-" + advertisingModel.getID();

            if (!isSentAdNewsViewLog) {
                // Send the view log only once
                isSentAdNewsViewLog = true;
                CMSLogProvider.sendAdvertisingLog(id, description, 0);
            }

            // The image URL is the ad's domain joined directly to its file name, with no separator
            // added.
            if (IvAdNews != null)
                ImageLoader.setImage(mContext, advertisingModel.getDomain() + advertisingModel.getFile(), IvAdNews);

            // Every click sends a click log, while only the first bind sends a view log.
            advertisingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utilities.handleAdvertisingClick(mContext, url);

                    //Send log when user clicks
                    CMSLogProvider.sendAdvertisingLog(id, description, 1);
                }
            });
        } else if (advertisingView != null) {
            advertisingView.setVisibility(View.GONE);
            advertisingView.setOnClickListener(null);
        }
    }

    /**
     * Uses the same scheme as the news ad for the banner, but the click is attached to the banner
     * image only and the bottom line is hidden. With no model the banner is hidden.
     */
    private void handleBannerAdvertising(AdvertisingModel bannerAdModel, View bannerAdView) {
        if (bannerAdModel != null && bannerAdView != null) {
            bannerAdView.setVisibility(View.VISIBLE);

            ImageView imgAdvertise = bannerAdView.findViewById(R.id.imgAdvertise);
            final View bottom_line_ads_banner = bannerAdView.findViewById(R.id.bottom_line_banner);
            if (bottom_line_ads_banner != null)
                bottom_line_ads_banner.setVisibility(View.GONE);

            final String url = bannerAdModel.getLink();
            final int id = bannerAdModel.getID();
            final String description = "NewsDetail-" + bannerAdModel.getPID() + "-" + bannerAdModel.getID();

            if (!isSentAdBannerViewLog) {
                // Send the view log only once
                isSentAdBannerViewLog = true;
                CMSLogProvider.sendAdvertisingLog(id, description, 0);
            }

            if (imgAdvertise != null) {
                imgAdvertise.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utilities.handleAdvertisingClick(mContext, url);

                        //Send log when user clicks
                        CMSLogProvider.sendAdvertisingLog(id, description, 1);
                    }
                });
                ImageLoader.setImage(mContext, bannerAdModel.getDomain() + bannerAdModel.getFile(), imgAdvertise);
            }

        } else if (bannerAdView != null) {
            bannerAdView.setVisibility(View.GONE);
        }
    }

    /**
     * Detaches a view from its ViewGroup parent so it can be added elsewhere; does nothing for a
     * null or parentless view.
     */
    private void removeViewParent(View view) {
        if (view != null && view.getParent() != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
    }

    /**
     * Creates each Facebook AdView at most once and starts loading it, but only when both Facebook
     * flags are on. Loading finishes later, so the outcome is known only through the tag, which is
     * read when the most-read header is bound.
     */
    public void loadAdView() {

        if (hasFbAdvertising && AppStateProvider.getInstance().isAudienceNetworkAd()) {
            try {
                if (adViewInDetail == null) {
                    adViewInDetail = initAdView("YOUR_FB_PLACEMENT_ID_DETAIL");
                    // loadAd returns before the ad arrives; the listener sets the tag afterwards.
                    adViewInDetail.loadAd();
                }

                if (adViewInRelate == null) {
                    adViewInRelate = initAdView("YOUR_FB_PLACEMENT_ID_RELATE");
                    adViewInRelate.loadAd();
                }
            } catch (Error | Exception ignored) {
            }
        }
    }

    /**
     * Builds a 250-high rectangle AdView whose listener records the outcome in its tag: "Loaded",
     * or "Error" together with a log of the message. Clicks and impressions are not handled.
     */
    private AdView initAdView(String adId) {
        final AdView adView = new AdView(mContext, adId, AdSize.RECTANGLE_HEIGHT_250);
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                if (adView != null) {
                    adView.setTag("Error");
                    Log.v("AdViewFB", adError.getErrorMessage());
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (adView != null) {
                    adView.setTag("Loaded");
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        return adView;
    }

    /**
     * View inserted at the top of each new most-read header, and replaced whenever such a holder
     * is created.
     */
    private View adsFirebase2;

}
