/*
 * Shows a list of NewsModel items as video rows in a RecyclerView, each built from the item_video
 * layout inside a HomeVideoHolder. Row 3 gets its own view type, and its holder has a banner
 * layout inserted as its first child. convert binds each row and attaches click listeners. These
 * listeners read the holder's position at click time and forward the item to the Callback given
 * through setCallback. Items are read from the list passed to the constructor, which is also
 * handed to the base adapter.
 */
package com.sellania.tinnganradio.mvp.ModuleVideo.CategoryVideo;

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

public class CategoryVideoAdapter extends BaseQuickAdapter<NewsModel, HomeVideoHolder> {

    private ArrayList<NewsModel> datas = new ArrayList<>();
    private ArrayList<AdvertisingModel> advertisingDatas = new ArrayList<>();
    private MainActivity mainActivity;
    private View adsFirebase;
    private AdsHelper adsHelper;

    private View advertisingView = null;

    boolean hasAdvertising = false;
    boolean isSentAdViewLog = false;
    private Callback callback;

    /**
     * Receives row taps: onItemClick for the row body, onItemMoreClick for the title, and
     * onItemOptionClick for the more button.
     */
    public interface Callback {
        void onItemClick(HomeVideoHolder holder, View view, NewsModel item, int position);
        void onItemMoreClick(HomeVideoHolder holder, View view, NewsModel item, int position);
        void onItemOptionClick(HomeVideoHolder holder, View view, NewsModel item, int position);
    }

    public CategoryVideoAdapter( MainActivity mainActivity, ArrayList<NewsModel> datas, ArrayList<AdvertisingModel> advertisingDatas, boolean hasAdvertising) {
        super(R.layout.item_video, datas);
        this.mainActivity = mainActivity;
        this.datas = datas;
        this.advertisingDatas = advertisingDatas;

        this.hasAdvertising = hasAdvertising;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 3 gets type 1000, and the size check leaves it to the base adapter when
        // the data holds three items or fewer. With four items, 3 < 4, so the fourth row becomes
        // the ad row.
        if (position==3 && position < getData().size()){
            return 1000;
        }
        return super.getItemViewType(position);
    }

    @Override
    protected HomeVideoHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        View v = null;

        // Every view type, including 1000, starts from item_video, so the ad row differs only by
        // the banner added below.
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);

        HomeVideoHolder holder = new HomeVideoHolder(mainActivity, v);
        // The banner is inflated with the activity context and inserted at index 0, ahead of the
        // row's other children. adsFirebase holds the most recently inflated banner.
        if(viewType == 1000 && v!=null && v instanceof ViewGroup){
            try {
                adsFirebase = LayoutInflater.from(mainActivity).inflate(R.layout.holder_ads_banner, null, false);
                ((ViewGroup) holder.itemView).addView(adsFirebase, 0);
            } catch (Exception e) {
            }
        }

        return holder;
    }

    /**
     * Empties the ad list in place rather than replacing it, so the caller's list passed to the
     * constructor is emptied too.
     */
    public void onRefresh(){

        isSentAdViewLog = false;
        if(advertisingDatas!=null)
            advertisingDatas.clear();
    }

    @Override
    protected void convert(final HomeVideoHolder holder, final NewsModel en) {
        try {

            // Row 3 shows an ad in its layout_ads container only when an adsHelper is present.
            if(holder.getAdapterPosition() == 3 && adsHelper != null)
                adsHelper.showAd((ViewGroup)holder.getView(R.id.layout_ads));

            // Binds from getItem at the holder's adapter position, which reads the constructor's
            // list, not from the en argument.
            holder.bind(getItem(holder.getAdapterPosition()));
            holder.layout_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time rather than captured at bind time, so a
                    // row that moved reports its current index. -1 is RecyclerView's NO_POSITION,
                    // for example during removal, and is ignored.
                    final int pos = holder.getAdapterPosition();
                    if(callback!=null && pos!=-1){
                        callback.onItemClick(holder, view, getItem(pos), pos);
                    }
                }
            });
            holder.tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final int pos = holder.getAdapterPosition();
                    if(callback!=null && pos!=-1){
                        callback.onItemMoreClick(holder, view, getItem(pos), pos);
                    }
                }
            });

            // btnMore may be absent from the layout, so its listener is set only when the view
            // exists.
            if (holder.btnMore!=null) {
                holder.btnMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final int pos = holder.getAdapterPosition();
                        if(callback!=null && pos!=-1){
                            callback.onItemOptionClick(holder, view, getItem(pos), pos);
                        }
                    }
                });
            }

        } catch (Exception e) {
            // Any failure while binding is logged, and the row keeps whatever state it had
            // reached.
            AppLogger.e(TAG, e);
        }

    }

    @Override
    public NewsModel getItem(int position) {
        // Reads the constructor's list directly, so an index outside it throws
        // IndexOutOfBoundsException.
        return datas.get(position);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever items are inserted or removed
        // earlier in the list.
        return position;
    }
}
