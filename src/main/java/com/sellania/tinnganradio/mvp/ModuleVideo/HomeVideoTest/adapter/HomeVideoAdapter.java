/*
 * Turns a list of NewsModel items into video rows. The list given to the constructor is the same
 * object the base adapter shows and getItem reads, so the owner can change it and then notify. The
 * fourth row gets its own view type and an extra banner layout when it is inflated. Once
 * setAdsHelper has been called, an ad is also rendered into that row's layout_ads container on
 * every bind. Taps on a row's content, title and more button are passed to the Callback set by
 * setCallback.
 */
package com.sellania.tinnganradio.mvp.ModuleVideo.HomeVideoTest.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welromex.adslib.AdsHelper;
import com.sellania.kelib.component.customRecyclerView.BaseQuickAdapter;
import com.sellania.kelib.utils.AppLogger;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.model.AdvertisingModel;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.mvp.ModuleVideo.HomeVideoTest.holder.HomeVideoHolder;
import com.sellania.tinnganradio.mvp.root.MainActivity;

import java.util.ArrayList;

public class HomeVideoAdapter extends BaseQuickAdapter<NewsModel, HomeVideoHolder> {

    /**
     * Passed to each holder and used as the context for inflating the banner layout.
     */
    private MainActivity mainActivity;

    /**
     * Holds the banner view of the last ad-type holder created; each new one replaces it.
     */
    private View adsFirebase;

    private Callback callback;

    /**
     * Same list object the constructor passes to the base adapter, so getItem and the rows on
     * screen read the same items.
     */
    private ArrayList<NewsModel> datas = new ArrayList<>();

    private ArrayList<AdvertisingModel> advertisingDatas = new ArrayList<>();

    private View advertisingView = null;

    private AdsHelper adsHelper;

    /**
     * Receives row taps; each call gets the position read at tap time, not the one from binding.
     */
    public interface Callback {
        public void onItemClick(HomeVideoHolder holder, View view, NewsModel item, int position);

        public void onItemOptionClick(HomeVideoHolder holder, View view, NewsModel item, int position);

        public void onItemMoreClick(HomeVideoHolder holder, View view, NewsModel item, int position);
    }

    boolean hasAdvertising = false;

    boolean isSentAdViewLog = false;

    public void setAdsHelper(AdsHelper adsHelper) {
        this.adsHelper = adsHelper;
    }

    /**
     * Position 3 gets type 1000 only when the data holds at least four items. For example, with
     * three items position 3 is not a data row, so the base type is returned.
     */
    @Override
    public int getItemViewType(int position) {

        // The item at position 3 carries the banner ad
        if (position == 3 && position < getData().size()) {
            return 1000;
        }

        return super.getItemViewType(position);
    }

    public HomeVideoAdapter(MainActivity mainActivity, ArrayList<NewsModel> datas, ArrayList<AdvertisingModel> advertisingDatas,boolean hasAdvertising) {
        super(R.layout.item_video, datas);
        this.mainActivity = mainActivity;
        this.datas = datas;
        this.advertisingDatas = advertisingDatas;
        this.hasAdvertising = hasAdvertising;
    }

    @Override
    protected HomeVideoHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);

        HomeVideoHolder holder = new HomeVideoHolder(mainActivity,view);

        // For the ad type, the banner layout is inserted as the first child of the row view; if
        // inflating it throws, the row stays a plain video row.
        if (viewType == 1000) {
            if (view != null && view instanceof ViewGroup) {
                try {
                    adsFirebase = LayoutInflater.from(mainActivity).inflate(R.layout.holder_ads_banner, null, false);
                    ((ViewGroup)holder.itemView).addView(adsFirebase,0);
                }catch (Exception e){}
            }
        }

        return holder;
    }

    /**
     * Clears the advertising list, which is the same object the owner passed in, so the owner's
     * list is emptied too.
     */
    public void onRefresh() {
        isSentAdViewLog = false;
        if (advertisingDatas != null) {
            advertisingDatas.clear();
        }
    }

    @Override
    protected void convert(final HomeVideoHolder holder, NewsModel item) {

        try {

            // Runs on every bind of row 3, so a later notifyDataSetChanged renders the ad again.
            if (holder.getAdapterPosition() == 3 && adsHelper != null) {

                adsHelper.showAd((ViewGroup) holder.getView(R.id.layout_ads));
            }

            // Binds the item at the holder's current adapter position from datas, rather than the
            // item argument.
            holder.bind(getItem(holder.getAdapterPosition()));

            holder.layout_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at tap time because the row may have moved or been removed since
                    // binding; -1 means it has no position, and the tap is dropped.
                    int losition = holder.getAdapterPosition();
                    if (callback != null && losition != -1) {
                        callback.onItemClick(holder, v, getItem(losition), losition);
                    }
                }
            });

            holder.tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int losition = holder.getAdapterPosition();
                    if (callback != null && losition != -1) {
                        callback.onItemMoreClick(holder, v, getItem(losition), losition);
                    }
                }
            });

            if (holder.btnMore != null) {
                holder.btnMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int losition = holder.getAdapterPosition();
                        if (callback != null && losition != -1) {
                            callback.onItemOptionClick(holder, v, getItem(losition), losition);
                        }
                    }
                });
            }
        }catch (Exception e){
            // Any failure while binding or wiring listeners is only logged, and the row may stay
            // partly bound.
            AppLogger.e(TAG,e);
        }

    }

    @Override
    public NewsModel getItem(int position) {
        // Reads straight from datas with no bounds check, so an out-of-range position throws.
        return datas.get(position);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public long getItemId(int position) {
        // The ID is the position itself, so it follows the row slot rather than the item.
        return position;
    }
}
